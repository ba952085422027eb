/*
 * Pairs a subject key with a member parameter key as an immutable request. Jackson builds it
 * through the Lombok builder and skips null fields when writing.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Data;

public interface MemberQueryConfigRequestDTOs {

    @Builder
    @Data
    @JsonDeserialize(builder = MemberQueryConfigRequest.MemberQueryConfigRequestBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class MemberQueryConfigRequest {
        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonProperty("member_param_key")
        private final String memberParamKey;

        /**
         * build() is the method Jackson invokes once every JSON field has been set on the builder.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class MemberQueryConfigRequestBuilder {
        }
    }

}
