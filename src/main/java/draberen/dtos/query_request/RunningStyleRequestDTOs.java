/*
 * Carries a running-style query's subject key, plan name, plan date, query source and subjects,
 * all as plain strings. Jackson reads it through the Lombok builder, and when it is written back
 * to JSON any null field is left out.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface RunningStyleRequestDTOs {
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = RunningStyleRequestDTO.RunningStyleRequestDTOBuilder.class)
    final class RunningStyleRequestDTO {
        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonProperty("plan_name")
        private final String planName;
        @JsonProperty("plan_date")
        private final String planDate;
        @JsonProperty("query_source")
        private final String querySource;
        /**
         * Unlike the list in the running-days request, subjects here is a single string.
         */
        @JsonProperty("subjects")
        private final String subjects;

        @JsonPOJOBuilder(withPrefix = "")
        public static class RunningStyleRequestDTOBuilder { }
    }
}
