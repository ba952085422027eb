/*
 * Defines an immutable tree of Jackson-bound value classes for one "remaining defectives WIP"
 * query response, with a shared set of JSON key constants. A top-level response holds a "data"
 * list of detail records, and each record nests context entries, "event_ac" entries and "result"
 * entries. Every class is built by Jackson through its Lombok builder rather than a constructor,
 * and on output any null field is dropped. Some classes are reused at several levels: CtxInfo,
 * EventAcDTO and SizeDTO.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface RemainingDefectivesWIPResponseDTOs {
    String ID = "_id";
    String DATETIME = "datetime";
    String SUBJECT_KEY = "subject_key";
    String APP_TYPE = "app_type";
    String DOMEROLE = "domerole";
    String ARRAY_SIZE = "array_size";
    String S_NAME = "sname";
    String EVENT_AC = "event_ac";
    String BCTX_VID = "bctx_vid";
    String CATEGORY_ID = "category_id";
    String A_CTX = "a_ctx";
    String GROUP_ID = "group_id";
    String SHILLOHUTTE_ID = "shillohutte_id";
    String GROUP_NAME = "group_name";
    String BSNS_CNTXT = "bsns_cntxt";


    // --- Top-level Response DTO ---
    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = RemainingDefectivesWIPResponse.RemainingDefectivesWIPResponseBuilder.class)
    class RemainingDefectivesWIPResponse {
        /**
         * "_id" alone passes through a custom deserializer from DTODeserializerHelper. The other
         * "_id" fields in this interface are plain String or Number bindings.
         */
        @JsonProperty(ID) // "_id"
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        String id;
        String date;
        @JsonProperty(DATETIME) // "datetime"
        String dateTime;
        String hsk;
        String subject;
        @JsonProperty(SUBJECT_KEY) // "subject_key"
        String subjectKey;
        @JsonProperty(APP_TYPE) // "app_type"
        String appType;
        @JsonProperty(DOMEROLE) // "domerole"
        String domeRole;
        String key;
        /**
         * Read as given from the payload and not computed from the length of data.
         */
        @JsonProperty(ARRAY_SIZE) // "array_size"
        Integer arraySize;
        /**
         * Each element becomes a RemainingDefectivesWIPDetails. A missing key leaves this null,
         * and NON_NULL then omits it when serialising.
         */
        List<RemainingDefectivesWIPDetails> data;

        /**
         * The empty body only exists so the annotation can attach to the builder Lombok fills in.
         * withPrefix "" makes Jackson call methods named after the fields, such as id(...) and
         * data(...).
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class RemainingDefectivesWIPResponseBuilder {
        }
    }

    // --- DTO for elements in "data" array ---
    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = RemainingDefectivesWIPDetails.RemainingDefectivesWIPDetailsBuilder.class)
    class RemainingDefectivesWIPDetails {
        String id;
        Integer round;
        /**
         * The explicit key is needed because the field name alone would map to "sName", not
         * "sname".
         */
        @JsonProperty(S_NAME) // "sname"
        String sName;
        String key;
        /**
         * Uses the same CtxInfo shape that ResultDTO uses for its "bsns_cntxt" list.
         */
        List<CtxInfo> ctx;
        @JsonProperty(EVENT_AC) // "event_ac"
        List<EventAcDTO> eventAc;
        List<ResultDTO> result;
        @JsonProperty(BCTX_VID) // "bctx_vid"
        String bctxVid;
        /**
         * Bound as a String here, while the "size" key inside EventAcDTO maps to a SizeDTO object.
         */
        String size;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class RemainingDefectivesWIPDetailsBuilder {
        }
    }

    // --- CTX items within the main "data" elements ---
    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = CtxInfo.CtxInfoBuilder.class)
    class CtxInfo {
        /**
         * The JSON keys are the single-letter field names "k", "d", "v", "h", "g", plus "ctx".
         */
        String k;
        String d;
        String v;
        Boolean h;
        Boolean g;
        Integer ctx;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class CtxInfoBuilder {
        }
    }


    // --- DTO for elements in "event_ac" array ---
    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = EventAcDTO.EventAcDTOBuilder.class)
    class EventAcDTO {
        /**
         * Any of these four nested objects may be absent and stays null. The same class is read
         * both from a detail's and from a result's "event_ac" array.
         */
        SizeDTO size;
        IssuesDTO issues;
        SilhouetteDTO silhouette;
        OperationDTO operation;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class EventAcDTOBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = SizeDTO.SizeDTOBuilder.class)
    class SizeDTO {
        @JsonProperty(CATEGORY_ID) // "category_id"
        String categoryId;
        String name;
        /**
         * The field name differs from the key "a_ctx", so the annotation is the only link between
         * them.
         */
        @JsonProperty(A_CTX) // "a_ctx"
        Integer applicationContext;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SizeDTOBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = IssuesDTO.IssuesDTOBuilder.class)
    class IssuesDTO {
        /**
         * Bound as a plain String, without the custom deserializer the top-level "_id" uses.
         */
        @JsonProperty(ID) // "_id"
        String id;
        @JsonProperty(GROUP_ID) // "group_id"
        List<Object> groupId;
        String name;
        @JsonProperty(CATEGORY_ID) // "category_id"
        String categoryId;
        Integer value;
        Boolean status;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class IssuesDTOBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = SilhouetteDTO.SilhouetteDTOBuilder.class)
    class SilhouetteDTO {
        Double x;
        Double y;
        String image;
        /**
         * The JSON key is the constant's spelling "shillohutte_id", not the field name. Renaming
         * the constant's value changes which key is read.
         */
        @JsonProperty(SHILLOHUTTE_ID) // "shillohutte_id"
        String silhouetteId;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SilhouetteDTOBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OperationDTO.OperationDTOBuilder.class)
    class OperationDTO {
        @JsonProperty(CATEGORY_ID) // "category_id"
        String categoryId;
        String name;
        @JsonProperty(GROUP_NAME) // "group_name"
        String groupName;
        Integer value;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OperationDTOBuilder {
        }
    }

    // --- DTO for elements in "result" array ---
    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ResultDTO.ResultDTOBuilder.class)
    class ResultDTO {
        String operation;
        @JsonProperty(CATEGORY_ID) // "category_id"
        String categoryId;
        String size;
        String date;
        /**
         * Typed as Number, so Jackson picks a concrete numeric class from the token, for example
         * an Integer for 7 or a Double for 7.5.
         */
        Number id;
        /**
         * Each grading element wraps only a SizeDTO under the key "size".
         */
        List<GradingDTO> grading;
        @JsonProperty(EVENT_AC) // "event_ac"
        List<EventAcDTO> eventAc;
        /**
         * A single object rather than an array, unlike the "data" list at the top level.
         */
        ResultDataDTO data;
        @JsonProperty(BSNS_CNTXT) // "bsns_cntxt"
        List<CtxInfo> businessContext;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ResultDTOBuilder {
        }
    }

    // --- DTO for elements in "grading" array ---
    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = GradingDTO.GradingDTOBuilder.class)
    class GradingDTO {
        SizeDTO size;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class GradingDTOBuilder {
        }
    }

    // --- DTO for "data" object within an element of "result" array ---
    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ResultDataDTO.ResultDataDTOBuilder.class)
    class ResultDataDTO {
        @JsonProperty(CATEGORY_ID) // "category_id"
        String categoryId;
        @JsonProperty(GROUP_ID) // "group_id"
        Object groupId; // Can be null or other types
        String name;
        @JsonProperty(ID) // "_id"
        @JsonAlias("id")
        String id;
        String operation;
        Boolean status;
        Integer value;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ResultDataDTOBuilder {
        }
    }
}
