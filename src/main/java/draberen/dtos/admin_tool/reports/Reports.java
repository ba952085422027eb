/*
 * Defines the JSON shapes for admin tool report configuration: a ReportConfig holds Report
 * entries, each naming a ReportType, which in turn points to the ReportRequestId used to request
 * it. Both enums serialize through Jackson as their string codes, and both classes are immutable
 * and deserialized through Lombok builders.
 */
package draberen.dtos.admin_tool.reports;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;
import draberen.dtos.admin_tool.AdminToolConfigDTOs;

public interface Reports {
    @RequiredArgsConstructor
    enum ReportRequestId {
        DailyInput("daily_input_report_request_s"),
        WIPReportRequest("get_wip_report_request"),
        QualityPerformance("quality_performance_report_request_s"),
        Quality("quality_report_request_s"),
        OverallQuality("overall_quality_request"),
        GeneralProdSummary("general_prod_summary_request");

        private final String reqId;

        @Override
        @JsonValue
        public String toString() {
            return this.reqId;
        }
    }

    @RequiredArgsConstructor
    enum ReportType {
        DailySewingInputSheet("daily_sewing_input_sheet", ReportRequestId.DailyInput),
        DailySewingWIP("daily_sewing_wip", ReportRequestId.WIPReportRequest),
        DailyFinishingInputSheet("daily_finishing_input_sheet", ReportRequestId.DailyInput),
        DailyFinishingWIP("daily_finishing_wip", ReportRequestId.WIPReportRequest),
        InlineQualityPerformance("inline_quality_performance", ReportRequestId.QualityPerformance),
        InlineDefectiveAnalysis("inline_defective_analysis", ReportRequestId.Quality),
        DailyEndLineQC("daily_end_line_qc", ReportRequestId.QualityPerformance),
        EndlineQualityPerformance("endline_quality_performance", ReportRequestId.QualityPerformance),
        HourlyEndLineQC("hourly_end_line_qc", ReportRequestId.QualityPerformance),
        EndlineDefectAnalysis("endline_defect_analysis", ReportRequestId.Quality),
        OverallQuality("overall_quality", ReportRequestId.OverallQuality),
        DailyProductionSummary("daily_production_summary", ReportRequestId.GeneralProdSummary);

        private final String type;
        /**
         * Package-private with no getter, so only code in this package reads the mapping; for
         * example DailyFinishingInputSheet resolves to DailyInput, code
         * "daily_input_report_request_s".
         */
        final ReportRequestId reqId;

        @Override
        @JsonValue
        public String toString() {
            return this.type;
        }
    }


    @Builder
    @Getter
    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    @JsonDeserialize(builder = Report.ReportBuilder.class)
    final class Report {
        private final String name;
        private final ReportType type;
        private final AdminToolConfigDTOs.DepartmentType departmentType;
        private final String categoryDepartmentName;
        private final String departmentDisplayName;
        private final List<String> linesDisplayNames;

        /**
         * An empty prefix lets Jackson match JSON keys to builder methods named like the fields,
         * such as name(...).
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class ReportBuilder {
        }
    }


    @Builder
    @Getter
    @ToString
    @EqualsAndHashCode
    @AllArgsConstructor
    @JsonDeserialize(builder = ReportConfig.ReportConfigBuilder.class)
    final class ReportConfig {
        /**
         * Stays null when the JSON has no "reports" key, since the builder sets no default.
         */
        private final List<Report> reports;

        @JsonPOJOBuilder(withPrefix = "")
        public static class ReportConfigBuilder {
        }
    }
}
