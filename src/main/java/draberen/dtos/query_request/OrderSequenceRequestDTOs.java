/*
 * Describes an order-sequence request by subject key, sequence type and meta type. Jackson
 * deserializes it through the Lombok builder using the snake_case keys on each field, then calls
 * build.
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

public interface OrderSequenceRequestDTOs
{
	/**
	 * Serialization skips any of the three fields that is null, so a partly filled request writes
	 * only the keys that were set.
	 */
	@Getter
	@Builder
	@EqualsAndHashCode
	@ToString
	@JsonInclude(Include.NON_NULL)
	@JsonDeserialize(builder = OrderSequenceRequest.OrderSequenceRequestBuilder.class)
	public static final class OrderSequenceRequest
	{
		@JsonProperty("subject_key")
		private final String subjectKey;
		
		@JsonProperty("seq_type")
		private final String seqType;
		
		@JsonProperty("meta_type")
		private final String metaType;

		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class OrderSequenceRequestBuilder
		{
		}
	}
}
