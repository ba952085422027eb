/*
 * Describes one remaining-defectives work-in-progress query, made of a subject key and a key,
 * which Jackson builds from JSON through its Lombok builder. The interface constants hold the
 * exact JSON key names.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface RemainingDefectivesWIPRequestDTOs {
    String SUBJECT_KEY = "subject_key";
    String KEY = "key";

    @JsonDeserialize(builder = RemainingDefectivesWIPRequest.RemainingDefectivesWIPRequestBuilder.class)
    @Value
    @Builder
    @AllArgsConstructor
    class RemainingDefectivesWIPRequest {

        @JsonProperty(SUBJECT_KEY)
        String subjectKey;

        @JsonProperty(KEY)
        String key;

        /**
         * The empty prefix matches Lombok's builder methods, which are named subjectKey and key
         * with no "with" prefix.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class RemainingDefectivesWIPRequestBuilder {
        }


    }

}
