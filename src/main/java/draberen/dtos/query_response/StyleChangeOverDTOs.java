/*
 * Models a nested JSON response that Jackson reads through Lombok builders. StyleChangeOver holds
 * an id, a list of StyleChangeOverData and a string list from no_plan_sub. Each
 * StyleChangeOverData groups StyleChangeOverList entries under a composite id made of date and
 * subject. Each StyleChangeOverList entry carries a dt timestamp, a style and several numbers. All
 * types are immutable and leave out null fields on output.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface StyleChangeOverDTOs {
  @Builder
  @Value
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = StyleChangeOver.StyleChangeOverBuilder.class)
  class StyleChangeOver {
    @JsonProperty("_id")
    String id;

    @JsonProperty("data")
    List<StyleChangeOverData> listData;

    @JsonProperty("no_plan_sub")
    List<String> planSubs;

    /**
     * The empty prefix lets Jackson call builder methods named exactly like the fields, such as
     * id(...), instead of withId(...).
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class StyleChangeOverBuilder {
    }
  }

  @Builder
  @Value
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = StyleChangeOverData.StyleChangeOverDataBuilder.class)
  class StyleChangeOverData {
    @JsonProperty("_id")
    StyleChangeOverId id;

    @JsonProperty("data")
    List<StyleChangeOverList> list;

    @JsonProperty("n")
    Number n;

    @JsonProperty("a")
    String a;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class StyleChangeOverDataBuilder {
    }
  }

  @Builder
  @Value
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = StyleChangeOverId.StyleChangeOverIdBuilder.class)
  class StyleChangeOverId {
    @JsonProperty("date")
    String date;

    @JsonProperty("subject")
    String subject;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class StyleChangeOverIdBuilder {
    }
  }

  @Builder
  @Value
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = StyleChangeOverList.StyleChangeOverListBuilder.class)
  class StyleChangeOverList {
    /**
     * dt goes through the project's MongoLongDeserializer instead of Jackson's default Number
     * handling.
     */
    @JsonProperty("dt")
    @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
    Number date;

    Number smv;

    @JsonProperty("style")
    String style;

    Number tPPMS;

    Number swm;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class StyleChangeOverListBuilder {
    }
  }
}
