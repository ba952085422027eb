/*
 * Describes one list's details for master data. Each field is written under a JSON key constant
 * from SizeListDataDTOs, and fields left null are dropped.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface IssueListDTOs {

    /**
     * NON_NULL drops unset fields, so a list built without group ids has no group key in its
     * output.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = ListDetailsDTO.ListDetailsDTOBuilder.class)
    class ListDetailsDTO {

        @JsonProperty(SizeListDataDTOs.CATEGORY_ID)
        private final String categoryId;

        @JsonProperty(SizeListDataDTOs.NAME)
        private final String name;

        @JsonProperty(SizeListDataDTOs.LIST_ID)
        private final String id;

        @JsonProperty(SizeListDataDTOs.A_CTX)
        private final String applicationCtx;

        @JsonProperty(SizeListDataDTOs.GROUP_ID)
        private final List<String> groupIds;

        /**
         * An empty withPrefix matches Lombok's builder methods, which are named like the fields
         * (id(...), not withId(...)), so Jackson can read the DTO through the builder.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class ListDetailsDTOBuilder {
        }
    }
}
