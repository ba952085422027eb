/*
 * Immutable JSON response for a guide input home view: a wrapper holds one data object with a
 * title, two flags and a list of pages. Jackson deserializes each class through its Lombok builder
 * and omits null fields.
 */
package draberen.dtos.query_response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Builder;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import java.util.List;

public interface GuideInputHomeResponseDTOs {

    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class GuideInputHomeResponse {
        @JsonProperty("data")
        GuideInputHomeResponseData data;
    }

    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class GuideInputHomeResponseData {
        @JsonProperty("title") String title;
        @JsonProperty("show_member") boolean showMember;
        @JsonProperty("shift_disabled") boolean shiftDisabled;
        @JsonProperty("pages") List<Page> pages;
    }

    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class Page {
        String title;
        String component;
        String icon;
        /**
         * Boxed, so an absent number stays null and is dropped from output, while the primitive
         * boolean flags are always written.
         */
        Long num;
        boolean active;
    }
}
