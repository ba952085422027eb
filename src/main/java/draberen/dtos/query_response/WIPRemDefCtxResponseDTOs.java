/*
 * Immutable Jackson-mapped response holding a record id, a list of strings and a subject; Jackson
 * builds it through the Lombok builder and leaves null fields out when writing it.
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
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface WIPRemDefCtxResponseDTOs {

    final String ID = "_id";

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = WIPRemDefCtxResponse.WIPRemDefCtxResponseBuilder.class)
    public static class WIPRemDefCtxResponse {

        /**
         * The stored _id value is read through the helper's ObjectIdStringDeserializer into a
         * plain String.
         */
        @JsonProperty(ID)
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        String id;
        List<String> data;
        String subject;

        /**
         * An empty prefix makes Jackson call builder methods named after the fields, such as
         * id(...), rather than withId(...).
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class WIPRemDefCtxResponseBuilder { }
    }

}
