/*
 * Defines immutable, Jackson-mapped DTOs for an organization template master document and builds
 * one from factory layout configuration. NcsOrgTemplateFactory.createNcsOrgTemplate derives the
 * tenant from the factory id and asks getOrgTemplateEntryList for one entry per distinct node key.
 * It wraps those entries in a data block with fixed scaling values and then fills the header
 * fields. getOrgTemplateEntryList sorts the caller's list in place, so the caller sees its list
 * reordered. Each DTO is read through its Lombok builder, and null fields are left out when
 * written.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import draberen.dtos.admin_tool.company_profile.CompanyProfile;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout;
import draberen.dtos.admin_tool.plan_mapping.PlanMapping;

import org.joda.time.DateTime;

public interface NcsOrgTemplateDTOs
{
	final String TAG = "tag";
	/**
	 * Used both as masterName and as the suffix of the docId name.
	 */
	final String ORG_MASTER_NAME = "org_templete";
	@Value
	@Builder
	@AllArgsConstructor
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonDeserialize(builder = NcsOrgTemplate.NcsOrgTemplateBuilder.class)
	public static class NcsOrgTemplate
	{
		@JsonProperty(value = "tenant_id") String tenantId;
		@JsonProperty(value = "master_type") String masterType;
		@JsonProperty(value = "master_name") String masterName;
		@JsonProperty(value = TAG) String tag;
		@JsonProperty(value = "datetime")
		@JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
		Long datetime;
		@JsonProperty(value = "doc_id") Map<String, String> docId;
		/**
		 * The JSON name is subject_key, but createNcsOrgTemplate stores the factory id here.
		 */
		@JsonProperty(value = "subject_key") String factoryId;
		@JsonProperty(value = "data") NcsOrgTemplateData data;

		/**
		 * The empty prefix lets Jackson call builder methods named exactly like the fields, such
		 * as tenantId(...).
		 */
		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class NcsOrgTemplateBuilder
		{
		}
	}

	@Value
	@Builder
	@AllArgsConstructor
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonDeserialize(builder = NcsOrgTemplateData.NcsOrgTemplateDataBuilder.class)
	public static class NcsOrgTemplateData
	{
		@JsonProperty(value = "scaling_index") Double scalingIndex;
		@JsonProperty(value = "key_indices") List<Double> keyIndices;
		@JsonProperty(value = "_list") List<NcsOrgTemplateEntry> list;

		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class NcsOrgTemplateDataBuilder
		{
		}
	}

	@Value
	@Builder
	@AllArgsConstructor
	@JsonInclude(JsonInclude.Include.NON_NULL)
	@JsonDeserialize(builder = NcsOrgTemplateEntry.NcsOrgTemplateEntryBuilder.class)
	public static class NcsOrgTemplateEntry
	{
		@JsonProperty(value = "k") String k;
		@JsonProperty(value = "d") String d;
		@JsonProperty(value = "t") String t;

		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class NcsOrgTemplateEntryBuilder
		{
		}
	}

	class NcsOrgTemplateFactory
	{
		public static NcsOrgTemplate createNcsOrgTemplate(List<FactoryLayoutConfigDTOs.FactoryConfigDTO> factoryConfigDTOs, String factoryId)
		{
			// The tenant is the text before the first hyphen, so "t1-plant7" gives "t1" and an id
			// with no hyphen is used whole.
			String tenantId = factoryId.split("-")[0];
			List<NcsOrgTemplateEntry> ncsOrgTemplateEntryList = getOrgTemplateEntryList(factoryConfigDTOs);
			// The scaling index 2 and key indices [0, 2] are constants, and they are the same for
			// every factory.
			NcsOrgTemplateData data =
					new NcsOrgTemplateData(2D, Arrays.asList(0D, 2D), ncsOrgTemplateEntryList);
			// docId holds a single name entry, so tenant "t1" gives "t1_org_templete".
			return NcsOrgTemplate.builder()
					.data(data)
					.docId(Collections.singletonMap("name",
							tenantId + "_" + ORG_MASTER_NAME))
					.factoryId(factoryId)
					.masterName(ORG_MASTER_NAME)
					.masterType(CompanyProfile.MasterType.CONFIGURATION.toString())
					.tag("org")
					.tenantId(tenantId)
					.datetime(DateTime.now().getMillis())
					.build();
		}
	}

	public static List<NcsOrgTemplateEntry> getOrgTemplateEntryList(List<FactoryLayoutConfigDTOs.FactoryConfigDTO> configDTOs)
	{
		// put keeps a repeated key at its first position but stores the last entry built for it.
		// The sort below is stable, so stations whose ids have the same length keep their input
		// order.
		Map<String, NcsOrgTemplateEntry> templateEntries = new LinkedHashMap<>();

		// Sort the list by stationId length in ascending order
		Collections.sort(configDTOs, Comparator.comparingInt(s -> s.getData().getStationId()
				.length()));

		configDTOs.forEach(configDto -> {
			// A module_id node is shown with the LINE node type's display name.
			if (configDto.getData()
					.getNode().getKey().equals("module_id")) {
				templateEntries.put(configDto.getData()
						.getNode().getKey(),
						NcsOrgTemplateEntry.builder()
								.k(configDto.getData()
										.getNode().getKey())
								.d(FactoryLayout.NodeType.LINE.getDisplayName())
								.t(PlanMapping.PlanUploadValueType.STRING.toString())
								.build());
			}
			else if (configDto.getData()
					.getNode().getKey().equals("dpt_id")) {
				// A dpt_id node is shown with the DEPARTMENT node type's display name.
				templateEntries.put(configDto.getData()
						.getNode().getKey(),
						NcsOrgTemplateEntry.builder()
								.k(configDto.getData()
										.getNode().getKey())
								.d(FactoryLayout.NodeType.DEPARTMENT.getDisplayName())
								.t(PlanMapping.PlanUploadValueType.STRING.toString())
								.build());
			}
			else {
				// For any other key, the display text is the part before the first underscore,
				// capitalised: "machine_id" gives "Machine". An empty first part makes
				// substring(0, 1) throw.
				String[] key = configDto.getData().getNode().getKey().split("_");
				templateEntries.put(configDto.getData()
						.getNode().getKey(),
						NcsOrgTemplateEntry.builder()
								.k(configDto.getData()
										.getNode().getKey())
								.d(key[0].substring(0, 1).toUpperCase() + key[0]
										.substring(1).toLowerCase())
								.t(PlanMapping.PlanUploadValueType.STRING.toString())
								.build());
			}
		});
		// The values are copied into a new list in the order the map holds them.
		return new ArrayList<>(templateEntries.values());
	}
}
