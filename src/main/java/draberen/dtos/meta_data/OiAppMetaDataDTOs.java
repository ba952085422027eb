/*
 * Models the UI components of app metadata as ten value classes that share one shape: a name and
 * an options map of arbitrary JSON. The classes differ only by type. Reading through the Component
 * interface goes to a custom deserializer, while each class is built by its own Lombok builder
 * through @Jacksonized. Writing uses the Lombok getters, so a component is written as its name and
 * options.
 */
package draberen.dtos.meta_data;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface OiAppMetaDataDTOs {

    // Its "name" picks the kind; each kind reads itself through its own builder
    @JsonDeserialize(using = MetaDataDeserializerHelper.ComponentDeserializer.class)
    interface Component<T> {
        String getName();

        T getOptions();
    }

    @Value
    @Builder
    @Jacksonized
    class TimeSeriesComponent implements Component<Map<String, Object>> {
        String name;
        /**
         * Options hold the component's JSON as plain maps, lists, strings, numbers and booleans.
         * Nothing here checks their content.
         */
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class CompBarChartComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class HorizontalBarChartComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class DataListComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class TableTabsComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class ColumnBarChartComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class TableBarChartComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class DataViewTabComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class ScatterPlotComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class HeatMapComponent implements Component<Map<String, Object>> {
        String name;
        Map<String, Object> options;
    }
}
