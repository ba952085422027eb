/*
 * Describes HBase table layouts as nested immutable values: a top-level config holds a list of
 * tables, and each table names its column family and lists its columns. Jackson deserializes every
 * level through its Lombok builder, and null values are omitted on output.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Data;

import java.util.List;

public interface HBaseConfigDTOs {
    @Builder
    @Data
    @JsonDeserialize(builder = HBaseTableConfig.HBaseTableConfigBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class HBaseTableConfig {
        /**
         * Only this field carries a snake_case JSON key; the nested types use their Java field
         * names as keys.
         */
        @JsonProperty("master_data")
        private final List<HBaseTableConfigDetails> masterData;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class HBaseTableConfigBuilder {
        }
    }

    @Builder
    @Data
    @JsonDeserialize(builder = HBaseTableConfigDetails.HBaseTableConfigDetailsBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class HBaseTableConfigDetails {
        private final String tableName;
        private final String colFamily;
        private final List<Columns> columns;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class HBaseTableConfigDetailsBuilder {
        }
    }

    @Builder
    @Data
    @JsonDeserialize(builder = Columns.ColumnsBuilder.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    final class Columns {
        private final String colName;
        private final String colType;
        /**
         * This is a Boolean wrapper, so it can be null, and it is then left out of serialized
         * output.
         */
        private final Boolean isPrimaryKey;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class ColumnsBuilder {
        }
    }
}
