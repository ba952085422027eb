package draberen.dtos.order;

import java.util.List;

import lombok.Data;
import lombok.RequiredArgsConstructor;
import draberen.dtos.factory_config.TemplateObjects;
import draberen.dtos.factory_config.TemplateObjects.FieldKey;

/**
 * Order validation DTOs.
 */
public interface OrderValidationDTOs {

    /**
     * Detail of reason when the order item fails against business rule validation
     */
    interface OrderItemError {

        /**
         * Error value.
         *
         * @return Erroneous value
         */
        String getValue();

        /**
         * Error reason.
         *
         * @return Failed rule for the value
         */
        Reason getReason();

        /**
         * Error message.
         *
         * @return Associated error message based on reason
         */
        String getMessage();

        /**
         * Error location from the order item entry.
         *
         * @return The field location in an order item entry where the error value is found
         */
        FieldKey getFieldKey();
    }

    /**
     * Validation error reason.
     */
    enum Reason {
        RESTRICTED_CHARACTERS, INVALID_DATA_TYPE, MISSING_FIELD, INVALID_QTY, NON_POSITIVE_VALUE;
    }

    /**
     * Invalid data type error object.
     */
    @Data
    @RequiredArgsConstructor
    public final static class InvalidDataTypeError implements OrderItemError {

        public static final String MESSAGE_STRING = "Enter valid field data.";

        /**
         * {@inheritDoc}
         */
        private final FieldKey fieldKey;

        /**
         * {@inheritDoc}
         */
        private final String value;

        /**
         * {@inheritDoc}
         */
        private final Reason reason = Reason.INVALID_DATA_TYPE;

        /**
         * Matching datetime format pattern.
         *
         * @return Specified matching pattern as definitions point
         */
        private final String datetimePattern;

        /**
         * {@inheritDoc}
         *
         * @return Message for delivery date field contains date format to be matched from the pattern definition.
         */
        @Override
        public String getMessage() {
            return TemplateObjects.FixedFieldKey.DELIVERY_DATE.toString().equals(this.fieldKey.get()) ?
                    String.join(" ", MESSAGE_STRING, "Date should be entered as", datetimePattern) :
                    TemplateObjects.FixedFieldKey.TOLERANCE.toString().equals(this.fieldKey.get()) ?
                            String.join(" ", MESSAGE_STRING, "Should not contain negative values.") :
                            MESSAGE_STRING;
        }
    }

    /**
     * Missing field error object.
     */
    @Data
    @RequiredArgsConstructor
    public final static class MissingFieldError implements OrderItemError {

        private static final String MESSAGE_STRING = "Mandatory field.";

        /**
         * {@inheritDoc}
         */
        private final FieldKey fieldKey;

        /**
         * {@inheritDoc}
         */
        private final String value = "";

        /**
         * {@inheritDoc}
         */
        private final Reason reason = Reason.MISSING_FIELD;

        /**
         * Matching datetime format pattern.
         *
         * @return Specified matching pattern as definitions point
         */
        private final String datetimePattern;

        /**
         * {@inheritDoc}
         *
         * @return Message for delivery date field contains date format to be matched from the pattern definition.
         */
        @Override
        public String getMessage() {
            return TemplateObjects.FixedFieldKey.DELIVERY_DATE.toString().equals(this.fieldKey.get()) ?
                    String.join(" ", MESSAGE_STRING, "Date should be entered as", datetimePattern) :
                    TemplateObjects.FixedFieldKey.TOLERANCE.toString().equals(this.fieldKey.get()) ?
                            String.join(" ", MESSAGE_STRING, "Should not contain negative values.") :
                            MESSAGE_STRING;
        }
    }

    /**
     * Non-positive field error object intended for the ones that should have positive values.
     */
    @Data
    @RequiredArgsConstructor
    public final static class NonPositiveValueError implements OrderItemError {

        public static final String MESSAGE_STRING = "Mandatory field. Should not contain less than or equal to zero value.";

        /**
         * {@inheritDoc}
         */
        private final FieldKey fieldKey;

        /**
         * {@inheritDoc}
         */
        private final String value;

        /**
         * {@inheritDoc}
         */
        private final Reason reason = Reason.NON_POSITIVE_VALUE;

        /**
         * {@inheritDoc}
         */
        private final String message = MESSAGE_STRING;
    }

    /**
     * Invalid quantity value field error object.
     */
    @Data
    public final static class InvalidQtyError implements OrderItemError {

        public static final String MESSAGE_STRING = "Mandatory field. Should not contain negative value.";

        /**
         * {@inheritDoc}
         */
        private final FieldKey fieldKey = TemplateObjects.FixedFieldKey.ORDER_QTY;

        /**
         * {@inheritDoc}
         */
        private final String value;

        /**
         * {@inheritDoc}
         */
        private final Reason reason = Reason.INVALID_QTY;

        /**
         * {@inheritDoc}
         */
        private final String message = MESSAGE_STRING;

        public InvalidQtyError(String value) {
            this.value = value;
        }
    }

    /**
     * Restricted character set error object that certain value has restricted characters.
     */
    @Data
    @RequiredArgsConstructor
    public final static class RestrictedCharacterSetError implements OrderItemError {

        /**
         * {@inheritDoc}
         */
        private final FieldKey fieldKey;

        /**
         * {@inheritDoc}
         */
        private final String value;

        /**
         * Restricted character set.
         *
         * @return Restricted characters that certain value should not contain
         */
        private final List<String> restrictedCharacterSet;

        /**
         * {@inheritDoc}
         */
        private final Reason reason = Reason.RESTRICTED_CHARACTERS;

        /**
         * {@inheritDoc}
         *
         * @return Constructed error message including actual restricted set of characters.
         */
        @Override
        public String getMessage() {
            return "Mandatory field. Should not contain one of the following characters: " + this.restrictedCharacterSet;
        }
    }
}
