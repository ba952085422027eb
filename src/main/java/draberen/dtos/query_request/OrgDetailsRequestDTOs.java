/*
 * Holds an immutable request with a subject key and a key, built by a Lombok builder that Jackson
 * also uses to read it from JSON, so no setters or no-arg constructor are needed.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface OrgDetailsRequestDTOs {


    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrgDetailsRequest.OrgDetailsRequestBuilder.class)
    class OrgDetailsRequest {
        @JsonProperty("subject_key")
        String subjectKey;
        String key;

        /**
         * An empty prefix lets Jackson call builder methods named after the fields, such as
         * subjectKey and key.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class OrgDetailsRequestBuilder {
        }
    }

}
