/*
 * Jackson data types for deleting order items: a request carrying a factory id, a source and a
 * list of items identified by either a shippable id or an item data hash, and a response that
 * pairs each item with a status. The request is read by a custom deserializer that reads
 * deleteOrderType first and uses it to pick the concrete item class for the whole list. Responses
 * instead let Jackson infer each item's subtype from the id field it carries.
 */
package draberen.dtos.order;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.SneakyThrows;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;
import draberen.dtos.models.Source;

public interface DeleteOrderDTOs {
    String DELETE_ORDER_TYPE = "deleteOrderType";
    String ORDER_ITEMS = "orderItems";
    String SOURCE = "source";
    String FACTORY_ID = "factoryId";

    /**
     * Picks the class that every element of orderItems is read as; the JSON text must match a
     * constant name exactly because it is parsed with valueOf.
     */
    enum DeleteOrderType {
        ORDER_SHIPPABLE_ID,
        ORDER_ITEM_ID
    }

    // Told apart by the id it carries, as DeleteOrderItemResponse reads it back
    @JsonTypeInfo(use = JsonTypeInfo.Id.DEDUCTION)
    @JsonSubTypes({@JsonSubTypes.Type(DeleteOrderShippableIdDTO.class), @JsonSubTypes.Type(DeleteOrderItemIdDTO.class)})
    interface DeleteOrderItemDTO {
    }

    @Value
    @AllArgsConstructor
    @Builder
    @Jacksonized
    class DeleteOrderShippableIdDTO implements DeleteOrderItemDTO {
        OrderDTOs.OrderShippableId orderShippableId;
    }

    @Value
    @AllArgsConstructor
    @Builder
    @Jacksonized
    class DeleteOrderItemIdDTO implements DeleteOrderItemDTO {
        OrderDTOs.OrderItemDataHash orderItemDataHash;
    }

    @Value
    @AllArgsConstructor
    @Builder
    @Jacksonized
    class DeleteOrderResponse {
        List<DeleteOrderItemResponse> orderItemResponses;
    }

    @Value
    @AllArgsConstructor
    @Builder
    @Jacksonized
    class DeleteOrderItemResponse {
        DeleteOrderItemDTO orderItemDTO;
        OrderRequestDTOs.Status status;
    }

    @lombok.Value
    @lombok.AllArgsConstructor
    @JsonDeserialize(using = DeleteOrderRequestDeserializer.class)
    class DeleteOrderRequest {
        @JsonProperty(DELETE_ORDER_TYPE)
        DeleteOrderType deleteOrderType;

        @JsonProperty(FACTORY_ID)
        String factoryId;

        @JsonProperty(SOURCE)
        Source source;

        @JsonProperty(ORDER_ITEMS)
        List<DeleteOrderItemDTO> orderItems;
    }

    class DeleteOrderRequestDeserializer extends JsonDeserializer<DeleteOrderRequest> {
        /**
         * A fresh mapper with default settings, so the calling mapper's configuration does not
         * apply to Source or item parsing.
         */
        ObjectMapper objectMapper = new ObjectMapper();
        /**
         * The type tokens keep the element type at runtime, so readValue builds lists of the
         * concrete subclass instead of maps.
         */
        TypeReference<List<DeleteOrderShippableIdDTO>> overviewRef = new TypeReference<List<DeleteOrderShippableIdDTO>>() {
        };
        TypeReference<List<DeleteOrderItemIdDTO>> detailedRef = new TypeReference<List<DeleteOrderItemIdDTO>>() {
        };

        @Override
        @SneakyThrows
        public DeleteOrderRequest deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            JsonNode node = p.getCodec().readTree(p);

            // If a key is absent, node.get returns null and this call fails.
            String deleteOrderTypeStr = node.get(DELETE_ORDER_TYPE).asText();
            String factoryId = node.get(FACTORY_ID).asText();

            Source source = objectMapper.readValue(node.get(SOURCE).traverse(), Source.class);
            // Unknown or wrongly cased text, for example "order_item_id", throws
            // IllegalArgumentException here, before the switch.
            DeleteOrderType deleteOrderType = DeleteOrderType.valueOf(deleteOrderTypeStr);

            // The item DTO type depends on the delete order type
            JsonParser orderItemsParser = node.get(ORDER_ITEMS).traverse();
            // Raw type because the two branches produce different element types; both are passed
            // on as List<DeleteOrderItemDTO>.
            List orderItems;
            switch (deleteOrderType) {
                case ORDER_SHIPPABLE_ID:
                    orderItems = objectMapper.readValue(orderItemsParser, overviewRef);
                    break;
                case ORDER_ITEM_ID:
                    orderItems = objectMapper.readValue(orderItemsParser, detailedRef);
                    break;
                // Unreachable while the enum has two constants, but needed so orderItems is
                // definitely assigned; @SneakyThrows lets this checked Exception escape without
                // being declared.
                default:
                    throw new Exception("Encountered unsupported orderType: " + deleteOrderTypeStr);
            }

            return new DeleteOrderRequest(deleteOrderType, factoryId, source, orderItems);
        }
    }
}
