/*
 * Immutable request body pairing a subject key with a schedule name, read and written as
 * subject_key and schedule_name through the builder that Jackson uses.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.extern.jackson.Jacksonized;

public interface AnalyticsSessionRequestDTOs {

    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @Jacksonized
    final class AnalyticsSessionRequest{
        @JsonProperty("subject_key")
        private final String subjectKey;

        @JsonProperty("schedule_name")
        private final String scheduleName;
    }
}
