/*
 * Hold the response to a templates request: a named GetTemplatesResponse with a list of Template
 * entries, each an immutable Lombok value that Jackson fills through its builder and writes
 * without null fields.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface GetTemplatesResponseDTOs {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = GetTemplatesResponse.GetTemplatesResponseBuilder.class)
    @Value
    @Builder
    class GetTemplatesResponse {
    @JsonProperty("name")
    String name;
    /**
     * The JSON key is the singular "template" while the field is templates, so renaming either
     * side breaks the mapping.
     */
    @JsonProperty("template")
    List<Template> templates;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class GetTemplatesResponseBuilder {
    }
}

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = Template.TemplateBuilder.class)
    @Value
    @Builder
    class Template {
        @JsonProperty("k")
        String key;

        @JsonProperty("t")
        String type;

        @JsonProperty("d")
        String displayName;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class TemplateBuilder {
        }
    }
}
