/*
 * Carries a reader request's subject key and app-type list as an immutable value, which Jackson
 * builds through the Lombok builder.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface BctxReaderRequestDTOs {
     final String SUBJECT_KEY = "subject_key";
     final String APP_TYPES = "app_types";

     @Value
     @Builder
     @AllArgsConstructor
     @JsonDeserialize(builder = BctxReaderRequest.BctxReaderRequestBuilder.class)
     class BctxReaderRequest {

          @JsonProperty("subject_key")
          String subjectKey;

          @JsonProperty("app_types")
          List<String> appTypes;

          /**
           * Empty prefix lets Jackson match builder methods named exactly like the fields, such as
           * subjectKey(...), with build() producing the instance.
           */
          @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
          public static class BctxReaderRequestBuilder {
          }
     }
}
