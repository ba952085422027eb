/*
 * Holds an immutable batch of production comparison chart queries that Jackson builds from JSON.
 * The outer request wraps a list of entries, and each entry carries a subject key, a plan name, a
 * subjects pattern, a start and end date, and shift ids. Each class is read through its Lombok
 * builder, and the interface constants give the snake_case JSON keys.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface ProdComparisonChartRequestDTOs {
    String SUBJECT_KEY = "subject_key";
    String START_DATE = "start_date";
    String END_DATE = "end_date";
    String PLAN_NAME = "plan_name";

    @JsonDeserialize(builder = ProdComparisonChartRequest.ProdComparisonChartRequestBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    class ProdComparisonChartRequest {

        List<ProdComparisonChartRequestBySubjectKeyDTO> requests;

        @JsonPOJOBuilder(withPrefix = "")
        public static class ProdComparisonChartRequestBuilder {
        }
    }

    @JsonDeserialize(builder = ProdComparisonChartRequestBySubjectKeyDTO.ProdComparisonChartRequestBySubjectKeyDTOBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    class ProdComparisonChartRequestBySubjectKeyDTO {

        @JsonProperty(SUBJECT_KEY)
        String subjectKey;

        @JsonProperty(PLAN_NAME)
        String planName;

        /**
         * The JSON key is subjects while the Java name is subjectRegex, so clients must keep
         * sending subjects.
         */
        @JsonProperty("subjects")
        String subjectRegex;

        @JsonProperty(START_DATE)
        String startDate;

        @JsonProperty(END_DATE)
        String endDate;

        /**
         * The key is singular but holds a list, with one string for each shift id.
         */
        @JsonProperty("shift_id")
        List<String> shiftIds;

        @JsonPOJOBuilder(withPrefix = "")
        public static class ProdComparisonChartRequestBySubjectKeyDTOBuilder {
        }
    }
}
