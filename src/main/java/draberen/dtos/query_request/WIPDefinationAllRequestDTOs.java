/*
 * Immutable JSON payload holding only subject_key. Jackson constructs it via the Lombok builder,
 * and serialization skips the key when it is null.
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

public interface WIPDefinationAllRequestDTOs {

	@Value
	@Builder
	@EqualsAndHashCode
	@ToString
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonDeserialize(builder = WIPDefinationAllRequest.WIPDefinationAllRequestBuilder.class)
	public static class WIPDefinationAllRequest {

		@JsonProperty(value = "subject_key")
		String subjectKey;

		/**
		 * Unprefixed builder method names let Jackson match the JSON property to Lombok's
		 * subjectKey(...) setter before calling build().
		 */
		@JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
		public static class WIPDefinationAllRequestBuilder {
		}

	}

}
