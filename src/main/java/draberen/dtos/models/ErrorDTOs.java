/*
 * Turns JSON error reports into typed objects, using the "type" property to choose the concrete
 * class. The deserializer reads each object as a tree, looks up the type, then binds the same tree
 * again through the chosen class's Lombok builder. Each concrete class returns a fixed type from
 * its getter, so the type is written out on serialization but ignored when reading.
 */
package draberen.dtos.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.io.IOException;

import lombok.Builder;
import lombok.SneakyThrows;
import lombok.Value;

public interface ErrorDTOs {
	/**
	 * Property name shared by the getter-based output, the ignore rules and the deserializer's
	 * lookup.
	 */
	String ERROR_TYPE = "type";

	enum ErrorType {
		FIELD,
		TOP_LEVEL
	}

	@JsonDeserialize(using = ErrorDTODeserializer.class)
	interface ErrorDTO {
		ErrorType getType();

		String getMessage();
	}

	class ErrorDTODeserializer extends JsonDeserializer<ErrorDTO> {
		@Override
		@SneakyThrows
		public ErrorDTO deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
			// Reading a tree first lets the type be inspected while the full content stays
			// available to bind again.
			JsonNode node = jsonParser.getCodec().readTree(jsonParser);
			// For example, {"type":"FIELD","column":"a","message":"m"} gives FIELD and so a
			// FieldErrorDTO. If "type" is absent, node.get returns null and this line throws
			// NullPointerException; a name outside ErrorType makes valueOf throw
			// IllegalArgumentException.
			ErrorType type = ErrorType.valueOf(node.get(ERROR_TYPE).asText());
			switch (type) {
				case FIELD:
					return jsonParser.getCodec().readValue(node.traverse(), FieldErrorDTO.class);
				case TOP_LEVEL:
					return jsonParser.getCodec().readValue(node.traverse(), TopLevelErrorDTO.class);
			}
			// Reached only by an ErrorType constant that has no case; SneakyThrows lets this
			// checked exception escape undeclared.
			throw new Exception("Received unknown type: " + type);
		}
	}

	@Value
	@Builder(toBuilder = true)
	@JsonDeserialize(builder = FieldErrorDTO.FieldErrorDTOBuilder.class)
	@JsonIgnoreProperties(allowGetters = true, value = {ERROR_TYPE})
	class FieldErrorDTO implements ErrorDTO {
		public ErrorType getType() {
			return ErrorType.FIELD;
		}

		String column;
		// As an Object it accepts any JSON value, such as a number, string or nested object.
		Object value;
		String message;

		// withPrefix "" matches Lombok's builder methods, which are named after the fields, such
		// as column(...).
		@JsonIgnoreProperties(allowGetters = true, value = {ERROR_TYPE})
		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class FieldErrorDTOBuilder {
		}
	}

	@Value
	@Builder
	@JsonDeserialize(builder = TopLevelErrorDTO.TopLevelErrorDTOBuilder.class)
	@JsonIgnoreProperties(allowGetters = true, value = {ERROR_TYPE})
	class TopLevelErrorDTO implements ErrorDTO {
		public ErrorType getType() {
			return ErrorType.TOP_LEVEL;
		}

		String message;

		@JsonIgnoreProperties(allowGetters = true, value = {ERROR_TYPE})
		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class TopLevelErrorDTOBuilder {
		}
	}
}
