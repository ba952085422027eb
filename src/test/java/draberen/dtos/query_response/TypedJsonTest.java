/*
 * Tests that JSON DTOs pick the right subtype from a discriminator field and round-trip through
 * Jackson. The discriminators checked are component name, componentType, mapping type,
 * deleteOrderType, error type and filterType. Each test parses literal JSON, asserts the concrete
 * class or field values, and often writes the object back and compares the exact text, so field
 * order and omitted fields matter. The static MAPPER is the only state the tests share, and no
 * test depends on another running first; the Mongo tests build their own mappers with extra
 * serializers registered.
 */
package draberen.dtos.query_response;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import draberen.dtos.DeserializerHelper;
import draberen.dtos.factory_config.TemplateObjects;
import draberen.dtos.masterdata.NcsProfileDTOS;
import draberen.dtos.masterdata.NcsSMVDTOs;
import draberen.dtos.masterdata.NcsWipDTOs;
import draberen.dtos.meta_data.MetaDataDeserializerHelper;
import draberen.dtos.meta_data.OiAppMetaDataDTOs;
import draberen.dtos.meta_data.OiAppMetadataValDTOs;
import draberen.dtos.meta_data.OptionsInterface;
import draberen.dtos.models.ErrorDTOs;
import draberen.dtos.models.FilterMetaDTOs;
import draberen.dtos.order.DeleteOrderDTOs;
import draberen.dtos.order.OrderDTOs;
import draberen.dtos.order.OrderIdDefinitions.BaseOrderItemId;
import draberen.dtos.order.OrderIdDefinitions.VersionedOrderItemId;
import draberen.dtos.order.OrderIdDefinitions.VersionedOrderItemIdMongoDeserializer;
import draberen.dtos.order.OrderIdDefinitions.VersionedOrderItemIdMongoSerializer;
import draberen.dtos.order.OrderRequestDTOs;

class TypedJsonTest {
    /**
     * A plain mapper with no modules registered, so every subtype choice and Mongo form it handles
     * must come from what the DTO classes themselves declare.
     */
    static final ObjectMapper MAPPER = new ObjectMapper();

    @Test
    void componentNamePicksItsKind() throws Exception {
        // Three different names map to DataListComponent, so one class can serve several names.
        // Map.ofEntries throws on duplicate keys, so the constants must also be distinct strings.
        Map<String, Class<?>> kinds = Map.ofEntries(
                Map.entry(MetaDataDeserializerHelper.TIME_SERIES_COMPONENT_NAME, OiAppMetaDataDTOs.TimeSeriesComponent.class),
                Map.entry(MetaDataDeserializerHelper.COMP_BAR_CHART_COMPONENT_NAME, OiAppMetaDataDTOs.CompBarChartComponent.class),
                Map.entry(MetaDataDeserializerHelper.HORIZONTAL_BAR_CHART_COMPONENT_NAME, OiAppMetaDataDTOs.HorizontalBarChartComponent.class),
                Map.entry(MetaDataDeserializerHelper.CUSTOMIZED_DATA_LIST_COMPONENT_NAME, OiAppMetaDataDTOs.DataListComponent.class),
                Map.entry(MetaDataDeserializerHelper.POPOVER_DATA_LIST_COMPONENT_NAME, OiAppMetaDataDTOs.DataListComponent.class),
                Map.entry(MetaDataDeserializerHelper.FLEX_LIST_SLIDER_COMPONENT_NAME, OiAppMetaDataDTOs.DataListComponent.class),
                Map.entry(MetaDataDeserializerHelper.TABLE_TABS_COMPONENT_NAME, OiAppMetaDataDTOs.TableTabsComponent.class),
                Map.entry(MetaDataDeserializerHelper.COLUMN_BAR_CHART_COMPONENT_NAME, OiAppMetaDataDTOs.ColumnBarChartComponent.class),
                Map.entry(MetaDataDeserializerHelper.TABLE_BAR_CHART_COMPONENT_NAME, OiAppMetaDataDTOs.TableBarChartComponent.class),
                Map.entry(MetaDataDeserializerHelper.DATA_VIEW_TAB_COMPONENT_NAME, OiAppMetaDataDTOs.DataViewTabComponent.class),
                Map.entry(MetaDataDeserializerHelper.SCATTER_PLOT_COMPONENT_NAME, OiAppMetaDataDTOs.ScatterPlotComponent.class),
                Map.entry(MetaDataDeserializerHelper.HEAT_MAP_COMPONENT_NAME, OiAppMetaDataDTOs.HeatMapComponent.class));
        for (Map.Entry<String, Class<?>> kind : kinds.entrySet()) {
            // The JSON is built with name first and options holding only a title, because the
            // later text comparison needs the writer to emit the same fields in the same order.
            String json = "{\"name\":\"" + kind.getKey() + "\",\"options\":{\"title\":\"t\"}}";
            OiAppMetaDataDTOs.Component<?> component = MAPPER.readValue(json, OiAppMetaDataDTOs.Component.class);
            assertInstanceOf(kind.getValue(), component);
            // Comparing written text checks that writing puts the name back. For example, the heat
            // map entry must serialize with its own constant as name and nothing extra.
            assertEquals(json, MAPPER.writeValueAsString(component));
        }
        // The anonymous TypeReference infers List<Component<?>>, so each element goes through the
        // name-based choice on its own. These entries have no options at all, so a missing options
        // field is accepted.
        List<OiAppMetaDataDTOs.Component<?>> components = MAPPER.readValue(
                "[{\"name\":\"mo-heatmap-wgt\"},{\"name\":\"mo-wgt-popover-data-list\"}]", new TypeReference<>() {});
        assertInstanceOf(OiAppMetaDataDTOs.DataListComponent.class, components.get(1));
        // An unknown name fails with IllegalStateException rather than a Jackson mapping error.
        // assertThrows also passes for subclasses of it.
        assertThrows(IllegalStateException.class,
                () -> MAPPER.readValue("{\"name\":\"mo-unknown\"}", OiAppMetaDataDTOs.Component.class));
    }

    @Test
    void componentTypePicksTheDataViewSubTab() throws Exception {
        // TABLE and DRILLDOWN are checked with no options present, only for the subtype chosen.
        assertInstanceOf(OptionsInterface.TableDataViewSubTabDTO.class,
                MAPPER.readValue("{\"componentType\":\"TABLE\"}", OptionsInterface.DataViewSubTabDTO.class));
        assertInstanceOf(OptionsInterface.DrillDownDataViewSubTabDTO.class,
                MAPPER.readValue("{\"componentType\":\"DRILLDOWN\"}", OptionsInterface.DataViewSubTabDTO.class));
        OptionsInterface.DataViewSubTabDTO<?> chart = MAPPER.readValue("{\"componentType\":\"XY_CHART\",\"options\":{\"x\":1}}",
                OptionsInterface.DataViewSubTabDTO.class);
        assertInstanceOf(OptionsInterface.XYChartDataViewSubTabDTO.class, chart);
        // XY_CHART options come back as a generic map. Jackson reads a small JSON integer as
        // Integer, which is why Map.of("x", 1) compares equal.
        assertEquals(Map.of("x", 1), chart.getOptions());
        // A componentType outside the handled values fails with IllegalStateException, the same
        // way as an unknown component name.
        assertThrows(IllegalStateException.class,
                () -> MAPPER.readValue("{\"componentType\":\"PIE\"}", OptionsInterface.DataViewSubTabDTO.class));
    }

    @Test
    void validationResultsWriteTheirResult() throws Exception {
        // Each result type writes its fixed result value even when built with nothing set. Only
        // InvalidResponse adds an error field.
        assertEquals("{\"result\":\"VALID\"}", MAPPER.writeValueAsString(OiAppMetadataValDTOs.ValidResult.builder().build()));
        assertEquals("{\"result\":\"MISSING\"}", MAPPER.writeValueAsString(OiAppMetadataValDTOs.MissingResult.builder().build()));
        assertEquals("{\"result\":\"INVALID\",\"error\":\"bad\"}",
                MAPPER.writeValueAsString(OiAppMetadataValDTOs.InvalidResponse.builder().error("bad").build()));
        OiAppMetadataValDTOs.DataValidationResult result = new OiAppMetadataValDTOs.DataValidationResult(List.of(
                new OiAppMetadataValDTOs.ResponseValByFactoryId("f1", OiAppMetadataValDTOs.ValidResult.builder().build()),
                new OiAppMetadataValDTOs.ResponseValByFactoryId("f2", OiAppMetadataValDTOs.MissingResult.builder().build()),
                new OiAppMetadataValDTOs.ResponseValByFactoryId("f3", OiAppMetadataValDTOs.InvalidResponse.builder().error("no style column").build())));
        // Equality after the round trip holds only if each entry is read back into its own result
        // subtype, so this checks the result field on read as well as on write.
        assertEquals(result, MAPPER.readValue(MAPPER.writeValueAsString(result), OiAppMetadataValDTOs.DataValidationResult.class));
    }

    @Test
    void runningFactoryProfileReadsEachMappingAsItsType() throws Exception {
        // Each mapping's type decides the class its data is read into. The three entries cover
        // profile, SMV configuration and WIP, all with snake_case keys.
        RunningFactoryProfileResponseDTOs.RunningFactoryProfileResponse profile = MAPPER.readValue("""
                {"_id": "p1", "mappings": [
                  {"type": "profile", "data": {"tenant_id": "acme", "wip_enabled": true}},
                  {"type": "smv_configuration", "data": {"endline_qc": {"smv_method": "get_from_plan"}}},
                  {"type": "wip", "data": {"wip_type": "sewing_line", "wip_subs": ["acme-f1-sew-l1"]}}]}""",
                RunningFactoryProfileResponseDTOs.RunningFactoryProfileResponse.class);
        List<RunningFactoryProfileResponseDTOs.MapppingEntry<?>> mappings = profile.getMappings();
        assertEquals("profile", mappings.get(0).type);
        assertEquals(new NcsProfileDTOS.NCSProfileData("acme", true), mappings.get(0).data);
        // The SMV data must be an EndLineQCDetails for this cast to succeed. The nested endline_qc
        // and smv_method keys must map onto the shown getters.
        assertEquals("get_from_plan", ((NcsSMVDTOs.EndLineQCDetails) mappings.get(1).data).getEndlineQCDTO().getSmvMethod());
        assertEquals(new NcsWipDTOs.NCSWIPDataDTO("sewing_line", List.of("acme-f1-sew-l1")), mappings.get(2).data);
        // A type such as "plan" that is not handled surfaces as JsonMappingException, unlike the
        // IllegalStateException of the component tests.
        assertThrows(JsonMappingException.class, () -> MAPPER.readValue("{\"mappings\": [{\"type\": \"plan\", \"data\": {}}]}",
                RunningFactoryProfileResponseDTOs.RunningFactoryProfileResponse.class));
    }

    @Test
    void mongoNumbersAndObjectIds() throws Exception {
        // datetime is accepted both as Mongo extended JSON {"$numberLong": "7"} with a string
        // inside and as a bare number such as 8.
        assertEquals(7L, MAPPER.readValue("{\"datetime\": {\"$numberLong\": \"7\"}}", OrderCtxResponseDTOs.OrderCtxResponse.class).getDateTime());
        assertEquals(8L, MAPPER.readValue("{\"datetime\": 8}", OrderCtxResponseDTOs.OrderCtxResponse.class).getDateTime());
        // _id likewise reads from {"$oid": "abc"} or from a plain string.
        assertEquals("abc", MAPPER.readValue("{\"_id\": {\"$oid\": \"abc\"}}", OrderCtxResponseDTOs.OrderCtxResponse.class).getId());
        assertEquals("def", MAPPER.readValue("{\"_id\": \"def\"}", OrderCtxResponseDTOs.OrderCtxResponse.class).getId());
        // MongoLongDeserializer is registered for Long on a separate mapper so the $numberLong
        // form also works for map values outside the DTOs.
        Map<String, Long> longs = new ObjectMapper().registerModule(new SimpleModule()
                        .addDeserializer(Long.class, new DeserializerHelper.MongoLongDeserializer()))
                .readValue("{\"a\": {\"$numberLong\": \"9\"}}", new TypeReference<>() {});
        assertEquals(9L, longs.get("a"));
    }

    @Test
    void orderItemIdsReadWriteAndGenerate() throws Exception {
        // "ZOI12" parses to the numeric id 12, and any other prefix is rejected.
        assertEquals(new BaseOrderItemId(12L), MAPPER.readValue("\"ZOI12\"", BaseOrderItemId.class));
        assertThrows(JsonMappingException.class, () -> MAPPER.readValue("\"ABC12\"", BaseOrderItemId.class));

        // The versioned form is base, underscore, version: "ZOI12_3" gives base "ZOI12" and
        // version 3. The base id can be built from either 12L or "ZOI12".
        VersionedOrderItemId versioned = MAPPER.readValue("\"ZOI12_3\"", VersionedOrderItemId.class);
        assertEquals(new VersionedOrderItemId(new BaseOrderItemId("ZOI12"), 3), versioned);
        // increment raises the version by one, 3 to 4, and the result still writes as a single
        // string.
        assertEquals("\"ZOI12_4\"", MAPPER.writeValueAsString(versioned.increment()));
        // A value with no version part, or with an extra underscore as in "ZOI1_2_3", is rejected.
        assertThrows(JsonMappingException.class, () -> MAPPER.readValue("\"ZOI12\"", VersionedOrderItemId.class));
        assertThrows(JsonMappingException.class, () -> MAPPER.readValue("\"ZOI1_2_3\"", VersionedOrderItemId.class));

        List<BaseOrderItemId> asked = new ArrayList<>();
        // The generator keeps offering candidate base ids to the callback until its future
        // completes true. Here the callback returns true on its third call, so exactly three
        // candidates are offered and the third is kept.
        VersionedOrderItemId generated = VersionedOrderItemId.generateVersionedOrderItemId(id -> {
            asked.add(id);
            return CompletableFuture.completedFuture(asked.size() == 3);
        }).toCompletableFuture().get();
        assertEquals(3, asked.size());
        assertEquals(asked.get(2), generated.getId());
        assertEquals(1, generated.getVersion());
        // The generated id is ZOI followed by ten digits with a nonzero first digit, and a new id
        // starts at version 1.
        assertTrue(generated.getId().getId().matches("ZOI[1-9][0-9]{9}"));

        // The Mongo serializer pair swaps the string form for an object with base_order_item_id
        // and version. A separate mapper is used so MAPPER keeps the string form checked above.
        ObjectMapper mongo = new ObjectMapper().registerModule(new SimpleModule()
                .addSerializer(VersionedOrderItemId.class, new VersionedOrderItemIdMongoSerializer())
                .addDeserializer(VersionedOrderItemId.class, new VersionedOrderItemIdMongoDeserializer()));
        String json = mongo.writeValueAsString(versioned);
        assertEquals("{\"base_order_item_id\":\"ZOI12\",\"version\":3}", json);
        assertEquals(versioned, mongo.readValue(json, VersionedOrderItemId.class));
    }

    @Test
    void deleteOrderRequestReadsItemsByItsType() throws Exception {
        // deleteOrderType selects the item class. ORDER_SHIPPABLE_ID items carry orderShippableId
        // and wrap it in an OrderShippableId.
        DeleteOrderDTOs.DeleteOrderRequest byShippable = MAPPER.readValue("""
                {"deleteOrderType": "ORDER_SHIPPABLE_ID", "factoryId": "acme-f1", "source": {"name": "ui"},
                 "orderItems": [{"orderShippableId": "sh1"}]}""", DeleteOrderDTOs.DeleteOrderRequest.class);
        assertEquals("acme-f1", byShippable.getFactoryId());
        assertEquals("ui", byShippable.getSource().getName());
        assertEquals(new DeleteOrderDTOs.DeleteOrderShippableIdDTO(new OrderDTOs.OrderShippableId("sh1")), byShippable.getOrderItems().get(0));

        DeleteOrderDTOs.DeleteOrderRequest byItem = MAPPER.readValue("""
                {"deleteOrderType": "ORDER_ITEM_ID", "factoryId": "acme-f1", "source": {"name": "api"},
                 "orderItems": [{"orderItemDataHash": "h1"}]}""", DeleteOrderDTOs.DeleteOrderRequest.class);
        // ORDER_ITEM_ID items carry orderItemDataHash instead.
        assertEquals(new DeleteOrderDTOs.DeleteOrderItemIdDTO(new OrderDTOs.OrderItemDataHash("h1")), byItem.getOrderItems().get(0));
        // Any exception passes here, so this checks only that the unknown type "ORDER" is refused,
        // not how.
        assertThrows(Exception.class, () -> MAPPER.readValue("{\"deleteOrderType\": \"ORDER\", \"factoryId\": \"f\", "
                + "\"source\": {}, \"orderItems\": []}", DeleteOrderDTOs.DeleteOrderRequest.class));

        // The response reuses the parsed items, one of each kind, paired with different statuses.
        DeleteOrderDTOs.DeleteOrderResponse response = new DeleteOrderDTOs.DeleteOrderResponse(List.of(
                new DeleteOrderDTOs.DeleteOrderItemResponse(byShippable.getOrderItems().get(0), OrderRequestDTOs.Status.SUCCESS),
                new DeleteOrderDTOs.DeleteOrderItemResponse(byItem.getOrderItems().get(0), OrderRequestDTOs.Status.ERROR)));
        String json = MAPPER.writeValueAsString(response);
        // The written items carry no deleteOrderType, and status is written in lower case.
        assertEquals("{\"orderItemResponses\":[{\"orderItemDTO\":{\"orderShippableId\":\"sh1\"},\"status\":\"success\"},"
                + "{\"orderItemDTO\":{\"orderItemDataHash\":\"h1\"},\"status\":\"error\"}]}", json);
        // Equality after reading requires each item to come back as its own subtype even though
        // the response JSON has no type field.
        assertEquals(response, MAPPER.readValue(json, DeleteOrderDTOs.DeleteOrderResponse.class));
    }

    @Test
    void errorTypePicksItsKind() throws Exception {
        // type FIELD picks FieldErrorDTO; the numeric value 3 must match what the builder stores
        // for equality to hold.
        ErrorDTOs.ErrorDTO field = MAPPER.readValue("{\"type\":\"FIELD\",\"column\":\"po\",\"value\":3,\"message\":\"m\"}", ErrorDTOs.ErrorDTO.class);
        assertEquals(ErrorDTOs.FieldErrorDTO.builder().column("po").value(3).message("m").build(), field);
        // The writer emits type after the subtype's own fields.
        assertEquals("{\"column\":\"po\",\"value\":3,\"message\":\"m\",\"type\":\"FIELD\"}", MAPPER.writeValueAsString(field));
        ErrorDTOs.ErrorDTO top = MAPPER.readValue("{\"type\":\"TOP_LEVEL\",\"message\":\"m\"}", ErrorDTOs.ErrorDTO.class);
        // TOP_LEVEL picks TopLevelErrorDTO, which carries only the message.
        assertInstanceOf(ErrorDTOs.TopLevelErrorDTO.class, top);
        assertEquals("{\"message\":\"m\",\"type\":\"TOP_LEVEL\"}", MAPPER.writeValueAsString(top));
    }

    @Test
    void filterTypePicksItsMetadata() throws Exception {
        FilterMetaDTOs.FieldKeyFilterMetadata byKey = FilterMetaDTOs.FieldKeyFilterMetadata.builder()
                .fieldKey(TemplateObjects.FixedFieldKey.PO).build();
        String json = MAPPER.writeValueAsString(byKey);
        // FixedFieldKey.PO is written as "po", and filterType is appended after the fields.
        assertEquals("{\"fieldKey\":\"po\",\"filterType\":\"FIELD_KEY_FILTER\"}", json);
        // Reading through the base FilterMetadata type and through the subclass both yield an
        // equal object.
        assertEquals(byKey, MAPPER.readValue(json, FilterMetaDTOs.FilterMetadata.class));
        assertEquals(byKey, MAPPER.readValue(json, FilterMetaDTOs.FieldKeyFilterMetadata.class));
        // assertSame checks identity, so LAST_UPLOADED_SHEET must read to the one shared instance,
        // not a new object.
        assertSame(FilterMetaDTOs.LastUploadedSheetFilterMetadata.getInstance(),
                MAPPER.readValue("{\"filterType\":\"LAST_UPLOADED_SHEET\"}", FilterMetaDTOs.FilterMetadata.class));
    }
}
