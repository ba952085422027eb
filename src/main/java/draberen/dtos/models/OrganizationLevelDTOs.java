/*
 * Wraps a subject string in an immutable value whose map-key form is written by SubjectSerializer,
 * so subject-keyed maps come out with plain string keys.
 */
package draberen.dtos.models;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import draberen.dtos.query_response.SerializerHelper;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface OrganizationLevelDTOs {
	@Value
	@Builder
	@Jacksonized
	@JsonSerialize(keyUsing = SerializerHelper.SubjectSerializer.class)
	class Subject {
		String subject;
	}
}
