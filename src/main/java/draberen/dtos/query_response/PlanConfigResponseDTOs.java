/*
 * Models nested JSON configuration: a root holding meta_data, which carries a list of per-field
 * config entries plus header_row, start_row and sheet_index numbers. Each level is an immutable
 * Lombok value that Jackson builds through its builder, innermost first, so the metadata builder
 * gets already-built config entries and the root builder gets the built metadata. Null members are
 * omitted when serialized.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;
import java.util.Map;

public interface PlanConfigResponseDTOs {

  @Value
  @Builder
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = PlanConfigResponseConfig.PlanConfigResponseConfigBuilder.class)
  class PlanConfigResponseConfig {

    String category ;

    String key ;

    String type ;

    /**
     * Being primitive, a missing dis key leaves the builder default of false, and NON_NULL never
     * drops it from output.
     */
    boolean dis ;

    @JsonProperty("dis_name")
    String displayName ;

    /**
     * Holds a Boolean per validator key; the whole map stays null when validator is absent.
     */
    @JsonProperty("validator")
    Map<String, Boolean> validator ;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class PlanConfigResponseConfigBuilder {
    }
  }

  @Value
  @Builder
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = PlanConfigResponseMetaData.PlanConfigResponseMetaDataBuilder.class)
  public static class PlanConfigResponseMetaData {

    List<PlanConfigResponseConfig> config ;

    /**
     * Boxed so missing row and sheet numbers stay null instead of defaulting to zero.
     */
    @JsonProperty("header_row")
    Long headerRow ;

    @JsonProperty("start_row")
    Long startRow ;

    @JsonProperty("sheet_index")
    Long sheetIndex ;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class PlanConfigResponseMetaDataBuilder {
    }
  }

  @Value
  @Builder
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = PlanConfigResponse.PlanConfigResponseBuilder.class)
  public static class PlanConfigResponse {


    @JsonProperty("meta_data")
    PlanConfigResponseMetaData metaData ;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class PlanConfigResponseBuilder {
    }
  }


}
