/*
 * Holds one WIP entry of NCS data, a WIP type and its sub values, under key names taken from
 * BctxSubMappingDTOs.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface NcsWipDTOs {

    /**
     * Null fields are left out, so an entry without subs is written without that key.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = NCSWIPDataDTO.NCSWIPDataDTOBuilder.class)
    class NCSWIPDataDTO implements NcsData {

        @JsonProperty(BctxSubMappingDTOs.WIP_TYPE)
        String wipType;

        @JsonProperty(BctxSubMappingDTOs.WIP_SUBS)
        List<String> wipSubs;

        /**
         * Reading goes through this Lombok builder: its methods are named like the fields, and
         * build() makes the instance.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class NCSWIPDataDTOBuilder {}
    }
}
