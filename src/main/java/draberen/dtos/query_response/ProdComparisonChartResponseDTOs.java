/*
 * Defines the JSON shape of a production comparison chart: a wrapper holding a list of per-subject
 * totals, each an immutable value that Jackson reads back through its Lombok builder. The total
 * keys use the same short names as the past plan data response.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

public interface ProdComparisonChartResponseDTOs {

    String T_QTY = "tQTY";
    String T_MEM = "tMEM";
    String T_SAH = "tSAH";
    String T_SWM = "tSWM";
    String T_MHR = "tMHr";
    String T_EFF = "tEFF";
    String SUBJECT_KEY = "subjectKey";
    String PLAN_NAME = "planName";

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ProdComparisonChartResponse.ProdComparisonChartResponseBuilder.class)
    class ProdComparisonChartResponse {

        /**
         * May be null, and then NON_NULL drops the key from the output; an empty list is still
         * written.
         */
        List<ProdComparisonChartResponseBySubjectKeyDTO> responseList;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ProdComparisonChartResponseBuilder {}
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = ProdComparisonChartResponseBySubjectKeyDTO.ProdComparisonChartResponseBySubjectKeyDTOBuilder.class)
    class ProdComparisonChartResponseBySubjectKeyDTO {

        @NonNull
        String subjectKey;

        @NonNull
        String planName;

        @JsonProperty(T_QTY)
        @NonNull
        Long totalQuantity;

        /**
         * Unlike the other totals, MEM is a whole number here.
         */
        @JsonProperty(T_MEM)
        @NonNull
        Long totalMEM;

        @JsonProperty(T_SAH)
        @NonNull
        Double totalSAH;

        @JsonProperty(T_EFF)
        @NonNull
        Double totalEfficiency;

        @JsonProperty(T_SWM)
        @NonNull
        Double totalSWM;

        @JsonProperty(T_MHR)
        @NonNull
        Double totalMHr;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ProdComparisonChartResponseBySubjectKeyDTOBuilder {}

    }
}
