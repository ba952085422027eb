/*
 * Immutable record of one named list, its master name and fields, read from JSON through its
 * builder.
 */
package draberen.dtos.admin_tool.multi_lists;

import java.util.List;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

@Value
@Jacksonized
@Builder
public class ListingDTO {
    String listDisplayName;
    String masterName;
    List<ListingFieldDTO> listingFields;
}
