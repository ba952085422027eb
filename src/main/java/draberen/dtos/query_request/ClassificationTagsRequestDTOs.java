/*
 * Carries a classification-tags request (subjects, subject key, list name and tags), built by
 * Jackson via the Lombok builder and serialized without null fields.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface ClassificationTagsRequestDTOs {
     @Value
     @Builder
     @JsonInclude(JsonInclude.Include.NON_NULL)
     @JsonDeserialize(builder = ClassificationTags.ClassificationTagsBuilder.class)
     class ClassificationTags {

          @JsonProperty("subjects")
          String subjects;

          @JsonProperty("subject_key")
          String subjectKey;

          @JsonProperty("lname")
          String listName;

          List<String> tags;

          /**
           * Unprefixed builder methods match Lombok's naming.
           */
          @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
          public static class ClassificationTagsBuilder {
          }
     }
}
