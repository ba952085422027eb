/*
 * Checks the JSON form of the order, plan, query, report and modification DTOs using a plain
 * Jackson ObjectMapper. Most checks either round-trip a value (write it, read it back, compare
 * with equals) or pin the exact JSON text of one node. Those pinned texts set the short keys
 * k/v/d, the snake_case names and the plain-string ids. Other tests cover lookups of enums and
 * field keys from strings, and the wording of order validation messages. The rest read stored
 * documents whose ids and longs arrive wrapped as $oid and $numberLong objects. The tests share
 * only the static mapper and the PO field constant.
 */
package draberen.dtos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.jupiter.api.Test;

import draberen.dtos.admin_tool.AdminToolConfigDTOs.DepartmentType;
import draberen.dtos.admin_tool.multi_lists.ListType;
import draberen.dtos.admin_tool.reports.Reports;
import draberen.dtos.factory_config.TemplateObjects;
import draberen.dtos.factory_config.TemplateObjects.FieldKey;
import draberen.dtos.factory_config.TemplateObjects.FixedFieldKey;
import draberen.dtos.manual_modification_check_response.DocumentType;
import draberen.dtos.manual_modification_check_response.ModificationResponseDTOs;
import draberen.dtos.masterdata.PlanMappingDTOs;
import draberen.dtos.models.ErrorDTOs;
import draberen.dtos.models.FilterMetaDTOs;
import draberen.dtos.models.OrganizationLevelDTOs;
import draberen.dtos.models.WarningDTOs;
import draberen.dtos.order.OrderDTOs;
import draberen.dtos.order.OrderDTOs.OrderFieldDTO;
import draberen.dtos.order.OrderDetailDTOs;
import draberen.dtos.order.OrderDetailListingDTOs;
import draberen.dtos.order.OrderIdDefinitions.BaseOrderItemId;
import draberen.dtos.order.OrderItemInfoDTOs;
import draberen.dtos.order.OrderListingDTOs;
import draberen.dtos.order.OrderTemplateField;
import draberen.dtos.order.OrderValidationDTOs;
import draberen.dtos.order.SearchDTOs;
import draberen.dtos.plan.PlanDTOs;
import draberen.dtos.plan.PlanExcelInfo;
import draberen.dtos.plan.PlanFilterDTOs;
import draberen.dtos.plan.PlanItemInputDTOWithError;
import draberen.dtos.plan.PlanItemInputDTOWithWarning;
import draberen.dtos.plan.PlanListingDTOs;
import draberen.dtos.plan.PlanNameVariant;
import draberen.dtos.plan.PlanOrderDTOs;
import draberen.dtos.plan.PlanRequestDTOs;
import draberen.dtos.query_request.AllListRequestDTOs;
import draberen.dtos.query_request.BctxRequestDTOs;
import draberen.dtos.query_request.OrderCtxRequestDTOs;
import draberen.dtos.query_response.AllListResponseDTOs;
import draberen.dtos.query_response.BctxResponseDTOs;
import draberen.dtos.query_response.OrderCtxResponseDTOs;
import draberen.dtos.query_response.PlanItemsDateResponseDTOs;
import draberen.dtos.query_response.RemainingDefectivesWIPResponseDTOs;

class OrdersPlansQueriesTest {
    /**
     * This mapper has no extra modules, so it cannot handle Joda DateTime values; the filters test
     * builds its own mapper with JodaModule for those.
     */
    static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Writes value to a JSON string, reads it back as type and asserts equality. It fails if any
     * field is lost, renamed one way only, or read back as a different subtype. It returns the
     * read copy so a caller can inspect what deserialization produced.
     */
    static <T> T roundTrip(T value, Class<T> type) throws Exception {
        T read = MAPPER.readValue(MAPPER.writeValueAsString(value), type);
        assertEquals(value, read);
        return read;
    }

    /**
     * Shared order field. As the listing and detail assertions show, its key, value and display
     * are written under the short names k, v and d.
     */
    static final OrderFieldDTO<String> PO = OrderFieldDTO.<String>builder().key("po").value("PO-1").display("PO").build();

    @Test
    void orderListingsAndDetails() throws Exception {
        // The listing has one item and two filter descriptions: a field-key filter for PO and the
        // last-uploaded-sheet singleton.
        OrderListingDTOs.OrderListingResponseV2 listing = OrderListingDTOs.OrderListingResponseV2.builder()
                .orderItems(List.of(OrderListingDTOs.OrderItemDTOV2.builder()
                        .baseOrderItemIds(List.of(new BaseOrderItemId(1234567890L)))
                        .orderShippableId(new OrderDTOs.OrderShippableId("sh1"))
                        .fields(List.of(PO)).filters(Map.of("po", "PO-1")).quantity(40).build()))
                .supportedFilters(List.of(FilterMetaDTOs.FieldKeyFilterMetadata.builder().fieldKey(FixedFieldKey.PO).build(),
                        FilterMetaDTOs.LastUploadedSheetFilterMetadata.getInstance()))
                .totalRecords(1).build();
        // valueToTree gives a node tree, so JSON Pointer paths such as /orderItems/0 can pick out
        // one item without comparing the whole response.
        JsonNode json = MAPPER.valueToTree(listing);
        // The numeric id 1234567890 is written as the string ZOI1234567890, and the shipment id as
        // the bare string sh1. So both wrapper types serialize as plain values, and the single
        // field uses the short k/v/d keys.
        assertEquals("{\"baseOrderItemIds\":[\"ZOI1234567890\"],\"orderShippableId\":\"sh1\",\"fields\":[{\"k\":\"po\",\"v\":\"PO-1\",\"d\":\"PO\"}],"
                + "\"filters\":{\"po\":\"PO-1\"},\"quantity\":40}", json.at("/orderItems/0").toString());
        // Reading back needs the prefixed id string to turn back into a BaseOrderItemId equal to
        // the one built from the number.
        assertEquals(listing, roundTrip(listing, OrderListingDTOs.OrderListingResponseV2.class));

        // orderHash is used twice: as the info item's order hash, and below as the older listing's
        // orderId, which is written as the bare string o1.
        OrderDTOs.OrderHash orderHash = new OrderDTOs.OrderHash("o1");
        // Round-trips an info item whose order, item and data hashes are three separate wrapper
        // types. The auxiliary map is empty, and it has to come back as an empty map for equals to
        // hold.
        roundTrip(OrderItemInfoDTOs.OrderItemInfoResponse.builder().orderItems(List.of(OrderItemInfoDTOs.OrderItemInfo.builder()
                .orderHash(orderHash).orderItemHash(new OrderDTOs.OrderItemHash("i1"))
                .orderItemDataHash(new OrderDTOs.OrderItemDataHash("d1")).deliveryDate("2024-01-01")
                .orderFields(Map.of("po", "PO-1")).orderValues(Map.of("qty", 5)).auxiliaryFields(Map.of()).build())).build(),
                OrderItemInfoDTOs.OrderItemInfoResponse.class);
        // The detail listing mixes string-valued fields with a Number-valued field that has no
        // display. It round-trips with the sheet filter as its only supported filter.
        roundTrip(OrderDetailListingDTOs.DetailedOrderListingResponse.builder().orderItems(List.of(
                OrderDetailListingDTOs.DetailedOrderItemDTO.builder().orderItemDataHash(new OrderDTOs.OrderItemDataHash("d1"))
                        .orderFields(List.of(PO)).auxiliaryFields(List.of())
                        .orderValues(List.of(OrderFieldDTO.<Number>builder().key("qty").value(5).build())).build()))
                .supportedFilters(List.of(FilterMetaDTOs.LastUploadedSheetFilterMetadata.getInstance())).totalRecords(1).build(),
                OrderDetailListingDTOs.DetailedOrderListingResponse.class);

        // The older listing response is built through its constructor and pinned as a whole. Its
        // filters are written as a list of key names: the fixed PO key as po and the dynamic key
        // as line. An empty filterParams map and an empty fields list are still written, not left
        // out.
        assertEquals("{\"orderItems\":[{\"orderId\":\"o1\",\"filterParams\":{},\"fields\":[],\"deliveryDate\":\"d\",\"quantity\":2}],"
                + "\"filters\":[\"po\",\"line\"],\"totalRecords\":1}", MAPPER.writeValueAsString(new OrderListingDTOs.OrderListingResponse(
                List.of(OrderListingDTOs.OrderItemDTO.builder().orderId(orderHash).filterParams(Map.of()).fields(List.of())
                        .deliveryDate("d").quantity(2).build()), List.of(FixedFieldKey.PO, FieldKey.Factory.fromString("line")), 1)));
        // This size dimension has no sub-dimensions; it is nested inside a color dimension below,
        // which tests two levels of nesting.
        OrderDetailDTOs.OrderDimension size = new OrderDetailDTOs.OrderDimension(
                OrderFieldDTO.<String>builder().key("size").value("M").build(), 3, List.of(new OrderDTOs.OrderItemHash("i1")), List.of());
        // The detail's order fields carry a List<String> value, and the top dimension is color red
        // with quantity 3 holding the size dimension.
        JsonNode detail = MAPPER.valueToTree(new OrderDetailDTOs.OrderDetailResponse("acme-f1", List.of(PO),
                List.of(OrderFieldDTO.<List<String>>builder().key("size").value(List.of("M")).build()),
                List.of(new OrderDetailDTOs.OrderDimension(OrderFieldDTO.<String>builder().key("color").value("red").build(), 3,
                        List.of(new OrderDTOs.OrderItemHash("i1")), List.of(size))), "2024-01-01", 3));
        // A list-valued field is written as a JSON array under v, not as a string.
        assertEquals("[\"M\"]", detail.at("/orderFields/0/v").toString());
        // The nested dimension writes its field under the name orderFieldDTO. Its d is null
        // because no display was set, and its dimensions array is empty.
        assertEquals("{\"orderFieldDTO\":{\"k\":\"size\",\"v\":\"M\",\"d\":null},\"quantity\":3,\"orderItemHashes\":[\"i1\"],\"dimensions\":[]}",
                detail.at("/dimensions/0/dimensions/0").toString());
        // asLong reads the number whether it was written as an int or a long.
        assertEquals(3, detail.get("totalQuantity").asLong());
    }

    @Test
    void orderSearchRequestsAndResponses() throws Exception {
        // The request round-trips a regex filter; the pattern P.* is carried as a literal string,
        // and the filter type enum must read back to the same constant.
        roundTrip(SearchDTOs.OrderFieldsListingRequestDTO.builder().factoryId("acme-f1").startTime(1L).endTime(2L).page(0).pageSize(10)
                .filters(List.of(SearchDTOs.FilterDTO.builder().key("po").values(List.of("P.*"))
                        .filterType(TemplateObjects.FieldKeyFilterType.REGEX_FILTER).build())).build(),
                SearchDTOs.OrderFieldsListingRequestDTO.class);
        // sizeById uses BaseOrderItemId as its map key, so both writing and reading go through the
        // id's key form.
        SearchDTOs.OrderFieldsListingResponseDTOV2 response = SearchDTOs.OrderFieldsListingResponseDTOV2.builder().totalRecords(1L)
                .orderItems(List.of(SearchDTOs.OrderItemGroupedBySizeDTOV2.builder().orderFields(List.of(PO))
                        .sizeDetails(SearchDTOs.OrderItemSizeDetails.builder().key(FixedFieldKey.SIZE).displayKeyName("Size")
                                .sizeById(Map.of(new BaseOrderItemId("ZOI1"), "M")).build()).build())).build();
        // Built from the string ZOI1, the id is written back as ZOI1 unchanged, while the numeric
        // constructor above added the prefix itself.
        assertEquals("{\"ZOI1\":\"M\"}", MAPPER.valueToTree(response).at("/orderItems/0/sizeDetails/sizeById").toString());
        roundTrip(response, SearchDTOs.OrderFieldsListingResponseDTOV2.class);

        // Only this mapper has JodaModule; the shared MAPPER is left without it.
        ObjectMapper joda = new ObjectMapper().registerModule(new JodaModule());
        // DateTime.equals also compares the time zone, so both instants are built in UTC, matching
        // how the module reads a timestamp back by default.
        SearchDTOs.FiltersRequestDTO filters = SearchDTOs.FiltersRequestDTO.builder().factoryId("acme-f1")
                .filterKeys(List.of(FixedFieldKey.PO, FieldKey.Factory.fromString("line")))
                .selectedFilters(Map.of()).startTime(new DateTime(1000L, DateTimeZone.UTC)).endTime(new DateTime(2000L, DateTimeZone.UTC)).build();
        assertEquals(filters, joda.readValue(joda.writeValueAsString(filters), SearchDTOs.FiltersRequestDTO.class));

        // LinkedHashMap keeps insertion order, so the expected JSON below can place buyer before
        // line.
        Map<FieldKey, List<String>> orderFields = new LinkedHashMap<>();
        orderFields.put(FixedFieldKey.BUYER, List.of("b"));
        orderFields.put(FieldKey.Factory.fromString("line"), List.of("l1"));
        SearchDTOs.FiltersResponseDTO filterValues = SearchDTOs.FiltersResponseDTO.builder().orderFields(orderFields).build();
        // FieldKey map keys are written as their plain names, whether the key is fixed (buyer) or
        // dynamic (line).
        assertEquals("{\"orderFields\":{\"buyer\":[\"b\"],\"line\":[\"l1\"]}}", MAPPER.writeValueAsString(filterValues));
        roundTrip(filterValues, SearchDTOs.FiltersResponseDTO.class);
    }

    @Test
    void orderValidationMessages() {
        // The pattern only reaches the message for the delivery date. The three cases below show
        // the rule: delivery date gets the pattern hint, tolerance gets the negative-value hint,
        // and PO gets just the base sentence.
        String pattern = "dd-MM-yyyy";
        OrderValidationDTOs.InvalidDataTypeError delivery = new OrderValidationDTOs.InvalidDataTypeError(FixedFieldKey.DELIVERY_DATE, "x", pattern);
        assertEquals(OrderValidationDTOs.Reason.INVALID_DATA_TYPE, delivery.getReason());
        assertEquals("Enter valid field data. Date should be entered as dd-MM-yyyy", delivery.getMessage());
        assertEquals("Enter valid field data. Should not contain negative values.",
                new OrderValidationDTOs.InvalidDataTypeError(FixedFieldKey.TOLERANCE, "-1", pattern).getMessage());
        assertEquals("Enter valid field data.", new OrderValidationDTOs.InvalidDataTypeError(FixedFieldKey.PO, "x", pattern).getMessage());

        // A missing-field error follows the same suffix rules but starts with "Mandatory field.",
        // and its value is the empty string.
        OrderValidationDTOs.MissingFieldError missing = new OrderValidationDTOs.MissingFieldError(FixedFieldKey.DELIVERY_DATE, pattern);
        assertEquals(OrderValidationDTOs.Reason.MISSING_FIELD, missing.getReason());
        assertEquals("", missing.getValue());
        assertEquals("Mandatory field. Date should be entered as dd-MM-yyyy", missing.getMessage());
        assertEquals("Mandatory field. Should not contain negative values.",
                new OrderValidationDTOs.MissingFieldError(FixedFieldKey.TOLERANCE, pattern).getMessage());
        // A dynamic key such as line gets no hint at all, only the base sentence.
        assertEquals("Mandatory field.", new OrderValidationDTOs.MissingFieldError(FieldKey.Factory.fromString("line"), pattern).getMessage());

        // InvalidQtyError takes only the value; as asserted, the field key it reports is
        // ORDER_QTY.
        OrderValidationDTOs.InvalidQtyError qty = new OrderValidationDTOs.InvalidQtyError("-3");
        assertEquals(FixedFieldKey.ORDER_QTY, qty.getFieldKey());
        assertEquals(OrderValidationDTOs.Reason.INVALID_QTY, qty.getReason());
        assertEquals(OrderValidationDTOs.Reason.NON_POSITIVE_VALUE, new OrderValidationDTOs.NonPositiveValueError(FixedFieldKey.SMV, "0").getReason());
        // The restricted characters are printed in list form, so the two entries "," and ";"
        // appear as [,, ;] in the message.
        OrderValidationDTOs.RestrictedCharacterSetError restricted =
                new OrderValidationDTOs.RestrictedCharacterSetError(FixedFieldKey.STYLE, "a,b", List.of(",", ";"));
        assertEquals(OrderValidationDTOs.Reason.RESTRICTED_CHARACTERS, restricted.getReason());
        assertEquals("Mandatory field. Should not contain one of the following characters: [,, ;]", restricted.getMessage());
    }

    @Test
    void templateFieldKeys() throws Exception {
        // fromString accepts Po for the key written po and returns the PO constant itself, which
        // assertSame checks rather than equals.
        assertSame(FixedFieldKey.PO, FieldKey.Factory.fromString("Po"));
        // The text KEY resolves to PLANNED_DATE, and product_category_code resolves to its own
        // fixed constant.
        assertSame(FixedFieldKey.PLANNED_DATE, FieldKey.Factory.fromString("KEY"));
        assertSame(FixedFieldKey.PRODUCT_CATEGORY_CODE, FieldKey.Factory.fromString("product_category_code"));
        // A name that matches no fixed key becomes a DynamicFieldKey, equal to another built from
        // the same name. In a list it serializes as that bare name, next to fixed keys.
        FieldKey line = FieldKey.Factory.fromString("line_no");
        assertEquals(new TemplateObjects.DynamicFieldKey("line_no"), line);
        assertEquals("[\"po\",\"line_no\"]", MAPPER.writeValueAsString(List.of(FixedFieldKey.PO, line)));

        // For this template field to round-trip, line_no has to read back as an equal
        // DynamicFieldKey.
        roundTrip(OrderTemplateField.builder().key(line).display("Line").fieldType(TemplateObjects.TFieldType.BCTX)
                .dataType(TemplateObjects.TDataType.STRING).fieldOrder(1).displayOrder(2).build(), OrderTemplateField.class);
        // A plan-to-order mapping pairs ORDER_QTY with PLAN_QTY and marks it mandatory.
        roundTrip(PlanOrderDTOs.PlanOrderConfig.builder().planOrderMappingId("m1").mappings(List.of(PlanOrderDTOs.PlanOrderFieldMapping.builder()
                .orderKey(FixedFieldKey.ORDER_QTY).planKey(FixedFieldKey.PLAN_QTY).mandatory(true).build())).build(),
                PlanOrderDTOs.PlanOrderConfig.class);
        // A mapping with only orderKey, or only planKey, fails to read, so deserialization
        // requires both keys.
        assertThrows(JsonMappingException.class, () -> MAPPER.readValue("{\"orderKey\": \"po\"}", PlanOrderDTOs.PlanOrderFieldMapping.class));
        assertThrows(JsonMappingException.class, () -> MAPPER.readValue("{\"planKey\": \"po\"}", PlanOrderDTOs.PlanOrderFieldMapping.class));
    }

    @Test
    void planItemsWithWarningsAndErrors() throws Exception {
        // One plan input is used for both wrappers; auxiliaryValues is left unset, so it
        // round-trips as absent.
        PlanRequestDTOs.PlanItemInputDTO item = PlanRequestDTOs.PlanItemInputDTO.builder()
                .subjects(List.of(PlanDTOs.PlanSubjectField.builder().key("module_id").value("l1").build()))
                .planItems(List.of(PlanListingDTOs.PlanItemFieldDTO.<String>builder().key("style").value("S1").display("Style").build()))
                .planValues(List.of(PlanListingDTOs.PlanItemFieldDTO.<Number>builder().key("qty").value(5).build()))
                .planDateTimes(Map.of("key", PlanDTOs.PlanDateTimeFieldDTO.builder().dateTime(1L).displayName("Date").date("2024-01-01").build()))
                .build();
        List<WarningDTOs.WarningDTO> warnings = List.of(WarningDTOs.WarningDTO.builder().column("smv").value(0).message("low").build());
        // The error list mixes a field-level error with a top-level one under the shared ErrorDTO
        // type, so both must come back equal after reading.
        List<ErrorDTOs.ErrorDTO> errors = List.of(ErrorDTOs.FieldErrorDTO.builder().column("qty").value("x").message("bad").build(),
                ErrorDTOs.TopLevelErrorDTO.builder().message("sheet").build());

        PlanItemInputDTOWithWarning withWarning = new PlanItemInputDTOWithWarning(item, warnings);
        // from and toPlanItemWithWarning convert in both directions without loss: converting out
        // and back gives an equal wrapper.
        assertEquals(withWarning, PlanItemInputDTOWithWarning.from(withWarning.toPlanItemWithWarning()));
        roundTrip(withWarning, PlanItemInputDTOWithWarning.class);
        PlanItemInputDTOWithError withError = new PlanItemInputDTOWithError(item, errors, warnings);
        // The converted error form keeps the same input item under planItem.
        assertEquals(item, withError.toPlanItemWithError().getPlanItem());
        assertEquals(withError, PlanItemInputDTOWithError.from(withError.toPlanItemWithError()));
        // Plan item fields use the same k/v/d short keys as order fields and sit under the
        // wrapper's planItem property.
        assertEquals("{\"k\":\"style\",\"v\":\"S1\",\"d\":\"Style\"}", MAPPER.valueToTree(withError).at("/planItem/planItems/0").toString());
        roundTrip(withError, PlanItemInputDTOWithError.class);
    }

    @Test
    void planNamesTypesIdsAndListings() throws Exception {
        // Status reading accepts Deleted, while ACTIVE is written as active.
        assertEquals(PlanDTOs.PlanStatus.DELETED, MAPPER.readValue("\"Deleted\"", PlanDTOs.PlanStatus.class));
        assertEquals("\"active\"", MAPPER.writeValueAsString(PlanDTOs.PlanStatus.ACTIVE));
        // PlanType.fromString accepts mixed case. An unrecognized name such as monthly_plan gives
        // DEFAULT_PLAN instead of failing.
        assertEquals(PlanDTOs.PlanType.DAILY_PLAN, PlanDTOs.PlanType.fromString("DAILY_plan"));
        assertEquals(PlanDTOs.PlanType.DEFAULT_PLAN, PlanDTOs.PlanType.fromString("monthly_plan"));
        assertEquals(PlanNameVariant.FINISHING_PLAN, MAPPER.readValue("\"finishing_plan\"", PlanNameVariant.class));
        // PlanNameVariant has two lookups for the same name: fromStringOpt returns empty for an
        // unknown name, while fromString throws.
        assertEquals(Optional.empty(), PlanNameVariant.fromStringOpt("c1_plan"));
        assertThrows(Exception.class, () -> PlanNameVariant.fromString("c1_plan"));
        // PlanItemId reads from and writes to a bare JSON string.
        assertEquals(new PlanDTOs.PlanItemId("p1"), MAPPER.readValue("\"p1\"", PlanDTOs.PlanItemId.class));
        assertEquals("\"p1\"", MAPPER.writeValueAsString(new PlanDTOs.PlanItemId("p1")));

        // The JSON names headerRow and dataStartRow map to getters named ...Index. Writing uses
        // the JSON names again and keeps the same field order.
        PlanExcelInfo excel = MAPPER.readValue("{\"sheetIndex\": 0, \"headerRow\": 2, \"dataStartRow\": 3}", PlanExcelInfo.class);
        assertEquals(2, excel.getHeaderRowIndex());
        assertEquals(3, excel.getDataStartRowIndex());
        assertEquals("{\"sheetIndex\":0,\"headerRow\":2,\"dataStartRow\":3}", MAPPER.writeValueAsString(excel));

        // Each plan listing item has its id next to a planItems list, whose fields use the short v
        // key.
        JsonNode listing = MAPPER.valueToTree(new PlanListingDTOs.PlanListingResponse(List.of(PlanListingDTOs.PlanItemOutputDTO.builder()
                .id("p1").planItems(List.of(PlanListingDTOs.PlanItemFieldDTO.<String>builder().key("style").value("S1").build())).build())));
        assertEquals("p1", listing.at("/planItems/0/id").asText());
        assertEquals("S1", listing.at("/planItems/0/planItems/0/v").asText());
        // Plan filter request and response round-trip with plain string keys; minPlanDate is a
        // long.
        roundTrip(PlanFilterDTOs.FiltersRequestDTO.builder().subjectKey("acme-f1").planName("production_plan").filterKeys(List.of("style"))
                .selectedFilters(Map.of("style", List.of("S1"))).build(), PlanFilterDTOs.FiltersRequestDTO.class);
        roundTrip(PlanFilterDTOs.FiltersResponseDTO.builder().filters(Map.of("style", List.of("S1"))).minPlanDate(5L).build(),
                PlanFilterDTOs.FiltersResponseDTO.class);
    }

    @Test
    void queryRequestsWriteSnakeCaseKeys() throws Exception {
        // The plan-context request writes snake_case names, and the planned-time bounds are
        // written as t1 and t2.
        assertEquals("{\"query_name\":\"q\",\"subject_key\":\"acme-f1\",\"t1\":1,\"t2\":2,\"plan_name\":\"production_plan\"}",
                MAPPER.writeValueAsString(BctxRequestDTOs.BctxRequestDTO.builder().queryName("q").subjectKey("acme-f1")
                        .startPlannedTime(1L).endPlannedTime(2L).planName("production_plan").build()));
        // The order-context request is built positionally from a subject key and a date.
        roundTrip(new OrderCtxRequestDTOs.OrderCtxRequest("acme-f1", "2024-01-01"), OrderCtxRequestDTOs.OrderCtxRequest.class);

        // On reading, a combination's tags come from the tags field. On writing they go out as
        // bctx and req_id is left out, so this request is not written back in the form it was
        // read.
        AllListRequestDTOs.AllListRequest request = MAPPER.readValue("""
                {"subject_key": "acme-f1", "combinations": [{"req_id": "r", "list_names": ["l"], "tags": ["a"]}]}""",
                AllListRequestDTOs.AllListRequest.class);
        AllListRequestDTOs.Combinations combination = request.getCombinations().get(0);
        assertEquals("r", combination.getReqId());
        assertEquals(List.of("a"), combination.getTags());
        assertEquals("{\"subject_key\":\"acme-f1\",\"combinations\":[{\"list_names\":[\"l\"],\"bctx\":[\"a\"]}]}",
                MAPPER.writeValueAsString(request));
    }

    @Test
    void queryResponsesReadMongoDocuments() throws Exception {
        // In a stored plan document, _id and datetime arrive as $oid and $numberLong wrapper
        // objects, which the DTO unwraps into a plain string and a long.
        PlanItemsDateResponseDTOs.PlanItemsDateResponse plan = MAPPER.readValue("""
                {"_id": {"$oid": "65a1"}, "plan_name": "production_plan", "datetime": {"$numberLong": "1700"},
                 "subjects": [{"k": "module_id", "v": "l1"}], "plan_item": [{"k": "style", "v": "S1", "d": "Style", "h": true}],
                 "plan_datetime": {"key": {"datetime": {"$numberLong": "5"}, "display_name": "Date", "date": "2024-01-01"}},
                 "plan_values": {"qty": 5}, "axillary": {"shift": "A", "unit_name": "U1", "running_day": 3},
                 "source": "upload", "bctx_only": true, "plan_item_id": "pi", "status": "active"}""",
                PlanItemsDateResponseDTOs.PlanItemsDateResponse.class);
        assertEquals("65a1", plan.getId());
        assertEquals(1700L, plan.getDate());
        // Each plan_item entry reads into a PlanItemDTO, with the short key h becoming hasHeader.
        assertEquals(PlanMappingDTOs.PlanItemDTO.builder().key("style").value("S1").display("Style").hasHeader(true).build(),
                plan.getPlanItems().get(0));
        assertEquals(5L, plan.getPlanDateTimes().get("key").getDateTime());
        // The axillary object is read through getAuxillary, with unit_name becoming unitName.
        assertEquals("U1", plan.getAuxillary().getUnitName());
        assertTrue(plan.isBctxOnly());
        // The round trip writes the unwrapped plain values, so the DTO must read plain values back
        // as well as the wrapped forms.
        roundTrip(plan, PlanItemsDateResponseDTOs.PlanItemsDateResponse.class);

        // Here plan_id is $oid-wrapped, but plan_datetime's datetime is a plain number, 8; ctx is
        // read through getContext.
        BctxResponseDTOs.BctxResponseDTO bctx = MAPPER.readValue("""
                {"plan_id": {"$oid": "p9"}, "subject": "acme-f1-sew-l1", "ctx": [{"k": "po", "v": "1", "h": false}],
                 "plan_values": {"qty": 2}, "plan_datetime": {"key": {"datetime": 8}}}""", BctxResponseDTOs.BctxResponseDTO.class);
        assertEquals("p9", bctx.getPlanId());
        assertEquals("po", bctx.getContext().get(0).getKey());
        assertEquals(8L, bctx.getPlanDateTimes().get("key").getDateTime());

        // order_values holds the total under qty plus a size_wise list, and the delivery datetime
        // arrives as a $numberLong.
        OrderCtxResponseDTOs.OrderCtxResponse order = MAPPER.readValue("""
                {"_id": {"$oid": "o1"}, "order_item": [{"k": "po", "v": "1"}], "order_values": {"qty": 40, "size_wise": [{"k": "M", "v": 10}]},
                 "order_datetime": {"delivery_date": {"datetime": {"$numberLong": "9"}}}}""", OrderCtxResponseDTOs.OrderCtxResponse.class);
        // qty 40 is read through getOrderQuantity; the size_wise entry M is read with its v of 10.
        assertEquals(40L, order.getOrderValues().getOrderQuantity());
        assertEquals(10, order.getOrderValues().getSizeWiseValues().get(0).getV());
        assertEquals(9L, order.getOrderDateTime().getDeliveryDate().getDateTime());

        // In the WIP document, the short names sname and a_ctx map to getSName and
        // getApplicationContext, and each nested result keeps its own data id.
        RemainingDefectivesWIPResponseDTOs.RemainingDefectivesWIPResponse wip = MAPPER.readValue("""
                {"_id": {"$oid": "w1"}, "subject_key": "acme-f1", "app_type": "endline_qc", "array_size": 1,
                 "data": [{"round": 1, "sname": "s", "ctx": [{"k": "po", "v": "1", "ctx": 0}],
                   "event_ac": [{"size": {"category_id": "M", "a_ctx": 1}}],
                   "result": [{"category_id": "c", "grading": [{"size": {"name": "M"}}], "data": {"id": "d1"}}]}]}""",
                RemainingDefectivesWIPResponseDTOs.RemainingDefectivesWIPResponse.class);
        assertEquals("w1", wip.getId());
        assertEquals("s", wip.getData().get(0).getSName());
        assertEquals(1, wip.getData().get(0).getEventAc().get(0).getSize().getApplicationContext());
        assertEquals("d1", wip.getData().get(0).getResult().get(0).getData().getId());

        // data is keyed by list name, and each list item carries its category, name, id, a_ctx and
        // group ids.
        AllListResponseDTOs.AllListResponse lists = MAPPER.readValue("""
                {"req_id": "r", "data": {"issues": {"name": "issues_list", "dis_name": "Issues",
                 "list": [{"category_id": "c", "name": "Broken stitch", "id": "1", "a_ctx": "1", "group_id": ["g"]}]}}}""",
                AllListResponseDTOs.AllListResponse.class);
        assertEquals("Broken stitch", lists.getData().get("issues").getList().get(0).getName());
        roundTrip(lists, AllListResponseDTOs.AllListResponse.class);

        // LinkedHashMap keeps key order for the expected string. Subject keys are written as their
        // subject text, and reading them back must rebuild Subject keys equal to the originals.
        Map<OrganizationLevelDTOs.Subject, Integer> bySubject = new LinkedHashMap<>();
        bySubject.put(OrganizationLevelDTOs.Subject.builder().subject("acme-f1-sew").build(), 1);
        bySubject.put(OrganizationLevelDTOs.Subject.builder().subject("acme-f1-fin").build(), 2);
        String written = MAPPER.writeValueAsString(bySubject);
        assertEquals("{\"acme-f1-sew\":1,\"acme-f1-fin\":2}", written);
        assertEquals(bySubject, MAPPER.readValue(written, new TypeReference<Map<OrganizationLevelDTOs.Subject, Integer>>() {}));
    }

    @Test
    void reportsListsAndModificationResponses() throws Exception {
        Reports.ReportConfig config = Reports.ReportConfig.builder().reports(List.of(Reports.Report.builder().name("WIP")
                .type(Reports.ReportType.DailySewingWIP).departmentType(DepartmentType.SEWING)
                .linesDisplayNames(List.of("Line 1")).build())).build();
        // ReportType DailySewingWIP is written as daily_sewing_wip inside the report config.
        assertEquals("daily_sewing_wip", MAPPER.valueToTree(config).at("/reports/0/type").asText());
        roundTrip(config, Reports.ReportConfig.class);
        // Request ids are written and read under snake_case names that differ from the constant
        // names; for example, DailyInput reads from daily_input_report_request_s.
        assertEquals("\"get_wip_report_request\"", MAPPER.writeValueAsString(Reports.ReportRequestId.WIPReportRequest));
        assertEquals(Reports.ReportRequestId.DailyInput, MAPPER.readValue("\"daily_input_report_request_s\"", Reports.ReportRequestId.class));

        // ListType DefectList reads from issues_list, and RejectList is written as reject_list.
        assertEquals(ListType.DefectList, MAPPER.readValue("\"issues_list\"", ListType.class));
        assertEquals("\"reject_list\"", MAPPER.writeValueAsString(ListType.RejectList));
        // DocumentType.fromString matches the constant name exactly: SIZE_LIST gives a value,
        // while size_list gives empty.
        assertEquals(Optional.of(DocumentType.SIZE_LIST), DocumentType.fromString("SIZE_LIST"));
        assertFalse(DocumentType.fromString("size_list").isPresent());

        ModificationResponseDTOs.ModificationResponse modification = ModificationResponseDTOs.ModificationResponse.builder()
                .documentType(DocumentType.FACTORY_CONFIG).data(ModificationResponseDTOs.ManualModificationDTO.builder()
                        .storedInMongo(Map.of("display_name", "Line 1")).resultFromService(Map.of("display_name", "Line 2"))
                        .fields(List.of("datetime")).build()).build();
        // The document type is written as its constant name, while the inner DTO renames its
        // fields to stored_in_mongo, result_from_service and fields_not_compared.
        assertEquals("{\"documentType\":\"FACTORY_CONFIG\",\"data\":{\"stored_in_mongo\":{\"display_name\":\"Line 1\"},"
                + "\"result_from_service\":{\"display_name\":\"Line 2\"},\"fields_not_compared\":[\"datetime\"]}}",
                MAPPER.writeValueAsString(modification));
        // After the round trip the stored data is still a Map, so the untyped fields read back as
        // maps.
        assertInstanceOf(Map.class, roundTrip(modification, ModificationResponseDTOs.ModificationResponse.class).getData().getStoredInMongo());
    }
}
