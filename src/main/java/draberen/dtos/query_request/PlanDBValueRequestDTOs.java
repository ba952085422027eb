/*
 * Defines an immutable request for subjects, a subject key and a planned date range. Jackson reads
 * it through its Lombok builder and leaves null fields out when writing it.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface PlanDBValueRequestDTOs {

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanDBValueRequest.PlanDBValueRequestBuilder.class)
    class PlanDBValueRequest {
        @JsonProperty("subjects")
        String subjects;
        @JsonProperty("subject_key")
        String subjectKey;
        /**
         * The range bounds arrive under the short JSON names t1 and t2 and are kept as strings,
         * not parsed dates.
         */
        @JsonProperty("t1")
        String startPlannedDate;
        @JsonProperty("t2")
        String endPlannedDate;


        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanDBValueRequestBuilder {
        }

    }

}
