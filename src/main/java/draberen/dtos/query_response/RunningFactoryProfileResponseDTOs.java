/*
 * Holds the JSON shapes of a running factory profile query result: a response carrying an `_id`
 * and a list of typed mapping entries, each pairing a type string with an NcsData payload. The
 * response is read through its Lombok builder, while each entry is read by the custom deserializer
 * named on it.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

import draberen.dtos.masterdata.DTODeserializerHelper;
import draberen.dtos.masterdata.NcsData;

public interface RunningFactoryProfileResponseDTOs {


    @Builder
    @JsonDeserialize(using = DTODeserializerHelper.MappingEntryDeserializer.class)
    public class MapppingEntry<T extends NcsData> {
        @JsonProperty("type")
        @NonNull String type;

        @JsonProperty("data")
        @NonNull T data;
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder=RunningFactoryProfileResponse.RunningFactoryProfileResponseBuilder.class)
    class RunningFactoryProfileResponse {

        @JsonProperty("_id")
        private final String id;

        @JsonProperty("mappings")
        private final List<MapppingEntry<?>> mappings;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class RunningFactoryProfileResponseBuilder {
        }
    }
}
