/*
 * Holds one row of a query result that pairs a subject and a domRole with their _dn values and an
 * hsk value. Jackson reads it through the Lombok builder, and serialization writes back only the
 * fields that are not null.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface SubjectDisplayNamesResponseDTOs {
    @Getter
    @EqualsAndHashCode
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @ToString
    @Builder
    @JsonDeserialize(builder = SubjectDisplayNamesResponse.SubjectDisplayNamesResponseBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class SubjectDisplayNamesResponse {
        private final String subject;
        /**
         * The JSON key subject_dn fills this field. The unannotated subject and domRole fields
         * take their keys from the field names.
         */
        @JsonProperty("subject_dn")
        private final String subjectDn;
        private final String domRole;
        @JsonProperty("domRole_dn")
        private final String domRoleDn;
        @JsonProperty("hsk")
        private final String hsk;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SubjectDisplayNamesResponseBuilder {}
    }
}
