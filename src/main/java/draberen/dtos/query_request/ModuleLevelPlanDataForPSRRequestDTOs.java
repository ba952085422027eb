/*
 * Holds the immutable request body for module-level plan data. Jackson builds it from JSON through
 * the Lombok builder, reading the snake_case keys named by the constants above. Dates stay raw
 * strings, and nothing here checks or parses them.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public interface ModuleLevelPlanDataForPSRRequestDTOs
{
	public static final String SUBJECT_KEY = "subject_key";
	public static final String PLAN_NAME = "plan_name";
	public static final String START_DATE = "start_date";
	public static final String END_DATE = "end_date";
	public static final String SUBJECTS = "subjects";

	@Getter
	@Builder
	@EqualsAndHashCode
	@ToString
	@AllArgsConstructor
	@JsonDeserialize(builder = ModuleLevelPlanDataForPSRRequest.ModuleLevelPlanDataForPSRRequestBuilder.class)
	public static final class ModuleLevelPlanDataForPSRRequest
	{
		@JsonProperty(SUBJECT_KEY)
		private final String subjectKey;
		
		@JsonProperty(PLAN_NAME)
		private final String planName;
		
		@JsonProperty(START_DATE)
		private final String startDate;
		
		@JsonProperty(END_DATE)
		private final String endDate;
		
		/**
		 * With no explicit key, department and subjects are matched by their field names, so the
		 * JSON keys are "department" and "subjects"; the latter equals the SUBJECTS constant.
		 */
		private final String department;
		
		private final List<String> subjects;

		/**
		 * An empty prefix makes the builder's setter names equal the field names, so Jackson can
		 * match JSON properties to them. It then calls build to create the final object.
		 */
		@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
		public static class ModuleLevelPlanDataForPSRRequestBuilder
		{
		}
	}
}
