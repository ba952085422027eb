/*
 * Immutable holder of four strings keyed by subject, built by builder or all-args constructor;
 * Jackson uses field names as properties and drops nulls.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface HSKOrganizationResponseDTOs {

    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class HSKOrganizationResponse {
        String subject;
        String hsk;
        String gatev;
        String gatek;
    }
}
