/*
 * Defines the immutable JSON data objects for an order context response, with a root
 * OrderCtxResponse that nests item lists, four date entries, quantity figures and extra
 * attributes. Jackson builds each object through its Lombok builder, so reading a document fills
 * builder methods and calls build() once, with no setters involved. Each class is marked NON_NULL,
 * so fields left null are dropped from serialized output. Explicit @JsonProperty names map the
 * JSON keys onto camel-case Java fields.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

/**
 * Types nested in an interface are implicitly public and static, so callers can reference them as
 * OrderCtxResponseDTOs.OrderItemDTO and so on, with no enclosing instance.
 */
public interface OrderCtxResponseDTOs {

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderCtxResponse.OrderCtxResponseBuilder.class)
    class OrderCtxResponse {

        /**
         * The stored "_id" value is read through a custom deserializer from DTODeserializerHelper
         * rather than Jackson's default String handling.
         */
        @JsonProperty(value = "_id")
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        String id;

        @JsonProperty(value = "subject_key")
        String subjectKey;

        @JsonProperty(value = "order_name")
        String orderName;

        @JsonProperty(value = "order_type")
        String orderType;

        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        @JsonProperty(value = "datetime")
        Long dateTime;

        String user;
        String source;
        String status;

        List<String> tags;

        /**
         * The JSON key is the singular "order_item", but it holds a list.
         */
        @JsonProperty(value = "order_item")
        List<OrderItemDTO> orderItems;

        @JsonProperty(value = "order_datetime")
        OrderDateTimeDTO orderDateTime;

        @JsonProperty(value = "order_values")
        OrderValuesDTO orderValues;

        AxillaryDTO axillary;

        /**
         * An empty prefix matches Lombok's builder methods, which are named exactly after the
         * fields, for example id(...) rather than withId(...).
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderCtxResponseBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderItemDTO.OrderItemDTOBuilder.class)
    class OrderItemDTO {
        String k;
        String v;
        String d;
        String h;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderItemDTOBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderDateTimeDTO.OrderDateTimeDTOBuilder.class)
    class OrderDateTimeDTO {
        /**
         * All four entries share the DateTimeInfo shape, so each carries the same datetime,
         * display_name and date keys.
         */
        DateTimeInfo key;

        @JsonProperty(value = "delivery_date")
        DateTimeInfo deliveryDate;

        @JsonProperty(value = "po_delivery_date")
        DateTimeInfo poDeliveryDate;

        DateTimeInfo psd;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderDateTimeDTOBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = DateTimeInfo.DateTimeInfoBuilder.class)
    class DateTimeInfo {

        /**
         * Read through the same helper deserializer as the root dateTime.
         */
        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        @JsonProperty(value = "datetime")
        Long dateTime;

        @JsonProperty(value = "display_name")
        String displayName;

        String date;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class DateTimeInfoBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderValuesDTO.OrderValuesDTOBuilder.class)
    class OrderValuesDTO {

        @JsonProperty(value = "po_qty")
        Long poQty;

        /**
         * With no explicit name, the key must be exactly "actualTotalQty".
         */
        Long actualTotalQty;

        @JsonProperty(value = "PDPercentage")
        Long pdPercentage;

        Long damagePercentage;

        /**
         * Input may use either "order_qty" or "qty" for this field, but output always writes
         * "order_qty".
         */
        @JsonProperty(value = "order_qty")
        @JsonAlias(value = "qty")
        Long orderQuantity;

        /**
         * Size-wise and colour-wise lists share ValueDTO, a single key and integer value pair.
         */
        @JsonProperty(value = "size_wise")
        List<ValueDTO> sizeWiseValues;

        @JsonProperty(value = "color_wise")
        List<ValueDTO> colorWiseValues;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderValuesDTOBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ValueDTO.ValueDTOBuilder.class)
    class ValueDTO {
        Integer v;
        String k;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ValueDTOBuilder {
        }
    }


    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = AxillaryDTO.AxillaryDTOBuilder.class)
    class AxillaryDTO {

        String tolerance;

        @JsonProperty(value = "sample_no")
        String sampleNo;

        /**
         * The key is matched exactly as written, so input must spell it "c_lcation" for this field
         * to be filled.
         */
        @JsonProperty(value = "c_lcation")
        String cLocation;

        String company;

        String lineNo;
        String factory;
        String tId;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class AxillaryDTOBuilder {
        }
    }
}
