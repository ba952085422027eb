/*
 * Implements TemplateObjects.TemplateField as an immutable description of one template field: a
 * key, its display text, a field type, a data type and two nullable ordering numbers. Jackson
 * creates instances from JSON through the nested OrderTemplateFieldBuilder, whose setters carry
 * the JSON property names and whose build() calls the all-argument constructor. Equality and
 * hashing use all six fields.
 */
package draberen.dtos.order;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import draberen.dtos.factory_config.TemplateObjects;

@JsonDeserialize(builder = OrderTemplateField.OrderTemplateFieldBuilder.class)
public final class OrderTemplateField implements TemplateObjects.TemplateField {
    private final TemplateObjects.FieldKey key;
    private final String display;
    private final TemplateObjects.TFieldType fieldType;
    private final TemplateObjects.TDataType dataType;
    /**
     * Boxed Integer rather than int, so an order value may be absent (null), which is distinct
     * from 0 in equals.
     */
    private final Integer fieldOrder;
    private final Integer displayOrder;

    public static OrderTemplateFieldBuilder builder() {
        return new OrderTemplateFieldBuilder();
    }

    public TemplateObjects.FieldKey getKey() {
        return this.key;
    }

    public String getDisplay() {
        return this.display;
    }

    public TemplateObjects.TFieldType getFieldType() {
        return this.fieldType;
    }

    public TemplateObjects.TDataType getDataType() {
        return this.dataType;
    }

    public Integer getFieldOrder() {
        return this.fieldOrder;
    }

    public Integer getDisplayOrder() {
        return this.displayOrder;
    }

    /**
     * Compares the two Integer order fields first, then key, display, fieldType and dataType.
     * Every check is null-safe, and two nulls count as equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof OrderTemplateField)) return false;
        final OrderTemplateField other = (OrderTemplateField)o;
        final Object this$fieldOrder = this.getFieldOrder();
        final Object other$fieldOrder = other.getFieldOrder();
        if (this$fieldOrder == null ? other$fieldOrder != null : !this$fieldOrder.equals(other$fieldOrder)) return false;
        final Object this$displayOrder = this.getDisplayOrder();
        final Object other$displayOrder = other.getDisplayOrder();
        if (this$displayOrder == null ? other$displayOrder != null : !this$displayOrder.equals(other$displayOrder)) return false;
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
        final Object this$display = this.getDisplay();
        final Object other$display = other.getDisplay();
        if (this$display == null ? other$display != null : !this$display.equals(other$display)) return false;
        final Object this$fieldType = this.getFieldType();
        final Object other$fieldType = other.getFieldType();
        if (this$fieldType == null ? other$fieldType != null : !this$fieldType.equals(other$fieldType)) return false;
        final Object this$dataType = this.getDataType();
        final Object other$dataType = other.getDataType();
        if (this$dataType == null ? other$dataType != null : !this$dataType.equals(other$dataType)) return false;
        return true;
    }

    /**
     * Uses 1 as the seed, a multiplier of 59 and 43 for null. With every field null, the first
     * steps give 1*59+43=102 and 102*59+43=6061. Because Integer 43 also hashes to 43, a
     * fieldOrder of 43 and a null fieldOrder hash alike but are not equal.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $fieldOrder = this.getFieldOrder();
        result = result * PRIME + ($fieldOrder == null ? 43 : $fieldOrder.hashCode());
        final Object $displayOrder = this.getDisplayOrder();
        result = result * PRIME + ($displayOrder == null ? 43 : $displayOrder.hashCode());
        final Object $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        final Object $display = this.getDisplay();
        result = result * PRIME + ($display == null ? 43 : $display.hashCode());
        final Object $fieldType = this.getFieldType();
        result = result * PRIME + ($fieldType == null ? 43 : $fieldType.hashCode());
        final Object $dataType = this.getDataType();
        result = result * PRIME + ($dataType == null ? 43 : $dataType.hashCode());
        return result;
    }

    /**
     * Reports every field, with order values shown as null when absent.
     */
    public String toString() {
        return "OrderTemplateField(key=" + this.getKey() + ", display=" + this.getDisplay() + ", fieldType=" + this.getFieldType() + ", dataType=" + this.getDataType() + ", fieldOrder=" + this.getFieldOrder() + ", displayOrder=" + this.getDisplayOrder() + ")";
    }

    /**
     * Takes the fields in the same order that toString prints them, and stores each as given, with
     * no null or range checks.
     */
    public OrderTemplateField(TemplateObjects.FieldKey key, String display, TemplateObjects.TFieldType fieldType, TemplateObjects.TDataType dataType, Integer fieldOrder, Integer displayOrder) {
        this.key = key;
        this.display = display;
        this.fieldType = fieldType;
        this.dataType = dataType;
        this.fieldOrder = fieldOrder;
        this.displayOrder = displayOrder;
    }

    /**
     * Lets Jackson match each JSON property to the builder method of the same name. A property
     * left out of the input leaves that field null.
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderTemplateFieldBuilder {
        private TemplateObjects.FieldKey key;
        private String display;
        private TemplateObjects.TFieldType fieldType;
        private TemplateObjects.TDataType dataType;
        private Integer fieldOrder;
        private Integer displayOrder;

        /**
         * Package-private, so code outside this package obtains a builder through
         * OrderTemplateField.builder().
         */
        OrderTemplateFieldBuilder() {
        }

        public OrderTemplateFieldBuilder key(TemplateObjects.FieldKey key) {
            this.key = key;
            return this;
        }

        public OrderTemplateFieldBuilder display(String display) {
            this.display = display;
            return this;
        }

        public OrderTemplateFieldBuilder fieldType(TemplateObjects.TFieldType fieldType) {
            this.fieldType = fieldType;
            return this;
        }

        public OrderTemplateFieldBuilder dataType(TemplateObjects.TDataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public OrderTemplateFieldBuilder fieldOrder(Integer fieldOrder) {
            this.fieldOrder = fieldOrder;
            return this;
        }

        public OrderTemplateFieldBuilder displayOrder(Integer displayOrder) {
            this.displayOrder = displayOrder;
            return this;
        }

        /**
         * Creates a new field from the builder's current values, which may all be null if nothing
         * was set.
         */
        public OrderTemplateField build() {
            return new OrderTemplateField(key, display, fieldType, dataType, fieldOrder, displayOrder);
        }

        public String toString() {
            return "OrderTemplateField.OrderTemplateFieldBuilder(key=" + this.key + ", display=" + this.display + ", fieldType=" + this.fieldType + ", dataType=" + this.dataType + ", fieldOrder=" + this.fieldOrder + ", displayOrder=" + this.displayOrder + ")";
        }
    }
}
