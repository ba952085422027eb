/*
 * Defines immutable response models that pair a document type with a comparison payload holding
 * the stored value, the service's value and the names of fields left out of the comparison.
 * Jackson reads both through their Lombok builders, and null fields are left out when writing.
 */
package draberen.dtos.manual_modification_check_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Response models for manual modification checks
 */
public interface ModificationResponseDTOs {

    @Data
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ModificationResponseDTOs.ModificationResponse.ModificationResponseBuilder.class)
    final class ModificationResponse {
        private final DocumentType documentType;
        /**
         * The wildcards let one response type carry any pair of stored and service value types.
         */
        private final ManualModificationDTO<?, ?> data;

        /**
         * An empty prefix makes Jackson call builder methods named like the fields, such as
         * documentType(...), instead of prefixed ones.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class ModificationResponseBuilder {
        }
    }

    @Data
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ModificationResponseDTOs.ManualModificationDTO.ManualModificationDTOBuilder.class)
    public static final class ManualModificationDTO<T, R> {

        @JsonProperty("stored_in_mongo")
        private final T storedInMongo;

        @JsonProperty("result_from_service")
        private final R resultFromService;

        /**
         * Written and read as fields_not_compared, although the Java field is just fields.
         */
        @JsonProperty("fields_not_compared")
        private final List<String> fields;

        @JsonPOJOBuilder(withPrefix = "")
        public static class ManualModificationDTOBuilder<T, R> {
        }
    }
}
