package draberen.dtos.plan;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface PlanRequestDTOs {

    // A plan item as uploaded, before it is given an id (see PlanListingDTOs.PlanItemOutputDTO)
    @Value
    @Builder
    @Jacksonized
    class PlanItemInputDTO {
        List<PlanDTOs.PlanSubjectField> subjects;
        List<PlanListingDTOs.PlanItemFieldDTO<String>> planItems;
        Map<String, PlanDTOs.PlanDateTimeFieldDTO> planDateTimes;
        List<PlanListingDTOs.PlanItemFieldDTO<Number>> planValues;
        List<PlanListingDTOs.PlanItemFieldDTO<String>> auxiliaryValues;
    }
}
