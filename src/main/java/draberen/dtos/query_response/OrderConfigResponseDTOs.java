/*
 * Immutable Jackson/Lombok value objects for a JSON response whose "meta_data" object holds sheet
 * and row positions, a source type, a date format and a list of per-field config entries. Each
 * class is read through its Lombok builder, and null fields are left out when written.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.Value;

public interface OrderConfigResponseDTOs {

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderConfigResponse.OrderConfigResponseBuilder.class)
    class OrderConfigResponse {
        @JsonProperty("meta_data")
        OrderConfigMetaData metaData;

        /**
         * Left empty so Lombok fills in the builder; the empty prefix lets Jackson call builder
         * methods named exactly like the fields, such as metaData(...).
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderConfigResponseBuilder {
        }
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderConfigMetaData.OrderConfigMetaDataBuilder.class)
    class OrderConfigMetaData {
        /**
         * Boxed Long rather than long, so a missing key stays null and is dropped on output
         * instead of becoming 0.
         */
        @JsonProperty("sheet_index")
        Long sheetIndex;

        @JsonProperty("header_row")
        Long headerRow;

        @JsonProperty("header_sub_index")
        Long headerSubIndex;

        @JsonProperty("start_row")
        Long startRow;

        @JsonProperty("src_type")
        String srcType;

        List<OrderConfig> config;

        @JsonProperty("date_format")
        String dateFormat;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderConfigMetaDataBuilder {
        }
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderConfig.OrderConfigBuilder.class)
    class OrderConfig {
        /**
         * Primitive booleans become false when the key is missing and, never being null, are
         * always written out.
         */
        @JsonProperty("check_mandatory_validation")
        boolean checkMandatoryValidation;

        boolean dis;
        String type;
        String key;
        String category;

        @JsonProperty("dis_name")
        String disName;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderConfigBuilder {
        }
    }
}
