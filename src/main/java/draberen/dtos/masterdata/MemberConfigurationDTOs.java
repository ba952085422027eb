/*
 * Models tenant member-configuration documents as immutable Jackson DTOs, where each configuration
 * holds a list of keyed entries and each entry maps names to string lists. Because all fields are
 * final, Jackson builds both types through their Lombok builders. The factory takes an existing
 * configuration and a factory identifier. It derives the tenant id from the identifier, keeps
 * master type, name and entries, and adds an identifier-keyed parameter list to the entry whose
 * key is "membersQueryParams".
 */
package draberen.dtos.masterdata;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.Builder;
import lombok.Value;

public interface MemberConfigurationDTOs {

  /**
   * JSON property names shared by the annotations on both DTO classes.
   */
  static final String TENANT_ID = "tenant_id";
  static final String MASTER_TYPE = "master_type";
  static final String MASTER_NAME = "master_name";
  static final String KEY = "key";
  static final String VALUES = "values";
  static final String DATA = "data";

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Value
  @Builder
  @JsonDeserialize(builder = MemberConfiguration.MemberConfigurationBuilder.class)
  static class MemberConfiguration {

    @JsonProperty(TENANT_ID)
    private final String tenantId;

    @JsonProperty(MASTER_TYPE)
    private final String masterType;

    @JsonProperty(MASTER_NAME)
    private final String masterName;

    @JsonProperty(DATA)
    private final List<MemberConfigurstionEntryDTOs> data;

    /**
     * An empty prefix makes Jackson call builder methods named like the fields, such as
     * tenantId(...), rather than withTenantId(...).
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class MemberConfigurationBuilder {
    }

  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Value
  @Builder
  @JsonDeserialize(builder = MemberConfigurstionEntryDTOs.MemberConfigurstionEntryDTOsBuilder.class)
  static class MemberConfigurstionEntryDTOs {

    @JsonProperty(KEY)
    private final String key;

    @JsonProperty(VALUES)
    private final Map<String, List<String>> values;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class MemberConfigurstionEntryDTOsBuilder {
    }

  }

  static class MemberConfigurationFactory {

    public static MemberConfiguration createMemberConfiguration(MemberConfiguration data,
        String factoryIdentifier) {
      // Tenant id is the text before the first hyphen: "acme-f01" gives "acme", and an identifier
      // without a hyphen is used whole. An identifier made only of hyphens splits to an empty
      // array, so get() throws.
      String tenantId = Stream.of(factoryIdentifier.split("-")).findFirst().get();
      // Keyed by the full identifier, not the derived tenant id.
      Map<String, List<String>> membersQueryParams = Collections
          .singletonMap(factoryIdentifier, Arrays.asList("operators", "helpers", "ironman"));
      return MemberConfiguration.builder().tenantId(tenantId).masterType(data.getMasterType())
          .masterName(data.getMasterName()).data(data.getData()
              .stream().map(
                  e -> {
                    // Each entry needs a non-null key, or equals is called on null and throws;
                    // entries with other keys pass through untouched.
                    if (e.getKey().equals("membersQueryParams")) {
                      // Writes into the entry's own map, which must be mutable. The same entry
                      // objects sit in the input, so the input configuration sees the change too.
                      // An existing value under the same identifier is replaced.
                      e.getValues().putAll(membersQueryParams);
                    }
                    return e;
                  }
              )
              .collect(Collectors.toList())).build();
    }

  }

}
