/*
 * Immutable Jackson-bound value classes that model a module configuration document as a tree:
 * WIPModuleConfig holds WIPModuleMetaData, which holds table content, factory settings and a
 * recursive navigation list. Jackson builds each class through its Lombok builder, so parsing
 * needs no setters or no-arg constructor. Every class is marked NON_NULL, so absent keys stay null
 * on input and are left out on output rather than written as nulls. The interface constants give
 * the JSON key names, and some of them are used by more than one class.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace: fields in an interface are implicitly public static final and nested
 * classes implicitly public static, so callers write WIPModuleConfigDTOs.FILTERS or
 * WIPModuleConfigDTOs.FactoryConfig.
 */
public interface WIPModuleConfigDTOs {

    String DS = "ds";
    String TABLE_CONTENT = "table_content";
    String FACTORY_CONFIG = "factory_config";
    String NAVIGATION = "navigation";
    String OPTION = "option";
    String TEXT = "text";
    String I_TREE = "itree";
    String CHILDREN = "children";
    String STATE = "state";
    String PROP = "prop";
    String CLASS = "class";
    String CLEARANCE_T1_COLUMNS = "clearance_t1_columns";
    String TRANS_T1_COLUMNS = "trans_t1_columns";
    String AUDIT_T1_COLUMNS = "audit_t1_columns";
    String LOG_T2_COLUMNS = "log_t2_columns";
    String TITLE = "title";
    String TABS = "tabs";
    String CHART = "chart";
    String KAFKA_TOPIC = "kafka_topic";

    String HIDDEN = "hidden";
    String MULTI_SELECT = "multi_select";
    String REQ_ID = "req_id";
    String REQ_ARGS = "req_args";
    String REQ_ID_CHART = "req_id_chart";
    String REQ_ID_TABLE = "req_id_table";

    /**
     * FILTERS names two differently shaped values: a list of FilterEntry under FactoryConfig and a
     * single DataModelArgsEntry under DataModelArgs.
     */
    String FILTERS = "filters";
    String SETTLEMENT_ID = "settlement_id";
    String WIP_TYPE = "wip_type";
    String ACTION_SUMMARY = "action_summary";
    String SETTLEMENT_CTX = "settlement_ctx";
    String UNDO_REASONS = "undo_reasons";
    String CLEARANCE_REASONS = "clearance_reasons";
    String WIP_AGE_LIST = "wip_age_list";
    String DATA_MODEL_ARGS = "data_model_args";
    /**
     * Capitalised, unlike the other keys, to match FactoryConfigReason, whose companion key
     * "Value" is also capitalised.
     */
    String NAME = "Name";

    /**
     * Root of the tree; Lombok's equals and hashCode compare every field, including nested lists
     * and maps, so two configs are equal only when their whole trees match.
     */
    @Getter
    @Builder
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @EqualsAndHashCode
    @JsonDeserialize(builder = WIPModuleConfig.WIPModuleConfigBuilder.class)
    final class WIPModuleConfig {

        @JsonProperty("meta_tags")
        private final List<String> metaTags;

        @JsonProperty("meta_type")
        private final String metaType;

        @JsonProperty("meta_name")
        private final String metaName;

        /**
         * The JSON key subject_key is read into and written from factoryId, so the wire name and
         * the Java name differ.
         */
        @JsonProperty("subject_key")
        private final String factoryId;

        @JsonProperty("meta_data")
        private final WIPModuleMetaData metaData;

        /**
         * Left empty so the Jackson annotation can sit on the Lombok-generated builder; withPrefix
         * "" matches Lombok's unprefixed setters such as metaTags(...), where Jackson would
         * otherwise look for withMetaTags(...).
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class WIPModuleConfigBuilder {
        }
    }

    @Getter
    @Builder
    @EqualsAndHashCode
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = WIPModuleMetaData.WIPModuleMetaDataBuilder.class)
    @ToString
    final class WIPModuleMetaData {

        @JsonProperty("name")
        private final String name;

        @JsonProperty("type")
        private final String type;

        @JsonProperty(DS)
        private final String ds;

        @JsonProperty(TABLE_CONTENT)
        private final TableContent tableContent;

        @JsonProperty(FACTORY_CONFIG)
        private final FactoryConfig factoryConfig;

        /**
         * Top-level entries of the navigation tree; each entry can nest further through its own
         * children.
         */
        @JsonProperty(NAVIGATION)
        private final List<WIPModuleNavigation> navigation;

        @JsonPOJOBuilder(withPrefix = "")
        public static class WIPModuleMetaDataBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = WIPModuleNavigation.WIPModuleNavigationBuilder.class)
    final class WIPModuleNavigation {

        @JsonProperty(TEXT)
        private final String text;

        @JsonProperty("type")
        private final String type;

        @JsonProperty(I_TREE)
        private final ChildTree iTree;

        /**
         * Untyped map; Jackson fills Object values with its default types, such as maps for JSON
         * objects, lists for arrays and numbers, strings or booleans for scalars.
         */
        @JsonProperty("args")
        private final Map<String, Object> args;

        /**
         * Makes the type recursive, so the tree may be any depth; a null list marks a leaf and is
         * omitted when written.
         */
        @JsonProperty(CHILDREN)
        private final List<WIPModuleNavigation> children;

        @JsonPOJOBuilder(withPrefix = "")
        public static class WIPModuleNavigationBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ChildTree.ChildTreeBuilder.class)
    final class ChildTree {

        @JsonProperty(STATE)
        private final Map<String, Object> state;

        @JsonPOJOBuilder(withPrefix = "")
        public static class ChildTreeBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = TableContent.TableContentBuilder.class)
    final class TableContent {
        @JsonProperty(OPTION)
        private final TableContentOption option;

        @JsonPOJOBuilder(withPrefix = "")
        public static class TableContentBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = TableContentOption.TableContentOptionBuilder.class)
    final class TableContentOption {

        @JsonProperty(TITLE)
        private final String title;

        @JsonProperty(TABS)
        private final Map<String, Object> tabs;

        /**
         * Input accepts either "chart" or "charts", but output always uses "chart".
         */
        @JsonProperty(CHART)
        @JsonAlias("charts")
        private final Map<String, Object> chart;

        /**
         * All four column lists share TableColumnsEntry, so a column is described by the same
         * prop, name and class keys in each table.
         */
        @JsonProperty(CLEARANCE_T1_COLUMNS)
        private final List<TableColumnsEntry> clearanceT1Columns;

        @JsonProperty(TRANS_T1_COLUMNS)
        private final List<TableColumnsEntry> transT1Columns;

        @JsonProperty(AUDIT_T1_COLUMNS)
        private final List<TableColumnsEntry> auditT1Columns;

        @JsonProperty(LOG_T2_COLUMNS)
        private final List<TableColumnsEntry> logT2Columns;

        @JsonPOJOBuilder(withPrefix = "")
        public static class TableContentOptionBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = TableColumnsEntry.TableColumnsEntryBuilder.class)
    final class TableColumnsEntry {

        @JsonProperty(PROP)
        private final String prop;

        @JsonProperty("name")
        private final String name;

        /**
         * Named clazz because class is a reserved word; the JSON key stays "class".
         */
        @JsonProperty(CLASS)
        private final String clazz;

        @JsonPOJOBuilder(withPrefix = "")
        public static class TableColumnsEntryBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = FactoryConfig.FactoryConfigBuilder.class)
    final class FactoryConfig {

        @JsonProperty("data_source")
        private final String dataSource;

        @JsonProperty(KAFKA_TOPIC)
        private final String kafkaTopic;

        @JsonProperty("time_zone")
        private final String timeZone;

        /**
         * Kept as raw strings; nothing here parses or checks the date, time or zone format.
         */
        @JsonProperty("wip_starting_date")
        private final String wipStartingDate;

        /**
         * Bound to the key wip_settlement_time while the getter is getWipStartingTime.
         */
        @JsonProperty("wip_settlement_time")
        private final String wipStartingTime;

        @JsonProperty(WIP_TYPE)
        private final String wipType;

        @JsonProperty(ACTION_SUMMARY)
        private final List<TableColumnsEntry> actionSummary;

        /**
         * The underscore in the field name carries into Lombok's getter getSettlement_ctx and
         * builder method settlement_ctx.
         */
        @JsonProperty(SETTLEMENT_CTX)
        private final List<String> settlement_ctx;

        @JsonProperty(FILTERS)
        private final List<FilterEntry> filters;

        @JsonProperty(CLEARANCE_REASONS)
        private final List<FactoryConfigReason> clearanceReasons;

        @JsonProperty(UNDO_REASONS)
        private final List<FactoryConfigReason> undoReasons;

        @JsonProperty(WIP_AGE_LIST)
        private final List<Map<String, String>> wipAgeList;

        @JsonProperty(DATA_MODEL_ARGS)
        private final DataModelArgs dataModelArgs;

        @JsonPOJOBuilder(withPrefix = "")
        public static class FactoryConfigBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = FactoryConfigReason.FactoryConfigReasonBuilder.class)
    final class FactoryConfigReason {

        @JsonProperty(NAME)
        private final String name;

        /**
         * Boxed so that a missing "Value" stays null and is omitted, instead of defaulting to
         * false.
         */
        @JsonProperty("Value")
        private final Boolean value;

        @JsonPOJOBuilder(withPrefix = "")
        public static class FactoryConfigReasonBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = FilterEntry.FilterEntryBuilder.class)
    final class FilterEntry {

        @JsonProperty("display_name")
        private final String displayName;

        @JsonProperty(MULTI_SELECT)
        private final Boolean multiSelect;

        @JsonProperty("key")
        private final String key;

        /**
         * Jackson picks the concrete Number type from the literal, so an id parsed as Integer 1
         * and one built as Long 1L make two entries unequal, because Integer.equals(Long) is
         * false.
         */
        @JsonProperty("id")
        private final Number id;

        /**
         * Named defaultVal because default is a Java keyword; the JSON key is "default".
         */
        @JsonProperty("default")
        private final Boolean defaultVal;

        @JsonProperty(HIDDEN)
        private final Boolean hidden;

        private final Boolean singleSelection;

        private final Boolean allowSearchFilter;

        private final String searchPlaceholderText;

        @JsonPOJOBuilder(withPrefix = "")
        public static class FilterEntryBuilder {
        }
    }

    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = DataModelArgs.DataModelArgsBuilder.class)
    final class DataModelArgs {

        @JsonProperty(REQ_ID_CHART)
        private final String reqIdChart;

        @JsonProperty(REQ_ID_TABLE)
        private final String reqIdTable;

        /**
         * Top-level request arguments, separate from the per-entry reqArgs held inside the filters
         * and settlement_id entries.
         */
        @JsonProperty(REQ_ARGS)
        private final List<Map<String, Object>> reqArgs;

        @JsonProperty(FILTERS)
        private final DataModelArgsEntry filters;

        /**
         * The JSON key is settlement_id while the Java name is spelled settelmentId, so the getter
         * is getSettelmentId.
         */
        @JsonProperty(SETTLEMENT_ID)
        private final DataModelArgsEntry settelmentId;

        @JsonPOJOBuilder(withPrefix = "")
        public static class DataModelArgsBuilder {
        }
    }

    /**
     * Pairs a request id with its argument list; DataModelArgs uses it for both its filters and
     * its settlement_id entries.
     */
    @Builder
    @Getter
    @EqualsAndHashCode
    @ToString
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = DataModelArgsEntry.DataModelArgsEntryBuilder.class)
    final class DataModelArgsEntry {
        @JsonProperty(REQ_ID)
        private final String reqId;

        @JsonProperty(REQ_ARGS)
        private final List<Map<String, Object>> reqArgs;

        @JsonPOJOBuilder(withPrefix = "")
        public static class DataModelArgsEntryBuilder {

        }
    }
}
