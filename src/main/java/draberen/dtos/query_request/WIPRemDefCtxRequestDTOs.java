/*
 * Holds an immutable request with a subject key and a subject, which Jackson fills from JSON
 * through the Lombok builder rather than a constructor.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface WIPRemDefCtxRequestDTOs {
    /**
     * Shared JSON key names, so the snake_case keys live in one place.
     */
    String SUBJECT_KEY = "subject_key", SUBJECT = "subject";

    @JsonDeserialize(builder = WIPRemDefCtxRequest.WIPRemDefCtxRequestBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    class WIPRemDefCtxRequest {
        @JsonProperty(SUBJECT_KEY)
        String subjectKey;
        @JsonProperty(SUBJECT)
        String subject;

        /**
         * An empty prefix lets Jackson match builder methods named exactly after the fields.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class WIPRemDefCtxRequestBuilder {
        }
    }
}
