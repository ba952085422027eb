/*
 * Holds the data-validation outcomes. A `ValidationResponse` is one of three immutable result
 * classes, and Jackson picks the class from the "result" property. Each outcome is paired with a
 * factory id, and `DataValidationResult` collects those pairs in a list.
 */
package draberen.dtos.meta_data;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import java.util.List;

public interface
OiAppMetadataValDTOs {

    /**
     * With `EXISTING_PROPERTY`, "result" acts both as the type id and as an ordinary field. On
     * reading, "MISSING" selects `MissingResult`; on writing, the value comes from `getResult`.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "result")
    @JsonSubTypes({@JsonSubTypes.Type(value = ValidResult.class, name = "VALID"),
            @JsonSubTypes.Type(value = MissingResult.class, name = "MISSING"),
            @JsonSubTypes.Type(value = InvalidResponse.class, name = "INVALID")})
    interface ValidationResponse {
        public ValidationResult getResult();
    }

    enum ValidationResult {
        VALID, INVALID, MISSING
    }

    @Value
    @Builder
    @Jacksonized
    final class ValidResult implements ValidationResponse {
        /**
         * Because this final field has an initializer, Lombok leaves it out of the builder and
         * constructor, so every instance reports `VALID`.
         */
        ValidationResult result = ValidationResult.VALID;

    }

    @Value
    @Builder
    @Jacksonized
    final class MissingResult implements ValidationResponse {
        ValidationResult result = ValidationResult.MISSING;
    }

    @Value
    @Builder
    @Jacksonized
    final class InvalidResponse implements ValidationResponse {
        ValidationResult result = ValidationResult.INVALID;
        /**
         * Only the `INVALID` variant carries an error message.
         */
        String error;
    }


    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    final class ResponseValByFactoryId {
        /**
         * Binds one validation outcome to the factory id it belongs to.
         */
        String factoryId;
        ValidationResponse validationResponse;
    }

    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    final class DataValidationResult {
        /**
         * A list of these pairs, not a map, despite the field name.
         */
        private final List<ResponseValByFactoryId> validationMap;

    }
}
