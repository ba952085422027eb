/*
 * Turns a JSON component object into one concrete DTO class, chosen by the value of a single
 * discriminator field. Each nested deserializer first reads the whole object into a tree, takes
 * the field's text, and matches it against the string constants declared at the top. It then
 * replays the same tree into the chosen class with its own `ObjectMapper`. Component objects are
 * keyed by their "name" value, and data-view sub-tabs by their "componentType" value.
 */
package draberen.dtos.meta_data;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public interface MetaDataDeserializerHelper {
    /**
     * JSON field whose text picks the `Component` subclass in `ComponentDeserializer`.
     */
    String COMPONENT_NAME = "name";
    /**
     * JSON field whose text picks the sub-tab subclass in `DataViewSubTabDTODeserializer`.
     */
    String COMPONENT_TYPE = "componentType";
    /**
     * Accepted "componentType" values; the switch compares them to the field text exactly, so the
     * match is case-sensitive.
     */
    String XY_CHART = "XY_CHART";
    String DRILLDOWN = "DRILLDOWN";
    String TABLE = "TABLE";
    /**
     * Accepted "name" values. Each one maps to one `Component` class in the switch below.
     */
    String TIME_SERIES_COMPONENT_NAME = "mo-wgt-amtimeserieschart-number";
    String COMP_BAR_CHART_COMPONENT_NAME = "mo-wgt-modulecompbarchart";
    String HORIZONTAL_BAR_CHART_COMPONENT_NAME = "mo-wgt-amhorizontalcustomizedbarchart";
    String CUSTOMIZED_DATA_LIST_COMPONENT_NAME = "mo-wgt-customized-data-list";
    String POPOVER_DATA_LIST_COMPONENT_NAME = "mo-wgt-popover-data-list";
    String FLEX_LIST_SLIDER_COMPONENT_NAME = "mo-wgt-mutiple-flex-list-slider";
    String TABLE_TABS_COMPONENT_NAME = "mo-wgt-amcustomizedtabletabs";
    String COLUMN_BAR_CHART_COMPONENT_NAME = "mo-wgt-stackcolumnbarchart";
    String TABLE_BAR_CHART_COMPONENT_NAME = "mo-wgt-amcustomizedtablebarchart";
    String DATA_VIEW_TAB_COMPONENT_NAME = "mo-wgt-data-view-tabs";
    String SCATTER_PLOT_COMPONENT_NAME = "mo-wgt-am-scatter-plot";
    String HEAT_MAP_COMPONENT_NAME = "mo-heatmap-wgt";


    /**
     * Reads the object as a tree, so the "name" field can be checked before any typed binding
     * happens.
     */
    class ComponentDeserializer extends JsonDeserializer<OiAppMetaDataDTOs.Component<?>> {
        /**
         * A separate mapper with default settings does the typed read, so settings on the caller's
         * mapper do not apply to the concrete class.
         */
        ObjectMapper objectMapper = new ObjectMapper();

        @Override
        public OiAppMetaDataDTOs.Component<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            // The tree is read through the parser's own codec. `node.traverse()` later gives a
            // fresh parser over that tree, which the typed read consumes.
            JsonNode node = p.getCodec().readTree(p);
            // If "name" is absent, `get` returns null and `asText` throws a `NullPointerException`
            // before the switch is reached.
            String componentName = node.get(COMPONENT_NAME).asText();
            return switch (componentName) {
                case TIME_SERIES_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.TimeSeriesComponent.class);
                case COMP_BAR_CHART_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.CompBarChartComponent.class);
                case HORIZONTAL_BAR_CHART_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.HorizontalBarChartComponent.class);
                // These three names all bind to the same `DataListComponent` class. For example,
                // "mo-wgt-popover-data-list" gives a `DataListComponent`.
                case CUSTOMIZED_DATA_LIST_COMPONENT_NAME, POPOVER_DATA_LIST_COMPONENT_NAME, FLEX_LIST_SLIDER_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.DataListComponent.class);
                case TABLE_TABS_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.TableTabsComponent.class);
                case COLUMN_BAR_CHART_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.ColumnBarChartComponent.class);
                case TABLE_BAR_CHART_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.TableBarChartComponent.class);
                case DATA_VIEW_TAB_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.DataViewTabComponent.class);
                case SCATTER_PLOT_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.ScatterPlotComponent.class);
                case HEAT_MAP_COMPONENT_NAME ->
                        objectMapper.readValue(node.traverse(), OiAppMetaDataDTOs.HeatMapComponent.class);
                // Any name not listed fails here with an `IllegalStateException` rather than
                // returning null.
                default -> throw new IllegalStateException("Component name: " + componentName + "does not found");
            };
        }
    }

    /**
     * Works the same way as `ComponentDeserializer`, but it keys on "componentType" and picks
     * among three sub-tab classes.
     */
    class DataViewSubTabDTODeserializer extends JsonDeserializer<OptionsInterface.DataViewSubTabDTO<?>> {
        ObjectMapper objectMapper = new ObjectMapper();

        @Override
        public OptionsInterface.DataViewSubTabDTO<?> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
            // Here the tree is read with this class's own mapper rather than the parser's codec.
            JsonNode node = objectMapper.readTree(p);
            String componentType = node.get(COMPONENT_TYPE).asText();
            return switch (componentType) {
                // For example, {"componentType":"TABLE", ...} yields a `TableDataViewSubTabDTO`.
                case TABLE -> objectMapper.readValue(node.traverse(), OptionsInterface.TableDataViewSubTabDTO.class);
                case DRILLDOWN ->
                        objectMapper.readValue(node.traverse(), OptionsInterface.DrillDownDataViewSubTabDTO.class);
                case XY_CHART -> objectMapper.readValue(node.traverse(), OptionsInterface.XYChartDataViewSubTabDTO.class);
                default -> throw new IllegalStateException("ComponentType: " + componentType + "does not found");
            };
        }
    }
}
