/*
 * Turns JSON filter descriptions into FilterMetadata objects, using the "filterType" property to
 * pick the concrete kind. A field-key filter is rebuilt through its builder with its fieldKey. The
 * last-uploaded-sheet kind carries no data, so the deserializer returns one shared instance. Each
 * kind reports a fixed filter type.
 */
package draberen.dtos.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.IOException;

import lombok.Builder;
import lombok.Getter;
import lombok.SneakyThrows;
import lombok.Value;
import draberen.dtos.factory_config.TemplateObjects;

public interface FilterMetaDTOs {
	@JsonDeserialize(using = FilterMetadataJsonDeserializer.class)
	interface FilterMetadata {
		TemplateObjects.FilterType getFilterType();
	}

	@Value
	@Builder
	@JsonDeserialize(builder = FieldKeyFilterMetadata.FieldKeyFilterMetadataBuilder.class)
	class FieldKeyFilterMetadata implements FilterMetadata {
		/**
		 * Used as the JSON property name, in the builder's ignore rule and by the deserializer's
		 * lookup.
		 */
		public static final String FILTER_TYPE = "filterType";

		@JsonProperty(FILTER_TYPE)
		@Getter
		TemplateObjects.FilterType filterType = TemplateObjects.FilterType.FIELD_KEY_FILTER;

		TemplateObjects.FieldKey fieldKey;

		@JsonIgnoreProperties(allowGetters = true, value = {FILTER_TYPE})
		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class FieldKeyFilterMetadataBuilder {
		}
	}

	@Value
	@Builder
	@JsonDeserialize(builder = LastUploadedSheetFilterMetadata.LastUploadedSheetFilterMetadataBuilder.class)
	class LastUploadedSheetFilterMetadata implements FilterMetadata {
		private LastUploadedSheetFilterMetadata() {
		}

		/**
		 * Shared instance that the deserializer returns for every LAST_UPLOADED_SHEET input.
		 */
		public static LastUploadedSheetFilterMetadata instance = new LastUploadedSheetFilterMetadata();

		public static LastUploadedSheetFilterMetadata getInstance() {
			return instance;
		}

		@Getter
		TemplateObjects.FilterType filterType = TemplateObjects.FilterType.LAST_UPLOADED_SHEET;

		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class LastUploadedSheetFilterMetadataBuilder {
		}
	}

	class FilterMetadataJsonDeserializer extends JsonDeserializer<FilterMetadata> {
		/**
		 * Its own mapper, not the parser's codec, reads and rebinds the tree, so the calling
		 * mapper's settings do not apply here.
		 */
		ObjectMapper objectMapper = new ObjectMapper();

		@Override
		@SneakyThrows
		public FilterMetadata deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
			JsonNode node = objectMapper.readTree(jsonParser);
			// A missing "filterType" leaves node.get null and throws NullPointerException; an
			// unknown name makes valueOf throw IllegalArgumentException.
			String filterTypeName = node.get(FieldKeyFilterMetadata.FILTER_TYPE).asText();
			TemplateObjects.FilterType keyType = TemplateObjects.FilterType.valueOf(filterTypeName);

			switch (keyType) {
				case FIELD_KEY_FILTER:
					return objectMapper.readValue(node.traverse(), FieldKeyFilterMetadata.class);
				case LAST_UPLOADED_SHEET:
					// Any other properties in the node are ignored.
					return LastUploadedSheetFilterMetadata.getInstance();
			}
			// Reached only by a FilterType constant that has no case above.
			throw new Exception("Unable to deserialize FilterType: " + filterTypeName);
		}
	}
}
