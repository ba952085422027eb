/*
 * Immutable payload grouping per-department listings under an optional map item, tagged with a
 * list type that the two-argument constructor sets and JSON carries as its wire string.
 */
package draberen.dtos.admin_tool.multi_lists;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface DefectMultiList {

  @Value
  @Builder
  @Jacksonized
  @AllArgsConstructor
  class DefectMultiListDTO {

    String mapItem;
    @NonNull List<ListingWithDepartmentInfo> listingsWithDepartmentInfo;
    /**
     * The generated all-args constructor, used by the builder and JSON reading, throws
     * NullPointerException when listings or listType is null.
     */
    @NonNull ListType listType;

    // Fixes the list type to the defect list
    public DefectMultiListDTO(String mapItem, List<ListingWithDepartmentInfo> listingsWithDepartmentInfo) {
      this.mapItem = mapItem;
      this.listingsWithDepartmentInfo = listingsWithDepartmentInfo;
      listType = ListType.DefectList;
    }
  }
}
