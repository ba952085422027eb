/*
 * Names four admin-tool list kinds, each pairing the string used in JSON with a display name.
 */
package draberen.dtos.admin_tool.multi_lists;

import com.fasterxml.jackson.annotation.JsonValue;

public enum ListType {
    OperationList("operation_list", "Operation"),
    RejectList("reject_list", "Reject"),
    SizeList("size_list", "Size"),
    DefectList("issues_list", "Defect");

    private final String asString;

    /**
     * Jackson also reads incoming strings back through this value, so "issues_list" becomes
     * DefectList.
     */
    @JsonValue
    @Override
    public String toString() {
        return asString;
    }

    private final String displayName;
    ListType(String asString, String displayName){
        this.asString = asString;
        this.displayName = displayName;
    }

}
