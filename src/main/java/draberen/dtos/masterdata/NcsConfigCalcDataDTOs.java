/*
 * Models calculation-config documents as immutable Jackson DTOs, nested as wrapper, entry list,
 * entries and equations, all built through Lombok builders. Each entry names a KPI for a subject
 * and lists equation components with their attributes and domain roles. The factory appends a
 * "dhu" entry to an existing document. Its numerator counts defects over the caller's line-in
 * roles with LineIn removed, and its denominator counts ftt, defectives and reject at the end-line
 * QC role. It then returns a new wrapper around the same data.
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

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import draberen.dtos.admin_tool.organization_hierarchy.FactoryLayout;

public interface NcsConfigCalcDataDTOs {

  /**
   * JSON names used by the entry and equation annotations below.
   */
  static final String KPI = "kpi";
  static final String EQUATION = "equation";
  static final String COMPONENT = "component";
  static final String ATTRIBUTE = "attribute";
  static final String DATA = "DATA";
  static final String DOM_ROLE = "domRole";

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Value
  @Builder
  @JsonDeserialize(builder = NcsConfigCalcData.NcsConfigCalcDataBuilder.class)
  static class NcsConfigCalcData {

    @JsonProperty("master_type")
    private final String masterType;

    @JsonProperty("master_name")
    private final String masterName;

    /**
     * Read through DTODeserializerHelper.MongoLongDeserializer instead of Jackson's default Long
     * handling.
     */
    @JsonProperty("datetime")
    @JsonDeserialize(using = DTODeserializerHelper.MongoLongDeserializer.class)
    private final Long datetime;

    @JsonProperty("doc_id")
    private final Map<String, String> docId;

    @JsonProperty("data")
    private final NcsConfigCalcList data;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class NcsConfigCalcDataBuilder {
    }
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Value
  @Builder
  @JsonDeserialize(builder = NcsConfigCalcList.NcsConfigCalcListBuilder.class)
  static class NcsConfigCalcList {

    /**
     * Entries sit under "_list" inside the "data" object, not directly in an array.
     */
    @JsonProperty("_list")
    private final List<NcsConfigCalcEntry> list;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class NcsConfigCalcListBuilder {
    }
  }

  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Value
  @Builder
  @JsonDeserialize(builder = NcsConfigCalcEntry.NcsConfigCalcEntryBuilder.class)
  static class NcsConfigCalcEntry {

    /**
     * Serialized as subject_key; the factory fills it with the factory id it is given.
     */
    @JsonProperty(value = "subject_key")
    private final String factoryId;

    @JsonProperty(value = KPI)
    private final String kpi;

    @JsonProperty(value = EQUATION)
    private final List<Equation> equation;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class NcsConfigCalcEntryBuilder {
    }
  }

  /**
   * The all-args constructor lets the factory build equations directly in (component, attribute,
   * domRole) order.
   */
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Value
  @Builder
  @AllArgsConstructor
  @JsonDeserialize(builder = Equation.EquationBuilder.class)
  static class Equation {

    @JsonProperty(value = COMPONENT)
    private final String component;

    @JsonProperty(value = ATTRIBUTE)
    private final List<String> attribute;

    @JsonProperty(value = DOM_ROLE)
    private final List<String> domRole;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class EquationBuilder {
    }
  }


  class NcsConfigCalcDataFactory {

    /**
     * Both lineIns and the list inside ncsConfigCalcData are changed in place, so the caller must
     * pass mutable lists and will see the edits.
     */
    public static NcsConfigCalcData
    createNCSConfigCalc(NcsConfigCalcData ncsConfigCalcData, List<String> lineIns,
        String factoryId) {
      // Removes only the first match and does nothing if LineIn is absent. The numerator's domRole
      // is this same list object, so it holds only the remaining line-ins.
      lineIns.remove(FactoryLayout.QCValue.LineIn.toString());

      // dhu = defects over the remaining line-ins / end-line QC outcomes

      Equation numerator = new Equation("numerator", Collections.singletonList("defect"), lineIns);
      Equation denominator =
          new Equation("denominator", Arrays.asList("ftt", "defectives", "reject"),
              Collections.singletonList(FactoryLayout.QCValue.EndLineQC.get()));

      // Numerator first, then denominator.
      List<Equation> dhuEquation = Arrays.asList(numerator, denominator);
      NcsConfigCalcEntry dhuNcsConfigCalcEntry =
          new NcsConfigCalcEntry(factoryId, "dhu", dhuEquation);
      // Appended without a check for an existing "dhu" entry, so a second call adds a duplicate.
      ncsConfigCalcData.getData().list.add(dhuNcsConfigCalcEntry);
      // Copies every field into a new wrapper, but data is the same NcsConfigCalcList instance, so
      // input and result share the updated entry list.
      return NcsConfigCalcData.builder().masterType(ncsConfigCalcData.getMasterType())
          .masterName(ncsConfigCalcData.getMasterName()).datetime(ncsConfigCalcData.getDatetime())
          .docId(ncsConfigCalcData.getDocId()).data(ncsConfigCalcData.getData()).build();
    }
  }

}
