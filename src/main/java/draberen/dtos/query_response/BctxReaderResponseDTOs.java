/*
 * Holds the immutable data classes that a reader response is mapped into with Jackson, nested as
 * response, then a list of app contexts, each holding a list of bctx entries, each holding a list
 * of visualisation items. Every class is both built and deserialised through its Lombok builder,
 * and null fields are left out when serialised.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface BctxReaderResponseDTOs {

    /**
     * As interface members these constants are implicitly public static final, so the annotations
     * below share one spelling of each JSON key.
     */
    static final String ID = "_id";
    static final String APP_CTX = "app_ctx";
    static final String APP_TYPE = "app_type";
    static final String BCTX = "bctx";
    static final String PLAN_NAME = "plan_name";
    static final String SUBJECT_DISPLAY_KEYS = "subject_display_keys";

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = BctxReaderResponse.BctxReaderResponseBuilder.class)
    class BctxReaderResponse {
        @JsonProperty(ID)
        String id;

        @JsonProperty(APP_CTX)
        List<AppCtx> appCtx;

        /**
         * Lombok fills in this empty builder; with no prefix, Jackson calls builder methods named
         * exactly like the fields, then build(), instead of a constructor.
         */
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class BctxReaderResponseBuilder {
        }
    }

    @Builder
    @Value
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = AppCtx.AppCtxBuilder.class)
    public static class AppCtx {
        @JsonProperty(APP_TYPE)
        String appType;

        @JsonProperty("subjects")
        List<String> subjects;

        /**
         * The JSON key is "bctx", while the Java name is bctxDetails, so callers see only the
         * getter name.
         */
        @JsonProperty(BCTX)
        List<BctxReaderResponseDTOs.BtcxInfo> bctxDetails;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class AppCtxBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = BtcxInfo.BtcxInfoBuilder.class)
    public static class BtcxInfo {
        @JsonProperty(PLAN_NAME)
        String planName;

        @JsonProperty("bctx_type")
        String bctxType;

        @JsonProperty(SUBJECT_DISPLAY_KEYS)
        List<String> subjectDisplayKeys;

        @JsonProperty("window")
        List<Integer> window;

        @JsonProperty("agg_type")
        String aggType;

        @JsonProperty("bctx_viz")
        List<BctxViz> bctxViz;

        @JsonProperty("bctx_name")
        String bctxName;

        @JsonProperty("buz_keys")
        List<String> buzKeys;

        @JsonProperty("group_tags")
        List<String> groupTags;

        /**
         * A wrapper Integer rather than int keeps an absent value null, which NON_NULL then drops
         * on output instead of writing zero.
         */
        @JsonProperty("wip_serve_block_size")
        Integer wipServeBlockSize;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class BtcxInfoBuilder {
        }
    }

    @Value
    @Builder
    @AllArgsConstructor
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = BctxViz.BctxVizBuilder.class)
    public static class BctxViz {
        /**
         * The JSON keys equal the single-letter field names; wrapper types keep missing values
         * null.
         */
        @JsonProperty("k")
        String k;

        @JsonProperty("d")
        String d;

        @JsonProperty("h")
        Boolean h;

        @JsonProperty("ctx")
        Integer ctx;

        @JsonProperty("g")
        Boolean g;

        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class BctxVizBuilder {
        }
    }
}
