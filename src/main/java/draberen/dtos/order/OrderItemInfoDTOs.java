/*
 * Immutable Jackson-deserializable value types for order item data: one item with three hash
 * references, a delivery date string and three string-keyed maps, plus a response wrapping a list
 * of items. Jackson builds each through its Lombok builder.
 */
package draberen.dtos.order;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface OrderItemInfoDTOs {

    @JsonDeserialize(builder = OrderItemInfo.OrderItemInfoBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    public static class OrderItemInfo {

        OrderDTOs.OrderHash orderHash;
        OrderDTOs.OrderItemHash orderItemHash;
        OrderDTOs.OrderItemDataHash orderItemDataHash;
        String deliveryDate;
        Map<String,String> orderFields;
        Map<String, Number> orderValues;
        Map<String, String> auxiliaryFields;

        /**
         * An empty prefix maps each JSON property to the Lombok builder method of the same name,
         * such as deliveryDate(...).
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderItemInfoBuilder {
        }
    }

    @JsonDeserialize(builder = OrderItemInfoResponse.OrderItemInfoResponseBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    public static class OrderItemInfoResponse {
        List<OrderItemInfo> orderItems;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderItemInfoResponseBuilder {
        }
    }

}
