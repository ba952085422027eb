/*
 * Immutable request body carrying plan, style, date and time-window parameters, deserialized from
 * JSON through a Lombok builder. Each of the eleven constants names the JSON key for exactly one
 * field.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface StyleRunningDayRequestDTOs {
    String SUBJECT_KEY = "subject_key";
    String PLAN_NAME = "plan_name";
    String TIME_PERIOD = "time_period";
    String SUBJECT_SPLITTER = "subject_splitter";
    String TIME_BLOCK = "time_block";
    String DISPLAY_NAME = "display_name";
    String STYLE = "style";
    String DATE = "date";
    String SUBJECTS = "subjects";
    String DS = "ds";
    String WINDOW = "window";

    /**
     * No NON_NULL rule is set, so null fields are written as JSON null.
     */
    @JsonDeserialize(builder = StyleRunningDayRequest.StyleRunningDayRequestBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    class StyleRunningDayRequest {

        @JsonProperty(SUBJECT_KEY)
        String subjectKey;

        @JsonProperty(PLAN_NAME)
        String planName;

        @JsonProperty(STYLE)
        String style;

        @JsonProperty(DATE)
        String date;

        @JsonProperty(SUBJECTS)
        String subjects;

        @JsonProperty(DS)
        String ds;

        @JsonProperty(TIME_PERIOD)
        String timePeriod;

        /**
         * The boxed Integer lets a missing key stay null instead of becoming 0. A JSON value that
         * cannot be read as a number makes deserialization fail.
         */
        @JsonProperty(SUBJECT_SPLITTER)
        Integer subjectSplitter;

        @JsonProperty(TIME_BLOCK)
        String timeBlock;

        @JsonProperty(DISPLAY_NAME)
        String displayName;

        @JsonProperty(WINDOW)
        String window;

        /**
         * Empty prefix lets Jackson call Lombok's unprefixed builder methods by their field names.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class StyleRunningDayRequestBuilder {
        }
    }
}
