/*
 * Describes a query request naming a query, subjects, a subject key, a planned time window and a
 * plan name; Jackson builds it through the Lombok builder and, when serializing, drops any field
 * left null.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface BctxRequestDTOs {

     final String T1 = "t1";
     final String T2 = "t2";

     @Value
     @JsonInclude(JsonInclude.Include.NON_NULL)
     @Builder
     @JsonDeserialize(builder = BctxRequestDTOs.BctxRequestDTO.BctxRequestDTOBuilder.class)
     class BctxRequestDTO {
          @JsonProperty(value = "query_name")
          private final String queryName;

          @JsonProperty(value = "subjects")
          private final List<String> subjects;

          @JsonProperty(value = "subject_key")
          private final String subjectKey;

          /**
           * Boxed Long rather than long, so an absent t1 stays null and is omitted from output by
           * NON_NULL.
           */
          @JsonProperty(value = BctxRequestDTOs.T1)
          private final Long startPlannedTime;

          @JsonProperty(value = BctxRequestDTOs.T2)
          private final Long endPlannedTime;

          @JsonProperty(value = "plan_name")
          private final String planName;

          /**
           * Empty prefix matches Lombok's unprefixed builder methods.
           */
          @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
          public static class BctxRequestDTOBuilder {
          }
     }
}
