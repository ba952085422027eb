/*
 * Groups the enums that plan mapping metadata writes as lowercase strings, together with the
 * config that holds a plan's field mapping.
 */
package draberen.dtos.admin_tool.plan_mapping;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Map;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface PlanMapping {
    enum MetaType {
        APP_CTX_MAPPING, BCTX_SUB_MAPPING;

        @JsonValue
        @Override
        public String toString() {
            // For example, APP_CTX_MAPPING is written as "app_ctx_mapping", and Jackson reads that
            // same string back into the constant.
            return name().toLowerCase();
        }
    }

    enum MetaName {
        BCTX_SUB_MAPPING;

        @JsonValue
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    enum MetaTags {
        /**
         * Serializes as "apperal", a different string from the "apparel" of
         * CompanyProfile.MetaTags.APPAREL.
         */
        APPERAL;

        @JsonValue
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    enum WipType {
        SEWING_LINE, FINISHING_LINE;

        @JsonValue
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    enum PlanUploadValueType {
        STRING;

        @JsonValue
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    @Value
    @Builder
    @Jacksonized
    class PlanMappingConfig {
        // plan field name -> uploaded plan column
        Map<String, String> mapping;
    }
}
