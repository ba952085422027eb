/*
 * Immutable response pairing an identifier, mapped to JSON _id, with a map from string keys to
 * string lists under data; null fields are omitted.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import java.util.List;
import java.util.Map;

public interface MemberQueryConfigResponseDTOs {
    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class MemberQueryConfigResponse {
        @JsonProperty("_id")
        String id;
        @JsonProperty("data")
        Map<String, List<String>> data;
    }
}
