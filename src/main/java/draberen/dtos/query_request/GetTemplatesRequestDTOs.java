/*
 * Holds a template query as an immutable value. Jackson reads it through the Lombok builder, and
 * null fields are left out when the object is written.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Data;

public interface GetTemplatesRequestDTOs {

    @Builder
    @Data
    @JsonDeserialize(builder = GetTemplatesRequest.GetTemplatesRequestBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class GetTemplatesRequest {
        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonProperty("tmp_tag")
        private final String tmpTag;

        /**
         * An empty prefix makes Jackson call builder methods named after the fields, such as
         * subjectKey(...).
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class GetTemplatesRequestBuilder {
        }
    }
}
