/*
 * Immutable request body for a style change, holding subjects, a subject key and a plan date as
 * plain strings built from JSON.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface StyleChangeRequestDTOs {

    /**
     * When this object is written back to JSON, null fields are left out.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = StyleChangeRequest.StyleChangeRequestBuilder.class)
    @Value
    @Builder
    class StyleChangeRequest {
        @JsonProperty("subjects")
        String subjects;

        @JsonProperty("subject_key")
        String subjectKey;

        /**
         * The date is kept as raw text, so no date format is checked during deserialization.
         */
        @JsonProperty("plan_date")
        String planDate;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class StyleChangeRequestBuilder {
        }
    }
}
