/*
 * Defines immutable response types that Jackson reads through their Lombok builders.
 * SilhoutetteNamesResponse carries an id, two string lists and a list of TagInfo entries, and each
 * TagInfo pairs a string k with a string list v. Null fields are left out when the objects are
 * written back to JSON.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface SilhoutetteNamesResponseDTOs {
  /**
   * Shared key for the id property, which is the "_id" key in the JSON; interface fields are
   * implicitly public static final.
   */
  String ID = "_id";

  @Builder
  @Value
  @AllArgsConstructor
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = SilhoutetteNamesResponse.SilhoutetteNamesResponseBuilder.class)
  class SilhoutetteNamesResponse {
    @JsonProperty(ID)
    String id;

    @JsonProperty("names")
    List<String> names;

    @JsonProperty("deletes")
    List<String> deletes;

    @JsonProperty("tags")
    List<TagInfo> tags;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class SilhoutetteNamesResponseBuilder {
    }
  }

  @Builder
  @Value
  @AllArgsConstructor
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = TagInfo.TagInfoBuilder.class)
  class TagInfo {
    @JsonProperty("k")
    String k;

    @JsonProperty("v")
    List<String> v;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class TagInfoBuilder {
    }
  }
}
