/*
 * Holds order data for JSON: a generic key/value/display field, and four wrappers for order hashes
 * and a shippable id. Each wrapper is read from and written as a bare JSON string.
 */
package draberen.dtos.order;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface OrderDTOs {

    /*
     * OrderField := { "k" : "FIELD_KEY", "v" : value, "d": "display" }
     */
    @Value
    @Builder
    @Jacksonized
    class OrderFieldDTO<T> {
        @JsonProperty("k")
        String key;

        @JsonProperty("v")
        T value;

        @JsonProperty("d")
        String display;
    }

    @Value
    class OrderHash {
        @JsonValue
        String value;

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        public OrderHash(String value) {
            this.value = value;
        }
    }

    @Value
    class OrderItemHash {
        @JsonValue
        String value;

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        public OrderItemHash(String value) {
            this.value = value;
        }
    }

    @Value
    class OrderItemDataHash {
        @JsonValue
        String value;

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        public OrderItemDataHash(String value) {
            this.value = value;
        }
    }

    @Value
    class OrderShippableId {
        @JsonValue
        String value;

        @JsonCreator(mode = JsonCreator.Mode.DELEGATING)
        public OrderShippableId(String value) {
            this.value = value;
        }
    }
}
