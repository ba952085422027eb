/*
 * Groups immutable request payloads for plan KPI queries as nested final classes. Jackson builds
 * each one through its Lombok-generated builder, since the fields are final and there are no
 * setters or no-argument constructors. When written out, any field that is null is left out.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;

import static com.fasterxml.jackson.annotation.JsonInclude.Include.NON_NULL;

/**
 * A Container holding DTOs related to planKPIs.
 *
 *
 */
public interface PlanKPIsRequestDTOs {

    /**
     * Interface fields are implicitly public static final. KPI holds the same text as the JSON key
     * of KPIAttributeRequestDTO's kpi field.
     */
    String QUERY_NAME = "query_name";
    String KPI = "kpi";

    /**
     * Dtos related to planKPIs
     */

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(NON_NULL)
    @JsonDeserialize(builder = KPIAttributeRequestDTO.KPIAttributeRequestDTOBuilder.class)
    final class KPIAttributeRequestDTO {

        @JsonProperty("component")
        private final String component;
        @JsonProperty("kpi")
        private final String kpi;
        @JsonProperty("subject_key")
        private final String subjectKey;

        /**
         * The empty prefix makes Jackson call builder methods named exactly after the fields,
         * which is how Lombok names them; Lombok fills in this otherwise empty class.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class KPIAttributeRequestDTOBuilder {
        }
    }

    @Getter
    @Builder
    @EqualsAndHashCode
    @ToString
    @JsonInclude(NON_NULL)
    @JsonDeserialize(builder = PlanKPIDashboard.PlanKPIDashboardBuilder.class)
    final class PlanKPIDashboard {

        @JsonProperty("end_date")
        private final String endDate;
        @JsonProperty("query_source")
        private final String querySource;
        @JsonProperty("subjects")
        private final String subjects;
        /**
         * The JSON key is singular but takes an array of shift ids; a null list is omitted on
         * output.
         */
        @JsonProperty("shift_id")
        private final List<String> shiftIds;
        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonProperty("plan_name")
        private final String planName;
        @JsonProperty("start_date")
        private final String startDate;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanKPIDashboardBuilder {
        }
    }

    @Getter
    @Builder
    @EqualsAndHashCode
    @ToString
    @JsonInclude(NON_NULL)
    @JsonDeserialize(builder = PlanKPIs.PlanKPIsBuilder.class)
    final class PlanKPIs {

        @JsonProperty("subjects")
        private final String subjects;
        @JsonProperty("subject_key")
        private final String subjectKey;
        @JsonProperty("plan_name")
        private final String planName;
        /**
         * Kept as raw text, so the date format is not checked here.
         */
        @JsonProperty("plan_date")
        private final String planDate;
        @JsonProperty("shift_id")
        private final List<String> shiftIds;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanKPIsBuilder {
        }
    }
}
