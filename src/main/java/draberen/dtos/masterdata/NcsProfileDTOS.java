/*
 * Holds a tenant's NCS profile data, its tenant id and WIP flag, written as tenant_id and
 * wip_enabled with null fields left out.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

public interface NcsProfileDTOS {

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    @JsonDeserialize(builder = NCSProfileData.NCSProfileDataBuilder.class)
    class NCSProfileData implements NcsData {

        @JsonProperty("tenant_id")
        String tenantId;

        /**
         * This is a boxed Boolean, unlike CompanyProfileConfig.wipEnabled, so an unset flag is
         * omitted from output rather than written as false.
         */
        @JsonProperty("wip_enabled")
        Boolean wipEnabled;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class NCSProfileDataBuilder {}
    }
}
