/*
 * Immutable Lombok value types, bound by Jackson, describe which apps get which business context
 * tags, date window and filter keys, per department type. A config maps each department type to a
 * list of items. Each item names an app and its type and carries tags, and a tag may point at a
 * Context that is written as its numeric text.
 */
package draberen.dtos.admin_tool.app_context_mapping;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.extern.jackson.Jacksonized;

import draberen.dtos.admin_tool.AdminToolConfigDTOs;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout;

public interface AppContextMapping {
    enum Context {
        CONTEXT0(0d), CONTEXT1(1d);
        private final Double context;

        Context(Double context) {
            this.context = context;
        }

        @Override
        @JsonValue
        public String toString() {
            return context.toString();
        }

        /**
         * Matching uses Double.equals, so 0.0 gives CONTEXT0, while null or a value matching
         * neither constant makes get() throw NoSuchElementException.
         */
        public static Context fromDouble(Double ctx) {
            return Arrays.stream(Context.values()).filter(c -> c.context.equals(ctx)).findFirst().get();
        }
    }

    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class DateWindow {
        int to;
        int from;
    }

    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class BusinessContextTag {
        String key;
        String displayName;
        Boolean hidden;
        Context context;
        Boolean partOfAppContext;
        Boolean detectContextTagsForGrouping;

    }

    @Value
    @Builder
    @Jacksonized
    @JsonInclude(JsonInclude.Include.NON_NULL)
    class AppContextMappingItem {
        /**
         * Lombok throws a NullPointerException when an item is built with a null appName or
         * appType.
         */
        @NonNull
        String appName;
        @NonNull
        FactoryLayout.AppType appType;
        List<BusinessContextTag> businessContextTags;
        DateWindow dateWindow;
        List<String> filterKeys;
        Integer wipServeBlockSize;
    }

    @Value
    @Builder
    @Jacksonized
    class AppContextMappingConfig {
        Map<AdminToolConfigDTOs.DepartmentType, List<AppContextMappingItem>> appContextMappings;
    }

}
