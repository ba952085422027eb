/*
 * Carries the single subject key of a report-column query, built from JSON by Jackson through the
 * Lombok builder so the object stays immutable.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface ReportColumnRequestDTOs {
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonDeserialize(builder = ReportColumnRequest.ReportColumnRequestBuilder.class)
    final class ReportColumnRequest {
        /**
         * Read from the JSON key subject_key; a request without that key builds with null here,
         * since nothing checks it.
         */
        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonPOJOBuilder(withPrefix = "")
        public static class ReportColumnRequestBuilder { }
    }
}
