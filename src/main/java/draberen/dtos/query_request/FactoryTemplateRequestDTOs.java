/*
 * Carries a subject key and a template tag for a factory-template request; Jackson deserializes it
 * through the Lombok builder and skips null fields when serializing.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface FactoryTemplateRequestDTOs {
     @Value
     @Builder
     @JsonInclude(JsonInclude.Include.NON_NULL)
     @JsonDeserialize(builder = FactoryTemplateRequestDTOs.FactoryTemplateRequest.FactoryTemplateRequestBuilder.class)
     class FactoryTemplateRequest {

          @JsonProperty("subject_key")
          String subjectKey;

          /**
           * JSON key tmp_tag binds to tmpTag; either field stays null when its key is absent.
           */
          @JsonProperty("tmp_tag")
          String tmpTag;

          @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
          public static class FactoryTemplateRequestBuilder {
          }
     }
}
