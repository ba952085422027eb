/*
 * Flattens a factory's organisation hierarchy config tree into a list of master-data records and
 * defines the immutable DTO types those records are built from. getFactoryLayout walks the tree
 * recursively. Each node emits one FactoryConfigDTO per direct child, holding a NodeDTO for the
 * child and an EdgeDTO pointing back at the node, and then recurses into each child. A TENANT node
 * also emits a record for itself. The department type and a per-department list of (node type,
 * name) pairs are passed down the recursion, with names replaced by the display names of the nodes
 * visited on the way.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.val;

import draberen.dtos.admin_tool.AdminToolConfigDTOs;
import draberen.dtos.admin_tool.company_profile.CompanyProfile;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout;

import org.joda.time.DateTime;

import scala.Tuple2;

/**
 * Serves only as a namespace: its constants are implicitly public static final and its nested
 * classes implicitly public static.
 */
public interface FactoryLayoutConfigDTOs {


    /**
     * These keys repeat JSON property names used by the DTOs below, so code that reads the records
     * can look fields up without retyping the literals.
     */
    String NODE = "node";
    String EDGE = "edge";
    String SUBJECT = "subject";
    String K = "k";
    String V = "v";
    String GATES = "gates";
    String HSK = "hsk";
    String FILTER_KEY = "filterKey";
    String VALUE = "value";
    String BCTX_REF = "bctx_ref";
    String KEY = "key";
    String DISPLAY_NAME = "display_name";
    String TAGS = "tags";
    String TENANT_ID = "tenant_id";
    String MASTER_TYPE = "master_type";
    String MASTER_NAME = "master_name";
    String DOC_ID = "doc_id";
    String DATETIME = "datetime";
    String DISPLAY_ORDER = "display_order";


    @Builder
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = FactoryConfigDTO.FactoryConfigDTOBuilder.class)
    final class FactoryConfigDTO {

        /**
         * Serialized as "subject_key"; getFactoryLayout puts the same factoryId into every record
         * it builds in one call.
         */
        @Getter
        @JsonProperty("subject_key")
        private final String factoryId;
        @Getter
        @JsonProperty("tags")
        private final List<String> tags;
        @Getter
        @JsonProperty("tenant_id")
        private final String tenantId;
        @Getter
        @JsonProperty("master_type")
        private final String masterType;
        @Getter
        @JsonProperty("master_name")
        private final String masterName;
        @Getter
        @JsonProperty("data")
        private final FactoryLayoutDataDTO data;
        @Getter
        @JsonProperty("doc_id")
        private final Map<String, String> docId;
        /**
         * Read through a custom deserializer rather than as a plain JSON number; getFactoryLayout
         * fills it with the DateTime passed in, in epoch milliseconds.
         */
        @Getter
        @JsonProperty("datetime")
        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        private final Long datetime;
        /**
         * getFactoryLayout always passes null here, so the NON_NULL rule leaves the field out of
         * its records' JSON.
         */
        @Getter
        @JsonProperty("list_type")
        private final String listType;
        /**
         * Jackson builds instances through the Lombok builder, whose setter methods carry no
         * prefix, so the final fields never need setters.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class FactoryConfigDTOBuilder {
        }
    }

    class FactoryConfigDTOFactory {
        /**
         * Returns the records for every node below config, and for config itself only when it is a
         * TENANT. The order is: records for config's direct children, then each child's subtree in
         * child order, then the tenant record last. A leaf node's own call returns an empty list,
         * because its record comes from its parent's call.
         */
        public static List<FactoryConfigDTO> getFactoryLayout(FactoryLayout.FactoryLayoutConfig config
                , String tenantId, String factoryId, DateTime time,
                                                              AdminToolConfigDTOs.DepartmentType defaultDepartmentType,
                                                              Map<AdminToolConfigDTOs.DepartmentType,
                                                                      List<Tuple2<FactoryLayout.NodeType, String>>> nodeNames) {
            val masterType = CompanyProfile.MasterType.ORGANISATION.toString();
            val masterName = factoryId + "-org";
            // Every child record's edge uses this key, so children name their parent by its node
            // type key rather than by the child's own type.
            val parentNodeKey = config.getNodeType().nodeKey();
            final AdminToolConfigDTOs.DepartmentType departmentType;

            // The resolved type is stamped on child records that lack their own and becomes the
            // default for the recursive calls.
            if (config.getDepartmentType() != null)
                departmentType = config.getDepartmentType();
            else
                departmentType = defaultDepartmentType;

            val mappedNodeNames = nodeNames.entrySet().stream().collect(Collectors.toMap(entry -> entry.getKey(),
                    entry -> entry.getValue().stream().map(tuple -> {
                        if (tuple._1() == config.getNodeType()) {
                            return new Tuple2<>(tuple._1(), config.getDisplayName());
                        }
                        return tuple;
                    }).collect(Collectors.toList())));

            List<FactoryConfigDTO> nodes = config.getChildNodes().stream().map(childConfig -> {

                GatesDTO gates = null;
                // The gate key is the qc value, and the gate value falls back to that same qc
                // value when none is set. For example, qc "Q1" with no gate gives k "Q1", v "Q1".
                // With no qc value, both are empty strings rather than null, so the gates object
                // is still written.
                if (childConfig.getQcValue() != null) {
                    if (childConfig.getGateValue() != null) {
                        gates = new GatesDTO(childConfig.getQcValue().get(), childConfig.getGateValue());
                    } else {
                        gates = new GatesDTO(childConfig.getQcValue().get(), childConfig.getQcValue().get());
                    }
                } else {
                    gates = new GatesDTO("", "");
                }
                val nodeKey = childConfig.getNodeType().nodeKey();
                val hsk = childConfig.getHsk().toString().toLowerCase();
                // A per-child copy that also renames STATION entries when the child is a LINE. It
                // feeds only the section name below and is not passed to the recursion.
                val childNodeNames = mappedNodeNames.entrySet().stream().collect(Collectors.toMap(entry -> entry.getKey(),
                        v -> v.getValue().stream().map(tuple -> {
                            if (!tuple._1().nodeKey().equals(childConfig.getNodeType().nodeKey())
                                    && !(tuple._1().nodeKey().equals(FactoryLayout.NodeType.STATION.nodeKey())
                                    && childConfig.getNodeType().nodeKey().equals(FactoryLayout.NodeType.LINE.nodeKey())))
                                return tuple;
                            return new Tuple2<>(tuple._1(), childConfig.getDisplayName());
                        }).collect(Collectors.toList())));

                List<String> sectionNames = new ArrayList<>();
                // Lines and stations reference a section name joined from the first two names of their department
                if (childConfig.getNodeType() == FactoryLayout.NodeType.LINE
                        || childConfig.getNodeType() == FactoryLayout.NodeType.STATION
                ) {
                    // If the department is unknown or absent from the map, sectionNames stays an
                    // empty list.
                    if (departmentType != null && childNodeNames.containsKey(departmentType)) {
                        val nodeChildNames = childNodeNames.get(departmentType).stream()
                                .map(tuple -> tuple._2() == null ? "" : tuple._2().replaceAll("\\s", "").toLowerCase())
                                .collect(Collectors.toList());
                        // Only the first two names count. For example, "Body Shop-A" and "Line-3"
                        // normalise to "bodyshop-a" and "line-3", which gives "bodyshop" (text
                        // before the first dash) plus "3" (text after the last dash), so the
                        // result is "bodyshop-3".
                        if (nodeChildNames.size() >= 2) {
                            val lastSectionName = Stream.of(nodeChildNames.get(1)
                                    .split("-")).reduce((first, second) -> second).get();
                            val firstSectionName = Stream.of(nodeChildNames.get(0)
                                    .split("-")).reduce((first, second) -> first).get();
                            sectionNames = Collections.singletonList(firstSectionName + "-" + lastSectionName);
                        } else {
                            // With one name, that normalised name is used as is. With none, the
                            // list holds one empty string, not zero entries.
                            sectionNames = Collections.singletonList(String.join("", nodeChildNames));
                        }
                    }
                }
                val nodeDto = new NodeDTO(gates, childConfig.getDisplayName(), hsk,
                        childConfig.getFilterKey(), childConfig.getDisplayId(), sectionNames
                        , nodeKey, childConfig.getDisplayOrder());
                // The edge's value is the parent's display id and its subject is the parent's
                // subject, which links the child record to the parent.
                val edgeDto = new EdgeDTO("parent", parentNodeKey
                        , config.getDisplayId(), config.getSubject());

                // The child's own department type wins over the inherited one.
                val layoutData = new FactoryLayoutDataDTO(nodeDto, edgeDto
                        , childConfig.getSubject(), childConfig.getDepartmentType() != null ? childConfig.getDepartmentType() : departmentType);
                // Tags and doc id are empty rather than null, so they are still serialized. The
                // null list type is omitted.
                return Collections.singletonList(new FactoryConfigDTO(factoryId, Collections.emptyList(),
                        tenantId, masterType, masterName, layoutData, Collections.emptyMap(), time.getMillis(), null));
            })
                    .flatMap(item ->
                            item.stream()).collect(Collectors.toList());
            // Recursion passes mappedNodeNames, not the per-child copy, so each level applies its
            // own renaming. The resolved departmentType becomes the child's default.
            nodes.addAll(config.getChildNodes().stream().map(childConfig -> {
                return getFactoryLayout(childConfig, tenantId, factoryId, time, departmentType, mappedNodeNames);
            }).flatMap(item -> item.stream())
                    .collect(Collectors.toList()));
            // Only the root TENANT describes itself. Its edge has empty key, value and subject
            // because it has no parent.
            if (config.getNodeType() == FactoryLayout.NodeType.TENANT) {
                val nodeDto = new NodeDTO(new GatesDTO("", "")
                        , config.getDisplayName(),
                        FactoryLayout.HSK.PRIMARY.toString().toLowerCase()
                        , "",
                        config.getDisplayId(), Collections.emptyList(), FactoryLayout.NodeType.TENANT.nodeKey()
                        , config.getDisplayOrder());
                val edgeDto = new EdgeDTO("parent", "", "", "");

                nodes.addAll(Collections.singletonList(new FactoryConfigDTO(factoryId, Collections.emptyList(),
                        tenantId, masterType, masterName, new FactoryLayoutDataDTO(nodeDto, edgeDto, config.getSubject(), departmentType)
                        , Collections.emptyMap(), time.getMillis(), null)));
            }
            return nodes;
        }

    }


    @Builder
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = GatesDTO.GatesDTOBuilder.class)
    final class GatesDTO {

        /**
         * Serialized as "k"; getFactoryLayout puts the qc value here, or an empty string.
         */
        @Getter
        @JsonProperty("k")
        private final String key;
        @Getter
        @JsonProperty("v")
        private final String values;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class GatesDTOBuilder {
        }

    }

    @Builder
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = EdgeDTO.EdgeDTOBuilder.class)
    final class EdgeDTO {
        @Getter
        private final String relation;
        @Getter
        @JsonProperty("key")
        private final String key;
        @Getter
        @JsonProperty("value")
        private final String value;
        /**
         * Serialized as "subject" and holds the parent node's subject, not the child's.
         */
        @Getter
        @JsonProperty("subject")
        private final String stationIdParent;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class EdgeDTOBuilder {
        }

    }

    @Builder
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = NodeDTO.NodeDTOBuilder.class)
    final class NodeDTO {

        @Getter
        @JsonProperty("gates")
        private final GatesDTO gates;
        @Getter
        @JsonProperty("display_name")
        private final String displayName;
        @Getter
        @JsonProperty("hsk")
        private final String hsk;
        @Getter
        @JsonProperty("filterKey")
        private final String filterKey;
        /**
         * Holds the node's display id.
         */
        @Getter
        @JsonProperty("value")
        private final String value;
        /**
         * Holds the joined section names, which are set only for LINE and STATION nodes and are
         * empty for others.
         */
        @Getter
        @JsonProperty("bctx_ref")
        private final List<String> bctx_ref;
        /**
         * Holds the node type's key, which is what an EdgeDTO key refers to for this node's
         * children.
         */
        @Getter
        @JsonProperty("key")
        private final String key;
        @Getter
        @JsonProperty("display_order")
        private final Long displayOrder;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class NodeDTOBuilder {
        }

    }

    @Builder
    @AllArgsConstructor
    @EqualsAndHashCode
    @ToString
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = FactoryLayoutDataDTO.FactoryLayoutDataDTOBuilder.class)
    final class FactoryLayoutDataDTO {
        @Getter
        @JsonProperty("node")
        private final NodeDTO node;
        @Getter
        @JsonProperty("edge")
        private final EdgeDTO edge;
        /**
         * Serialized as "subject" and holds the described node's own subject, while the edge
         * carries the parent's.
         */
        @Getter
        @JsonProperty("subject")
        private final String stationId;
        /**
         * Either the node's own department type or the one inherited from its ancestors; it can be
         * null if neither is set.
         */
        @Getter
        @JsonProperty("department_type")
        private final AdminToolConfigDTOs.DepartmentType departmentType;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class FactoryLayoutDataDTOBuilder {
        }
    }


}
