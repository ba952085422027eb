/*
 * Wraps the subject key of a running-factories query in an immutable, value-equal object that
 * Jackson builds from JSON through the Lombok builder.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface RunningFactoriesRequestDTOs {
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonDeserialize(builder = RunningFactoriesRequest.RunningFactoriesRequestBuilder.class)
    final class RunningFactoriesRequest {
        /**
         * Bound to subject_key; if the key is missing from the JSON the field is left null.
         */
        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonPOJOBuilder(withPrefix = "")
        public static class RunningFactoriesRequestBuilder { }
    }
}
