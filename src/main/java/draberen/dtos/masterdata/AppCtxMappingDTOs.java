/*
 * Defines the JSON shape of an app context mapping record and builds one from an admin-tool app
 * item. The factory method derives a meta name from the factory id and app name. It asks
 * getBctxAndPlanDetails whether the single reader is a WIP reader or a plan reader, and for WIP
 * end-line or getup apps it adds business keys, group tags and a hidden size entry. It then wraps
 * one reader and one org argument into the metadata. Each DTO is immutable, is read back through
 * its Lombok builder, and leaves null fields out when written.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import draberen.dtos.admin_tool.AdminToolConfigDTOs;
import draberen.dtos.admin_tool.app_context_mapping.AppContextMapping;
import draberen.dtos.admin_tool.company_profile.CompanyProfile;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout;
import draberen.dtos.admin_tool.plan_mapping.PlanMapping;

import scala.Tuple4;

public interface AppCtxMappingDTOs {

    /**
     * JSON property names shared by the DTOs below; WIP and SIZE_KEY are also compared against
     * data values.
     */
    String G = "g";
    String CTX = "ctx";
    String BUZ_KEYS = "buz_keys";
    String BCTX_TYPE = "bctx_type";
    String SUBJECT_DISPLAY_KEYS = "subject_display_keys";
    String GROUP_TAGS = "group_tags";
    String BCTX_NAME = "bctx_name";
    String WINDOW = "window";
    String AGG_TYPE = "agg_type";
    String BCTX_VIZ = "bctx_viz";
    String WIP = "wip";
    String SIZE_KEY = "size";
    String SIZE_DISPLAY = "Size";
    String ARGS = "args";
    String APP_TYPE = "app_type";
    String BCTX_READER = "bctx_reader";
    String SERVER_WIP_VALIDATION_ENABLED = "server_wip_validation_enabled";


    /**
     * Top-level record; the factory id is written under subject_key.
     */
    @Builder
    @Value
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = AppContextMappingDTO.AppContextMappingDTOBuilder.class)
    class AppContextMappingDTO {
        @JsonProperty("meta_type")
        private String metaType;
        @JsonProperty("meta_name")
        private String metaName;
        @JsonProperty("meta_tags")
        private List<String> metaTags;
        @JsonProperty("subject_key")
        private String factoryId;
        @JsonProperty("meta_data")
        private AppContextMappingMetaData metaData;

        /**
         * Declares Lombok's builder so Jackson can use it; the empty prefix matches builder
         * methods named exactly after the fields.
         */
        @JsonPOJOBuilder(withPrefix = "")
        public static class AppContextMappingDTOBuilder {

        }
    }

    @Builder
    @Value
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = AppContextMappingMetaData.AppContextMappingMetaDataBuilder.class)
    class AppContextMappingMetaData {
        @JsonProperty(APP_TYPE)
        private String appType;
        @JsonProperty(BCTX_READER)
        private List<BusinessContextReaderDTO> businessContextReader;
        @JsonProperty(ARGS)
        private List<PlanMappingDTOs.OrgArgDTO> args;

        @JsonPOJOBuilder(withPrefix = "")
        public static class AppContextMappingMetaDataBuilder {

        }
    }

    @JsonDeserialize(builder = BusinessContextReaderDTO.BusinessContextReaderDTOBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @Value
    @Builder
    @AllArgsConstructor
    class BusinessContextReaderDTO {
        @JsonProperty(BCTX_TYPE)
        String businessContextType;
        @JsonProperty("plan_name")
        String planName;
        @JsonProperty(SUBJECT_DISPLAY_KEYS)
        List<String> subjectDisplayKeys;
        @JsonProperty(BUZ_KEYS)
        List<String> buzKeys;
        @JsonProperty(GROUP_TAGS)
        List<String> groupTags;
        @JsonProperty(AGG_TYPE)
        String aggType;
        @JsonProperty(WINDOW)
        List<Integer> window;
        @JsonProperty(BCTX_VIZ)
        List<BusinessCtxVizDTO> bctxViz;
        @JsonProperty(BCTX_NAME)
        String businessContextName;
        @JsonProperty(SERVER_WIP_VALIDATION_ENABLED)
        Boolean serverWipValidationEnabled;

        @JsonPOJOBuilder(withPrefix = "")
        public static class BusinessContextReaderDTOBuilder {
        }
    }

    /**
     * One visualization entry for a business context tag, written with the short keys k, d, h, ctx
     * and g.
     */
    @Builder
    @Value
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = BusinessCtxVizDTO.BusinessCtxVizDTOBuilder.class)
    class BusinessCtxVizDTO {
        @JsonProperty("k")
        private String key;
        @JsonProperty("d")
        private String displayName;
        @JsonProperty("h")
        private Boolean hidden;
        @JsonProperty(CTX)
        private Double context;
        @JsonProperty(G)
        private Boolean detectContextTagsForGrouping;

        @JsonPOJOBuilder(withPrefix = "")
        public static class BusinessCtxVizDTOBuilder {

        }
    }

    /**
     * Returns bctx type, plan name, aggregation type and bctx name, in that order. With wipEnabled
     * on an EndLineQC app it gives wip, an empty plan name, gradually_consume and the department
     * name plus _line. Otherwise it gives plan and the department's plan name, leaving the last
     * two null so they are dropped from the JSON.
     */
    static Tuple4<String, String, String, String> getBctxAndPlanDetails(FactoryLayout.AppType appType, boolean wipEnabled, AdminToolConfigDTOs.DepartmentType departmentType) {
        if (wipEnabled && appType.get().equals(FactoryLayout.QCValue.EndLineQC.get())) {
            return new Tuple4<>(WIP, "", "gradually_consume", departmentType.getDeptName() + "_line");
        }
        return new Tuple4<>("plan", departmentType.getPlanName(), null, null);
    }

    class AppContextMappingDTOFactory {

        /**
         * Builds the meta name from factoryId with hyphens turned into underscores, then the
         * lower-cased app name words. For example, f-01 and "Cut Room" give f_01_cut_room. Leading
         * whitespace in the app name yields an empty first word and a double underscore.
         */
        public static AppContextMappingDTO createAppCtxMappingDTOs(AppContextMapping.AppContextMappingItem item, String factoryId, boolean wipEnabled, FactoryLayoutConfigDTOs.FactoryConfigDTO factoryConfig, AdminToolConfigDTOs.DepartmentType departmentType, List<String> keys) {
            // These stay null, and are omitted from the JSON, unless the WIP or finishing branches
            // below set them.
            List<String> buzKeys = null;
            List<String> groupTags = null;
            Boolean serverWipEnabled = null;
            // factory id and lower-cased app name words, all joined with underscores
            String metaName = String.join("_", factoryId.split("-")) + "_" + Stream.of(item.getAppName().split("\\s+")).map(String::toLowerCase).collect(Collectors.joining("_"));

            // The tag's context is converted through toString and parsed, so a value whose text is
            // not numeric throws NumberFormatException.
            List<BusinessCtxVizDTO> bctxViz = item.getBusinessContextTags().stream()
                    .map(tag -> new BusinessCtxVizDTO(tag.getKey(), tag.getDisplayName(), tag.getHidden(), Double.parseDouble(tag.getContext().toString()), tag.getDetectContextTagsForGrouping())).collect(Collectors.toList());

            Tuple4<String, String, String, String> bctxAndPlanDetails = AppCtxMappingDTOs.getBctxAndPlanDetails(item.getAppType(), wipEnabled, departmentType);
            // The match is case-sensitive against the lower-cased, underscore-joined meta name,
            // not against the app type.
            if (bctxAndPlanDetails._1().equals(WIP) && (metaName.contains(FactoryLayout.QCValue.EndLineQC.get()) || metaName.contains(FactoryLayout.QCValue.GetupQC.get()))) {
                buzKeys = keys;
                // All keys become business keys, while group tags are the same keys without size.
                groupTags = keys.stream().filter(key -> !key.equals(SIZE_KEY)).collect(Collectors.toList());
                // make sure a hidden size entry is always present
                if (bctxViz.stream().noneMatch(viz -> viz.getKey().equals(SIZE_KEY)))
                    bctxViz.add(new BusinessCtxVizDTO(SIZE_KEY, SIZE_DISPLAY, true, 1.0, false));
            }

            // Departments are compared by name, so any department whose name equals finishing's
            // gets the flag.
            if (wipEnabled && departmentType.getDeptName().equals(AdminToolConfigDTOs.DepartmentType.FINISHING.getDeptName())) {
                serverWipEnabled = true;
            }

            // A single reader whose window holds the item's from and to values in that order.
            List<BusinessContextReaderDTO> readers = Collections.singletonList(new BusinessContextReaderDTO(bctxAndPlanDetails._1(), bctxAndPlanDetails._2(),
                    item.getFilterKeys(), buzKeys, groupTags, bctxAndPlanDetails._3(), Arrays.asList(item.getDateWindow().getFrom(), item.getDateWindow().getTo()), bctxViz, bctxAndPlanDetails._4(), serverWipEnabled));

            // The fourth value is the number of hyphen-separated parts of the station id minus
            // four, as a double. For example, a-b-c-d-e gives 5 - 1 - 3 = 1.0; trailing empty
            // parts are dropped by split.
            List<PlanMappingDTOs.OrgArgDTO> args = Collections.singletonList(new PlanMappingDTOs.OrgArgDTO(factoryConfig.getFactoryId(), factoryConfig.getData().getNode().getValue(), factoryConfig.getData().getNode().getKey(),
                    factoryConfig.getData().getStationId().split("-").length - 1 - 3d, null));

            // The app_type field receives metaName here.
            AppContextMappingMetaData metaData = new AppContextMappingMetaData(metaName, readers, args);
            // The meta type and the single APPAREL tag are written as their enum string forms.
            return new AppContextMappingDTO(PlanMapping.MetaType.APP_CTX_MAPPING.toString(), metaName, Collections.singletonList(CompanyProfile.MetaTags.APPAREL.toString()), factoryId, metaData);
        }
    }
}
