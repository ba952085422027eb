/*
 * Immutable JSON payload with subject_key plus start_date and end_date. Jackson deserializes it
 * through the Lombok builder and writes it without null fields.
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

public interface WIPLogGroupRequestDTOs {

	@Value
	@Builder
	@EqualsAndHashCode
	@ToString
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonDeserialize(builder = WIPLogGroupRequest.WIPLogGroupRequestBuilder.class)
	public static class WIPLogGroupRequest {

		@JsonProperty(value = "subject_key")
		String subjectKey;
		
		/**
		 * Both dates are kept as unparsed strings. This class does no format check and does not
		 * compare the start with the end.
		 */
		@JsonProperty(value = "end_date")
		String endDate;
		
		@JsonProperty(value = "start_date")
		String startDate;

		@JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
		public static class WIPLogGroupRequestBuilder {
		}

	}

}
