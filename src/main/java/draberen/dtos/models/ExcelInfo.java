/*
 * Immutable description of where data lies in a spreadsheet, bound from JSON through its builder;
 * absent Integer fields stay null and sizeInColumn defaults to false.
 */
package draberen.dtos.models;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
@JsonDeserialize(builder = ExcelInfo.ExcelInfoBuilder.class)
public class ExcelInfo {
	Integer sheetIndex;
	Integer headerRow;
	Integer dataStartRow;
	boolean sizeInColumn;

	@JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
	public static class ExcelInfoBuilder {
	}
}
