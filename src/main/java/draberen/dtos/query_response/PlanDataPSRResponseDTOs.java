/*
 * Defines an immutable response record that Jackson reads through a Lombok builder and writes
 * without its null fields. Several JSON keys differ from the Java field names and are mapped with
 * JsonProperty.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

/**
 * Members declared inside an interface are implicitly public and static, so the nested class can
 * be used without an enclosing instance.
 */
public interface PlanDataPSRResponseDTOs {

    @Builder
    @Value
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanDataPSRResponse.PlanDataPSRResponseBuilder.class)
    class PlanDataPSRResponse {
        String buyer;
        String color;
        Long efficiency;
        Long helper;
        Long operator;
        @JsonProperty("order_ref")
        String orderRef;
        String po;
        @JsonProperty("product_type")
        String productType;
        Long qty;
        Long smv;
        String style;
        @JsonProperty("working_hours")
        Long workingHours;
        String date;
        @JsonProperty("module_id")
        String moduleId;
        /**
         * The JSON key contains spaces and capitals, so only an exact match fills this field.
         */
        @JsonProperty("Planned Man Hours")
        Long plannedManHours;
        @JsonProperty("cal_sah")
        Long calSah;
        Long member;
        /**
         * With Jackson's default case-sensitive matching, "SMV" and the lowercase "smv" key above
         * fill two separate fields.
         */
        @JsonProperty("SMV")
        Long smvCapital;

        // Lets Jackson deserialize through the Lombok-generated builder
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanDataPSRResponseBuilder {
        }
    }
}
