/*
 * Holds an immutable analytics session response, which Jackson reads from snake_case JSON through
 * the Lombok builder.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.Value;

public interface AnalyticsSessionResponseDTOs {

    @JsonDeserialize(builder = AnalyticsSessionResponse.AnalyticsSessionResponseBuilder.class)
    @Value
    @Builder
    class AnalyticsSessionResponse {
        @JsonProperty("session_block_list")
        List<String> sessionBlockList;
        /**
         * Typed as Number, so Jackson can bind either a whole or a decimal value here.
         */
        @JsonProperty("total_working_mins")
        Number totalworkingMins;
        @JsonProperty("session_plan_name")
        Number sessionPlanName;

        /**
         * An empty prefix makes builder methods such as sessionBlockList match the field names,
         * and Jackson calls build once all fields are set.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class AnalyticsSessionResponseBuilder {
        }
    }
}
