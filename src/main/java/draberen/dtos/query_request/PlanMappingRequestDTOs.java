/*
 * Defines the immutable request payload for a plan mapping lookup, made of a subject key and a
 * meta name. Jackson reads it through its Lombok builder and writes it without null fields. The
 * two constants repeat the payload's JSON key names.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

/**
 * A Container holding DTOs related to planMapping.
 *
 *
 */
public interface PlanMappingRequestDTOs {

    //Query parameter constants

    String SUBJECT_KEY = "subject_key";
    String META_NAME = "meta_name";


    @Getter
    @Builder
    @EqualsAndHashCode
    @ToString
    @JsonInclude(NON_NULL)
    @JsonDeserialize(builder = PlanMappingRequest.PlanMappingRequestBuilder.class)
    final class PlanMappingRequest {

        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonProperty("meta_name")
        private final String metaName;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanMappingRequestBuilder {
        }
    }
}
