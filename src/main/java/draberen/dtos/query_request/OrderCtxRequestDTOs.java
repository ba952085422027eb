/*
 * Holds an order-context request made of a subject key and a delivery date boundary. Jackson fills
 * the Lombok builder from the snake_case keys defined as constants, then calls build to get the
 * immutable object.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface OrderCtxRequestDTOs
{
	public static final String SUBJECT_KEY = "subject_key";
	public static final String DELIVERY_DATE_BOUNDARY = "delivery_date_boundary"; 

	@Getter
	@Builder
	@EqualsAndHashCode
	@ToString
	@AllArgsConstructor
	@JsonDeserialize(builder = OrderCtxRequest.OrderCtxRequestBuilder.class)
	public static final class OrderCtxRequest
	{
		@JsonProperty(SUBJECT_KEY)
		private final String subjectKey;
		
		/**
		 * The boundary stays a plain string, so its date format is neither parsed nor checked
		 * here.
		 */
		@JsonProperty(DELIVERY_DATE_BOUNDARY)
		private final String deliveryDateBoundary;

		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class OrderCtxRequestBuilder
		{
		}
	}
}
