/*
 * Immutable response model: a request id plus a map of named list entries, each with names, a
 * keyword and issue list rows. Jackson fills every level through the Lombok builders.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.IssueListDTOs;

public interface AllListResponseDTOs {

    @JsonDeserialize(builder = AllListResponse.AllListResponseBuilder.class)
    @Value
    @Builder
    class AllListResponse {
        @JsonProperty("req_id")
        String reqId;
        /**
         * Map keys are taken directly from the JSON object's field names under "data".
         */
        @JsonProperty("data")
        Map<String, ListDetails> data;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class AllListResponseBuilder {
        }
    }


    /**
     * With no JsonInclude rule, null fields are written as explicit nulls.
     */
    @JsonDeserialize(builder = ListDetails.ListDetailsBuilder.class)
    @Value
    @Builder
    class ListDetails {
        @JsonProperty("name")
        String name;
        @JsonProperty("keyword")
        String keyword;
        @JsonProperty("dis_name")
        String disName;
        @JsonProperty("list")
        List<IssueListDTOs.ListDetailsDTO> list;

        /**
         * An empty prefix lets Jackson call Lombok's unprefixed setters such as disName(...).
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ListDetailsBuilder {
        }
    }
}
