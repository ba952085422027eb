/*
 * Tests how admin-tool configuration is turned into master-data documents. A text-block layout (a
 * tenant with sewing and finishing departments, their lines and stations) is parsed and flattened
 * by getFactoryLayout into one document per node. Other tests feed those documents into the
 * builders for app-context mappings, WIP subject mappings and the org template, and check the JSON
 * they write. Further tests read example/admin-config.json and check config sync requests, SMV and
 * DHU configuration, size-list id numbering and member configuration. organisation() parses the
 * layout again on every call, so no test depends on another's documents.
 */
package draberen.dtos.masterdata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

import draberen.dtos.admin_tool.AdminToolConfigDTOs;
import draberen.dtos.admin_tool.AdminToolConfigDTOs.DepartmentType;
import draberen.dtos.admin_tool.AdminToolConfigDTOs.MasterDataConfigSyncRequest;
import draberen.dtos.admin_tool.app_context_mapping.AppContextMapping;
import draberen.dtos.admin_tool.multi_lists.ListingDTO;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout.NodeType;
import draberen.dtos.query_response.RunningFactoryProfileResponseDTOs;
import scala.Tuple2;
import scala.Tuple4;

class MasterDataTest {
    static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Factory subject key. It is passed to every builder, and it appears in the expected subject
     * keys and the mapping args.
     */
    static final String FACTORY = "acme-f1";

    // tenant -> sewing (line with line-in, end-line QC with a gate, end-line QC without one, and a plain station)
    //        -> finishing (line with an end-line QC station)
    static final String LAYOUT = """
        {"nodeType": "tenant", "displayName": "Acme", "displayId": "acme", "subject": "acme-f1", "hsk": "primary",
         "displayOrder": 0, "childNodes": [
          {"nodeType": "department", "departmentType": "SEWING", "displayName": "Sewing", "displayId": "sew",
           "subject": "acme-f1-sew", "hsk": "primary", "displayOrder": 1, "childNodes": [
            {"nodeType": "line", "displayName": "Line 1", "displayId": "l1", "subject": "acme-f1-sew-l1",
             "hsk": "primary", "filterKey": "module", "displayOrder": 1, "childNodes": [
              {"nodeType": "station", "displayName": "In", "displayId": "s1", "subject": "acme-f1-sew-l1-s1",
               "hsk": "primary", "qcValue": "line_in", "displayOrder": 1, "childNodes": []},
              {"nodeType": "station", "displayName": "End", "displayId": "s2", "subject": "acme-f1-sew-l1-s2",
               "hsk": "primary", "qcValue": "endline_qc", "gateValue": "gate_2", "displayOrder": 2, "childNodes": []},
              {"nodeType": "station", "displayName": "End B", "displayId": "s3", "subject": "acme-f1-sew-l1-s3",
               "hsk": "primary", "qcValue": "endline_qc", "displayOrder": 3, "childNodes": []},
              {"nodeType": "station", "displayName": "Plain", "displayId": "s4", "subject": "acme-f1-sew-l1-s4",
               "hsk": "primary", "displayOrder": 4, "childNodes": []}]}]},
          {"nodeType": "department", "departmentType": "FINISHING", "displayName": "Finishing", "displayId": "fin",
           "subject": "acme-f1-fin", "hsk": "primary", "displayOrder": 2, "childNodes": [
            {"nodeType": "line", "displayName": "Pack", "displayId": "p1", "subject": "acme-f1-fin-p1",
             "hsk": "primary", "displayOrder": 1, "childNodes": [
              {"nodeType": "station", "displayName": "Fin End", "displayId": "f1", "subject": "acme-f1-fin-p1-f1",
               "hsk": "primary", "qcValue": "endline_qc", "displayOrder": 1, "childNodes": []}]}]}]}
        """;

    /**
     * Parses LAYOUT and flattens it for tenant acme and this factory at the instant 1000 ms,
     * passing UNKNOWN as a department type. nodeNames gives each department type an empty string
     * for both its department and line node types.
     */
    static List<FactoryLayoutConfigDTOs.FactoryConfigDTO> organisation() throws Exception {
        Map<DepartmentType, List<Tuple2<NodeType, String>>> nodeNames = Map.of(
                DepartmentType.SEWING, List.of(new Tuple2<>(NodeType.DEPARTMENT, ""), new Tuple2<>(NodeType.LINE, "")),
                DepartmentType.FINISHING, List.of(new Tuple2<>(NodeType.DEPARTMENT, ""), new Tuple2<>(NodeType.LINE, "")));
        return FactoryLayoutConfigDTOs.FactoryConfigDTOFactory.getFactoryLayout(
                MAPPER.readValue(LAYOUT, FactoryLayout.FactoryLayoutConfig.class), "acme", FACTORY,
                new DateTime(1000L), DepartmentType.UNKNOWN, nodeNames);
    }

    /**
     * Converts any list of documents to JsonNodes and indexes them by /data/subject.
     * Collectors.toMap throws on a repeated key, so this also fails if two nodes share a subject.
     */
    static Map<String, JsonNode> bySubject(List<?> docs) {
        return MAPPER.<List<JsonNode>>convertValue(docs, MAPPER.getTypeFactory().constructCollectionType(List.class, JsonNode.class))
                .stream().collect(Collectors.toMap(doc -> doc.at("/data/subject").asText(), doc -> doc));
    }

    @Test
    void configSyncRequestReadsWritesAndTellsAddFromEdit() throws Exception {
        // The path is relative to the working directory, so the test must run where example/ is
        // reachable.
        String json = Files.readString(Path.of("example/admin-config.json"));
        MasterDataConfigSyncRequest request = MAPPER.readValue(json, MasterDataConfigSyncRequest.class);
        // Writing the request and reading it back must give an equal request.
        assertEquals(request, MAPPER.readValue(MAPPER.writeValueAsString(request), MasterDataConfigSyncRequest.class));
        // With no oldConfig the request is an ADD, and the written JSON leaves oldConfig out
        // entirely instead of writing null.
        assertEquals(AdminToolConfigDTOs.ConfigSyncRequestType.ADD, request.getConfigSyncRequestType());
        assertFalse(MAPPER.readTree(MAPPER.writeValueAsString(request)).has("oldConfig"));

        // Setting oldConfig, even to the very same config, makes it an EDIT, so the type follows
        // from oldConfig being present, not from any difference between the two configs.
        MasterDataConfigSyncRequest edit = MAPPER.readValue(MAPPER.writeValueAsString(
                MasterDataConfigSyncRequest.builder().config(request.getConfig()).oldConfig(request.getConfig()).build()),
                MasterDataConfigSyncRequest.class);
        assertEquals(AdminToolConfigDTOs.ConfigSyncRequestType.EDIT, edit.getConfigSyncRequestType());

        // Removing sizeMultiList from config makes reading fail, so that field is required.
        ObjectNode missing = (ObjectNode) MAPPER.readTree(json);
        ((ObjectNode) missing.get("config")).remove("sizeMultiList");
        assertThrows(JsonMappingException.class, () -> MAPPER.treeToValue(missing, MasterDataConfigSyncRequest.class));
    }

    @Test
    void departmentTypesAndContextsAsTheConfigNamesThem() throws Exception {
        // The helpers accept the names used in plans, lists and configs, such as finishing_plan,
        // c1_plan, sewing and fin_issue_list. Names they do not know, like cutting_list or
        // weekly_plan, give UNKNOWN instead of an exception.
        assertEquals(DepartmentType.FINISHING, DepartmentType.fromPlanName("finishing_plan"));
        assertEquals(DepartmentType.SEWING, DepartmentType.fromPlanType("c1_plan"));
        assertEquals(DepartmentType.SEWING, DepartmentType.fromString("sewing"));
        assertEquals(DepartmentType.FINISHING, DepartmentType.fromListName("fin_issue_list"));
        assertEquals(DepartmentType.UNKNOWN, DepartmentType.fromListName("cutting_list"));
        assertEquals(DepartmentType.UNKNOWN, DepartmentType.fromPlanName("weekly_plan"));

        // context is given as the text 1.0 and read as CONTEXT1, and writing gives 1.0 back;
        // fromDouble maps 0 to CONTEXT0.
        AppContextMapping.BusinessContextTag tag = MAPPER.readValue("{\"key\": \"po\", \"context\": \"1.0\"}",
                AppContextMapping.BusinessContextTag.class);
        assertEquals(AppContextMapping.Context.CONTEXT1, tag.getContext());
        assertEquals("{\"key\":\"po\",\"context\":\"1.0\"}", MAPPER.writeValueAsString(tag));
        assertEquals(AppContextMapping.Context.CONTEXT0, AppContextMapping.Context.fromDouble(0d));
    }

    @Test
    void organisationDocumentsOnePerNode() throws Exception {
        List<FactoryLayoutConfigDTOs.FactoryConfigDTO> docs = organisation();
        // Ten documents, one per node: the tenant, 2 departments, 2 lines and 5 stations (4
        // sewing, 1 finishing).
        assertEquals(10, docs.size());
        Map<String, JsonNode> doc = bySubject(docs);

        // The gated end-line station. Its node key is station_id, its value is its displayId s2
        // and its display order is 2, and every document of the organisation type has the master
        // name acme-f1-org.
        JsonNode endStation = doc.get("acme-f1-sew-l1-s2");
        assertEquals("organisation", endStation.get("master_type").asText());
        assertEquals("acme-f1-org", endStation.get("master_name").asText());
        assertEquals(1000L, endStation.get("datetime").asLong());
        JsonNode node = endStation.at("/data/node");
        assertEquals("station_id", node.get("key").asText());
        assertEquals("primary", node.get("hsk").asText());
        assertEquals("s2", node.get("value").asText());
        assertEquals(2, node.get("display_order").asLong());
        // The gates pair the station's qcValue with its gateValue.
        assertEquals("{\"k\":\"endline_qc\",\"v\":\"gate_2\"}", node.get("gates").toString());
        // The station's bctx_ref is derived from its sewing line, and the line document below
        // carries the same list.
        assertEquals("[\"sewing-line1\"]", node.get("bctx_ref").toString());
        // The edge points to the parent line: key module_id, the line's displayId l1 and the
        // line's subject.
        assertEquals("{\"relation\":\"parent\",\"key\":\"module_id\",\"value\":\"l1\",\"subject\":\"acme-f1-sew-l1\"}",
                endStation.at("/data/edge").toString());
        assertEquals("SEWING", endStation.at("/data/department_type").asText());

        // Without a gateValue, the gate value takes the qcValue, so it reads endline_qc twice; a
        // station with no qcValue gets empty strings for both.
        assertEquals("{\"k\":\"endline_qc\",\"v\":\"endline_qc\"}", doc.get("acme-f1-sew-l1-s3").at("/data/node/gates").toString());
        assertEquals("{\"k\":\"\",\"v\":\"\"}", doc.get("acme-f1-sew-l1-s4").at("/data/node/gates").toString());
        assertEquals("[\"sewing-line1\"]", doc.get("acme-f1-sew-l1").at("/data/node/bctx_ref").toString());
        // The finishing station takes its reference from the Pack line, finishing-pack, and is
        // typed FINISHING.
        assertEquals("[\"finishing-pack\"]", doc.get("acme-f1-fin-p1-f1").at("/data/node/bctx_ref").toString());
        assertEquals("FINISHING", doc.get("acme-f1-fin-p1-f1").at("/data/department_type").asText());

        // Departments use the key dpt_id, get an empty bctx_ref, and point to the tenant through a
        // tenant_id edge.
        JsonNode department = doc.get("acme-f1-fin");
        assertEquals("dpt_id", department.at("/data/node/key").asText());
        assertEquals("[]", department.at("/data/node/bctx_ref").toString());
        assertEquals("FINISHING", department.at("/data/department_type").asText());
        assertEquals("tenant_id", department.at("/data/edge/key").asText());

        // The tenant has no parent, so its edge fields are empty strings, and its department type
        // is UNKNOWN, the value organisation() passes in.
        JsonNode tenant = doc.get("acme-f1");
        assertEquals("tenant_id", tenant.at("/data/node/key").asText());
        assertEquals("Acme", tenant.at("/data/node/display_name").asText());
        assertEquals("acme", tenant.at("/data/node/value").asText());
        assertEquals("{\"relation\":\"parent\",\"key\":\"\",\"value\":\"\",\"subject\":\"\"}", tenant.at("/data/edge").toString());
        assertEquals("UNKNOWN", tenant.at("/data/department_type").asText());

        // The whole list of documents must survive writing and reading as a typed list.
        assertEquals(docs, MAPPER.readValue(MAPPER.writeValueAsString(docs),
                MAPPER.getTypeFactory().constructCollectionType(List.class, FactoryLayoutConfigDTOs.FactoryConfigDTO.class)));
    }

    /**
     * Builds an app item from JSON text with a date window from -7 to 1 and filter key po. tags is
     * spliced in raw, so it must be zero or more JSON objects separated by commas.
     */
    static AppContextMapping.AppContextMappingItem app(String name, String type, String tags) throws Exception {
        return MAPPER.readValue("{\"appName\": \"" + name + "\", \"appType\": \"" + type + "\", \"dateWindow\": {\"from\": -7, \"to\": 1},"
                + "\"filterKeys\": [\"po\"], \"businessContextTags\": [" + tags + "]}", AppContextMapping.AppContextMappingItem.class);
    }

    /**
     * Finds the first flattened document whose station id equals station, where get() throws if
     * there is none. It then builds the mapping for it with po, size and color as the business
     * keys.
     */
    static JsonNode appMapping(AppContextMapping.AppContextMappingItem item, boolean wip, DepartmentType department,
                               String station) throws Exception {
        FactoryLayoutConfigDTOs.FactoryConfigDTO stationDoc = organisation().stream()
                .filter(doc -> doc.getData().getStationId().equals(station)).findFirst().get();
        return MAPPER.valueToTree(AppCtxMappingDTOs.AppContextMappingDTOFactory.createAppCtxMappingDTOs(
                item, FACTORY, wip, stationDoc, department, List.of("po", "size", "color")));
    }

    @Test
    void appContextMappingWipReaderForEndLineQc() throws Exception {
        // A WIP end-line QC app in sewing, tagged only with PO at context 0.
        JsonNode mapping = appMapping(app("Endline QC", "endline_qc",
                "{\"key\": \"po\", \"displayName\": \"PO\", \"hidden\": false, \"context\": \"0.0\"}"),
                true, DepartmentType.SEWING, "acme-f1-sew-l1-s2");
        assertEquals("app_ctx_mapping", mapping.get("meta_type").asText());
        // The meta name joins the factory and the app type with underscores, turning hyphens into
        // underscores: acme-f1 and endline_qc give acme_f1_endline_qc.
        assertEquals("acme_f1_endline_qc", mapping.get("meta_name").asText());
        assertEquals("[\"apparel\"]", mapping.get("meta_tags").toString());
        // The first reader consumes the sewing_line WIP gradually and is keyed by all three
        // business keys.
        JsonNode reader = mapping.at("/meta_data/bctx_reader/0");
        assertEquals("wip", reader.get("bctx_type").asText());
        assertEquals("gradually_consume", reader.get("agg_type").asText());
        assertEquals("sewing_line", reader.get("bctx_name").asText());
        assertEquals("[\"po\",\"size\",\"color\"]", reader.get("buz_keys").toString());
        // group_tags drops size from the business keys, so po, size, color becomes po, color.
        assertEquals("[\"po\",\"color\"]", reader.get("group_tags").toString());
        // The window is the app's dateWindow from and to, written as a two-element array.
        assertEquals("[-7,1]", reader.get("window").toString());
        // A size entry is added after the given PO tag: displayed as Size, hidden, context 1.0,
        // with g false.
        assertEquals("[{\"k\":\"po\",\"d\":\"PO\",\"h\":false,\"ctx\":0.0},{\"k\":\"size\",\"d\":\"Size\",\"h\":true,\"ctx\":1.0,\"g\":false}]",
                reader.get("bctx_viz").toString());
        // Sewing sets no server_wip_validation_enabled flag; finishing, in the next test, does.
        assertFalse(reader.has("server_wip_validation_enabled"));
        // args point at the station: the factory subject key, the displayId s2 under station_id,
        // at level 1.0.
        assertEquals("{\"subject_key\":\"acme-f1\",\"v\":\"s2\",\"k\":\"station_id\",\"level\":1.0}",
                mapping.at("/meta_data/args/0").toString());
        // Reading into AppContextMappingDTO and writing again must give the same tree.
        assertEquals(mapping, MAPPER.valueToTree(MAPPER.treeToValue(mapping, AppCtxMappingDTOs.AppContextMappingDTO.class)));
    }

    @Test
    void appContextMappingRules() throws Exception {
        // a size tag already present is not added again; finishing asks the server to validate WIP
        JsonNode finishing = appMapping(app("Endline QC", "endline_qc",
                "{\"key\": \"size\", \"displayName\": \"S\", \"hidden\": false, \"context\": \"0.0\"}"),
                true, DepartmentType.FINISHING, "acme-f1-fin-p1-f1");
        // Because size is already tagged, bctx_viz keeps only that one entry.
        JsonNode reader = finishing.at("/meta_data/bctx_reader/0");
        assertEquals(1, reader.get("bctx_viz").size());
        assertEquals("finishing_line", reader.get("bctx_name").asText());
        assertTrue(reader.get("server_wip_validation_enabled").asBoolean());
        // The WIP mapping again puts its args at level 1.0.
        assertEquals(1.0, finishing.at("/meta_data/args/0/level").asDouble());

        // an ordinary app, and an end-line QC app without WIP, read the department's plan
        for (JsonNode plain : List.of(
                appMapping(app("Line In", "line_in", ""), true, DepartmentType.SEWING, "acme-f1-sew-l1"),
                appMapping(app("Endline QC", "endline_qc", ""), false, DepartmentType.FINISHING, "acme-f1-sew-l1"))) {
            // Plan readers have no business keys, no aggregation type and an empty viz list, and
            // their args sit at level 0.0.
            JsonNode planReader = plain.at("/meta_data/bctx_reader/0");
            assertEquals("plan", planReader.get("bctx_type").asText());
            assertFalse(planReader.has("buz_keys"));
            assertFalse(planReader.has("agg_type"));
            assertEquals("[]", planReader.get("bctx_viz").toString());
            assertEquals(0.0, plain.at("/meta_data/args/0/level").asDouble());
        }
        // A sewing plan reader names production_plan as its plan.
        assertEquals("production_plan", appMapping(app("Line In", "line_in", ""), true, DepartmentType.SEWING,
                "acme-f1-sew-l1").at("/meta_data/bctx_reader/0/plan_name").asText());

        // The four values are bctx type, plan name, aggregation type and bctx name. A WIP end-line
        // QC app gets an empty plan name, while a GetupQC app falls back to finishing_plan with
        // nulls for the last two.
        assertEquals(new Tuple4<>("wip", "", "gradually_consume", "finishing_line"), AppCtxMappingDTOs.getBctxAndPlanDetails(
                FactoryLayout.AppType.EndLineQC, true, DepartmentType.FINISHING));
        assertEquals(new Tuple4<>("plan", "finishing_plan", null, null), AppCtxMappingDTOs.getBctxAndPlanDetails(
                FactoryLayout.AppType.GetupQC, true, DepartmentType.FINISHING));
    }

    @Test
    void bctxSubMappingKeepsEndLineQcStationsSewingFirst() throws Exception {
        // Built from the flattened layout; each entry links a source station subject to a WIP type
        // and the subjects of its WIP.
        JsonNode mapping = MAPPER.valueToTree(BctxSubMappingDTOs.BctxSubMappingFactory.getBctxMapping(organisation(), FACTORY));
        assertEquals("bctx_sub_mapping", mapping.get("meta_type").asText());
        assertEquals("bctx_sub_mapping", mapping.get("meta_name").asText());
        assertEquals("acme-f1", mapping.get("subject_key").asText());
        JsonNode data = mapping.get("meta_data");
        // The layout has three end-line QC stations and the mapping has three entries, the sewing
        // ones before the finishing one; the line-in and plain stations give no entry.
        assertEquals(3, data.size());
        // The source is the gated sewing station, and its WIP subject is its parent line.
        assertEquals("{\"src_sub\":\"acme-f1-sew-l1-s2\",\"wip_type\":\"sewing_line\",\"wip_subs\":[\"acme-f1-sew-l1\"]}",
                data.get(0).toString());
        assertEquals("sewing_line", data.get(1).get("wip_type").asText());
        assertEquals("{\"src_sub\":\"acme-f1-fin-p1-f1\",\"wip_type\":\"finishing_line\",\"wip_subs\":[\"acme-f1-fin-p1\"]}",
                data.get(2).toString());
    }

    @Test
    void ncsOrgTemplateNamesEachNodeKey() throws Exception {
        NcsOrgTemplateDTOs.NcsOrgTemplate template = NcsOrgTemplateDTOs.NcsOrgTemplateFactory.createNcsOrgTemplate(organisation(), FACTORY);
        JsonNode json = MAPPER.valueToTree(template);
        // tenant_id is acme, and the doc name appends _org_templete to it.
        assertEquals("acme", json.get("tenant_id").asText());
        assertEquals("configuration", json.get("master_type").asText());
        assertEquals("{\"name\":\"acme_org_templete\"}", json.get("doc_id").toString());
        assertEquals("acme-f1", json.get("subject_key").asText());
        // One entry per node key, from the tenant down to the station, each with a display name
        // and a string type.
        assertEquals("[{\"k\":\"tenant_id\",\"d\":\"Tenant\",\"t\":\"string\"},{\"k\":\"dpt_id\",\"d\":\"Department\",\"t\":\"string\"},"
                + "{\"k\":\"module_id\",\"d\":\"Line\",\"t\":\"string\"},{\"k\":\"station_id\",\"d\":\"Station\",\"t\":\"string\"}]",
                json.at("/data/_list").toString());
        // Reading the tree back must give an equal template.
        assertEquals(template, MAPPER.treeToValue(json, NcsOrgTemplateDTOs.NcsOrgTemplate.class));
    }

    @Test
    void ncsSmvReadsBackAsMappingEntry() throws Exception {
        // The plan mapping comes from the same example config the sync-request test reads.
        Map<String, String> planMapping = MAPPER.readValue(Files.readString(Path.of("example/admin-config.json")),
                MasterDataConfigSyncRequest.class).getConfig().getPlanMappingConfig().getMapping();
        JsonNode smv = MAPPER.valueToTree(NcsSMVDTOs.NCSSMVDTOFactory.createNCSmv(planMapping, FACTORY));
        assertEquals("smv_configuration", smv.get("type").asText());
        // The SMV config copies the whole plan mapping under endline_qc plan details, and its bctx
        // mapping lists buyer, po, style and color.
        assertEquals(MAPPER.valueToTree(planMapping), smv.at("/data/endline_qc/plan_details/mapping"));
        assertEquals("[\"buyer\",\"po\",\"style\",\"color\"]", smv.at("/data/endline_qc/bctx_details/bctx_mapping").toString());

        // Reading into the generic MapppingEntry and writing again keeps both type and data as
        // they were.
        RunningFactoryProfileResponseDTOs.MapppingEntry<?> entry =
                MAPPER.treeToValue(smv, RunningFactoryProfileResponseDTOs.MapppingEntry.class);
        JsonNode written = MAPPER.valueToTree(entry);
        assertEquals("smv_configuration", written.get("type").asText());
        assertEquals(smv.get("data"), written.get("data"));
    }

    @Test
    void ncsCalcDataAppendsDhuWithoutLineIn() throws Exception {
        // A stored calc config with one ftt KPI; its datetime arrives $numberLong-wrapped.
        NcsConfigCalcDataDTOs.NcsConfigCalcData read = MAPPER.readValue("""
                {"master_type": "configuration", "master_name": "ncs_calc", "datetime": {"$numberLong": "5"},
                 "data": {"_list": [{"subject_key": "acme-f1", "kpi": "ftt", "equation": []}]}}""",
                NcsConfigCalcDataDTOs.NcsConfigCalcData.class);
        // The app types line_in and inline_qc are passed as a mutable ArrayList.
        JsonNode calc = MAPPER.valueToTree(NcsConfigCalcDataDTOs.NcsConfigCalcDataFactory.createNCSConfigCalc(
                read, new ArrayList<>(List.of("line_in", "inline_qc")), FACTORY));
        // The datetime 5 is carried over unwrapped.
        assertEquals(5, calc.get("datetime").asLong());
        JsonNode list = calc.at("/data/_list");
        // One dhu KPI is appended after ftt. Its numerator counts defects from inline_qc only,
        // since line_in is not listed, and its denominator counts ftt, defectives and reject from
        // endline_qc.
        assertEquals(2, list.size());
        assertEquals("ftt", list.get(0).get("kpi").asText());
        assertEquals("{\"subject_key\":\"acme-f1\",\"kpi\":\"dhu\",\"equation\":["
                + "{\"component\":\"numerator\",\"attribute\":[\"defect\"],\"domRole\":[\"inline_qc\"]},"
                + "{\"component\":\"denominator\",\"attribute\":[\"ftt\",\"defectives\",\"reject\"],\"domRole\":[\"endline_qc\"]}]}",
                list.get(1).toString());
    }

    @Test
    void sizeListsCountIdsOnFromTheInitialOne() throws Exception {
        // Two size lists, with 2 and 1 entries; the first master name contains a double space.
        List<ListingDTO> listings = MAPPER.readValue("""
                [{"listDisplayName": "Sizes", "masterName": "Garment  Sizes",
                  "listingFields": [{"operationCode": "S", "operationName": "Small"}, {"operationCode": "M", "operationName": "Medium"}]},
                 {"listDisplayName": "Kids", "masterName": "Kids", "listingFields": [{"operationCode": "K", "operationName": "Kid"}]}]""",
                MAPPER.getTypeFactory().constructCollectionType(List.class, ListingDTO.class));
        // Ids start at 10 and carry on across lists, so S is 10, M is 11 and K is 12, and the
        // returned next id is 13.
        Tuple2<List<SizeListDataDTOs.SizeListDTO>, Long> result =
                SizeListDataDTOs.SizeListDTOFactory.createSizeList(listings, "acme", FACTORY, 10L);
        assertEquals(13L, result._2());
        JsonNode first = MAPPER.valueToTree(result._1().get(0));
        // Garment  Sizes becomes garment_sizes: lower case, with its two spaces giving a single
        // underscore. The same name is used as both list and master name.
        assertEquals("garment_sizes", first.get("list_name").asText());
        assertEquals("garment_sizes", first.get("master_name").asText());
        assertEquals("size_list", first.get("list_type").asText());
        assertEquals("classification", first.get("master_type").asText());
        assertEquals("[\"default\"]", first.get("tags").toString());
        assertEquals("Sizes", first.at("/data/name").asText());
        // Each entry maps operationCode to category_id and operationName to name; id is a decimal
        // string, a_ctx is 1 and group_id is empty.
        assertEquals("{\"category_id\":\"S\",\"name\":\"Small\",\"id\":\"10\",\"a_ctx\":\"1\",\"group_id\":[]}",
                first.at("/data/_list/0").toString());
        assertEquals("11", first.at("/data/_list/1/id").asText());
        assertEquals("12", MAPPER.valueToTree(result._1().get(1)).at("/data/_list/0/id").asText());
        // The first list reads back from its tree as an equal SizeListDTO.
        assertEquals(result._1().get(0), MAPPER.treeToValue(first, SizeListDataDTOs.SizeListDTO.class));
    }

    @Test
    void memberConfigurationAddsTheFactoryMembers() throws Exception {
        // The existing config has tenant old, a members-params entry for another factory, and an
        // unrelated roles entry.
        MemberConfigurationDTOs.MemberConfiguration read = MAPPER.readValue("""
                {"tenant_id": "old", "master_type": "configuration", "master_name": "members",
                 "data": [{"key": "membersQueryParams", "values": {"other-f": ["operators"]}},
                          {"key": "roles", "values": {"x": ["y"]}}]}""", MemberConfigurationDTOs.MemberConfiguration.class);
        JsonNode json = MAPPER.valueToTree(MemberConfigurationDTOs.MemberConfigurationFactory.createMemberConfiguration(read, FACTORY));
        // tenant_id is rewritten to acme, while the master name is kept.
        assertEquals("acme", json.get("tenant_id").asText());
        assertEquals("members", json.get("master_name").asText());
        // The factory is added to membersQueryParams with operators, helpers and ironman, and the
        // other factory's entry is kept before it.
        assertEquals("{\"other-f\":[\"operators\"],\"acme-f1\":[\"operators\",\"helpers\",\"ironman\"]}",
                json.at("/data/0/values").toString());
        // Other entries pass through unchanged, and no entries are added, since data ends after
        // two elements.
        assertEquals("{\"key\":\"roles\",\"values\":{\"x\":[\"y\"]}}", json.at("/data/1").toString());
        assertNull(json.get("data").get(2));
    }
}
