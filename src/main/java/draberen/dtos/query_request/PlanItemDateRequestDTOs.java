/*
 * Immutable query request naming a query and plan, with a subject key and two epoch-like bounds t1
 * and t2. It is deserialized through its Lombok builder, and null fields are omitted on output.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface PlanItemDateRequestDTOs {


    @JsonDeserialize(builder = PlanItemDateRequest.PlanItemDateRequestBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    class PlanItemDateRequest {
        @JsonProperty(value = "query_name")
        String queryName;
        Long t1;
        Long t2;
        @JsonProperty(value = "subject_key")
        String subjectKey;
        @JsonProperty(value = "plan_name")
        String planName;

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanItemDateRequestBuilder {
        }
    }


}
