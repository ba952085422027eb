/*
 * Immutable request pairing a subject key with a plan name under snake_case JSON names; Jackson
 * deserializes it through the Lombok builder and omits either field from output when null.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface PlanConfigRequestDTOs {


    @Value
    @Builder
    @JsonDeserialize(builder = PlanConfigRequest.PlanConfigRequestBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class PlanConfigRequest {
        @JsonProperty("subject_key")
        String subjectKey;
        @JsonProperty("plan_name")
        String planName;


        /**
         * An empty prefix matches Lombok's builder method names, such as planName(...), so Jackson
         * finds a builder method for each JSON property.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanConfigRequestBuilder {
        }

    }

}
