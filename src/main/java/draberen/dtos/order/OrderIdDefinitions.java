/*
 * Defines order item identifiers and their JSON forms. A base id is a prefixed string. A versioned
 * id pairs a base id with an int version: plain Jackson writes it as "<base>_<version>", and the
 * Mongo serializer and deserializer pair write and read it as a two-field object instead. New
 * versioned ids come from IdUtilities.generateRandomUniqueID, which is given the caller's query
 * function and the base id constructor, and start at version 1.
 */
package draberen.dtos.order;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

import lombok.SneakyThrows;
import draberen.dtos.plan.IdUtilities;

public interface OrderIdDefinitions {

    public final static class BaseOrderItemId {
        private final String id;
        public static final String PREFIX = "ZOI";
        public static final String NAME = "base_order_item_id";

        /**
         * Passed as the length argument when generating new random base ids. It is
         * package-private, so only this package sees it.
         */
        static final int DB_ID_LENGTH = 10;

        @JsonCreator
        @SneakyThrows
        public BaseOrderItemId(String id) {
            // Only the prefix is checked, so "ZOI" alone is accepted. Otherwise a checked
            // Exception is thrown unchecked through SneakyThrows, which makes Jackson creation
            // fail. A null id throws NullPointerException here.
            if (id.startsWith(PREFIX)) {
                this.id = id;
            } else {
                throw new Exception("Invalid value for BaseOrderItemId");
            }
        }

        public BaseOrderItemId(Long number) {
            // Plain concatenation, for example 42 becomes "ZOI42".
            this.id = PREFIX + number;
        }

        @JsonValue
        public String toString() {
            return this.id;
        }

        public String getId() {
            return this.id;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof BaseOrderItemId)) return false;
            final BaseOrderItemId other = (BaseOrderItemId) o;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $id = this.getId();
            // Hashes only the id string, matching equals, which compares nothing else.
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            return result;
        }
    }

    public final static class VersionedOrderItemId {

        public static final String VERSION="version";
        private final  BaseOrderItemId id;
        private final  int version;

        public VersionedOrderItemId(BaseOrderItemId id, int version) {
            this.id = id;
            this.version = version;
        }

        public static CompletionStage<VersionedOrderItemId> generateVersionedOrderItemId(Function<BaseOrderItemId, CompletionStage<Boolean>> queryFunction) {
            // The random base id comes back through the stage and is wrapped at version 1, so
            // freshly generated ids never start higher.
            return IdUtilities.generateRandomUniqueID(BaseOrderItemId.DB_ID_LENGTH, BaseOrderItemId::new, queryFunction)
                    .thenApply(id -> new VersionedOrderItemId(id, 1));
        }

        @JsonCreator
        @SneakyThrows
        public VersionedOrderItemId(String str) {
            // For example "ZOI123_4" gives ["ZOI123", "4"] and version 4. A base id containing "_"
            // yields more than two parts and is rejected. "ZOI1_" splits to one part, because
            // trailing empty strings are dropped, and is also rejected.
            var parts = str.split("_");
            if (parts.length != 2) {
                throw new Exception("Invalid versioned Order Item String");
            }
            id = new BaseOrderItemId(parts [0]);
            // A non-numeric version throws NumberFormatException.
            version = Integer.parseInt(parts[1]);
        }

        @JsonValue
        public String toString() {
            return id.toString() + "_" + this.version;
        }

        public VersionedOrderItemId increment() {
            // Returns a new instance, since both fields are final. The base id object is shared
            // with the original.
            return new VersionedOrderItemId(this.id, this.version + 1 );
        }

        public BaseOrderItemId getId() {
            return this.id;
        }

        public int getVersion() {
            return this.version;
        }

        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof VersionedOrderItemId)) return false;
            final VersionedOrderItemId other = (VersionedOrderItemId) o;
            // Ids are equal only when both the version and the base id match, so "ZOI1_1" differs
            // from "ZOI1_2".
            if (this.getVersion() != other.getVersion()) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getVersion();
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            return result;
        }

    }


    public static class VersionedOrderItemIdMongoSerializer extends JsonSerializer<VersionedOrderItemId> {
        public void serialize(VersionedOrderItemId value, JsonGenerator gen, SerializerProvider serializers) throws IOException {

                gen.writeStartObject();
                // Reads the private fields directly, which nested classes of the same interface
                // may do. The output is {"base_order_item_id": "...", "version": n} rather than
                // the underscore string.
                gen.writeStringField(BaseOrderItemId.NAME, value.id.toString());
                gen.writeNumberField(VersionedOrderItemId.VERSION, value.version);
                gen.writeEndObject();
        }
    }

    public static class VersionedOrderItemIdMongoDeserializer extends JsonDeserializer<VersionedOrderItemId> {

        ObjectMapper objectMapper = new ObjectMapper();

        @Override
        public VersionedOrderItemId deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            // The whole object is read as a tree. If a field is missing, get returns null and the
            // following call throws NullPointerException.
            JsonNode objectNode = objectMapper.readTree(p);
            int version = objectNode.get(VersionedOrderItemId.VERSION).asInt();
            // The prefix check in BaseOrderItemId still applies to values read from the store.
            var id = new BaseOrderItemId(objectNode.get(BaseOrderItemId.NAME).asText());
            return new VersionedOrderItemId(id, version);
        }

    }

    /**
     * Interface fields are implicitly public, static and final, so this is one shared instance.
     */
    static Random random = new Random();

}
