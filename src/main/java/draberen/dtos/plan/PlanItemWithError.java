/*
 * Immutable generic holder pairing an item of any type T with its errors and warnings; no field is
 * null-checked.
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
public class PlanItemWithError<T> {
  T planItem;
  List<ErrorDTOs.ErrorDTO> errorList;
  List<WarningDTOs.WarningDTO> warningsList;
}
