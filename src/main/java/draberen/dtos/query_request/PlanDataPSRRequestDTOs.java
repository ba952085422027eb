/*
 * Immutable query request carrying plan, subject, date/time range, data source and up to three
 * filter slots, read from and written to snake_case JSON. Jackson builds instances through the
 * Lombok builder, and null fields are left out when serialized.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface PlanDataPSRRequestDTOs {

    @JsonDeserialize(builder = PlanDataPSRRequest.PlanDataPSRRequestBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    class PlanDataPSRRequest {
        @JsonProperty(value = "subject_key")
        String subjectKey;
        @JsonProperty(value = "plan_name")
        String planName;
        @JsonProperty(value = "subject")
        List<String> subject;
        @JsonProperty(value = "end_date")
        String endDate;
        @JsonProperty(value = "start_date")
        String startDate;
        @JsonProperty(value = "data_source")
        String dataSource;
        @JsonProperty(value = "dom_role")
        String domRole;
        String department;
        /**
         * The JSON key "data_matching_keys" binds to a field spelled dateMatchingKeys, so the JSON
         * side must use the annotated key.
         */
        @JsonProperty(value = "data_matching_keys")
        List<String> dateMatchingKeys;
        @JsonProperty(value = "start_time")
        Long startTime;
        @JsonProperty(value = "end_time")
        Long endTime;
        String window;
        @JsonProperty(value = "actual_dates")
        String actualDates;

        @JsonProperty(value = "filter_dim1")
        String filterDim1;
        @JsonProperty(value = "filter_dim2")
        String filterDim2;
        @JsonProperty(value = "filter_dim3")
        String filterDim3;
        @JsonProperty(value = "filter_values1")
        String filterValues1;
        @JsonProperty(value = "filter_values2")
        String filterValues2;
        @JsonProperty(value = "filter_values3")
        String filterValues3;
        /**
         * These primitive booleans become false when absent from the JSON, and NON_NULL never
         * drops them, so all three are always written out.
         */
        @JsonProperty(value = "filter_type1")
        boolean filterType1;
        @JsonProperty(value = "filter_type2")
        boolean filterType2;
        @JsonProperty(value = "filter_type3")
        boolean filterType3;

        @JsonProperty(value = "shift_id")
        List<String> shiftId;

        /**
         * An empty prefix lets Jackson match the builder's plain field-named methods, such as
         * planName(...), to JSON properties.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanDataPSRRequestBuilder {
        }
    }
}
