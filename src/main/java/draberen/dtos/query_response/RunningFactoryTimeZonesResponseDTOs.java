/*
 * Defines the JSON shapes for a running factory time zone query: a response wrapping a list of
 * entries, each pairing a subject key with a time zone string. The JSON keys are shared constants,
 * so both classes and any other user of them agree on one spelling, and each class is read from
 * JSON by calling its Lombok builder.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface RunningFactoryTimeZonesResponseDTOs {

        public static final String SUBJECT_KEY = "subject_key";
        public static final String TIME_ZONE = "time_zone";
        public static final String RUNNING_FACTORY_TIME_ZONES_LIST = "running_factory_time_zones_list";



        @Value
        @Builder
        @AllArgsConstructor
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonDeserialize(builder=TimeZoneDTO.TimeZoneDTOBuilder.class)
        public static class TimeZoneDTO {
                @JsonProperty(SUBJECT_KEY)
                private final String subjectKey;

                @JsonProperty(TIME_ZONE)
                private final String timeZone;

                /**
                 * Lombok fills this empty body; withPrefix "" lets Jackson call the unprefixed
                 * builder methods such as subjectKey(...), then build() yields the immutable DTO.
                 */
                @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
                public static class TimeZoneDTOBuilder {
                }
        }



        @Value
        @Builder
        @AllArgsConstructor
        @JsonInclude(JsonInclude.Include.NON_NULL)
        @JsonDeserialize(builder=RunningFactoryTimeZonesResponse.RunningFactoryTimeZonesResponseBuilder.class)
        public static class RunningFactoryTimeZonesResponse {

                /**
                 * A missing list stays null and, by NON_NULL, is left out again when the response
                 * is written.
                 */
                @JsonProperty(RUNNING_FACTORY_TIME_ZONES_LIST)
                private final List<TimeZoneDTO> list;

                @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
                public static class RunningFactoryTimeZonesResponseBuilder {
                }
        }
}
