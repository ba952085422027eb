/*
 * Describes data-view sub-tabs that each carry a component type and an options object. There are
 * three immutable, builder-made kinds: tables, drill-downs and XY charts. Reading JSON into the
 * shared interface goes through the deserializer named on it, so callers can ask for
 * DataViewSubTabDTO without naming a kind.
 */
package draberen.dtos.meta_data;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface OptionsInterface {

    // Its "componentType" picks the kind; each kind reads itself through its own builder
    @JsonDeserialize(using = MetaDataDeserializerHelper.DataViewSubTabDTODeserializer.class)
    interface DataViewSubTabDTO<T> {
        String getComponentType();

        /**
         * The type parameter lets each kind choose its options type; all three kinds shown use a
         * string-keyed map of arbitrary values.
         */
        T getOptions();
    }

    @Value
    @Builder
    @Jacksonized
    class TableDataViewSubTabDTO implements DataViewSubTabDTO<Map<String, Object>> {
        String componentType;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class DrillDownDataViewSubTabDTO implements DataViewSubTabDTO<Map<String, Object>> {
        String componentType;
        Map<String, Object> options;
    }

    @Value
    @Builder
    @Jacksonized
    class XYChartDataViewSubTabDTO implements DataViewSubTabDTO<Map<String, Object>> {
        String componentType;
        Map<String, Object> options;
    }
}
