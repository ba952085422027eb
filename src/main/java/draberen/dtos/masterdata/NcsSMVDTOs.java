/*
 * Immutable Jackson-mapped DTOs that nest into one payload: NCSSMVDTO wraps EndLineQCDetails,
 * which holds an EndlineQCDTO. That EndlineQCDTO combines plan details (a string mapping plus a
 * shift flag) with business-context details (an ordered key list plus a fallback level). The
 * factory builds the whole tree in one call from fixed settings plus the caller's mapping and
 * factory id. Each class is deserialized through its Lombok builder, and null fields are omitted
 * on serialization.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import draberen.dtos.admin_tool.company_profile.CompanyProfile;

public interface NcsSMVDTOs {

    /**
     * These constants are the JSON property names used by the nested classes below, so changing
     * one changes the wire format.
     */
    String BCTX_MAPPING = "bctx_mapping";
    String FAILBACK_LEVEL = "failback_level";

    String MAPPING = "mapping";
    String SHIFT_BASE = "shift_base";

    String DEFAULT_VALUE = "default_value";
    String EVENT_FILTER = "event_filter";
    String SMV_METHOD = "smv_method";

    String BCTX_DETAILS = "bctx_details";
    String PLAN_DETAILS = "plan_details";

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = NCSSMVDTO.NCSSMVDTOBuilder.class)
    class NCSSMVDTO {

        /**
         * The factory id is written under "subject_key", not under the field name.
         */
        @JsonProperty("subject_key")
        String factoryId;

        @JsonProperty("type")
        String type;

        @JsonProperty("data")
        EndLineQCDetails data;

        /**
         * Lombok fills this builder; an empty prefix lets Jackson call builder methods named after
         * the fields, such as factoryId(...).
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class NCSSMVDTOBuilder{}
    }

    class NCSSMVDTOFactory {

        /**
         * The mapping goes unchanged into plan details with shiftBase false; every other setting
         * is fixed. A null mapping stays null and is then dropped from the JSON by NON_NULL.
         */
        public static NCSSMVDTO createNCSmv(Map<String, String> mapping, String factoryId) {
            // Arrays.asList gives a fixed-size list, so these four keys cannot be added to or
            // removed later.
            SMVBusinessContextDetails bctxDetails = new SMVBusinessContextDetails(Arrays.asList("buyer", "po", "style", "color"), 1);
            SMVPlanDetails smvPlanDetails = new SMVPlanDetails(mapping, false);
            EndlineQCDTO endlineQCDetails = new EndlineQCDTO(smvPlanDetails, bctxDetails, "get_from_plan",
                    Arrays.asList("ftt", "reworked", "bctx_change"), 0);
            EndLineQCDetails data = new EndLineQCDetails(endlineQCDetails);
            // The type string comes from NCS_ORG_SMV's toString().
            return new NcsSMVDTOs.NCSSMVDTO(factoryId, CompanyProfile.NCSType.NCS_ORG_SMV.toString(), data);
        }

    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = SMVBusinessContextDetails.SMVBusinessContextDetailsBuilder.class)
    class SMVBusinessContextDetails {

        @JsonProperty(BCTX_MAPPING)
        List<String> bctxMapping;

        /**
         * Declared as Number, so by default Jackson reads an Integer, Long or Double depending on
         * the JSON literal.
         */
        @JsonProperty(FAILBACK_LEVEL)
        Number failbackLevel;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SMVBusinessContextDetailsBuilder {}
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = SMVPlanDetails.SMVPlanDetailsBuilder.class)
    class SMVPlanDetails {

        @JsonProperty(MAPPING)
        Map<String, String> mapping;

        @JsonProperty(SHIFT_BASE)
        Boolean shiftBase;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SMVPlanDetailsBuilder {}
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = NcsSMVDTOs.EndlineQCDTO.EndlineQCDTOBuilder.class)
    class EndlineQCDTO {

        @JsonProperty(PLAN_DETAILS)
        SMVPlanDetails planDetails;

        @JsonProperty(BCTX_DETAILS)
        SMVBusinessContextDetails bctxDetails;

        @JsonProperty(SMV_METHOD)
        String smvMethod;

        @JsonProperty(EVENT_FILTER)
        List<String> eventFilter;

        @JsonProperty(DEFAULT_VALUE)
        Number defaultValue;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class EndlineQCDTOBuilder {}
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = EndLineQCDetails.EndLineQCDetailsBuilder.class)
    class EndLineQCDetails implements NcsData{

        /**
         * Nests the configuration under "endline_qc" and, through NcsData, fits wherever that type
         * is expected, as in NCSSMVDTO.data.
         */
        @JsonProperty("endline_qc")
        EndlineQCDTO endlineQCDTO;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class EndLineQCDetailsBuilder {}

    }

}
