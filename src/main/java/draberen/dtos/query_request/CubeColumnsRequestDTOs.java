/*
 * Wraps one subject key for a cube-columns request in an immutable value built by Jackson through
 * the Lombok builder, omitted on output when null.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

public interface CubeColumnsRequestDTOs {
     @Value
     @Builder
     @JsonInclude(JsonInclude.Include.NON_NULL)
     @JsonDeserialize(builder = CubeColumnsRequestDTOs.CubeColumnsRequest.CubeColumnsRequestBuilder.class)
     class CubeColumnsRequest {

          @JsonProperty(value = "subject_key")
          String subjectKey;

          /**
           * Without the empty prefix, Jackson would look for withSubjectKey(...), which Lombok
           * does not generate.
           */
          @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
          public static class CubeColumnsRequestBuilder {
          }
     }
}
