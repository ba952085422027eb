/*
 * Immutable request body holding a subject key and a list of app types, read and written as
 * subject_key and app_types. Jackson fills it through the Lombok builder because the fields are
 * final.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.extern.jackson.Jacksonized;

import java.util.List;

public interface AllSubjectsRequestDTOs {
    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @Jacksonized
    final class AllSubjectsRequest {
        @JsonProperty("subject_key")
        private final String subjectKey;

        @JsonProperty("app_types")
        private final List<String> appTypes;
    }
}
