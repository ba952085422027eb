/*
 * Describes a running-days query: a subject key, lists of subjects and styles, a plan name, and
 * start and end dates kept as raw strings with no parsing here. The interface constants spell each
 * JSON key once, so the field annotations share one spelling, and Jackson builds the object
 * through the builder.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

public interface RunningDaysRequestDTOs {
    String SUBJECT_KEY = "subject_key";
    String PLAN_NAME = "plan_name";
    String START_DATE = "start_date";
    String END_DATE = "end_date";
    String SUBJECTS = "subjects";
    String STYLE = "style";

    /**
     * The all-arguments constructor takes the fields in declaration order (subjectKey, subjects,
     * style, planName, startDate, endDate), so reordering the fields changes its parameter order.
     */
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    @JsonDeserialize(builder = RunningDaysRequest.RunningDaysRequestBuilder.class)
    final class RunningDaysRequest {
        @JsonProperty(SUBJECT_KEY)
        private final String subjectKey;
        @JsonProperty(SUBJECTS)
        private final List<String> subjects;
        @JsonProperty(STYLE)
        private final List<String> style;
        @JsonProperty(PLAN_NAME)
        private final String planName;
        @JsonProperty(START_DATE)
        private final String startDate;
        @JsonProperty(END_DATE)
        private final String endDate;
        @JsonPOJOBuilder(withPrefix = "")
        public static class RunningDaysRequestBuilder { }
    }
}
