/*
 * Carries one warning about an input column: its value and message.
 */
package draberen.dtos.models;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface WarningDTOs {
	@Value
	@Builder
	@Jacksonized
	class WarningDTO {
		String column;
		Object value;
		String message;
	}
}
