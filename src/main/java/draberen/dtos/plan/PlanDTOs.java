/*
 * Defines the Jackson-bound value types for plan data: compact key/value field records, a
 * date-time field, a string-wrapping item ID and two code-backed enums. The field records are
 * immutable Lombok values built through their nested builders during deserialization. The empty
 * withPrefix lets JSON property names map straight to builder methods.
 */
package draberen.dtos.plan;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Value;

import java.io.IOException;
import java.util.Arrays;

public
interface PlanDTOs {

    /**
     * PlanSubjectField, PlanItemField and BctxField share these one-letter JSON names, so changing
     * one renames it in all three wire formats.
     */
    String FIELD_KEY = "k", VALUE_KEY = "v",  DISPLAY_KEY = "d", HEADER_KEY = "h";
    /*
     *
     * PlanSubjectField := { "k" : "FIELD_KEY", "v" : "value"}
     *
     * PlanSubject := [ {"k" : "FIELD_KEY", "v" : "value"} ]
     *
     */
    @Builder
    @JsonDeserialize(builder = PlanSubjectField.PlanSubjectFieldBuilder.class)
    @Value
    class PlanSubjectField {
        @JsonProperty(FIELD_KEY)
        String key;

        @JsonProperty(VALUE_KEY)
        String value;


        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanSubjectFieldBuilder {
        }

    }

    /**
     * JSON names for the date-time field record.
     */
    String DATETIME = "datetime", DISPLAY_NAME = "display_name", DATE = "date";

    @Builder
    @JsonDeserialize(builder = PlanDateTimeFieldDTO.PlanDateTimeFieldDTOBuilder.class)
    @Value
    class PlanDateTimeFieldDTO {

        @JsonProperty(DATETIME)
        Long dateTime;

        @JsonProperty(DISPLAY_NAME)
        String displayName;

        @JsonProperty(DATE)
        String date;

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanDateTimeFieldDTOBuilder { }
    }

    /*
     * PlanItemField := { "k" : "FIELD_KEY", "v" : "value | null", "d": "display" | null, "h": "header" }
     *
     * */
    @Builder
    @JsonDeserialize(builder = PlanItemField.PlanItemFieldBuilder.class)
    @Value
    class PlanItemField {

        @JsonProperty(FIELD_KEY)
        String key;

        @JsonProperty(VALUE_KEY)
        String value;

        @JsonProperty(DISPLAY_KEY)
        String display;

        /**
         * A primitive boolean, so an "h" missing from the input leaves it false.
         */
        @JsonProperty(HEADER_KEY)
        boolean hasHeader;

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanItemFieldBuilder { }
    }

    /*
     *
     *  BctxField := {"k" : "FIELD_KEY", "v" : "value", "d": "display_name", "h": "header"}
     *
     *
     */
    @Builder
    @JsonDeserialize(builder = BctxField.BctxFieldBuilder.class)
    @Value
    class BctxField {

        /**
         * Same JSON shape as PlanItemField, yet a separate type, so the two cannot be swapped for
         * each other in typed code.
         */
        @JsonProperty(FIELD_KEY)
        String key;

        @JsonProperty(VALUE_KEY)
        String value;

        @JsonProperty(DISPLAY_KEY)
        String display;

        @JsonProperty(HEADER_KEY)
        boolean hasHeader;

        @JsonPOJOBuilder(withPrefix = "")
        public static class BctxFieldBuilder {

        }

    }

    /**
     * Reads the current token as a plain string and wraps it, so the JSON "abc" becomes a
     * PlanItemId holding "abc".
     */
    class PlanItemIdDeserializer extends JsonDeserializer<PlanItemId> {

        @Override
        public PlanItemId deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {

            return new PlanItemId(p.readValueAs(String.class));
        }
    }

    /**
     * Equality and hash code come from value alone, so two IDs with the same string match as map
     * keys.
     */
    @AllArgsConstructor
    @Getter
    @EqualsAndHashCode
    @JsonDeserialize(using = PlanItemIdDeserializer.class)
    final class PlanItemId {

        private final String value;

        /**
         * As the JSON value, the ID is written as its bare string, which PlanItemIdDeserializer
         * reads back unchanged.
         */
        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }

    }

    enum PlanStatus {

        ACTIVE("active"), DELETED("deleted");

        PlanStatus(String planStatus) {
            this.status = planStatus;
        }

        private final String status;

        @Override
        @JsonValue
        public String toString() {
            return this.status;
        }

        /**
         * Matches case-insensitively against the lowercase codes, so "ACTIVE" yields ACTIVE. An
         * unmatched or null string makes Optional.get throw NoSuchElementException.
         */
        @JsonCreator
        public static PlanStatus fromString(String planStatus) {
            return Arrays.stream(PlanStatus.values())
                    .filter(ps -> ps.status.equalsIgnoreCase(planStatus))
                    .findFirst().get();
        }
    }

    enum PlanType {

        WEEKLY_PLAN("weekly_plan"), WEEKLY_PLAN2("weekly_plan2"), DAILY_PLAN("daily_plan"), DEFAULT_PLAN("DEFAULT");

        PlanType(String planType) {

            this.planType = planType;
        }

        private final String planType;

        /**
         * Returns the lowercase code for three constants but "DEFAULT" for DEFAULT_PLAN.
         */
        @Override
        public String toString() {
            return this.planType;
        }

        /**
         * Unmatched or null input falls back to DEFAULT_PLAN instead of throwing. Whole strings
         * are compared, so "weekly_plan2" never matches WEEKLY_PLAN.
         */
        public static PlanType fromString(String value) {

            return Arrays.stream(PlanType.values())
                    .filter(pt -> pt.planType.equalsIgnoreCase(value))
                    .findFirst()
                    .orElse(DEFAULT_PLAN);
        }
    }

}
