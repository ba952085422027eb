/*
 * Request body for plan data over a start and end date. The JSON property names are kept as shared
 * constants on the interface.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.extern.jackson.Jacksonized;

import java.util.List;

public interface BctxLevelPlanDataForPSRRequestDTOs {
    String SUBJECT_KEY = "subject_key";
    String PLAN_NAME = "plan_name";
    String START_DATE = "start_date";
    String END_DATE = "end_date";
    String SUBJECTS = "subjects";

    @Data
    @AllArgsConstructor
    @Builder
    @Jacksonized
    final class BctxLevelPlanDataForPSRRequest {
        @JsonProperty(SUBJECT_KEY)
        private final String subjectKey;

        @JsonProperty(PLAN_NAME)
        private final String planName;

        @JsonProperty(START_DATE)
        private final String startDate;

        @JsonProperty(END_DATE)
        private final String endDate;

        private final String department;

        private final List<String> subjects;
    }
}
