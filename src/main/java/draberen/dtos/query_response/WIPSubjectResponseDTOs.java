/*
 * Immutable Jackson-mapped responses: a top-level record with its _id and a list of nested
 * entries, each entry holding a source subject, a type and a list of subjects. Jackson builds both
 * classes through their Lombok builders and leaves null fields out when writing them.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface WIPSubjectResponseDTOs {

    @Value
    @Builder
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = WIPSubjectResponse.WIPSubjectResponseBuilder.class)
    public static class WIPSubjectResponse {

        @JsonProperty("_id")
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        String id;

        /**
         * The snake-case key wip_subj fills the camel-case field wipSubj; a missing key leaves the
         * field null.
         */
        @JsonProperty("wip_subj")
        List<WIPSubjects> wipSubj;

        @JsonPOJOBuilder(withPrefix = "")
        public static class WIPSubjectResponseBuilder { }
    }

    @Value
    @Builder
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = WIPSubjects.WIPSubjectsBuilder.class)
    public static class WIPSubjects  {

        @JsonProperty("src_sub")
        String srcSub;

        @JsonProperty("wip_type")
        String wipType;

        @JsonProperty("wip_subs")
        List<String> wipSubs;

        /**
         * An empty prefix makes builder methods such as srcSub(...) match what Jackson calls.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class WIPSubjectsBuilder { }
    }
}
