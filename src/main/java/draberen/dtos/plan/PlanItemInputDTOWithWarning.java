/*
 * Pairs a PlanItemInputDTO with only its warnings, and converts to and from PlanItemWithWarning
 * typed on PlanItemInputDTO.
 */
package draberen.dtos.plan;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;
import draberen.dtos.models.WarningDTOs;

@Value
@Builder
@Jacksonized
@AllArgsConstructor
public class PlanItemInputDTOWithWarning {
  PlanRequestDTOs.PlanItemInputDTO planItem;
  List<WarningDTOs.WarningDTO> warningsList;

  /**
   * Passes the item and the warning list by reference, so changes to the list show through both
   * objects.
   */
  public PlanItemWithWarning<PlanRequestDTOs.PlanItemInputDTO> toPlanItemWithWarning() {
    return PlanItemWithWarning
      .<PlanRequestDTOs.PlanItemInputDTO>builder()
      .planItem(planItem)
      .warningsList(warningsList)
      .build();
  }

  /**
   * A null argument throws NullPointerException when its getter is called.
   */
  static public PlanItemInputDTOWithWarning from(PlanItemWithWarning<PlanRequestDTOs.PlanItemInputDTO> warning) {
    return builder()
      .warningsList(warning.getWarningsList())
      .planItem(warning.getPlanItem())
      .build();
  }
}
