/*
 * Maps a document with an "_id" and a "buz_tags" array into immutable value objects; each tag is a
 * k/v/d triple renamed to key, value and displayName, and Jackson builds every class through its
 * Lombok builder.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface OrderSequenceResponseDTOs {

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderSequenceResponse.OrderSequenceResponseBuilder.class)
    class OrderSequenceResponse {
        /**
         * The "_id" value is read by DTODeserializerHelper's ObjectIdStringDeserializer into this
         * String field.
         */
        @JsonProperty("_id")
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        String id;

        @JsonProperty("buz_tags")
        List<OrderSequenceBuzTags> buzTags;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderSequenceResponseBuilder {
        }
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrderSequenceBuzTags.OrderSequenceBuzTagsBuilder.class)
    class OrderSequenceBuzTags {
        /**
         * Single-letter JSON keys map to descriptive field names, and serialization writes them
         * back under "k", "v" and "d".
         */
        @JsonProperty("k")
        String key;

        @JsonProperty("v")
        String value;

        @JsonProperty("d")
        String displayName;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OrderSequenceBuzTagsBuilder {
        }
    }
}
