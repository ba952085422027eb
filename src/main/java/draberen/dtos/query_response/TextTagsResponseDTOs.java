/*
 * Maps a query result whose _id key holds a tag and whose list key holds the strings under that
 * tag. Jackson builds it through the Lombok builder named in JsonDeserialize.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface TextTagsResponseDTOs {
    @Getter
    @EqualsAndHashCode
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    @Builder
    @JsonDeserialize(builder = TextTagsResponse.TextTagsResponseBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class TextTagsResponse {
        @JsonProperty("_id")
        private final String tag;
        /**
         * A missing list key leaves this null rather than empty, so NON_NULL drops it on
         * serialization.
         */
        @JsonProperty("list")
        private final List<String> tagList;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class TextTagsResponseBuilder {}
    }
}
