/*
 * Immutable request body for plan KPIs over a date range, read from JSON through its Lombok
 * builder and written back without null fields. The interface constants are implicitly static
 * final compile-time strings, which is what lets the annotations below use them as JSON key names.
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

public interface PlanKPIsByDateRequestDTOs {

    String SUBJECT_KEY = "subject_key";
    String PLAN_NAME = "plan_name";
    String SUBJECTS = "subjects";
    String START_DATE = "start_date";
    String END_DATE = "end_date";
    String SHIFT_ID = "shift_id";


    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonDeserialize(builder = PlanKPIsByDateRequest.PlanKPIsByDateRequestBuilder.class)
    class PlanKPIsByDateRequest {

        @JsonProperty(SUBJECT_KEY)
        String subjectKey;
        @JsonProperty(PLAN_NAME)
        String planName;
        @JsonProperty(SUBJECTS)
        String subjects;
        @JsonProperty(START_DATE)
        String startDate;
        /**
         * The JSON key shift_id is singular, yet it maps to a list of ids.
         */
        @JsonProperty(SHIFT_ID)
        List<String> shiftIds;
        @JsonProperty(END_DATE)
        String endDate;

        /**
         * Jackson builds the object through this builder, so unknown keys must be ignored here as
         * well as on the class.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanKPIsByDateRequestBuilder {

        }
    }


}
