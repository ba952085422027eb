/*
 * Defines an immutable request pairing a subject key with a plan name. Jackson reads it through
 * its Lombok builder and leaves null fields out when writing it.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface PlanColumnConfigRequestDTOs {

    /**
     * Interface fields are implicitly public static final. These hold the same strings as the JSON
     * names on the fields below.
     */
    public static final String SUBJECT_KEY = "subject_key";
    public static final String PLAN_NAME = "plan_name";



    @Value
    @Builder
    @JsonDeserialize(builder = PlanColumnConfigRequest.PlanColumnConfigRequestBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class PlanColumnConfigRequest {
        @JsonProperty("subject_key")
        String subjectKey;
        @JsonProperty("plan_name")
        String planName;


        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanColumnConfigRequestBuilder {
        }
    }

}
