/*
 * Immutable DTOs that Jackson maps to and from plan records: an outer record carries an id, key,
 * shift and section and nests a values object holding plan quantities and factors. The interface
 * constants name the JSON keys that the field annotations use. Jackson deserializes through
 * Lombok-generated builders, and null fields are left out when serializing.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.Builder;
import lombok.Value;
import draberen.dtos.masterdata.DTODeserializerHelper;

public interface PlanDBValuesDTOs {
    String DB_KEY = "dbkey";
    String SECTION = "section";
    String SHIFT = "shift";
    String MODULE = "module";
    String GRAPHIC_NO = "graphic_no";
    String PLAN_DT = "plan_dt";
    String PLAN_QTY = "plan_qty";
    String TOTAL_SHOTS = "total_shots";
    String PPP_BEDS = "pppbeds";
    String PLAN_SHOTS = "plan_shots";

    String VALUES = "values";
    String PLAN_OPS = "plan_ops";


    String TARGET_QTY_FACTOR = "tragtQty_factor";
    String TARGET_SHOT_FACTOR = "targetShot_factor";

    @Value
    @Builder(builderClassName = "PlanDBValuesBuilder")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanDBValues.PlanDBValuesBuilder.class)
    public class PlanDBValues {

        /**
         * The underscore id key is read with a deserializer from the helper class rather than as a
         * plain string.
         */
        @JsonProperty("_id")
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        String id;

        @JsonProperty(DB_KEY)
        String dbkey;

        @JsonProperty(SHIFT)
        String shift;

        @JsonProperty(SECTION)
        String section;

        @JsonProperty(VALUES)
        PlanValues values;

        /**
         * An empty prefix lets Jackson call Lombok's builder methods, which are named like the
         * fields, and then build(); Lombok fills in this empty body.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanDBValuesBuilder {
        }
    }


    @Value
    @Builder(builderClassName = "PlanValuesBuilder")
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanValues.PlanValuesBuilder.class)
    public class PlanValues {
        @JsonProperty(MODULE)
        String module;

        @JsonProperty(GRAPHIC_NO)
        String graphicNo;

        /**
         * Maps the same shift key as the outer record, so both levels can carry a shift.
         */
        @JsonProperty(SHIFT)
        String shift;

        @JsonProperty(PLAN_DT)
        String planDt;

        /**
         * Number holds whatever numeric type Jackson produces, integer or decimal, so readers must
         * convert it with intValue or doubleValue.
         */
        @JsonProperty(PLAN_QTY)
        Number planQty;

        @JsonProperty(TOTAL_SHOTS)
        Number totalShots;

        @JsonProperty(PPP_BEDS)
        Number pppBeds;

        @JsonProperty(PLAN_SHOTS)
        Number planShots;

        @JsonProperty(PLAN_OPS)
        Number planOps;


        @JsonProperty(TARGET_QTY_FACTOR)
        Number targetQtyFactor;

        @JsonProperty(TARGET_SHOT_FACTOR)
        Number targetShotFactor;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class PlanValuesBuilder {
        }
    }

}
