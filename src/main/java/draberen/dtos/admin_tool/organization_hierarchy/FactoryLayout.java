/*
 * Describes a factory's organisation tree as read from the admin tool. Each FactoryLayoutConfig
 * node has a node type and nests further nodes through childNodes. The enums write to JSON as
 * fixed strings through @JsonValue. QCValue and AppType share the same three strings, so gate
 * values and app types can be compared as text.
 */
package draberen.dtos.admin_tool.organization_hierarchy;

import com.fasterxml.jackson.annotation.JsonValue;

import java.util.List;

import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import draberen.dtos.admin_tool.AdminToolConfigDTOs;

public interface FactoryLayout {
    @RequiredArgsConstructor
    enum NodeType {
        /**
         * Each level carries the key name for its id, returned by nodeKey(), and a display name.
         * JSON uses the lowercase enum name, so LINE is written "line" while its key is
         * "module_id".
         */
        TENANT("tenant_id", "Tenant"),
        DEPARTMENT("dpt_id", "Department"),
        LINE("module_id", "Line"),
        STATION("station_id", "Station");

        private final String key;
        @Getter
        private final String displayName;

        public String nodeKey() {
            return key;
        }

        @JsonValue
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    enum HSK {
        PRIMARY;

        @JsonValue
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }

    @RequiredArgsConstructor
    enum QCValue {
        LineIn("line_in"),
        EndLineQC("endline_qc"),
        GetupQC("getup_qc");

        private final String value;

        public String get() {
            return value;
        }

        @JsonValue
        @Override
        public String toString() {
            return value;
        }
    }

    @RequiredArgsConstructor
    enum AppType {
        /**
         * Each constant reuses its QCValue string, so AppType.EndLineQC and QCValue.EndLineQC both
         * serialize as "endline_qc".
         */
        LineIn(QCValue.LineIn.get()),
        EndLineQC(QCValue.EndLineQC.get()),
        GetupQC(QCValue.GetupQC.get());

        private final String value;

        public String get() {
            return value;
        }

        @JsonValue
        @Override
        public String toString() {
            return value;
        }
    }

    @Value
    @Builder
    @Jacksonized
    class FactoryLayoutConfig {
        /**
         * nodeType, childNodes and hsk are required: build() throws NullPointerException if the
         * JSON leaves any of them out.
         */
        @NonNull
        NodeType nodeType;
        AdminToolConfigDTOs.DepartmentType departmentType;
        String displayName;
        /**
         * A leaf node must carry an empty list here rather than omit it.
         */
        @NonNull
        List<FactoryLayoutConfig> childNodes;
        QCValue qcValue;
        String gateValue;
        @NonNull
        HSK hsk;
        String filterKey;
        String displayId;
        String subject;
        Long displayOrder;
    }
}
