/*
 * Maps the gauge configuration document to immutable Java objects that Jackson reads and writes.
 * The nesting runs GaugeConfig, then its meta_data, then a list of gauges, each with its logic,
 * which holds a list of conditions. Every class is a Lombok value type that Jackson builds through
 * its Lombok builder. Null fields are left out when writing.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

/**
 * This class has definitions of all POJOs used in the Gauge config collection
 */
public interface GaugeConfigDTOs {
    String GAUGES = "gauges";
    String META_DATA = "meta_data";
    String KPI = "kpi";
    String TYPE = "type";
    String LOGIC = "logic";
    String VALUE = "value";
    String OPERATION = "operation";
    String THRESHOLD = "threshold";
    String CONDITION = "condition";
    String THRESHOLD_CAT = "threshold_cat";
    String QUERY = "query";
    String PARAMS = "params";

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = GaugeConfig.GaugeConfigBuilder.class)
    class GaugeConfig {
        @JsonProperty("meta_tags")
        List<String> metaTags;
        /**
         * Reads both "datetime" and "date_time" into this field but always writes "datetime"; the
         * named custom deserializer replaces Jackson's default Long handling.
         */
        @JsonProperty("datetime")
        @JsonAlias("date_time")
        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        Long datetime;
        @JsonProperty("meta_type")
        String metaType;
        @JsonProperty("meta_name")
        String metaName;
        /**
         * The JSON key subject_key is exposed in Java as factoryId.
         */
        @JsonProperty("subject_key")
        String factoryId;
        @JsonProperty(META_DATA)
        GaugeConfigMetaData metaData;

        /**
         * An empty prefix matches Lombok's builder methods, which share the field names with no
         * with or set prefix; Lombok fills the empty body.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class GaugeConfigBuilder {
        }
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = GaugeConfigMetaData.GaugeConfigMetaDataBuilder.class)
    class GaugeConfigMetaData {
        @JsonProperty(GAUGES)
        List<Gauges> gauges;

        @JsonPOJOBuilder(withPrefix = "")
        public static class GaugeConfigMetaDataBuilder {
        }
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = Gauges.GaugesBuilder.class)
    class Gauges {
        @JsonProperty(KPI)
        String kpi;
        @JsonProperty(TYPE)
        String type;
        @JsonProperty(LOGIC)
        GaugeLogic logic;
        @JsonProperty(QUERY)
        String query;
        @JsonProperty(PARAMS)
        List<String> params;

        @JsonPOJOBuilder(withPrefix = "")
        public static class GaugesBuilder {
        }
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = GaugeLogic.GaugeLogicBuilder.class)
    class GaugeLogic {
        /**
         * Number binds both integer and decimal JSON values, so callers convert to the type they
         * need.
         */
        @JsonProperty(THRESHOLD)
        Number threshold;
        @JsonProperty(VALUE)
        List<Number> value;
        @JsonProperty("tags")
        List<String> tags;
        @JsonProperty(THRESHOLD_CAT)
        String thresholdCategory;
        /**
         * The alias with a trailing space also accepts documents whose key carries that space;
         * writing always uses "condition".
         */
        @JsonProperty(CONDITION)
        @JsonAlias("condition ")
        List<GaugeCondition> condition;

        @JsonPOJOBuilder(withPrefix = "")
        public static class GaugeLogicBuilder {
        }
    }

    @Value
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = GaugeCondition.GaugeConditionBuilder.class)
    class GaugeCondition {
        @JsonProperty(VALUE)
        Number value;
        @JsonProperty(OPERATION)
        String operation;
        @JsonProperty("range")
        String range;
        @JsonProperty("color")
        String color;
        @JsonProperty(THRESHOLD)
        Number threshold;

        @JsonPOJOBuilder(withPrefix = "")
        public static class GaugeConditionBuilder {
        }
    }
}
