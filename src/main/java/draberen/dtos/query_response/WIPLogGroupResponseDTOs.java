/*
 * Maps a grouped query result. The _id key holds a compound group key read as
 * WIPLogGroupResponseId, quantity holds a number, and data lists SearchWIPLogResponse entries.
 * Jackson builds both classes through their Lombok builders, which Lombok fills in despite their
 * empty bodies, and serialization skips null fields.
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
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface WIPLogGroupResponseDTOs {
    @Getter
    @EqualsAndHashCode
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    @Builder
    @JsonDeserialize(builder = WIPLogGroupResponse.WIPLogGroupResponseBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class WIPLogGroupResponse {
        @JsonProperty("_id")
        private final WIPLogGroupResponseId id;
        private final Long quantity;
        /**
         * Elements are deserialized as SearchWIPLogResponse objects. An absent data key leaves
         * this list null, not empty.
         */
        private final List<SearchWIPLogResponseDTOs.SearchWIPLogResponse> data;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class WIPLogGroupResponseBuilder{}
    }


    @Getter
    @EqualsAndHashCode
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    @Builder
    @JsonDeserialize(builder = WIPLogGroupResponseId.WIPLogGroupResponseIdBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class WIPLogGroupResponseId{
        @JsonProperty("datetime")
        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        private final Long datetime;
        @JsonProperty("transaction_id")
        private final String transactionId;
        private final String user;
        private final String action;
        private final String reason;
        private final Long status;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class WIPLogGroupResponseIdBuilder{}
    }
}
