/*
 * Defines the data exchanged when syncing admin-tool master-data configuration and checking
 * partition numbers. It holds a department enum that maps plan names, plan types and list names to
 * a department, a configuration bundle whose eight parts must all be present, request wrappers,
 * and status-carrying responses. A sync request carries the new config and, for edits, the
 * previous one. @Jacksonized makes JSON deserialization go through the same builders, so JSON
 * input gets the same null checks as builder calls.
 */
package draberen.dtos.admin_tool;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import draberen.dtos.admin_tool.app_context_mapping.AppContextMapping;
import draberen.dtos.admin_tool.company_profile.CompanyProfile;
import draberen.dtos.admin_tool.multi_lists.DefectMultiList;
import draberen.dtos.admin_tool.multi_lists.OperationMultiList;
import draberen.dtos.admin_tool.multi_lists.RejectMultiList;
import draberen.dtos.admin_tool.multi_lists.SizeMultiList;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout;
import draberen.dtos.admin_tool.plan_mapping.PlanMapping;

public interface AdminToolConfigDTOs {
    @AllArgsConstructor
    public enum DepartmentType {
        SEWING("sewing", "production_plan", "c1_plan", Arrays.asList("sew","sewing")),
        FINISHING("finishing", "finishing_plan", "f1_plan", Arrays.asList("fin","finishing")),
        UNKNOWN("unknown", "", "",Arrays.asList(""));

        @Getter
        private final String deptName;
        @Getter
        private final String planName;

        @Getter
        private final String planType;
        /**
         * Substrings that fromListName looks for inside a list name; this field has no getter.
         */
        private final List<String> deptKeyWords;

        /**
         * Exact, case-sensitive match on planName. A null or unmatched argument falls through to
         * UNKNOWN.
         */
        public static DepartmentType fromPlanName(String planName) {
            return Stream.of(DepartmentType.values()).filter(p -> p.planName.equals(planName)).findFirst()
                    .orElse(DepartmentType.UNKNOWN);
        }

        public static DepartmentType fromPlanType(String planType) {
            return Stream.of(DepartmentType.values()).filter(p -> p.planType.equals(planType)).findFirst()
                .orElse(DepartmentType.UNKNOWN);
        }

        /**
         * Compares against deptName, not planName: "finishing" gives FINISHING, while "Finishing"
         * gives UNKNOWN because equals is case-sensitive.
         */
        public static DepartmentType fromString(String planName) {
            return Stream.of(DepartmentType.values()).filter(p -> p.getDeptName().equals(planName)).findFirst()
                .orElse(DepartmentType.UNKNOWN);
        }

        /**
         * UNKNOWN is filtered out first because its only keyword is the empty string, which every
         * String contains. Constants are tried in declaration order, so "sew_fin_list" gives
         * SEWING, and "finishing_reasons" gives FINISHING through "fin". A null listName throws
         * NullPointerException.
         */
        public static DepartmentType fromListName(String listName) {
            return Stream.of(DepartmentType.values())
                .filter(p -> !p.getDeptName().equals(DepartmentType.UNKNOWN.getDeptName()))
                .filter(p -> p.deptKeyWords.stream().anyMatch(listName::contains))
                .findFirst().orElse(DepartmentType.UNKNOWN);
        }
    }

    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
   public class AdminToolMasterDataConfig {
        @NonNull
        CompanyProfile.CompanyProfileConfig companyProfile;
        @NonNull
        FactoryLayout.FactoryLayoutConfig factoryLayoutConfig;
        @NonNull
        PlanMapping.PlanMappingConfig planMappingConfig;
        @NonNull
        AppContextMapping.AppContextMappingConfig appContextMapping;
        @NonNull
        OperationMultiList.OperationMultiListDTO operationMultiList;
        @NonNull
        SizeMultiList.SizeMultiListDTO sizeMultiList;
        @NonNull
        RejectMultiList.RejectMultiListDTO rejectMultiList;
        @NonNull
        DefectMultiList.DefectMultiListDTO defectMultiList;
    }

    enum ConfigSyncRequestType {
        ADD,
        EDIT
    }

    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public class MasterDataConfigSyncRequest {
        /**
         * Under NON_NULL, an ADD request serializes without an oldConfig property.
         */
        AdminToolMasterDataConfig config;
        AdminToolMasterDataConfig oldConfig;

        @JsonIgnore
        public ConfigSyncRequestType getConfigSyncRequestType() {
            return oldConfig == null ? ConfigSyncRequestType.ADD : ConfigSyncRequestType.EDIT;
        }
    }

    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public class CheckPartitionNumRequest {
        CompanyProfile.AnalyticsDataSource dataSource;
        /**
         * A boxed Long, so a missing number stays null and is omitted from JSON.
         */
        Long partitionNumber;
    }

    enum ResponseStatus {
        SUCCESS,
        ERROR,
        MANUAL_MODIFICATION
    }

    enum ManualModificationStatus {
        MODIFIED,
        NOT_MODIFIED
    }

    enum PartitionNumberCheckStatus {
        EXISTS,
        NOT_EXISTS,
        ERROR
    }

    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    public class PartitionNumberCheckResponse {
        /**
         * Separates a partition that was found, one that was not found, and a failed check, with
         * details in message.
         */
        PartitionNumberCheckStatus status;
        String message;
    }

    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    public class MasterDataConfigSyncResponse {
        /**
         * MANUAL_MODIFICATION is a third outcome alongside SUCCESS and ERROR, with message
         * carrying the detail.
         */
        ResponseStatus status;
        String message;
    }
}
