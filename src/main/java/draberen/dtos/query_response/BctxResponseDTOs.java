/*
 * Immutable, Jackson-mapped value types for a plan query response: the top-level response carries
 * the plan id, context items, numeric maps and per-field datetime entries. Because @Value makes
 * every field final with no setters, Jackson builds each instance through its Lombok builder,
 * matching JSON keys to builder methods without a prefix.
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
import draberen.dtos.masterdata.PlanMappingDTOs;

public interface BctxResponseDTOs
{
    /**
     * Shared so the planId mapping and any other code use the same JSON key.
     */
    String PLAN_ID = "plan_id";

    /**
     * Null fields are omitted on write, and absent keys simply stay null on read.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = BctxResponseDTO.BctxResponseDTOBuilder.class)
    @Value
    @Builder
    class BctxResponseDTO
    {
        /**
         * The raw value is turned into the String field by ObjectIdStringDeserializer rather than
         * default string binding.
         */
        @JsonProperty(PLAN_ID)
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        String planId;

        @JsonProperty("subject")
        String subject;

        @JsonProperty("ctx")
        List<PlanMappingDTOs.PlanItemDTO> context;

        @JsonProperty("plan_values")
        Map<String, Number> planValues;

        @JsonProperty("plan_datetime")
        Map<String, PlanDateTimeFieldValueDTO> planDateTimes;

        @JsonProperty("aux")
        Map<String, String> aux;

        @JsonProperty("rtn")
        Map<String, Number> rtn;

        @JsonProperty("order_id")
        String orderId;

        /**
         * Typed as Object, so Jackson keeps whatever JSON shape arrives without conversion.
         */
        @JsonProperty("plan_date")
        Object planDate;

        /**
         * The empty body is filled by Lombok; this annotation tells Jackson its methods take bare
         * field names.
         */
        @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
        public static class BctxResponseDTOBuilder {}
    }

    /**
     * Without NON_NULL, null fields here are written out as nulls.
     */
    @JsonDeserialize(builder = PlanDateTimeFieldKeyDTO.PlanDateTimeFieldKeyDTOBuilder.class)
    @Value
    @Builder
    class PlanDateTimeFieldKeyDTO
    {
        @JsonProperty("key")
        PlanDateTimeFieldValueDTO key;

        @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
        public static class PlanDateTimeFieldKeyDTOBuilder {
        }
    }

    @JsonDeserialize(builder = PlanDateTimeFieldValueDTO.PlanDateTimeFieldValueDTOBuilder.class)
    @Value
    @Builder
    class PlanDateTimeFieldValueDTO
    {
        /**
         * Read through MongoLongDeserializer instead of plain number binding.
         */
        @JsonProperty("datetime")
        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        Number dateTime;

        @JsonProperty("display_name")
        String displayName;

        @JsonProperty("date")
        String date;

        @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
        public static class PlanDateTimeFieldValueDTOBuilder {
        }
    }
}
