/*
 * Pairs a PlanItemInputDTO with its error and warning lists, and converts to and from the generic
 * PlanItemWithError with its type argument fixed to PlanItemInputDTO.
 */
package draberen.dtos.plan;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;
import draberen.dtos.models.ErrorDTOs;
import draberen.dtos.models.WarningDTOs;

@Value
@Builder
@Jacksonized
@AllArgsConstructor
public class PlanItemInputDTOWithError {
  PlanRequestDTOs.PlanItemInputDTO planItem;
  List<ErrorDTOs.ErrorDTO> errorList;
  List<WarningDTOs.WarningDTO> warningsList;

  /**
   * Copies the same three references into the generic form, so the lists are shared rather than
   * duplicated.
   */
  public PlanItemWithError<PlanRequestDTOs.PlanItemInputDTO> toPlanItemWithError() {
    return PlanItemWithError
      .<PlanRequestDTOs.PlanItemInputDTO>builder()
      .planItem(planItem)
      .errorList(errorList)
      .warningsList(warningsList)
      .build();
  }

  /**
   * A null argument throws NullPointerException on its first getter call.
   */
  static public PlanItemInputDTOWithError from(PlanItemWithError<PlanRequestDTOs.PlanItemInputDTO> e) {
    return builder()
      .errorList(e.getErrorList())
      .warningsList(e.getWarningsList())
      .planItem(e.getPlanItem())
      .build();
  }
}
