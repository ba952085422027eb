/*
 * Describes one remaining-defectives query, made of a subjects value and a subject key, which
 * Jackson builds from JSON through its Lombok builder.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface RemainingDefectivesRequestDTOs {

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = RemainingDefectivesRequest.RemainingDefectivesRequestBuilder.class)
    class RemainingDefectivesRequest {
        @JsonProperty("subjects")
        String subjects;

        @JsonProperty("subject_key")
        String subjectKey;

        @JsonPOJOBuilder(withPrefix = "")
        public static class RemainingDefectivesRequestBuilder {
        }
    }
}
