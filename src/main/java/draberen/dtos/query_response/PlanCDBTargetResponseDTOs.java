/*
 * Describes a JSON document with an "_id" object holding a date string, plus a Long under "tQTY"
 * and a Double under "tEFF". Jackson builds each immutable Lombok class through its builder, and
 * the outer builder receives the already-built id object.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface PlanCDBTargetResponseDTOs {
  
  @Value
  @Builder
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = PlanCDBId.PlanCDBIdBuilder.class)
  class PlanCDBId {
     String date ;

    /**
     * An empty prefix lets Jackson match JSON keys to builder methods named exactly like the
     * fields, such as date(...) rather than withDate(...).
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class PlanCDBIdBuilder {
    }
  }


  @Value
  @Builder
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = PlanCDBTargetResponse.PlanCDBTargetResponseBuilder.class)
  public static class PlanCDBTargetResponse {


    @JsonProperty("_id")
    PlanCDBId id ;


    /**
     * Boxed types let an absent tQTY or tEFF stay null, and NON_NULL then leaves it out when
     * serialized.
     */
    @JsonProperty("tQTY")
    Long t_QTY ;

    @JsonProperty("tEFF")
    Double t_EFF ;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class PlanCDBTargetResponseBuilder {
    }
  }


}
