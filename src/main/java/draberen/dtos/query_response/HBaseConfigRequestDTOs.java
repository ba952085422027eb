/*
 * Immutable request body with one subject key, mapped to JSON subject_key and built through the
 * Lombok builder; a null key is omitted.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface HBaseConfigRequestDTOs {
    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class HBaseConfigRequest {
        @JsonProperty("subject_key")
        String subjectKey;
    }
}
