/*
 * Deserializes a Long from a MongoDB extended-JSON wrapper object by reading the number stored
 * under its "$numberLong" field.
 */
package draberen.dtos;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

public interface DeserializerHelper {
    class MongoLongDeserializer extends JsonDeserializer<Long> {
        @Override
        public Long deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            // The whole current value is read as a tree first, so {"$numberLong":"42"} yields 42,
            // because asLong also parses a numeric string.
            return ((JsonNode)jp.readValueAsTree()).get("$numberLong").asLong();
        }
    }
}
