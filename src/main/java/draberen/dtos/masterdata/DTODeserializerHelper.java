/*
 * Provides Jackson deserializers for values stored in Mongo extended JSON and for type-tagged
 * mapping entries. Longs and object ids are read whether they arrive wrapped or plain. A mapping
 * entry's type string picks the concrete NcsData class its data is converted into, and an unknown
 * type aborts parsing.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import draberen.dtos.query_response.RunningFactoryProfileResponseDTOs;

public interface DTODeserializerHelper {
    /**
     * These are the accepted values of a mapping entry's type field, and they serve as the switch
     * labels below.
     */
    String PROFILE         = "profile";
    String SMV_CONFIGURATION = "smv_configuration";
    String WIP               = "wip";

    class MongoLongDeserializer extends JsonDeserializer<Long>
    {

        @Override
        public Long deserialize(JsonParser parser, DeserializationContext deserializationContext)
                        throws IOException, JsonProcessingException
        {
            JsonNode node = parser.readValueAsTree();
            // For {"$numberLong": "42"} the wrapped text "42" becomes 42L. A plain 42 or "42" goes
            // through node.asLong, which gives 0 for anything it cannot convert.
            if (node.get("$numberLong") != null)
                return node.get("$numberLong").asLong();
            return node.asLong();
        }
    }

    class ObjectIdStringDeserializer extends JsonDeserializer<String>
    {

        @Override
        public String deserialize(JsonParser parser, DeserializationContext deserializationContext)
                        throws IOException, JsonProcessingException
        {
            JsonNode node = parser.readValueAsTree();
            // For {"$oid": "abc"} this returns the inner text, while a plain JSON string passes
            // through unchanged.
            if (node.get("$oid") != null)
                return node.get("$oid").asText();
            return node.asText();
        }
    }

    class MappingEntryDeserializer extends JsonDeserializer<RunningFactoryProfileResponseDTOs.MapppingEntry<? extends NcsData>>
    {
        /**
         * Data is converted with a default-configured mapper, independent of the mapper reading
         * the outer JSON.
         */
        ObjectMapper objectMapper = new ObjectMapper();

        @Override
        public RunningFactoryProfileResponseDTOs.MapppingEntry<? extends NcsData> deserialize(JsonParser parser,
                                                                                              DeserializationContext deserializationContext)
                        throws IOException, JsonProcessingException
        {
            JsonNode node = parser.readValueAsTree();
            // A missing type field matches no case and falls to the default branch.
            String type = node.at("/type").asText();
            RunningFactoryProfileResponseDTOs.MapppingEntry<? extends NcsData> entry;
            switch (type)
            {
                // Each branch converts the data node into the class for its type and keeps the
                // type string on the entry.
                case PROFILE ->
                {
                    entry = RunningFactoryProfileResponseDTOs.MapppingEntry.builder()
                                    .data(objectMapper.convertValue(node.get("data"),
                                                    NcsProfileDTOS.NCSProfileData.class))
                                    .type(type).build();
                }
                case SMV_CONFIGURATION ->
                {
                    entry = RunningFactoryProfileResponseDTOs.MapppingEntry.builder()
                                    .data(objectMapper.convertValue(node.get("data"),
                                                    NcsSMVDTOs.EndLineQCDetails.class))
                                    .type(type).build();
                }
                case WIP ->
                {
                    entry = RunningFactoryProfileResponseDTOs.MapppingEntry.builder()
                                    .data(objectMapper.convertValue(node.get("data"),
                                                    NcsWipDTOs.NCSWIPDataDTO.class))
                                    .type(type).build();
                }
                // Any other type, for example "wip2", fails the whole read with
                // IllegalStateException.
                default -> throw new IllegalStateException("NCS type: " + type + " is not correct");
            }
            return entry;
        }
    }
}
