/*
 * Immutable request body holding a subject key and a list of list-type strings, deserialized from
 * JSON through its Lombok builder.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface SilhoutetteNamesRequestDTOs {
    String SUBJECT_KEY = "subject_key";
    String LIST_TYPE = "ltype";

    /**
     * No NON_NULL rule is set here, so null fields are written as JSON null.
     */
    @JsonDeserialize(builder = SilhoutetteNamesRequest.SilhoutetteNamesRequestBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    class SilhoutetteNamesRequest {

        @JsonProperty(SUBJECT_KEY)
        String subjectKey;

        @JsonProperty(LIST_TYPE)
        List<String> listType;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SilhoutetteNamesRequestBuilder {
        }
    }
}
