/*
 * Wraps a single subject key as an immutable request, deserialized by Jackson through the Lombok
 * builder.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

public interface HSKOrganizationRequestDTOs {

    /**
     * Interface fields are implicitly static final, so this constant can serve as the annotation
     * value below.
     */
    String SUBJECT_KEY = "subject_key";

    @Builder
    @Data
    @AllArgsConstructor
    @JsonDeserialize(builder = HSKOrganizationRequest.HSKOrganizationRequestBuilder.class)
    final class HSKOrganizationRequest {

        @JsonProperty(SUBJECT_KEY)
        private final String subjectKey;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class HSKOrganizationRequestBuilder {
        }
    }
}
