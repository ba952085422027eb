/*
 * Maps a query result that holds an _id and a wip_def_id, both kept as strings. Jackson creates it
 * through the builder named in JsonDeserialize. Code outside this package must also use the
 * builder, because the all-args constructor is package-private.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface WIPDefResponseDTOs {
    @Getter
    @EqualsAndHashCode
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    @Builder
    @JsonDeserialize(builder = WIPDefResponse.WIPDefResponseBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class WIPDefResponse {
        @JsonProperty("_id")
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        private final String id;
        @JsonProperty("wip_def_id")
        private final String wipDefId;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class WIPDefResponseBuilder{}
    }
}
