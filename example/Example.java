// Reads an admin-tool config sync request and prints the master documents the factories make from it.
// Run: java -cp "target/classes:target/dependency/*" example/Example.java example/admin-config.json
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.List;
import java.util.Map;

import draberen.dtos.admin_tool.AdminToolConfigDTOs.DepartmentType;
import draberen.dtos.admin_tool.AdminToolConfigDTOs.MasterDataConfigSyncRequest;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout.NodeType;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout.QCValue;
import draberen.dtos.masterdata.AppCtxMappingDTOs.AppContextMappingDTOFactory;
import draberen.dtos.masterdata.BctxSubMappingDTOs.BctxSubMappingFactory;
import draberen.dtos.masterdata.FactoryLayoutConfigDTOs.FactoryConfigDTO;
import draberen.dtos.masterdata.FactoryLayoutConfigDTOs.FactoryConfigDTOFactory;
import draberen.dtos.masterdata.NcsOrgTemplateDTOs.NcsOrgTemplateFactory;
import draberen.dtos.masterdata.SizeListDataDTOs.SizeListDTOFactory;

import org.joda.time.DateTime;

import scala.Tuple2;

public class Example {
    public static void main(String[] args) throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // Reads the whole request from the file named by the first argument and keeps only its
        // config. With no argument, args[0] throws ArrayIndexOutOfBoundsException before anything
        // is printed.
        var config = mapper.readValue(new File(args[0]), MasterDataConfigSyncRequest.class).getConfig();
        var profile = config.getCompanyProfile();
        // One pretty-printing writer is reused for every document printed below.
        var printer = mapper.writerWithDefaultPrettyPrinter();

        // section names of a department's lines are taken from its department and line names
        Map<DepartmentType, List<Tuple2<NodeType, String>>> nodeNames = Map.of(DepartmentType.SEWING,
                List.of(new Tuple2<>(NodeType.DEPARTMENT, ""), new Tuple2<>(NodeType.LINE, "")));
        // The layout documents built here feed the bctx sub mapping, the org template and the
        // end-line station lookup below, so they must be built first. DepartmentType.UNKNOWN and
        // nodeNames are handed to the factory as they are.
        List<FactoryConfigDTO> organisation = FactoryConfigDTOFactory.getFactoryLayout(config.getFactoryLayoutConfig(),
                profile.getTenantId(), profile.getFactoryId(), DateTime.now(), DepartmentType.UNKNOWN, nodeNames);
        System.out.println("organisation: " + printer.writeValueAsString(organisation));

        System.out.println("bctx sub mapping: " + printer.writeValueAsString(
                BctxSubMappingFactory.getBctxMapping(organisation, profile.getFactoryId())));
        System.out.println("org template: " + printer.writeValueAsString(
                NcsOrgTemplateFactory.createNcsOrgTemplate(organisation, profile.getFactoryId())));

        // Takes the first layout document whose node gate key equals "endline_qc"
        // (QCValue.EndLineQC.get()). If none matches, orElseThrow throws NoSuchElementException
        // and no app context mapping is printed.
        FactoryConfigDTO endLineStation = organisation.stream()
                .filter(doc -> doc.getData().getNode().getGates().getKey().equals(QCValue.EndLineQC.get()))
                .findFirst().orElseThrow();
        // Each entry keys a list of apps. Every app in the list is turned into its own mapping
        // documents, built from the entry key, the WIP flag, the end-line station and the field
        // names po, color and size.
        for (var apps : config.getAppContextMapping().getAppContextMappings().entrySet()) {
            for (var app : apps.getValue()) {
                System.out.println("app context mapping: " + printer.writeValueAsString(
                        AppContextMappingDTOFactory.createAppCtxMappingDTOs(app, profile.getFactoryId(), profile.isWipEnabled(),
                                endLineStation, apps.getKey(), List.of("po", "color", "size"))));
            }
        }

        // Each listing group is built on its own call, and every call is passed the same 1L. The
        // pair that comes back holds the size lists in _1() and, as printed, the next id in _2().
        for (var listings : config.getSizeMultiList().getListingsWithDepartmentInfo()) {
            var sizeLists = SizeListDTOFactory.createSizeList(listings.getListings(), profile.getTenantId(),
                    profile.getFactoryId(), 1L);
            System.out.println("size lists: " + printer.writeValueAsString(sizeLists._1()) + "\nnext id: " + sizeLists._2());
        }
    }
}
