/*
 * Holds an immutable record that Jackson fills from a WIP log search document, mapping its
 * snake_case keys onto camelCase fields. Jackson builds it through the Lombok builder, custom
 * deserializers convert the id and the two timestamp fields, and null fields are left out when it
 * is serialized.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface SearchWIPLogResponseDTOs {

    @Builder
    @Value
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = SearchWIPLogResponse.SearchWIPLogResponseBuilder.class)
    class SearchWIPLogResponse {
        /**
         * The document's _id is read through a custom deserializer so that it lands in a String
         * field.
         */
        @JsonProperty("_id")
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        String id;
        @JsonProperty("tenant_id")
        String tenantId;
        @JsonProperty("plant_id")
        String plantId;
        @JsonProperty("plan_id")
        String planId;
        String color;
        String subject;
        String buyer;
        @JsonProperty("factory_id")
        String factoryId;
        @JsonProperty("cluster_id")
        String clusterId;
        @JsonProperty("module_id")
        String moduleId;
        @JsonProperty("product_type")
        String productType;
        @JsonProperty("section_id")
        String sectionId;
        String size;
        @JsonProperty("dpt_id")
        String dptId;
        @JsonProperty("floor_id")
        String floorId;
        String style;
        Long wipin;
        Long wipout;
        String po;
        Long wip;
        @JsonProperty("grouped_timing")
        String groupedTiming;
        Long quantity;
        String sk;
        String domRole;
        String attribute;
        @JsonProperty("wip_action")
        String wipAction;
        @JsonProperty("source_name")
        String sourceName;
        @JsonProperty("settlement_type")
        Long settlementType;
        @JsonProperty("event_id")
        String eventId;
        @JsonProperty("transaction_id")
        String transactionId;
        /**
         * Timestamps pass through MongoLongDeserializer so that they can be stored as a Long.
         */
        @JsonProperty("datetime")
        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        Long datetime;
        String date;
        /**
         * The JSON key lastUpdated_time does not match the field name, so renaming either side
         * breaks the mapping.
         */
        @JsonProperty("lastUpdated_time")
        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        Long lastUpdatedDatetime;
        String user;
        Long unDone;
        String action;
        String reason;
        @JsonProperty("task_id")
        String taskId;
        Long status;
        @JsonProperty("search_id")
        String searchId;
        @JsonProperty("order_ref")
        String orderRef;
        @JsonProperty("product_category")
        String productCategory;

        /**
         * An empty prefix matches Lombok's builder setters, which are named like the fields, for
         * example id(...) rather than withId(...).
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SearchWIPLogResponseBuilder {
        }
    }
}
