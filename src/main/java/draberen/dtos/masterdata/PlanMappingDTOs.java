/*
 * Defines two compact JSON shapes for plans. One is an org argument that points at a node of a
 * factory's organisation by key, value and level. The other is a single plan item field with an
 * optional display text and a header flag.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface PlanMappingDTOs {

    /*
     * OrgArg := { "subject_key" : "factory id", "v" : "node value", "k" : "node key", "level" : 1.0 }
     */
    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OrgArgDTO.OrgArgDTOBuilder.class)
    class OrgArgDTO {
        @JsonProperty("subject_key")
        String factoryId;
        @JsonProperty("v")
        String value;
        @JsonProperty("k")
        String key;
        /**
         * level is a Double, so it is written as a number such as 1.0 and omitted when null.
         */
        @JsonProperty("level")
        Double level;
        /**
         * The shape sketch above has no "d". It appears only when a display text is set.
         */
        @JsonProperty("d")
        String display;

        @JsonPOJOBuilder(withPrefix = "")
        public static class OrgArgDTOBuilder {
        }
    }

    /*
     * PlanItem := { "k" : "FIELD_KEY", "v" : "value | null", "d": "display" | null, "h": "header" }
     */
    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanItemDTO.PlanItemDTOBuilder.class)
    class PlanItemDTO {
        @JsonProperty("k")
        String key;
        @JsonProperty("v")
        String value;
        @JsonProperty("d")
        String display;
        /**
         * Because this is a primitive boolean, NON_NULL never drops it. "h" is always written, as
         * false when not set.
         */
        @JsonProperty("h")
        boolean hasHeader;

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanItemDTOBuilder {
        }
    }
}
