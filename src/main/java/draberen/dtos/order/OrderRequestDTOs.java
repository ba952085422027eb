/*
 * Holds a request's outcome status, written and read as "success" or "error".
 */
package draberen.dtos.order;

import com.fasterxml.jackson.annotation.JsonValue;

public interface OrderRequestDTOs {
    enum Status {
        SUCCESS, ERROR;

        @JsonValue
        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}
