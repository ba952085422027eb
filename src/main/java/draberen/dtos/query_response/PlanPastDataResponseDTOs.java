/*
 * Holds the JSON key names and an immutable record of past plan totals, built through a Lombok
 * builder that Jackson also uses when reading JSON; null totals are left out when writing.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Value;

public interface PlanPastDataResponseDTOs {
    String T_QTY = "tQTY";
    String T_MEM = "tMEM";
    String T_SAH = "tSAH";
    String T_SWM = "tSWM";
    String T_MHR = "tMHr";
    String T_EFF = "tEFF";

    @Value
    @Builder
    @AllArgsConstructor
    @Getter(onMethod_ = @JsonIgnore)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanPastDataResponse.PlanPastDataResponseBuilder.class)
    class PlanPastDataResponse {

        @JsonProperty(T_QTY)
        Long tQty;

        @JsonProperty(T_MEM)
        Double tMem;

        @JsonProperty(T_SAH)
        Double tSah;

        /**
         * Typed as Object, so when read from JSON it takes whatever natural type Jackson gives the
         * value, such as a number or a string.
         */
        @JsonProperty(T_EFF)
        Object tEff;

        @JsonProperty(T_SWM)
        Double tSwm;

        @JsonProperty(T_MHR)
        Double tMHr;

        /**
         * The empty prefix lets Jackson call Lombok's builder methods, which are named after the
         * fields with no set or with prefix.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanPastDataResponseBuilder {}
    }
}
