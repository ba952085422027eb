/*
 * Defines immutable, Jackson-mapped DTOs for a silhouette list: SilhouetteList carries list
 * metadata and a SilhouetteListData payload, which in turn holds SilhouetteListEntry items.
 * Lombok's @Jacksonized makes Jackson deserialize through the generated builders, and null fields
 * are left out when serializing.
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import lombok.Builder;
import lombok.Data;
import lombok.extern.jackson.Jacksonized;

import java.util.List;

/**
 * Class contains silhouette-list-related DTO definitions
 */
public interface SilhouetteListDTOs {

	/**
	 * Reused as the JSON key of SilhouetteList.status, so the annotation and any caller share one
	 * key string.
	 */
	String STATUS = "status";

	@Data
	@Builder
	@Jacksonized
	@JsonInclude(JsonInclude.Include.NON_NULL)
	final class SilhouetteList {

		@JsonProperty("subject_key")
		private final String subjectKey;

		@JsonProperty("master_type")
		private final String masterType;

		@JsonProperty("list_name")
		private final String listName;

		@JsonProperty("list_type")
		private final String listType;

		@JsonProperty("tags")
		private final List<String> tags;

		@JsonProperty(STATUS)
		private final String status;

		@JsonProperty("data")
		private final SilhouetteListData data;

		/**
		 * The value is read through DTODeserializerHelper.MongoLongDeserializer rather than
		 * Jackson's default Long handling.
		 */
		@JsonProperty("datetime")
		@JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
		private final Long datetime;

		@JsonProperty("tenant_id")
		private final String tenantId;
	}

	@Data
	@Builder
	@Jacksonized
	@JsonInclude(JsonInclude.Include.NON_NULL)
	final class SilhouetteListData {

		/**
		 * The JSON key carries a leading underscore, while the Java field does not.
		 */
		@JsonProperty("_list")
		private final List<SilhouetteListEntry> list;

		@JsonProperty("name")
		private final String name;
	}

	@Data
	@Builder
	@Jacksonized
	@JsonInclude(JsonInclude.Include.NON_NULL)
	final class SilhouetteListEntry {

		@JsonProperty("id")
		private final String id;

		@JsonProperty("name")
		private final String name;
	}
}
