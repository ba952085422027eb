/*
 * Models a factory's business-context sub mapping: a document with fixed meta fields and a list of
 * entries linking a source station to a wip type and its parent station, using snake_case JSON
 * names. The nested factory derives such a document from factory layout configuration. It keeps
 * end-line QC stations, classifies each by department, sorts the entries, and wraps them with the
 * factory id.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import draberen.dtos.admin_tool.AdminToolConfigDTOs;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout;
import draberen.dtos.admin_tool.plan_mapping.PlanMapping;

public interface BctxSubMappingDTOs {

    /**
     * Shared JSON property names for the fields of BctxSubMappingData.
     */
    String SRC_SUB  = "src_sub";
    String WIP_TYPE = "wip_type";
    String WIP_SUBS = "wip_subs";

    @Data
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = BctxSubMappingDTOs.BctxSubMapping.BctxSubMappingBuilder.class)
    final class BctxSubMapping {
        @JsonProperty("meta_type")
        private final String       metaType;
        @JsonProperty("meta_name")
        private final String       metaName;
        @JsonProperty("meta_tags")
        private final List<String> metaTags;
        /**
         * On the JSON side the factory id travels under subject_key.
         */
        @JsonProperty("subject_key")
        private final String       factoryId;
        @JsonProperty("meta_data")
        private final List<BctxSubMappingData> data;

        @JsonPOJOBuilder(withPrefix = "")
        public static class BctxSubMappingBuilder {
        }
    }


    @Data
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = BctxSubMappingDTOs.BctxSubMappingData.BctxSubMappingDataBuilder.class)
    final class BctxSubMappingData {
        @JsonProperty(SRC_SUB)
        private final String       srcSub;
        @JsonProperty(WIP_TYPE)
        private final String       wipType;
        @JsonProperty(WIP_SUBS)
        private final List<String> wipSubs;

        @JsonPOJOBuilder(withPrefix = "")
        public static class BctxSubMappingDataBuilder {
        }
    }

    class BctxSubMappingFactory {
        /**
         * Builds a fresh mapping from the layout list. An empty list, or one with no end-line QC
         * stations, yields a mapping whose data list is empty.
         */
        public static BctxSubMappingDTOs.BctxSubMapping getBctxMapping(final List<FactoryLayoutConfigDTOs.FactoryConfigDTO> graphEntityList, final String factoryId) {
            List<BctxSubMappingData> data = new ArrayList<>();
            graphEntityList.forEach(graphEntity -> {
                // Only entities whose node gate key equals the end-line QC value add an entry, and
                // any other entity is skipped. A null anywhere in this getter chain throws
                // NullPointerException.
                if (graphEntity.getData().getNode().getGates().getKey().equals(FactoryLayout.QCValue.EndLineQC.get())) {
                    // Sewing departments become SEWING_LINE entries and every other non-null
                    // department becomes FINISHING_LINE. In both cases the entry's source is the
                    // station id and its single wip sub is the edge's parent station id.
                    if (graphEntity.getData().getDepartmentType().equals(AdminToolConfigDTOs.DepartmentType.SEWING))
                        data.add(
                                new BctxSubMappingData(
                                        graphEntity.getData().getStationId(),
                                        PlanMapping.WipType.SEWING_LINE.toString(),
                                        Collections.singletonList(graphEntity.getData().getEdge().getStationIdParent())));
                    else data.add(
                            new BctxSubMappingData(
                                    graphEntity.getData().getStationId(),
                                    PlanMapping.WipType.FINISHING_LINE.toString(),
                                    Collections.singletonList(graphEntity.getData().getEdge().getStationIdParent())));
                }
            });
            // descending by wip type
            data.sort((first, second) -> -1*first.getWipType().compareTo(second.getWipType()));
            // Meta type, name and tags are fixed, so only factoryId and the derived entries differ
            // between factories. The entries reach here ordered by descending wip type string, and
            // equal types keep their list order because List.sort is stable.
            return new BctxSubMapping(
                    PlanMapping.MetaType.BCTX_SUB_MAPPING.toString(),
                    PlanMapping.MetaName.BCTX_SUB_MAPPING.toString(),
                    Collections.singletonList(PlanMapping.MetaTags.APPERAL.toString()),
                    factoryId,
                    data
            );
        }
    }
}
