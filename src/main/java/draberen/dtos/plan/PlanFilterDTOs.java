/*
 * Immutable request and response shapes for a plan filter lookup; the request holds already-chosen
 * values per filter key, and the response returns values per key with a nullable Long date.
 */
package draberen.dtos.plan;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Builder;
import lombok.Value;
import lombok.experimental.FieldDefaults;
import lombok.extern.jackson.Jacksonized;

public interface PlanFilterDTOs {
  /**
   * Builder plus Jacksonized lets Jackson fill these final fields through the builder.
   */
  @Value
  @Builder
  @Jacksonized
  @FieldDefaults(level = AccessLevel.PRIVATE)
  class FiltersRequestDTO {
    String subjectKey;
    String planName;
    List<String> filterKeys;
    Map<String, List<String>> selectedFilters;
  }

  @Value
  @Builder
  @Jacksonized
  @FieldDefaults(level = AccessLevel.PRIVATE)
  class FiltersResponseDTO {
    Map<String, List<String>> filters;
    Long minPlanDate;
  }
}
