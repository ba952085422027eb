/*
 * Hold the response listing a cube's columns, read from and written as JSON: a CubeColumnsResponse
 * wraps a list of CubeColumnsResponseField entries. Each class is an immutable Lombok value that
 * Jackson builds through its generated builder, and null fields are left out when written.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface CubeColumnsResponseDTOs {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = CubeColumnsResponse.CubeColumnsResponseBuilder.class)
    @Value
    @Builder
    class CubeColumnsResponse {
        @JsonProperty("master_data")
        List<CubeColumnsResponseField> masterData;

        /**
         * Lombok builder setters carry no prefix, so withPrefix is empty to let Jackson match JSON
         * keys to them.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class CubeColumnsResponseBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = CubeColumnsResponseField.CubeColumnsResponseFieldBuilder.class)
    @Value
    @Builder
    class CubeColumnsResponseField {
        String name;

        @JsonProperty("field_name")
        String fieldName;

        String type;

        @JsonProperty("component_type")
        String componentType;

        /**
         * Unannotated fields such as name, type and sk use their Java name as the JSON key.
         */
        List<String> sk;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class CubeColumnsResponseFieldBuilder {
        }
    }
}
