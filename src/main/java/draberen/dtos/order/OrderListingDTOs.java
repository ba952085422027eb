/*
 * Holds immutable value types for an order listing: a response with a page of order items, filter
 * descriptions and a total record count, in two shapes. OrderListingResponse holds filter keys,
 * and OrderItemDTO is its item type; OrderListingResponseV2 lists OrderItemDTOV2 items and filter
 * metadata. The V2 types are read from JSON by Jackson through their nested builders, which
 * collect values through setters with no prefix and hand them to the all-argument constructor in
 * build(). The hand-written equals and hashCode methods cover every field, with the primitive
 * count checked and hashed first.
 */
package draberen.dtos.order;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Value;
import draberen.dtos.factory_config.TemplateObjects;
import draberen.dtos.models.FilterMetaDTOs;

/**
 * Member classes of an interface are implicitly public and static, so the interface only groups
 * these types and none of them needs an enclosing instance.
 */
public interface OrderListingDTOs {
    /**
     * Keeps the list references it receives without copying them, so a caller that later changes
     * one of those lists also changes what this response holds and reports.
     */
    final class OrderListingResponse {
        /**
         * Order items corresponding to the entity type.
         */
        private final List<OrderItemDTO> orderItems;
        /**
         * The supported filters.
         */
        private final List<TemplateObjects.FieldKey> filters;
        /**
         * The total number of records to be expected for the given filters.
         */
        private final long totalRecords;

        /**
         * Constructs {@link OrderListingResponse}.
         */
        public OrderListingResponse(List<OrderItemDTO> orderItems, List<TemplateObjects.FieldKey> filters, long totalRecords) {
            // Nothing is checked here: null lists and a negative total are stored as given, and
            // equals, hashCode and toString all accept nulls.
            this.orderItems = orderItems;
            this.filters = filters;
            this.totalRecords = totalRecords;
        }

        public List<OrderItemDTO> getOrderItems() {
            return this.orderItems;
        }

        public List<TemplateObjects.FieldKey> getFilters() {
            return this.filters;
        }

        public long getTotalRecords() {
            return this.totalRecords;
        }

        /**
         * Compares the primitive total first as the cheap test, then each list with a null-safe
         * check in which two nulls are equal; List equality also depends on element order. Because
         * the class is final, only another OrderListingResponse can match.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof OrderListingResponse)) return false;
            final OrderListingResponse other = (OrderListingResponse)o;
            if (this.getTotalRecords() != other.getTotalRecords()) return false;
            final Object this$orderItems = this.getOrderItems();
            final Object other$orderItems = other.getOrderItems();
            if (this$orderItems == null ? other$orderItems != null : !this$orderItems.equals(other$orderItems)) return false;
            final Object this$filters = this.getFilters();
            final Object other$filters = other.getFilters();
            if (this$filters == null ? other$filters != null : !this$filters.equals(other$filters)) return false;
            return true;
        }

        /**
         * Starts at 1 and, for each field, multiplies by 59 and adds that field's hash, with 43
         * standing in for a null. With totalRecords 5 and both lists null: 1*59+5=64,
         * 64*59+43=3819, 3819*59+43=225364. Int overflow wraps silently.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $totalRecords = this.getTotalRecords();
            // Folds the long into an int by XOR-ing its high and low 32 bits. For example, 2^32+1
            // gives 1 XOR (2^32+1) = 2^32, which casts to 0, so that total hashes like 0.
            result = result * PRIME + (int)($totalRecords >>> 32 ^ $totalRecords);
            final Object $orderItems = this.getOrderItems();
            result = result * PRIME + ($orderItems == null ? 43 : $orderItems.hashCode());
            final Object $filters = this.getFilters();
            result = result * PRIME + ($filters == null ? 43 : $filters.hashCode());
            return result;
        }

        /**
         * Prints the lists through their own toString, so a large page produces a long string.
         */
        public String toString() {
            return "OrderListingDTOs.OrderListingResponse(orderItems=" + this.getOrderItems() + ", filters=" + this.getFilters() + ", totalRecords=" + this.getTotalRecords() + ")";
        }
    }

    @Value
    @Builder(toBuilder = true)
    class OrderItemDTO {

        private final OrderDTOs.OrderHash orderId;

        private final Map<String, String> filterParams;

        private final List<OrderDTOs.OrderFieldDTO<String>> fields;

        private final String deliveryDate;

        /**
         * A primitive, so a builder that never sets it yields 0, never null.
         */
        private final long quantity;

    }


    /**
     * Tells Jackson to create instances through OrderListingResponseV2Builder rather than a
     * constructor. A JSON property missing from the input leaves the builder default: null for the
     * lists and 0 for totalRecords.
     */
    @JsonDeserialize(builder = OrderListingResponseV2.OrderListingResponseV2Builder.class)
    final class OrderListingResponseV2 {
        /**
         * Order items corresponding to the entity type.
         */
        private final List<OrderItemDTOV2> orderItems;
        /**
         * The supported filters.
         */
        private final List<FilterMetaDTOs.FilterMetadata> supportedFilters;
        /**
         * The total number of records to be expected for the given filters.
         */
        private final long totalRecords;


        /**
         * Entry point for callers outside this package, since the builder's constructor is
         * package-private.
         */
        public static OrderListingResponseV2Builder builder() {
            return new OrderListingResponseV2Builder();
        }

        public List<OrderItemDTOV2> getOrderItems() {
            return this.orderItems;
        }

        public List<FilterMetaDTOs.FilterMetadata> getSupportedFilters() {
            return this.supportedFilters;
        }

        public long getTotalRecords() {
            return this.totalRecords;
        }

        /**
         * Uses the same rule as OrderListingResponse, with supportedFilters in place of filters. A
         * V1 and a V2 response never compare equal, because each checks for its own type.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof OrderListingResponseV2)) return false;
            final OrderListingResponseV2 other = (OrderListingResponseV2)o;
            if (this.getTotalRecords() != other.getTotalRecords()) return false;
            final Object this$orderItems = this.getOrderItems();
            final Object other$orderItems = other.getOrderItems();
            if (this$orderItems == null ? other$orderItems != null : !this$orderItems.equals(other$orderItems)) return false;
            final Object this$supportedFilters = this.getSupportedFilters();
            final Object other$supportedFilters = other.getSupportedFilters();
            if (this$supportedFilters == null ? other$supportedFilters != null : !this$supportedFilters.equals(other$supportedFilters))
                return false;
            return true;
        }

        /**
         * Uses the same 59-multiplier scheme, with 43 for nulls, over totalRecords, orderItems and
         * supportedFilters, so equal responses always hash alike.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $totalRecords = this.getTotalRecords();
            result = result * PRIME + (int)($totalRecords >>> 32 ^ $totalRecords);
            final Object $orderItems = this.getOrderItems();
            result = result * PRIME + ($orderItems == null ? 43 : $orderItems.hashCode());
            final Object $supportedFilters = this.getSupportedFilters();
            result = result * PRIME + ($supportedFilters == null ? 43 : $supportedFilters.hashCode());
            return result;
        }

        public String toString() {
            return "OrderListingDTOs.OrderListingResponseV2(orderItems=" + this.getOrderItems() + ", supportedFilters=" + this.getSupportedFilters() + ", totalRecords=" + this.getTotalRecords() + ")";
        }

        /**
         * Constructs {@link OrderListingResponseV2}.
         */
        public OrderListingResponseV2(List<OrderItemDTOV2> orderItems, List<FilterMetaDTOs.FilterMetadata> supportedFilters, long totalRecords) {
            // Stores the references as given; the builder passes its current values here
            // unchanged.
            this.orderItems = orderItems;
            this.supportedFilters = supportedFilters;
            this.totalRecords = totalRecords;
        }

        /**
         * With withPrefix set to "", a JSON property such as totalRecords maps straight to the
         * builder method of the same name, and Jackson calls build() at the end.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderListingResponseV2Builder {
            /**
             * Builder state is mutable and not guarded for concurrent use, so each thread should
             * fill its own builder.
             */
            private List<OrderItemDTOV2> orderItems;
            private List<FilterMetaDTOs.FilterMetadata> supportedFilters;
            private long totalRecords;

            OrderListingResponseV2Builder() {
            }

            public OrderListingResponseV2Builder orderItems(List<OrderItemDTOV2> orderItems) {
                this.orderItems = orderItems;
                return this;
            }

            public OrderListingResponseV2Builder supportedFilters(List<FilterMetaDTOs.FilterMetadata> supportedFilters) {
                this.supportedFilters = supportedFilters;
                return this;
            }

            public OrderListingResponseV2Builder totalRecords(long totalRecords) {
                this.totalRecords = totalRecords;
                return this;
            }

            /**
             * Can be called more than once: each call makes a new response from the current
             * values, and later setter calls do not change responses already built.
             */
            public OrderListingResponseV2 build() {
                return new OrderListingResponseV2(orderItems, supportedFilters, totalRecords);
            }

            public String toString() {
                return "OrderListingDTOs.OrderListingResponseV2.OrderListingResponseV2Builder(orderItems=" + this.orderItems + ", supportedFilters=" + this.supportedFilters + ", totalRecords=" + this.totalRecords + ")";
            }
        }
    }

    /**
     * Read from JSON through OrderItemDTOV2Builder, like the V2 response. Properties left out of
     * the JSON stay null, or 0 for quantity.
     */
    @JsonDeserialize(builder = OrderItemDTOV2.OrderItemDTOV2Builder.class)
    final class OrderItemDTOV2 {
        /**
         * The base order item ids of the order item.
         */
        private final List<OrderIdDefinitions.BaseOrderItemId> baseOrderItemIds;
        /**
         * The identifier for the {@link OrderDTOs.OrderShippableId}.
         */
        private final OrderDTOs.OrderShippableId orderShippableId;
        /**
         * Resulting fields.
         */
        private final List<OrderDTOs.OrderFieldDTO<String>> fields;
        /**
         * The resulting filters.
         */
        private final Map<String, String> filters;
        /**
         * The quantity of the order item.
         */
        private final long quantity;

        /**
         * Public route to the builder, whose constructor is package-private.
         */
        public static OrderItemDTOV2Builder builder() {
            return new OrderItemDTOV2Builder();
        }

        public List<OrderIdDefinitions.BaseOrderItemId> getBaseOrderItemIds() {
            return this.baseOrderItemIds;
        }

        public OrderDTOs.OrderShippableId getOrderShippableId() {
            return this.orderShippableId;
        }

        public List<OrderDTOs.OrderFieldDTO<String>> getFields() {
            return this.fields;
        }

        public Map<String, String> getFilters() {
            return this.filters;
        }

        public long getQuantity() {
            return this.quantity;
        }

        /**
         * Checks quantity first, then baseOrderItemIds, orderShippableId, fields and filters, each
         * null-safe. The id list and fields compare by element order, and the filters map by
         * key-value pairs only.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof OrderItemDTOV2)) return false;
            final OrderItemDTOV2 other = (OrderItemDTOV2)o;
            if (this.getQuantity() != other.getQuantity()) return false;
            final Object this$baseOrderItemIds = this.getBaseOrderItemIds();
            final Object other$baseOrderItemIds = other.getBaseOrderItemIds();
            if (this$baseOrderItemIds == null ? other$baseOrderItemIds != null : !this$baseOrderItemIds.equals(other$baseOrderItemIds))
                return false;
            final Object this$orderShippableId = this.getOrderShippableId();
            final Object other$orderShippableId = other.getOrderShippableId();
            if (this$orderShippableId == null ? other$orderShippableId != null : !this$orderShippableId.equals(other$orderShippableId))
                return false;
            final Object this$fields = this.getFields();
            final Object other$fields = other.getFields();
            if (this$fields == null ? other$fields != null : !this$fields.equals(other$fields)) return false;
            final Object this$filters = this.getFilters();
            final Object other$filters = other.getFilters();
            if (this$filters == null ? other$filters != null : !this$filters.equals(other$filters)) return false;
            return true;
        }

        /**
         * Mixes quantity, folded from long to int, and then the four reference fields with
         * multiplier 59; a null field adds 43.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final long $quantity = this.getQuantity();
            result = result * PRIME + (int)($quantity >>> 32 ^ $quantity);
            final Object $baseOrderItemIds = this.getBaseOrderItemIds();
            result = result * PRIME + ($baseOrderItemIds == null ? 43 : $baseOrderItemIds.hashCode());
            final Object $orderShippableId = this.getOrderShippableId();
            result = result * PRIME + ($orderShippableId == null ? 43 : $orderShippableId.hashCode());
            final Object $fields = this.getFields();
            result = result * PRIME + ($fields == null ? 43 : $fields.hashCode());
            final Object $filters = this.getFilters();
            result = result * PRIME + ($filters == null ? 43 : $filters.hashCode());
            return result;
        }

        public String toString() {
            return "OrderListingDTOs.OrderItemDTOV2(baseOrderItemIds=" + this.getBaseOrderItemIds() + ", orderShippableId=" + this.getOrderShippableId() + ", fields=" + this.getFields() + ", filters=" + this.getFilters() + ", quantity=" + this.getQuantity() + ")";
        }

        /**
         * Keeps all five references as given, without null checks or copies.
         */
        public OrderItemDTOV2(List<OrderIdDefinitions.BaseOrderItemId> baseOrderItemIds, OrderDTOs.OrderShippableId orderShippableId, List<OrderDTOs.OrderFieldDTO<String>> fields, Map<String, String> filters, long quantity) {
            this.baseOrderItemIds = baseOrderItemIds;
            this.orderShippableId = orderShippableId;
            this.fields = fields;
            this.filters = filters;
            this.quantity = quantity;
        }

        /**
         * The same Jackson builder settings as the response builder: setter names match the JSON
         * property names exactly.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderItemDTOV2Builder {
            private List<OrderIdDefinitions.BaseOrderItemId> baseOrderItemIds;
            private OrderDTOs.OrderShippableId orderShippableId;
            private List<OrderDTOs.OrderFieldDTO<String>> fields;
            private Map<String, String> filters;
            /**
             * Stays 0 unless quantity(...) is called, which also makes a missing JSON quantity
             * read as 0.
             */
            private long quantity;

            OrderItemDTOV2Builder() {
            }

            public OrderItemDTOV2Builder baseOrderItemIds(List<OrderIdDefinitions.BaseOrderItemId> baseOrderItemIds) {
                this.baseOrderItemIds = baseOrderItemIds;
                return this;
            }

            public OrderItemDTOV2Builder orderShippableId(OrderDTOs.OrderShippableId orderShippableId) {
                this.orderShippableId = orderShippableId;
                return this;
            }

            public OrderItemDTOV2Builder fields(List<OrderDTOs.OrderFieldDTO<String>> fields) {
                this.fields = fields;
                return this;
            }

            public OrderItemDTOV2Builder filters(Map<String, String> filters) {
                this.filters = filters;
                return this;
            }

            public OrderItemDTOV2Builder quantity(long quantity) {
                this.quantity = quantity;
                return this;
            }

            /**
             * Each call builds a new item from the builder's current values, so one builder can
             * produce several items that share the same list and map references.
             */
            public OrderItemDTOV2 build() {
                return new OrderItemDTOV2(baseOrderItemIds, orderShippableId, fields, filters, quantity);
            }

            public String toString() {
                return "OrderListingDTOs.OrderItemDTOV2.OrderItemDTOV2Builder(baseOrderItemIds=" + this.baseOrderItemIds + ", orderShippableId=" + this.orderShippableId + ", fields=" + this.fields + ", filters=" + this.filters + ", quantity=" + this.quantity + ")";
            }
        }
    }
}
