/*
 * Immutable DTOs describing a table configuration response, all grouped in one interface. Jackson
 * builds each class through its Lombok builder instead of a constructor. With NON_NULL,
 * serialization leaves out any null field. TableConfigResponse wraps a single
 * TableConfigResponseData. That data object holds lists of CutType, Fields, Header and Settings,
 * plus one ERPSettings, which in turn lists ERPSettingsHeaders.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;
import java.util.Map;

/**
 * Classes declared inside an interface are implicitly public and static, so each DTO can be built
 * and used without any instance of the enclosing type.
 */
public interface TableConfigResponseDTOs {
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = TableConfigResponse.TableConfigResponseBuilder.class)
    @Value
    @Builder
    class TableConfigResponse {
        TableConfigResponseData data;

        /**
         * An empty prefix makes Jackson look for builder methods named exactly like the fields,
         * which is how Lombok names them; build() then produces the immutable value.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class TableConfigResponseBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = TableConfigResponseData.TableConfigResponseDataBuilder.class)
    @Value
    @Builder
    class TableConfigResponseData {
        /**
         * Output uses the key bundel_gen, while input also accepts bundle_gen, so either spelling
         * fills this field.
         */
        @JsonProperty("bundel_gen")
        @JsonAlias("bundle_gen")
        Boolean bundelGen;
        /**
         * The key is singular while the field holds a list, so the JSON value is expected to be an
         * array of key/name objects.
         */
        @JsonProperty("cut_type")
        List<CutType> cutTypes;
        List<String> data;
        @JsonProperty("erp_settings")
        ERPSettings erpSettings;
        List<Fields> fields;
        List<Header> header;
        String rule;
        @JsonProperty("submit_button_name")
        String submitButtonName;
        @JsonProperty("session_selection")
        Boolean sessionSelection;
        List<Settings> settings;
        Boolean station;
        @JsonProperty("submit_act")
        String submitAct;
        @JsonProperty("save_button_name")
        String saveButtonName;
        @JsonProperty("tag_type")
        String tagType;
        /**
         * No explicit name is given, so this maps to the camelCase key ratioType, unlike the
         * snake_case keys beside it.
         */
        Boolean ratioType;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class TableConfigResponseDataBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = CutType.CutTypeBuilder.class)
    @Value
    @Builder
    class CutType {
        String key;
        String name;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class CutTypeBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = Settings.SettingsBuilder.class)
    @Value
    @Builder
    class Settings {
        /**
         * Like the other fields here, this binds by its Java name, so the JSON key is columnOrder.
         */
        Long columnOrder;
        String objectKey;
        Boolean search;
        String sort;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class SettingsBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = Header.HeaderBuilder.class)
    @Value
    @Builder
    class Header {
        String name;
        String styleClass;
        String objectKey;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class HeaderBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = Fields.FieldsBuilder.class)
    @Value
    @Builder
    class Fields {
        String columnClass;
        String name;
        String objectKey;
        String inlineEdit;
        /**
         * Every value must be a string for Jackson to fill this map.
         */
        Map<String, String> columnComponent;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class FieldsBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ERPSettings.ERPSettingsBuilder.class)
    @Value
    @Builder
    class ERPSettings {
        /**
         * The JSON key mixes camelCase and snake_case as addRow_valid.
         */
        @JsonProperty("addRow_valid")
        Boolean addRowValid;
        String color;
        @JsonProperty("default_loc")
        List<String> defaultLoc;
        List<String> filters;
        List<ERPSettingsHeaders> headers;
        String placeholder;
        @JsonProperty("search_key")
        String searchKey;
        Boolean test;
        String title;
        /**
         * Each element is read as a Long, so the JSON array must contain integers.
         */
        List<Long> window;
        @JsonProperty("initial_filters")
        Map<String, List<String>> initialFilters;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ERPSettingsBuilder {
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ERPSettingsHeaders.ERPSettingsHeadersBuilder.class)
    @Value
    @Builder
    class ERPSettingsHeaders {
        /**
         * These are the entries of ERPSettings.headers, each with a name, prop and type string.
         */
        String name;
        String prop;
        String type;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ERPSettingsHeadersBuilder {
        }
    }
}
