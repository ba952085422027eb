/*
 * Carries a subject key and a source name as an immutable request object. Jackson reads it from
 * JSON through the Lombok builder, using the snake_case keys given on each field.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface OrderConfigRequestDTOs
{
	/**
	 * NON_NULL means a field left null in the builder is dropped from serialized JSON rather than
	 * written as null.
	 */
	@Getter
	@Builder
	@EqualsAndHashCode
	@ToString
	@JsonInclude(Include.NON_NULL)
	@JsonDeserialize(builder = OrderConfigRequest.OrderConfigRequestBuilder.class)
	public static final class OrderConfigRequest
	{
		@JsonProperty("subject_key")
		private final String subjectKey;
		
		@JsonProperty("src_name")
		private final String srcName;

		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class OrderConfigRequestBuilder
		{
		}
	}	
}
