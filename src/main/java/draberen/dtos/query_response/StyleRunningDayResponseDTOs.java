/*
 * Defines an immutable response that pairs a Long id, read from the _id key by the project's
 * MongoLongDeserializer, with a Long runningDate; Jackson fills it through the Lombok builder.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface StyleRunningDayResponseDTOs {
  String ID = "_id";

  @Builder
  @Value
  @AllArgsConstructor
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = StyleRunningDayResponse.StyleRunningDayResponseBuilder.class)
  class StyleRunningDayResponse {
    @JsonProperty(ID)
    @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
    Long id;

    Long runningDate;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class StyleRunningDayResponseBuilder {
    }
  }
}
