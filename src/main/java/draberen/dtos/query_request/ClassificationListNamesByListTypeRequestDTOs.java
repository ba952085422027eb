/*
 * Holds a request for classification list names filtered by a list type, keyed by subject; JSON
 * arrives through the Lombok builder into an immutable value.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface ClassificationListNamesByListTypeRequestDTOs {
     final String SUBJECT_KEY = "subject_key";
     final String LIST_TYPE = "l_type";
     @Value
     @Builder
     @AllArgsConstructor
     @JsonDeserialize(builder = ClassificationListNamesByListTypeRequestDTOs.ClassificationListNamesByListTypeRequest.ClassificationListNamesByListTypeRequestBuilder.class)
     class ClassificationListNamesByListTypeRequest {

          @JsonProperty("subject_key")
          String subjectKey;

          /**
           * The short JSON key l_type maps onto the listType field; LIST_TYPE above holds the same
           * string.
           */
          @JsonProperty("l_type")
          String listType;

          /**
           * Empty prefix lets Jackson call listType(...) directly.
           */
          @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
          public static class ClassificationListNamesByListTypeRequestBuilder {
          }
     }
}
