/*
 * Holds two immutable JSON response records for planned module figures, one keyed by month and one
 * by date, which share the key constants declared here. Lombok's @Value makes the fields private
 * and final with getters, @Builder with @Jacksonized lets Jackson deserialize through the
 * generated builder, and NON_NULL leaves null fields out of the output.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface ModuleLevelPlanDataForPSRResponseDTOs {

    /**
     * Both records use these keys, so renaming one changes the JSON of each record that refers to
     * it.
     */
    String MONTH_OF_YEAR = "month_of_year";
    String MODULE_ID = "module_id";

    String PLAN_MAN_HOURS = "plan_man_hours";
    String PLAN_WORKING_HOURS = "plan_working_hours";
    String PLAN_EFFICIENCY = "plan_efficiency";

    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class ModuleLevelPlanDataForPSRMonthlyResponse {
        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.MONTH_OF_YEAR) String monthOfYear;
        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.MODULE_ID) String moduleId;

        /**
         * Typed as Number so any numeric value passes through unchanged; a null figure is omitted
         * from the JSON.
         */
        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.PLAN_MAN_HOURS) Number planManHours;
        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.PLAN_WORKING_HOURS) Number planWorkingHours;
        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.PLAN_EFFICIENCY) Number planEfficiency;

        /**
         * The class-level builder calls this constructor with the fields in declaration order, so
         * parameter order must match field order.
         */
        public ModuleLevelPlanDataForPSRMonthlyResponse(
                final String monthOfYear,
                final String moduleId,

                final Number planManHours,
                final Number planWorkingHours,
                final Number planEfficiency
        ) {
            this.monthOfYear = monthOfYear;
            this.moduleId = moduleId;

            this.planManHours = planManHours;
            this.planWorkingHours = planWorkingHours;
            this.planEfficiency = planEfficiency;
        }
    }

    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class ModuleLevelPlanDataForPSRDailyResponse {
        String date;
        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.MODULE_ID) String moduleId;

        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.PLAN_MAN_HOURS) Number planManHours;
        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.PLAN_WORKING_HOURS) Number planWorkingHours;
        @JsonProperty(ModuleLevelPlanDataForPSRResponseDTOs.PLAN_EFFICIENCY) Number planEfficiency;

        /**
         * As with the monthly record, the builder depends on the parameters following the field
         * order.
         */
        public ModuleLevelPlanDataForPSRDailyResponse(
                final String date,
                final String moduleId,

                final Number planManHours,
                final Number planWorkingHours,
                final Number planEfficiency
        ) {
            this.date = date;
            this.moduleId = moduleId;

            this.planManHours = planManHours;
            this.planWorkingHours = planWorkingHours;
            this.planEfficiency = planEfficiency;
        }
    }
}
