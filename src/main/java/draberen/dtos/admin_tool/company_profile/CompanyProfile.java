/*
 * Holds the company profile read from the admin tool: tenant and factory ids with a WIP flag, and
 * an analytics data source name. It also holds enums that write themselves to JSON as fixed
 * lowercase or configured strings.
 */
package draberen.dtos.admin_tool.company_profile;

import com.fasterxml.jackson.annotation.JsonValue;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import draberen.dtos.masterdata.DTODeserializerHelper;

public interface CompanyProfile {
    enum MasterType {
        ORGANISATION, CONFIGURATION, CLASSIFICATION;

        @JsonValue
        @Override
        public String toString() {
            // @JsonValue on toString makes Jackson write, for example, ORGANISATION as
            // "organisation".
            return name().toLowerCase();
        }
    }

    enum MetaTags {
        APPAREL, DEFAULT;

        @JsonValue
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    enum NCSType {
        // SMV data is read back under this type by DTODeserializerHelper.MappingEntryDeserializer
        NCS_ORG_SMV(DTODeserializerHelper.SMV_CONFIGURATION);

        private final String type;

        /**
         * The JSON value is the given type string, here DTODeserializerHelper.SMV_CONFIGURATION,
         * not the enum name.
         */
        NCSType(String type) {
            this.type = type;
        }

        @JsonValue
        @Override
        public String toString() {
            return type;
        }
    }

    @Value
    @Builder
    @Jacksonized
    class CompanyProfileConfig {
        @NonNull
        String tenantId;
        @NonNull
        String factoryId;
        boolean wipEnabled;
    }

    @Value
    @Builder
    @Jacksonized
    class AnalyticsDataSource {
        String name;
    }
}
