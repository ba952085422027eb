/*
 * Maps one classification tags record from JSON into an immutable ClassificationTagsResponse,
 * which Jackson builds through its Lombok builder and writes back without null fields.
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
import draberen.dtos.masterdata.SilhouetteListDTOs;

public interface ClassificationTagsResponseDTOs {
    @JsonDeserialize(builder = ClassificationTagsResponse.ClassificationTagsResponseBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder(builderClassName = "ClassificationTagsResponseBuilder")
    public static final class ClassificationTagsResponse {
        /**
         * The "_id" value becomes this String through the ObjectIdStringDeserializer helper rather
         * than through default string binding.
         */
        @JsonProperty("_id")
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        private final String id;
        private final String name;
        private final String keyword;
        private final List<String> tags;
        /**
         * Each element is bound as a SilhouetteListDTOs.SilhouetteListEntry using that type's own
         * Jackson mapping.
         */
        private final List<SilhouetteListDTOs.SilhouetteListEntry> list;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ClassificationTagsResponseBuilder {
        }
    }
}
