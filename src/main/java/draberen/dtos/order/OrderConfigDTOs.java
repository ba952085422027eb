/*
 * Reports whether an order config can be edited, serialized as a single state field, EDITABLE or
 * NON_EDITABLE.
 */
package draberen.dtos.order;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

public interface OrderConfigDTOs {
    enum OrderConfigState {
        EDITABLE,
        NON_EDITABLE
    }

    @Value
    @Builder
    @Jacksonized
    class OrderConfigEditableResponseDTO {
        OrderConfigState state;
    }
}
