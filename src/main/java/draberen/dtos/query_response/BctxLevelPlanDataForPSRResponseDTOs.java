/*
 * Two immutable Jackson DTOs share the JSON key constants declared below: one carries plan rows
 * per month, the other per date, with the same product and plan fields. Both are built through
 * Lombok builders, which @Jacksonized also makes Jackson use when reading JSON, and null fields
 * are omitted when writing.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface BctxLevelPlanDataForPSRResponseDTOs {
    String MONTH_OF_YEAR = "month_of_year";
    String MODULE_ID = "module_id";
    String PRODUCT_TYPE = "product_type";
    String PRODUCT_CATEGORY = "product_category";
    String PLAN_QTY = "plan_qty";
    String PLAN_SAH = "plan_sah";
    String PLAN_SAM = "plan_sam";
    String PLAN_MEMBER = "plan_member";

    /**
     * Rows here are keyed by month_of_year rather than a date; otherwise the JSON shape matches
     * the daily class.
     */
    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class BctxLevelPlanDataForPSRMonthlyResponse {
        @JsonProperty(MONTH_OF_YEAR)
        String monthOfYear;

        @JsonProperty(MODULE_ID)
        String moduleId;

        String buyer;

        String po;

        String style;

        String color;

        @JsonProperty(PRODUCT_TYPE)
        String productType;

        @JsonProperty(PRODUCT_CATEGORY)
        String productCategory;

        /**
         * Typed as Number so a builder caller may pass integer or decimal values.
         */
        @JsonProperty(PLAN_QTY)
        Number planQuantity;

        @JsonProperty(PLAN_SAH)
        Number planSAH;

        @JsonProperty(PLAN_SAM)
        Number planSAM;

        @JsonProperty(PLAN_MEMBER)
        Number planMember;
    }

    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class BctxLevelPlanDataForPSRDailyResponse {
        /**
         * Unannotated, so its JSON key is simply date.
         */
        String date;

        @JsonProperty(MODULE_ID)
        String moduleId;

        String buyer;

        String po;

        String style;

        String color;

        @JsonProperty(PRODUCT_TYPE)
        String productType;

        @JsonProperty(PRODUCT_CATEGORY)
        String productCategory;

        @JsonProperty(PLAN_QTY)
        Number planQuantity;

        @JsonProperty(PLAN_SAH)
        Number planSAH;

        @JsonProperty(PLAN_SAM)
        Number planSAM;

        @JsonProperty(PLAN_MEMBER)
        Number planMember;
    }

}
