/*
 * Holds the subject key of a report-template query; Jackson fills the Lombok-generated builder and
 * calls its build method, so no setters or public constructor are needed.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface ReportTemplateRequestDTOs {
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonDeserialize(builder = ReportTemplateRequest.ReportTemplateRequestBuilder.class)
    final class ReportTemplateRequest {
        @JsonProperty("subject_key")
        private final String subjectKey;
        /**
         * The empty prefix tells Jackson the builder methods are named after the fields, such as
         * subjectKey(...), which is how Lombok names them.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class ReportTemplateRequestBuilder { }
    }
}
