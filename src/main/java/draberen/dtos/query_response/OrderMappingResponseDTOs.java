/*
 * Immutable value types that Jackson binds to and from an order-mapping record. The response holds
 * metadata. The metadata carries source details, a timestamp and the mapping. The mapping nests
 * order items, date-time keys, value keys and auxiliary string pairs. Each type is read through
 * its Lombok builder and written without null fields.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface OrderMappingResponseDTOs {

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@Value
	@Builder
	@JsonDeserialize(builder = OrderMappingResponse.OrderMappingResponseBuilder.class) 
	public static class OrderMappingResponse { 
		@JsonProperty("meta_data")
		private OrderMappingMetaData metaData;
	
		/**
		 * An empty prefix makes Jackson call the builder's plain field-named methods; without it
		 * Jackson looks for withX methods and the fields stay unset.
		 */
		@JsonPOJOBuilder(withPrefix = "") 	
		public static class OrderMappingResponseBuilder{
		} 
	}
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@Value
	@Builder
	@JsonDeserialize(builder = OrderMappingMetaData.OrderMappingMetaDataBuilder.class) 
	public static class OrderMappingMetaData { 
		@JsonProperty("src_name")
		private String srcName;
		private String format;
		@JsonProperty("src_type")
		private String srcType;
		@JsonProperty("subject_key")
		private String subjectKey;
		@JsonProperty("mapping")
		private OrderMapping  mapping; 
		/**
		 * Read through the helper's MongoLongDeserializer instead of Jackson's default Long
		 * handling.
		 */
		@JsonProperty("datetime")
		@JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
		private Long datetime; 
		
		@JsonPOJOBuilder(withPrefix = "") 	
		public static class OrderMappingMetaDataBuilder{
		} 
	}
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@Value
	@Builder
	@JsonDeserialize(builder = OrderMapping.OrderMappingBuilder.class) 
	public static class OrderMapping { 
		/**
		 * Typed Object, so any JSON shape is accepted: an object binds as a Map, an array as a
		 * List, and a scalar as its plain value.
		 */
		private Object subjects;
		private List<String> tags;
		@JsonProperty("org_args")
		private List<String> orgArgs; 
		@JsonProperty("order_item")
		private List<OrderItem> orderItems;
		@JsonProperty("order_datetime")
		private OrderDateTime orderDateTime;
		@JsonProperty("order_values")
		private OrderValues orderValues;
		/**
		 * Binds from the JSON key "axillary" rather than the field name, so changing either
		 * spelling changes what is read.
		 */
		@JsonProperty("axillary")
		private Map<String, String> auxillary;	
		
		@JsonPOJOBuilder(withPrefix = "") 	
		public static class OrderMappingBuilder{
		} 
	}
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@Value
	@Builder
	@JsonDeserialize(builder = OrderValues.OrderValuesBuilder.class) 
	public static class OrderValues { 
		@JsonProperty("order_qty")
		private String orderQty;
		@JsonProperty("size_wise")
		private List<String> sizeWise;
		@JsonProperty("color_wise")
		private List<String> colorWise;
		@JsonProperty("qty")
		private String qty;
		@JsonProperty("po_qty")
		private String poQty;
		/**
		 * These keys are camel case, unlike the snake_case ones above, and damagePercentage binds
		 * under its own field name.
		 */
		@JsonProperty("actualTotalQty")
		private String actualTotalQty;
		@JsonProperty("PDPercentage")
		private String pdPercentage;
		private String damagePercentage;
		
		@JsonPOJOBuilder(withPrefix = "") 	
		public static class OrderValuesBuilder{
		} 
	}
	
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@Value
	@Builder
	@JsonDeserialize(builder = OrderDateTime.OrderDateTimeBuilder.class) 
	public static class OrderDateTime { 
		private String key;
		@JsonProperty("delivery_date")
		private String  deliveryDate;
		@JsonProperty("po_delivery_date")
		private String poDeliveryDate;
		private String psd; 
		
		@JsonPOJOBuilder(withPrefix = "") 	
		public static class OrderDateTimeBuilder{
		} 
	} 

	@JsonInclude(JsonInclude.Include.NON_NULL)
	@Value
	@Builder
	@JsonDeserialize(builder = OrderItem.OrderItemBuilder.class) 
	public static class OrderItem { 
		@JsonProperty("k")
		private String key;
		@JsonProperty("v")
		private String value;
		@JsonProperty("d")
		private String displayName;
		/**
		 * A primitive, so a missing "h" reads as false, and NON_NULL never drops it from output.
		 */
		@JsonProperty("h")
		private boolean header; 
		
		@JsonPOJOBuilder(withPrefix = "") 	
		public static class OrderItemBuilder{
		} 
	} 
}
