/*
 * Immutable JSON payload carrying two strings, subject_key and tmp_tag. Jackson reads it through
 * the Lombok builder and writes it out omitting null fields.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.Value;

public interface SubjectDisplayNamesRequestDTOs {

	@Value
	@Builder
	@EqualsAndHashCode
	@ToString
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonDeserialize(builder = SubjectDisplayNamesRequest.SubjectDisplayNamesRequestBuilder.class)
	public static class SubjectDisplayNamesRequest {

		@JsonProperty(value = "subject_key")
		String subjectKey;

		@JsonProperty(value = "tmp_tag")
		String tmpTag;

		/**
		 * Lombok fills this declared class with its generated setters. The empty prefix lets
		 * Jackson call subjectKey(...) and tmpTag(...) directly, then build().
		 */
		@JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
		public static class SubjectDisplayNamesRequestBuilder {
		}
	}

}
