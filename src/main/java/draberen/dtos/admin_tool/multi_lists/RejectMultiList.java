/*
 * Wraps a reject list: its department listings, an optional map item and the list type.
 */
package draberen.dtos.admin_tool.multi_lists;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface RejectMultiList {
    @Value
    @Builder
    @Jacksonized
    @AllArgsConstructor
    class RejectMultiListDTO {
        String mapItem;
        /**
         * The Lombok all-args constructor that builder and Jackson use throws NullPointerException
         * when this is null.
         */
        @NonNull List<ListingWithDepartmentInfo> listingsWithDepartmentInfo;

        /**
         * The two-argument constructor sets this to RejectList. The all-args constructor, reached
         * through the builder, keeps whatever value it is given, null included.
         */
        ListType listType;

        // Fixes the list type to the reject list
        public RejectMultiListDTO(String mapItem, List<ListingWithDepartmentInfo> listingsWithDepartmentInfo) {
            this.mapItem = mapItem;
            this.listingsWithDepartmentInfo = listingsWithDepartmentInfo;
            listType = ListType.RejectList;
        }

    }
}
