/*
 * Immutable record of one operation's code, name, group name and group ids; Jackson reads it from
 * JSON through the generated builder.
 */
package draberen.dtos.admin_tool.multi_lists;

import java.util.List;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

@Value
@Builder
@Jacksonized
public class ListingFieldDTO {
    String operationCode;
    String operationName;
    String groupName;
    List<String> groupIds;
}
