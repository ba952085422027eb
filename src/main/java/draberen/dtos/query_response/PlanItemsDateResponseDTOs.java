/*
 * Jackson response objects for plan items on a given date. They are read from JSON through
 * hand-written builders and written back out through Lombok getters. PlanItemsDateResponse is the
 * top-level object: its subjects list holds PlanItemsSubjects key/value pairs and its axillary
 * property is a PlanItemsAuxillary. Jackson builds the nested objects with their own builders
 * before the outer build() runs. All three types are immutable once built, leave null properties
 * out of output, and compare by every field.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import draberen.dtos.masterdata.DTODeserializerHelper;
import draberen.dtos.masterdata.PlanMappingDTOs;

/**
 * Serves only as a namespace: classes nested in an interface are implicitly public and static, so
 * each one is created without an outer instance.
 */
public interface PlanItemsDateResponseDTOs {

    @EqualsAndHashCode
    @ToString
    @Getter
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanItemsDateResponse.PlanItemsDateResponseBuilder.class)
    public final class PlanItemsDateResponse {

        /**
         * The JSON name and deserializer are declared here for output through getId, and again on
         * the builder setter for input. Changing only one side gives JSON that this class cannot
         * read back.
         */
        @JsonProperty("_id")
        @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
        private final String id;

        @JsonProperty("plan_name")
        private final String planName;

        /**
         * Boxed, so a missing "datetime" key leaves null, and NON_NULL then drops the key on
         * output.
         */
        @JsonProperty("datetime")
        @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
        private final Long date;

        private final List<PlanItemsSubjects> subjects;

        @JsonProperty("plan_item")
        private final List<PlanMappingDTOs.PlanItemDTO> planItems;

        @JsonProperty("plan_datetime")
        private final Map<String, BctxResponseDTOs.PlanDateTimeFieldValueDTO> planDateTimes;

        /**
         * Jackson picks the boxed type from each JSON literal, so {"a": 3, "b": 2.5} yields an
         * Integer for "a" and a Double for "b"; callers should read values through Number methods.
         */
        @JsonProperty("plan_values")
        private final Map<String, Number> planValues;

        @JsonProperty("axillary")
        private final PlanItemsAuxillary auxillary;

        private final String source;

        /**
         * Primitive, so a missing key yields false, and NON_NULL never omits it: output always
         * carries "bctx_only".
         */
        @JsonProperty("bctx_only")
        private final boolean bctxOnly;

        @JsonProperty("plan_item_id")
        private final String planItemId;

        @JsonProperty("plan_item_id_raw")
        private final String planItemIdRaw;

        private final String status;
        
        /**
         * Declared by hand, so Lombok keeps this method instead of generating one; each call
         * returns a fresh builder with no shared state.
         */
        public static PlanItemsDateResponseBuilder builder() {
            return new PlanItemsDateResponseBuilder();
        }

        @JsonPOJOBuilder(
                withPrefix = "",
                buildMethodName = "build"
        )
        public static class PlanItemsDateResponseBuilder {
            /**
             * Builder fields start null (bctxOnly starts false), so any key absent from the JSON
             * stays null in the built object.
             */
            private String id;

            private String planName;

            private Long date;

            private List<PlanItemsSubjects> subjects;

            private List<PlanMappingDTOs.PlanItemDTO> planItems;


            private Map<String, BctxResponseDTOs.PlanDateTimeFieldValueDTO> planDateTimes;

            private Map<String, Number> planValues;

            private PlanItemsAuxillary auxillary;

            private String source;

            private boolean bctxOnly;

            private String planItemId;

            private String planItemIdRaw;

            private String status;


            /**
             * Jackson reads the annotations on these setters when deserializing; the matching
             * field annotations only shape serialized output.
             */
            @JsonProperty("_id")
            @JsonDeserialize(using = DTODeserializerHelper.ObjectIdStringDeserializer.class)
            public PlanItemsDateResponseBuilder id(String id) {
                this.id = id;
                return this;
            }

            @JsonProperty("plan_name")
            public PlanItemsDateResponseBuilder planName(String planName) {
                this.planName = planName;
                return this;
            }

            @JsonProperty("datetime")
            @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
            public PlanItemsDateResponseBuilder date(Long date) {
                this.date = date;
                return this;
            }

            /**
             * Stores the caller's list reference without copying, so later changes to that list
             * show through the built object's getter.
             */
            public PlanItemsDateResponseBuilder subjects(List<PlanItemsSubjects> subjects) {
                this.subjects = subjects;
                return this;
            }

            @JsonProperty("plan_item")
            public PlanItemsDateResponseBuilder planItems(List<PlanMappingDTOs.PlanItemDTO> planItems) {
                this.planItems = planItems;
                return this;
            }

            @JsonProperty("plan_datetime")
            public PlanItemsDateResponseBuilder planDateTimes(Map<String, BctxResponseDTOs.PlanDateTimeFieldValueDTO> planDateTimes) {
                this.planDateTimes = planDateTimes;
                return this;
            }

            @JsonProperty("plan_values")
            public PlanItemsDateResponseBuilder planValues(Map<String, Number> planValues) {
                this.planValues = planValues;
                return this;
            }

            @JsonProperty("axillary")
            public PlanItemsDateResponseBuilder auxillary(PlanItemsAuxillary auxillary) {
                this.auxillary = auxillary;
                return this;
            }

            public PlanItemsDateResponseBuilder source(String source) {
                this.source = source;
                return this;
            }

            @JsonProperty("bctx_only")
            public PlanItemsDateResponseBuilder bctxOnly(boolean bctxOnly) {
                this.bctxOnly = bctxOnly;
                return this;
            }

            @JsonProperty("plan_item_id")
            public PlanItemsDateResponseBuilder planItemId(String planItemId) {
                this.planItemId = planItemId;
                return this;
            }

            @JsonProperty("plan_item_id_raw")
            public PlanItemsDateResponseBuilder planItemIdRaw(String planItemIdRaw) {
                this.planItemIdRaw = planItemIdRaw;
                return this;
            }

            public PlanItemsDateResponseBuilder status(String status) {
                this.status = status;
                return this;
            }

            /**
             * May be called more than once; each result shares the same list and map instances
             * held by this builder.
             */
            public PlanItemsDateResponse build() {
                return new PlanItemsDateResponse(id, planName, date, subjects, planItems, planDateTimes, planValues, auxillary, source, bctxOnly, planItemId, planItemIdRaw, status);
            }
        }
    }

    /**
     * Holds one key/value pair from the "subjects" array, which uses the short keys "k" and "v".
     */
    @EqualsAndHashCode
    @ToString
    @Getter
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanItemsSubjects.PlanItemsSubjectsBuilder.class)
    public final class PlanItemsSubjects {

        @JsonProperty("k")
        private final String key;

        @JsonProperty("v")
        private final String value;

        /**
         * Declared by hand, so Lombok keeps this method instead of generating one.
         */
        public static PlanItemsSubjectsBuilder builder() {
            return new PlanItemsSubjectsBuilder();
        }

        @JsonPOJOBuilder(
                withPrefix = "",
                buildMethodName = "build"
        )
        public static class PlanItemsSubjectsBuilder {

            private String key;

            private String value;

            @JsonProperty("k")
            public PlanItemsSubjectsBuilder key(String key) {
                this.key = key;
                return this;
            }

            @JsonProperty("v")
            public PlanItemsSubjectsBuilder value(String value) {
                this.value = value;
                return this;
            }

            /**
             * Argument order must match the field order, key then value; both are Strings, so a
             * swap would still compile.
             */
            public PlanItemsSubjects build() {
                return new PlanItemsSubjects(key, value);
            }
        }
    }

    @EqualsAndHashCode
    @ToString
    @Getter
    @Builder
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = PlanItemsAuxillary.PlanItemsAuxillaryBuilder.class)
    public final class PlanItemsAuxillary {

        private final String shift;

        @JsonProperty("unit_name")
        private final String unitName;

        private final String floor;

        @JsonProperty("line_no")
        private final String lineNo;

        @JsonProperty("item_name")
        private final String itemName;

        /**
         * Boxed Long, so a missing "running_day" stays null instead of 0.
         */
        @JsonProperty("running_day")
        private final Long runningDay;

        private final String country;

        @JsonProperty("section_name")
        private final String sectionName;

        @JsonProperty("plant_name")
        private final String plantName;

        private final String shiftName;

        private final String block;

        public static PlanItemsAuxillaryBuilder builder() {
            return new PlanItemsAuxillaryBuilder();
        }

        @JsonPOJOBuilder(
                withPrefix = "",
                buildMethodName = "build"
        )
        public static class PlanItemsAuxillaryBuilder {

            private String shift;

            private String unitName;

            private String floor;

            private String lineNo;

            private String itemName;

            private Long runningDay;

            private String country;

            private String sectionName;

            private String plantName;

            private String shiftName;

            private String block;

            public PlanItemsAuxillaryBuilder shift(String shift) {
                this.shift = shift;
                return this;
            }

            @JsonProperty("unit_name")
            public PlanItemsAuxillaryBuilder unitName(String unitName) {
                this.unitName = unitName;
                return this;
            }

            public PlanItemsAuxillaryBuilder floor(String floor) {
                this.floor = floor;
                return this;
            }

            @JsonProperty("line_no")
            public PlanItemsAuxillaryBuilder lineNo(String lineNo) {
                this.lineNo = lineNo;
                return this;
            }

            @JsonProperty("item_name")
            public PlanItemsAuxillaryBuilder itemName(String itemName) {
                this.itemName = itemName;
                return this;
            }

            @JsonProperty("running_day")
            public PlanItemsAuxillaryBuilder runningDay(Long runningDay) {
                this.runningDay = runningDay;
                return this;
            }

            public PlanItemsAuxillaryBuilder country(String country) {
                this.country = country;
                return this;
            }

            @JsonProperty("section_name")
            public PlanItemsAuxillaryBuilder sectionName(String sectionName) {
                this.sectionName = sectionName;
                return this;
            }

            @JsonProperty("plant_name")
            public PlanItemsAuxillaryBuilder plantName(String plantName) {
                this.plantName = plantName;
                return this;
            }

            public PlanItemsAuxillaryBuilder shiftName(String shiftName) {
                this.shiftName = shiftName;
                return this;
            }

            public PlanItemsAuxillaryBuilder block(String block) {
                this.block = block;
                return this;
            }

            /**
             * Ten of the eleven positional arguments are Strings, so an order that differs from
             * the field declarations compiles and silently moves values between attributes.
             */
            public PlanItemsAuxillary build() {
                return new PlanItemsAuxillary(shift, unitName, floor, lineNo, itemName, runningDay, country, sectionName, plantName, shiftName, block);
            }
        }
    }



}
