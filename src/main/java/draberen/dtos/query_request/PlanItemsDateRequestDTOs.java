/*
 * Immutable request body asking for plan items of one plan and subject within a time window, read
 * from JSON through its Lombok builder and written back without null fields.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface PlanItemsDateRequestDTOs {

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanItemsDateRequest.PlanItemsDateRequestBuilder.class)
    class PlanItemsDateRequest {

        @JsonProperty("plan_name")
        String planName;

        @JsonProperty("subject_key")
        String subjectKey;

        /**
         * The short JSON keys t1 and t2 carry the window bounds; as boxed Longs either may be
         * absent and then stays null.
         */
        @JsonProperty("t1")
        Long startPlannedDatetime;

        @JsonProperty("t2")
        Long endPlannedDatetime;



        /**
         * The empty prefix makes Jackson look for builder methods named exactly like the
         * properties, which Lombok generates into this class.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanItemsDateRequestBuilder {}

    }

}
