/*
 * Carries a guide home-input query (metadata name, metadata type and subject key) as an immutable
 * value, built through Lombok's builder, which Jackson also uses to deserialize it.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Data;

public interface GuideInputHomeRequestDTOs {

    @Builder
    @Data
    @JsonDeserialize(builder = GuideInputHomeRequest.GuideInputHomeRequestBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class GuideInputHomeRequest {
        @JsonProperty("meta_name")
        private final String metaName;
        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonProperty("meta_type")
        private final String metaType;

        /**
         * Jackson expects unprefixed builder methods here, matching what Lombok generates, and
         * then calls build() to get the finished object.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class GuideInputHomeRequestBuilder {
        }
    }
}
