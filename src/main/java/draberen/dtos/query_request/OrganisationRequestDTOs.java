/*
 * Immutable request body holding one subject key, written and read as subject_key; Jackson builds
 * it through the Lombok builder and leaves the key out of output when null.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface OrganisationRequestDTOs {

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrgRequest.OrgRequestBuilder.class)
    class OrgRequest {
        @JsonProperty("subject_key")
        String subjectKey;


        /**
         * An empty prefix lets Jackson call the Lombok builder methods, which carry the bare field
         * name.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class OrgRequestBuilder {
        }
    }

}
