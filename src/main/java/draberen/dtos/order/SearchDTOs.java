/*
 * Immutable request and response value types for listing order fields and fetching filter options,
 * grouped under one interface. Each class uses Lombok to make its fields private, final and read
 * through getters, and to generate a builder. Jackson is pointed at that builder to turn JSON into
 * instances. The listing request carries a factory id, a time window, filters and paging. The two
 * listing responses return a record count plus order items grouped by size, each holding the size
 * data in a different shape.
 */
package draberen.dtos.order;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;
import java.util.Map;

import lombok.Builder;

import draberen.dtos.factory_config.TemplateObjects;

import org.joda.time.DateTime;

/**
 * Classes declared inside an interface are implicitly public and static, so each is used as
 * SearchDTOs.X without an enclosing instance.
 */
public interface SearchDTOs {
    @lombok.Value
    @Builder(builderClassName = "OrderFieldsListingRequestDTOBuilder")
    @JsonDeserialize(builder = OrderFieldsListingRequestDTO.OrderFieldsListingRequestDTOBuilder.class)
    class OrderFieldsListingRequestDTO {
        /**
         * This empty class is filled in by Lombok. The annotation makes Jackson call setters named
         * exactly like the fields, such as factoryId(...), then build(). Without withPrefix set to
         * "", Jackson would look for withFactoryId(...) and fail to find it.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderFieldsListingRequestDTOBuilder {
        }

        private final String factoryId;
        /**
         * The window bounds are boxed Longs, so either one is null when the JSON omits it.
         */
        private final Long startTime;
        private final Long endTime;
        private final List<FilterDTO> filters;
        /**
         * Paging values are boxed too and stay null when absent; nothing in this class supplies a
         * default.
         */
        private final Integer page;
        private final Integer pageSize;
    }

    @lombok.Value
    @Builder(builderClassName = "FilterDTOBuilder")
    @JsonDeserialize(builder = FilterDTO.FilterDTOBuilder.class)
    class FilterDTO {
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class FilterDTOBuilder {
        }

        private final String key;
        /**
         * One filter pairs a single key with any number of values.
         */
        private final List<String> values;
        private final TemplateObjects.FieldKeyFilterType filterType;
    }

    @lombok.Value
    @Builder(builderClassName = "OrderFieldsListingResponseDTOV2Builder")
    @JsonDeserialize(builder = OrderFieldsListingResponseDTOV2.OrderFieldsListingResponseDTOV2Builder.class)
    class OrderFieldsListingResponseDTOV2 {
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderFieldsListingResponseDTOV2Builder {
        }

        private final Long totalRecords;
        private final List<OrderItemGroupedBySizeDTOV2> orderItems;
    }

    @lombok.Value
    @Builder(builderClassName = "OrderItemGroupedBySizeDTOV2Builder")
    @JsonDeserialize(builder = OrderItemGroupedBySizeDTOV2.OrderItemGroupedBySizeDTOV2Builder.class)
    class OrderItemGroupedBySizeDTOV2 {
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderItemGroupedBySizeDTOV2Builder {
        }

        private final List<OrderDTOs.OrderFieldDTO<String>> orderFields;
        private final OrderItemSizeDetails sizeDetails;
    }

    @lombok.Value
    @Builder(builderClassName = "OrderItemSizeDetailsBuilder")
    @JsonDeserialize(builder = OrderItemSizeDetails.OrderItemSizeDetailsBuilder.class)
    class OrderItemSizeDetails {
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderItemSizeDetailsBuilder {
        }

        private final TemplateObjects.FieldKey key;
        private final String displayKeyName;
        /**
         * Sizes are keyed by base order item id, so each item contributes at most one size string.
         */
        private final Map<OrderIdDefinitions.BaseOrderItemId, String> sizeById;
    }

    @lombok.Value
    @Builder(builderClassName = "OrderFieldsListingResponseDTOBuilder")
    @JsonDeserialize(builder = OrderFieldsListingResponseDTO.OrderFieldsListingResponseDTOBuilder.class)
    class OrderFieldsListingResponseDTO {
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderFieldsListingResponseDTOBuilder {
        }

        private final Long totalRecords;
        private final List<OrderItemGroupedBySizeDTO> orderItems;
    }

    @lombok.Value
    @Builder(builderClassName = "OrderItemGroupedBySizeDTOBuilder")
    @JsonDeserialize(builder = OrderItemGroupedBySizeDTO.OrderItemGroupedBySizeDTOBuilder.class)
    class OrderItemGroupedBySizeDTO {
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderItemGroupedBySizeDTOBuilder {
        }

        private final List<OrderDTOs.OrderFieldDTO<String>> orderFields;
        /**
         * Here the sizes travel as one field DTO whose value is a list of strings, rather than as
         * a map by item id as in the V2 shape.
         */
        private final OrderDTOs.OrderFieldDTO<List<String>> sizesOrderField;
    }

    @lombok.Value
    @Builder(builderClassName = "FiltersRequestDTOBuilder")
    @JsonDeserialize(builder = FiltersRequestDTO.FiltersRequestDTOBuilder.class)
    class FiltersRequestDTO {
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class FiltersRequestDTOBuilder {
        }

        private final String factoryId;
        private final List<TemplateObjects.FieldKey> filterKeys;
        /**
         * The generated equals and hashCode compare these array values by reference, so two
         * requests with the same selected values are not equal.
         */
        private final Map<String, String[]> selectedFilters;
        /**
         * Unlike the listing request, this window uses Joda DateTime objects rather than Long
         * values.
         */
        private final DateTime startTime;
        private final DateTime endTime;
    }

    @lombok.Value
    @Builder(builderClassName = "FiltersResponseDTOBuilder")
    @JsonDeserialize(builder = FiltersResponseDTO.FiltersResponseDTOBuilder.class)
    class FiltersResponseDTO {
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class FiltersResponseDTOBuilder {
        }

        /**
         * Values are keyed by the same FieldKey type that FiltersRequestDTO uses for filterKeys.
         */
        private final Map<TemplateObjects.FieldKey, List<String>> orderFields;
    }
}
