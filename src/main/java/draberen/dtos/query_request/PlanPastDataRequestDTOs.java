/*
 * Holds an immutable batch of past-plan data queries that Jackson builds from JSON. The outer
 * request wraps a list of entries, and each entry gives a subject key, subjects, a start and end
 * date, a plan name and shift ids. Both classes are read through their Lombok builders, and the
 * shared constants keep the snake_case JSON keys in one place.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface PlanPastDataRequestDTOs {
    String SUBJECT_KEY = "subject_key";
    String START_DATE = "start_date";
    String END_DATE = "end_date";
    String PLAN_NAME = "plan_name";

    @JsonDeserialize(builder = PlanPastDataRequest.PlanPastDataRequestBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    class PlanPastDataRequest {

        List<PlanPastDataRequestDTO> requests;

        /**
         * An empty prefix lets Jackson call the builder methods that carry the bare field names;
         * by default Jackson looks for methods starting with "with".
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanPastDataRequestBuilder {
        }
    }

    @JsonDeserialize(builder = PlanPastDataRequestDTO.PlanPastDataRequestDTOBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    class PlanPastDataRequestDTO {

        @JsonProperty(SUBJECT_KEY)
        String subjectKey;

        /**
         * This field has no annotation, so it binds under its own field name, subjects.
         */
        String subjects;

        @JsonProperty(START_DATE)
        String startDate;

        @JsonProperty(END_DATE)
        String endDate;

        @JsonProperty(PLAN_NAME)
        String planName;

        @JsonProperty("shift_id")
        List<String> shiftIds;

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanPastDataRequestDTOBuilder {
        }
    }
}
