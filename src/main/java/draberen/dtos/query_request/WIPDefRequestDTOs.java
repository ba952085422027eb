/*
 * Immutable JSON payload pairing one subject_key with a list of subject strings. Jackson builds it
 * through the Lombok builder, and null fields are left out on output.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.Value;

public interface WIPDefRequestDTOs {

	@Value
	@Builder
	@EqualsAndHashCode
	@ToString
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonDeserialize(builder = WIPDefRequest.WIPDefRequestBuilder.class)
	public static class WIPDefRequest {

		@JsonProperty(value = "subject_key")
		String subjectKey;

		/**
		 * The builder stores whatever list it is given. An absent "subjects" key leaves this null,
		 * so it is then omitted when written.
		 */
		@JsonProperty(value = "subjects")
		List<String> subjects;

		@JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
		public static class WIPDefRequestBuilder {
		}

	}

}
