package draberen.dtos.plan;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

@Builder
@JsonDeserialize(builder = PlanExcelInfo.PlanExcelInfoBuilder.class)
@Value
public class PlanExcelInfo {
    Integer sheetIndex;
    /**
     * Deserialized from, and serialized to, the JSON key headerRow instead of the field name.
     */
    @JsonProperty("headerRow")
    Integer headerRowIndex;
    /**
     * The JSON key is dataStartRow.
     */
    @JsonProperty("dataStartRow")
    Integer dataStartRowIndex;

    public static PlanExcelInfoBuilder builder(){
        return new PlanExcelInfoBuilder();
    }

    /**
     * An empty prefix makes Jackson look for builder methods named exactly like the properties,
     * such as sheetIndex(...), matching the method names Lombok generates.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static class PlanExcelInfoBuilder {
        PlanExcelInfoBuilder() {
        }
    }
}
