/*
 * Defines the enums and key types that describe the template fields of a factory configuration,
 * and how Jackson reads field keys from JSON. A key string, whether it arrives as a JSON value or
 * as a map key, goes through FieldKey.Factory.fromString. That method returns the FixedFieldKey
 * whose text matches, ignoring case, and otherwise wraps the string in a DynamicFieldKey. Both
 * kinds of key are written back out as their key string through the @JsonValue getter.
 */
package draberen.dtos.factory_config;

import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.KeyDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.IOException;
import java.util.Arrays;
import java.util.Optional;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.RequiredArgsConstructor;

public interface TemplateObjects {
    enum TFieldType {
        ID, DATETIME, DELIVERY_DATE, BCTX, VALUE, AUXILIARY
    }

    enum TDataType {
        STRING, DATETIME, DOUBLE, INTEGER
    }

    enum FilterType {
        FIELD_KEY_FILTER, LAST_UPLOADED_SHEET
    }


    enum FieldKeyFilterType {
        REGEX_FILTER, EXACT_MATCH_FILTER
    }


    class FieldKeyDeserializer extends JsonDeserializer<FieldKey> {
        @Override
        public FieldKey deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
            // The token's text is passed on unchanged, so a value deserializer and a map-key
            // deserializer give the same key for the same string.
            String value = jsonParser.getValueAsString();
            return FieldKey.Factory.fromString(value);
        }
    }


    class FieldKeyKeyDeserializer extends KeyDeserializer {
        @Override
        public FieldKey deserializeKey(String key, DeserializationContext deserializationContext) {
            return FieldKey.Factory.fromString(key);
        }
    }


    /**
     * keyUsing lets FieldKey act as a Map key in deserialized JSON, so map keys resolve to fixed
     * or dynamic keys the same way that values do.
     */
    @JsonDeserialize(using = FieldKeyDeserializer.class, keyUsing = FieldKeyKeyDeserializer.class)
    interface FieldKey {
        @JsonValue
        String get();

        class Factory {
            public static FieldKey fromString(String fieldKeyString) {
                Optional<FixedFieldKey> fixedKey = FixedFieldKey.fromString(fieldKeyString);
                // For example, "PO" or "po" yields FixedFieldKey.PO, while "color_code" matches no
                // constant and becomes a DynamicFieldKey holding "color_code".
                return fixedKey.isPresent() ? fixedKey.get() :
                        new DynamicFieldKey(fieldKeyString);
            }
        }
    }

    @RequiredArgsConstructor
    @EqualsAndHashCode
    @Getter
    final class DynamicFieldKey implements FieldKey {
        private final String key;

        @Override
        public String get() {
            return this.key;
        }

        @Override
        public String toString() {
            return this.key;
        }
    }


    @RequiredArgsConstructor
    enum FixedFieldKey implements FieldKey {
        ID("id"),
        PO("po"),
        ORDER_QTY("order_qty"),
        PLAN_QTY("qty"),
        SMV("smv"),
        DELIVERY_DATE("delivery_date"),
        BUYER("buyer"),
        ORDER_REF("order_ref"),
        STYLE("style"),
        TOLERANCE("tolerance"),
        SO("so"),
        LI("li"),
        SIZE("size"),
        FACTORY("factory"),
        FACTORY_CODE("factory_code"),
        SEASON("season"),
        PRODUCT_CATEGORY_CODE("product_category_code"),
        PRODUCT_CATEGORY("product_category"),
        PRODUCT_TYPE_CODE("product_type_code"),
        PRODUCT_TYPE("product_type"),
        SCHEDULE_NO("schedule_no"),
        COLOR("color"),
        DESTINATION_CODE("destination_code"),
        DESTINATION("destination"),
        ERP("erp"),
        PLANNED_DATE("key"),
        BUYER_CODE("buyer_code"),
        RUNNING_DAY("running_day"),
        SHIFT_ID("shift"),
        WORKING_HOURS("working_hours"),
        EFFICIENCY("efficiency"),
        SHIPPABLE_QUANTITY("shippable_quantity");

        private final String key;

        /**
         * Scans every constant with a case-insensitive comparison. The key strings are all
         * distinct, so at most one constant can match. A null argument makes Lombok's check throw
         * NullPointerException before the scan starts.
         */
        public static Optional<FixedFieldKey> fromString(@NonNull String fieldKeyString) {
            return Arrays.stream(FixedFieldKey.values()).filter(fixedFieldKey ->
                    fixedFieldKey.key.equalsIgnoreCase(fieldKeyString)
            ).findFirst();
        }

        @Override
        public String toString() {
            return this.key;
        }

        @Override
        public String get() {
            return this.key;
        }
    }

    /**
     * A read-only view of one field definition: its key, its kind, its data type, and two separate
     * Integer orderings.
     */
    interface TemplateField {
        FieldKey getKey();

        String getDisplay();

        TFieldType getFieldType();

        TDataType getDataType();

        Integer getFieldOrder();

        Integer getDisplayOrder();
    }
}
