/*
 * Hold a factory template response as JSON-mapped immutable values: FactoryTemplateResponse names
 * a subject and carries a list of FactoryTemplate entries. Both are Lombok values that Jackson
 * builds through their builders, and null fields are skipped on output.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface FactoryTemplateResponseDTOs {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = FactoryTemplateResponse.FactoryTemplateResponseBuilder.class)
    @Value
    @Builder
    class FactoryTemplateResponse {
        @JsonProperty("subject_key")
        String subjectKey;

        String name;

        List<FactoryTemplate> template;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class FactoryTemplateResponseBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = FactoryTemplate.FactoryTemplateBuilder.class)
    @Value
    @Builder
    class FactoryTemplate {
        /**
         * Entries use the single-letter JSON keys k, d, t and v, which map here to key,
         * displayName, type and value.
         */
        @JsonProperty("k")
        String key;

        @JsonProperty("d")
        String displayName;

        @JsonProperty("t")
        String type;

        /**
         * The v key holds a list of strings rather than a single value.
         */
        @JsonProperty("v")
        List<String> value;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class FactoryTemplateBuilder {
        }
    }
}
