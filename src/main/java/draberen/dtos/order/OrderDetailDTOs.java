package draberen.dtos.order;

import java.util.List;

import lombok.Value;
import draberen.dtos.order.OrderDTOs.OrderFieldDTO;
import draberen.dtos.order.OrderDTOs.OrderItemHash;

public interface OrderDetailDTOs {
  @Value
  public class OrderDetailResponse {
    String factoryId;
    List<OrderFieldDTO<String>
        >
        orderIdFields; // order fields holding information common across all order items
    List<OrderFieldDTO<List<String>>> orderFields; // order fields with values present for each item
    List<OrderDimension> dimensions; // dimension defining and grouping the order items
    String deliveryDate;
    long totalQuantity;
  }

  @Value
  public class OrderDimension {
    OrderFieldDTO<String> orderFieldDTO; // field corresponding to the group/ dimension
    long quantity;
    List<OrderItemHash> orderItemHashes; // list of items in that dimension
    List<OrderDimension> dimensions; // sub-dimensions
  }
}
