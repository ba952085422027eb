package draberen.dtos.models;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface OrganizationLevelDTOs {
	@Value
	@Builder
	@Jacksonized
	class Subject {
		String subject;
	}
}
