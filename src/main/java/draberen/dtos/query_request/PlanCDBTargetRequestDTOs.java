/*
 * Defines an immutable request naming subjects, a subject key, a plan name and date, and shift
 * ids. Jackson builds it through its Lombok builder, leaves null fields out when writing, and
 * skips unknown JSON properties when reading.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface PlanCDBTargetRequestDTOs {


    @Value
    @Builder
    @JsonDeserialize(builder = PlanCDBTargetRequest.PlanCDBTargetRequestBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    class PlanCDBTargetRequest {
        @JsonProperty("subjects")
        String subjects;
        @JsonProperty("subject_key")
        String subjectKey;
                @JsonProperty("plan_name")
        String planName;

        @JsonProperty("plan_date")
        String planDate;

        /**
         * The JSON name is singular, but it holds an array of shift id strings.
         */
        @JsonProperty("shift_id")
        List<String> shiftIds;


        /**
         * The unknown-property setting is repeated here because Jackson reads through this
         * builder.
         */
        @JsonPOJOBuilder(withPrefix = "")
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PlanCDBTargetRequestBuilder {
        }

    }

}
