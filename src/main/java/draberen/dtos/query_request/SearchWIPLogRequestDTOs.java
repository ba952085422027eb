/*
 * Immutable request body for a WIP-log search, read from JSON. Jackson fills the Lombok builder
 * from snake_case keys, then calls build() to make the value object.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface SearchWIPLogRequestDTOs {

    /**
     * When this object is written back to JSON, null fields are left out.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = SearchWIPLogRequest.SearchWIPLogRequestBuilder.class)
    @Value
    @Builder
    class SearchWIPLogRequest {
        @JsonProperty("subject_key")
        String subjectKey;

        @JsonProperty("search_key")
        List<String> searchKey;

        @JsonProperty("search_value")
        List<String> searchValue;

        /**
         * Lombok's builder setters have no prefix, so withPrefix is empty. Jackson then matches
         * each JSON key to the builder method of the field it is mapped to.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SearchWIPLogRequestBuilder {
        }
    }
}
