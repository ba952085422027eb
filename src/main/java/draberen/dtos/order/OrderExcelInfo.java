package draberen.dtos.order;

import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

@Value
@Builder
@Jacksonized
public class OrderExcelInfo {
    Integer sheetIndex; // 0-indexed index of the sheet which needs to be converted
    Integer headerRow;// 1-indexed row which captures the headers.
    Integer dataStartRow; // start row where the data points start.
    boolean sizeInColumn; // do the size values correspond to column-wise or sku-wise data
}
