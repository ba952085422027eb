/*
 * Describes a three-level JSON payload as immutable Jackson-bound value classes. A
 * ClassificationListNamesResponse carries its list metadata and one ClassificationInfo under
 * "data", and that object's "_list" array holds CategoryInfo entries. Jackson reads each class
 * through its Lombok builder, found via the nested @JsonPOJOBuilder class, and leaves null fields
 * out when writing. The string constants are the JSON keys the fields map to.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface ClassificationListNamesByListTypeResponseDTOs {
    public static final String LIST_TYPE = "list_type";
    public static final String LIST_NAME = "list_name";
    public static final String MS_NM = "ms_nm";
    public static final String LS_NM = "ls_nm";
    public static final String DS_NM = "ds_nm";
    /**
     * The key has a leading underscore and is "_list", not "list".
     */
    public static final String LIST = "_list";
    public static final String CATEGORY_ID = "category_id";
    public static final String A_CTX = "a_ctx";
    public static final String GROUP_ID = "group_id";
    public static final String GROUP_NAME = "group_name";

    @JsonDeserialize(builder = ClassificationListNamesResponse.ClassificationListNamesResponseBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @AllArgsConstructor
    @Getter
    @EqualsAndHashCode
    @ToString
    @lombok.Builder(builderClassName = "ClassificationListNamesResponseBuilder")
    public static final class ClassificationListNamesResponse {
        @JsonProperty("tags")
        private final List<String> tags;
        @JsonProperty(LIST_TYPE)
        private final String listType;
        @JsonProperty(LIST_NAME)
        private final String listName;
        /**
         * This nested object is bound as a ClassificationInfo through that class's own builder.
         */
        @JsonProperty("data")
        private final ClassificationInfo data;
        @JsonProperty(MS_NM)
        private final String msName;
        @JsonProperty(LS_NM)
        private final String lsName;
        @JsonProperty(DS_NM)
        private final String dsName;

        /**
         * With an empty withPrefix, Jackson looks for builder methods named exactly like the
         * fields, such as tags(...) and listType(...), which is how Lombok names them. build()
         * then creates the instance.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ClassificationListNamesResponseBuilder {
        }
    }

    @JsonDeserialize(builder = ClassificationInfo.ClassificationInfoBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @AllArgsConstructor
    @Getter
    @EqualsAndHashCode
    @ToString
    @lombok.Builder(builderClassName = "ClassificationInfoBuilder")
    public static final class ClassificationInfo {
        @JsonProperty("name")
        private final String name;
        /**
         * A missing or null "_list" leaves this null, and NON_NULL then omits it again when the
         * object is written back.
         */
        @JsonProperty(LIST)
        private final List<CategoryInfo> list;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ClassificationInfoBuilder {
        }
    }

    @JsonDeserialize(builder = CategoryInfo.CategoryInfoBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @AllArgsConstructor
    @Getter
    @EqualsAndHashCode
    @ToString
    @lombok.Builder(builderClassName = "CategoryInfoBuilder")
    public static final class CategoryInfo {
        @JsonProperty(CATEGORY_ID)
        private final String categoryId;
        @JsonProperty("name")
        private final String name;
        /**
         * Because this is declared as Object, Jackson keeps whatever JSON type arrives, such as a
         * String, a number, a Map or a List, so callers must check the type before using it.
         */
        @JsonProperty("id")
        private final Object id;
        /**
         * It is a boxed Integer, so an absent a_ctx stays null instead of becoming 0.
         */
        @JsonProperty(A_CTX)
        private final Integer applicationContext;
        /**
         * group_id is bound as a list of strings, while group_name is a single string.
         */
        @JsonProperty(GROUP_ID)
        private final List<String> groupId;
        @JsonProperty(GROUP_NAME)
        private final String groupName;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class CategoryInfoBuilder {
        }
    }
}
