/*
 * Describes a running style record read from JSON: a numeric running style, a style name, a module
 * and a composite `_id` made of date, subject and style strings. Both classes are immutable and
 * are built by Jackson through their Lombok builders, with the id nested inside the outer record
 * under `_id`.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Value;

public interface RunningStyleResponseDTOs {
    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder=RunningStyle.RunningStyleBuilder.class)
    public static class RunningStyle {

        /**
         * Declared as Number, so Jackson picks the concrete type from the JSON value, e.g. 3
         * becomes an Integer and 3.5 a Double.
         */
        @JsonProperty("running_style")
        private final Number runningStyle;

        @JsonProperty("style")
        private final String style;

        /**
         * The JSON key is module; the field name moodule only shapes the Java accessor,
         * getMoodule().
         */
        @JsonProperty("module")
        private final String moodule;

        @JsonProperty("_id")
        private final RunningStyleId id;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class RunningStyleBuilder {
        }
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder=RunningStyleId.RunningStyleIdBuilder.class)
    public static class RunningStyleId {

        /**
         * Kept as a plain string; no date parsing happens here.
         */
        @JsonProperty("date")
        private final String date;

        @JsonProperty("subject")
        private final String subject;

        @JsonProperty("style")
        private final String style;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class RunningStyleIdBuilder {
        }
    }

}
