package draberen.dtos.order;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;
import draberen.dtos.models.FilterMetaDTOs;
import draberen.dtos.order.OrderDTOs.OrderFieldDTO;
import draberen.dtos.order.OrderDTOs.OrderItemDataHash;

public interface OrderDetailListingDTOs {

  @Value
  @Builder(toBuilder = true)
  @Jacksonized
  @AllArgsConstructor
  public class DetailedOrderItemDTO {
    /**
     * ORDER ITEM IDENTIFIER
     */
    OrderItemDataHash orderItemDataHash;
    /**
     * FIELDS TO BE SHOWN ON FRONT END
     */
    List<OrderFieldDTO<String>> orderFields; // order fields to be shown on front-end
    List<OrderFieldDTO<String>> auxiliaryFields; // other fields associated with the order
    List<OrderFieldDTO<Number>> orderValues; // other values of the order item
    String deliveryDate;
  }

  @Value
  @Builder
  @Jacksonized
  @AllArgsConstructor
  public class DetailedOrderListingResponse {
    List<DetailedOrderItemDTO> orderItems;
    List<FilterMetaDTOs.FilterMetadata> supportedFilters;
    long totalRecords;
  }
}
