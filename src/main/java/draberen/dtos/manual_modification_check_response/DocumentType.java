/*
 * Lists the document kinds a manual modification check can report on, and looks up a constant by
 * its exact string form.
 */
package draberen.dtos.manual_modification_check_response;

import java.util.Arrays;
import java.util.Optional;

public enum DocumentType
{
    NCS_ORG_PROFILE,
    NCS_ORG_WIP,
    NCS_SMV_CONFIGURATION,
    NCS_ORG_TEMPLATE,
    ISSUE_LISTS,
    REJECT_LIST,
    OPERATION_LIST,
    SIZE_LIST,
    FACTORY_CONFIG,
    PLAN_MAPPING,
    PLAN_VIEW_CONFIG,
    PLAN_COLUMN_VIEW_CONFIG,
    ORDER_SEQUENCE,
    /* Bus Cntxts */
    APP_CTX_MAPPING,
    WIP_DEFINATION,
    BCTX_SUB_MAPPING,
    OPS_DEFINATION;

    public static Optional<DocumentType> fromString(String str)
    {
        // Matching is exact and case-sensitive on toString, so a lowercase name or null gives
        // Optional.empty() rather than throwing.
        return Arrays.stream(DocumentType.values()).filter(dt -> dt.toString().equals(str)).findFirst();
    }
}
