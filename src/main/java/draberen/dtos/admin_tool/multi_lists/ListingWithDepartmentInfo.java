/*
 * Binds listings to an optional department: a null department is omitted from JSON output, while
 * null listings makes building throw NullPointerException.
 */
package draberen.dtos.admin_tool.multi_lists;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import draberen.dtos.admin_tool.AdminToolConfigDTOs;

@Value
@Builder
@Jacksonized
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ListingWithDepartmentInfo {
    AdminToolConfigDTOs.DepartmentType department;
    @NonNull List<ListingDTO> listings;
}
