/*
 * Immutable request bodies for a list query, mapped to snake_case JSON. Jackson builds both
 * classes through their Lombok builders, and an AllListRequest nests any number of Combinations,
 * each with its own subject key, list names and tags.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.extern.jackson.Jacksonized;

import java.util.List;

public interface AllListRequestDTOs {

    /**
     * Null fields are left out of the output, so a request built with only subjectKey and
     * listNames serializes to just those two keys.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @Jacksonized
    final class AllListRequest{
        @JsonProperty("subject_key")
        private final String subjectKey;

        @JsonProperty("list_names")
        private final List<String> listNames;

        @JsonProperty("bctx")
        private final List<String> bctx;

        @JsonProperty("combinations")
        private final List<Combinations> combinations;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Getter
    @EqualsAndHashCode
    @ToString
    @Builder
    @Jacksonized
    final class Combinations{
        /**
         * WRITE_ONLY together with the ignored getter keeps reqId out of serialized JSON, while
         * "req_id" can still be read in.
         */
        @JsonProperty(value = "req_id", access = JsonProperty.Access.WRITE_ONLY)
        private final String reqId;

        @JsonProperty("list_names")
        private final List<String> listNames;

        private final List<String> tags;

        @JsonProperty("subject_key")
        private final String subjectKey;

        @JsonIgnore
        public String getReqId() {
            return reqId;
        }

        // Read as "tags", written out as "bctx".
        @JsonGetter("bctx")
        public List<String> getTags() {
            return tags;
        }
    }
}
