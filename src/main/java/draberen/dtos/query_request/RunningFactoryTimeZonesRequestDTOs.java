/*
 * Holds the subject key of a running-factory time-zone query. The SUBJECT_KEY constant gives the
 * JSON name, and the object is built either by Jackson through the builder or directly through the
 * public all-arguments constructor.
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

public interface RunningFactoryTimeZonesRequestDTOs {
    String SUBJECT_KEY = "subject_key";

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @AllArgsConstructor
    @JsonDeserialize(builder = RunningFactoryTimeZonesRequest.RunningFactoryTimeZonesRequestBuilder.class)
    final class RunningFactoryTimeZonesRequest {
        @JsonProperty(SUBJECT_KEY)
        private final String subjectKey;

        /**
         * The empty prefix matches Lombok's builder method names, so Jackson can find
         * subjectKey(...).
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class RunningFactoryTimeZonesRequestBuilder {
        }
    }
}
