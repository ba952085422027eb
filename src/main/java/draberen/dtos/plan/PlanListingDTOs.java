/*
 * Models the JSON of a plan listing. A response wraps a list of item records, and each record
 * carries an id, subject fields, string and numeric entries, auxiliary string entries and a map of
 * named date-time fields. The entry and record types are immutable and are built through nested
 * fluent builders. Jackson reads JSON through those same builders because their methods carry no
 * prefix. Equality, hashing and toString descend through the nesting, from response to record to
 * entry, through the collections' own methods. Lists and maps are kept as the references handed
 * in, so later changes to them show through the getters.
 */
package draberen.dtos.plan;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace. Classes nested in an interface are implicitly public and static, so
 * they are referenced as PlanListingDTOs.PlanListingResponse and so on.
 */
public interface PlanListingDTOs {

    /**
     * The top-level result of a listing, built only through its public constructor, with no
     * builder or deserialization annotation of its own.
     */
    final class PlanListingResponse {
        private final List<PlanItemOutputDTO> planItems;

        public PlanListingResponse(List<PlanItemOutputDTO> planItems) {
            this.planItems = planItems;
        }

        public List<PlanItemOutputDTO> getPlanItems() {
            return this.planItems;
        }

        /**
         * Two responses are equal when both lists are null or List.equals holds, which needs the
         * same records in the same order. A response with null items therefore differs from one
         * with an empty list.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PlanListingResponse)) return false;
            PlanListingResponse other = (PlanListingResponse) o;
            Object this$planItems = this.getPlanItems();
            Object other$planItems = other.getPlanItems();
            return this$planItems == null ? other$planItems == null : this$planItems.equals(other$planItems);
        }

        public int hashCode() {
            // Uses the same 59/43 scheme as the other types here. A null list gives 1 * 59 + 43 =
            // 102, while an empty list, whose List hash is 1, gives 1 * 59 + 1 = 60.
            int result = 1;
            Object $planItems = this.getPlanItems();
            result = result * 59 + ($planItems == null ? 43 : $planItems.hashCode());
            return result;
        }

        public String toString() {
            return "PlanListingDTOs.PlanListingResponse(planItems=" + this.getPlanItems() + ")";
        }
    }

    /**
     * Jackson creates a PlanItemFieldDTOBuilder, calls one builder method for each JSON property
     * it finds, then calls build(). Properties absent from the JSON leave the matching field null.
     */
    @JsonDeserialize(builder = PlanItemFieldDTO.PlanItemFieldDTOBuilder.class)
    final class PlanItemFieldDTO<T> {
        /**
         * The field and its getter share the logical property key, so the JSON name k applies both
         * when writing and when reading, as in {"k": "a", "v": 3, "d": "b"}.
         */
        @JsonProperty("k")
        private final String key;

        @JsonProperty("v")
        private final T value;

        @JsonProperty("d")
        private final String display;

        /**
         * The type argument comes from the call site, e.g. PlanItemFieldDTO.<Number>builder() for
         * a numeric entry. Because of erasure, nothing checks at run time that the value matches
         * it.
         */
        public static <T> PlanItemFieldDTOBuilder<T> builder() {
            return new PlanItemFieldDTOBuilder<>();
        }

        /**
         * Package-private, so code outside this package creates instances only through builder().
         */
        PlanItemFieldDTO(String key, T value, String display) {
            this.key = key;
            this.value = value;
            this.display = display;
        }

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanItemFieldDTOBuilder<T> {
            private String key;
            private T value;
            private String display;

            PlanItemFieldDTOBuilder(){}

            @JsonProperty("k")
            public PlanItemFieldDTOBuilder<T> key(String key) {
                this.key = key;
                return this;
            }

            @JsonProperty("v")
            public PlanItemFieldDTOBuilder<T> value(T value) {
                this.value = value;
                return this;
            }

            @JsonProperty("d")
            public PlanItemFieldDTOBuilder<T> display(String display) {
                this.display = display;
                return this;
            }

            /**
             * Performs no validation and may be called more than once. Each call yields a new
             * entry holding whatever was set, with unset fields null.
             */
            public PlanItemFieldDTO<T> build() {
                return new PlanItemFieldDTO<>(key, value, display);
            }

            @Override
            public String toString() {
                return "PlanListingDTOs.PlanItemFieldDTO.PlanItemFieldDTOBuilder(key=" + this.key + ", value=" + this.value + ", display=" + this.display + ")";
            }
        }
        public String getKey() {
            return this.key;
        }

        public T getValue() {
            return this.value;
        }

        public String getDisplay() {
            return this.display;
        }

        /**
         * Uses the raw type, so the type argument plays no part. value is compared with its own
         * equals, which makes Integer 1 and Long 1L different values even though both are Numbers.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PlanItemFieldDTO)) return false;
            PlanItemFieldDTO other = (PlanItemFieldDTO) o;
            Object this$key = this.getKey();
            Object other$key = other.getKey();
            if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
            Object this$value = this.getValue();
            Object other$value = other.getValue();
            if (this$value == null ? other$value != null : !this$value.equals(other$value)) return false;
            Object this$display = this.getDisplay();
            Object other$display = other.getDisplay();
            return this$display == null ? other$display == null : this$display.equals(other$display);
        }

        /**
         * Folds key, value and display in that order, starting at 1, multiplying by 59 and adding
         * 43 for a null. An entry with all three null hashes to (102 * 59 + 43) * 59 + 43 =
         * 357642.
         */
        public int hashCode() {
            int result = 1;
            Object $key = this.getKey();
            result = result * 59 + ($key == null ? 43 : $key.hashCode());
            Object $value = this.getValue();
            result = result * 59 + ($value == null ? 43 : $value.hashCode());
            Object $display = this.getDisplay();
            result = result * 59 + ($display == null ? 43 : $display.hashCode());
            return result;
        }

        public String toString() {
            return "PlanListingDTOs.PlanItemFieldDTO(key=" + this.getKey() + ", value=" + this.getValue() + ", display=" + this.getDisplay() + ")";
        }
    }

    /**
     * One listed plan item. Its fields carry no JSON annotations, so its property names for both
     * reading and writing are the bare names id, subjects, planItems, planDateTimes, planValues
     * and auxiliaryValues, taken from the builder methods and getters.
     */
    @JsonDeserialize(builder = PlanItemOutputDTO.PlanItemOutputDTOBuilder.class)
    final class PlanItemOutputDTO {

        private final String id;
        private final List<PlanDTOs.PlanSubjectField> subjects;
        /**
         * planItems and auxiliaryValues hold string-valued entries and planValues holds
         * Number-valued ones, all in the k/v/d shape of PlanItemFieldDTO.
         */
        private final List<PlanItemFieldDTO<String>> planItems;
        /**
         * Date-time fields are keyed by name rather than listed, so Map.equals makes their
         * comparison independent of insertion order.
         */
        private final Map<String, PlanDTOs.PlanDateTimeFieldDTO> planDateTimes;
        private final List<PlanItemFieldDTO<Number>> planValues;
        private final List<PlanItemFieldDTO<String>> auxiliaryValues;

        public static PlanItemOutputDTOBuilder builder() {
            return new PlanItemOutputDTOBuilder();
        }

        /**
         * Stores each reference as passed, so a caller that keeps and changes a list or map passed
         * here changes this record too.
         */
        PlanItemOutputDTO(String id, List<PlanDTOs.PlanSubjectField> subjects, List<PlanItemFieldDTO<String>> planItems, Map<String, PlanDTOs.PlanDateTimeFieldDTO> planDateTimes, List<PlanItemFieldDTO<Number>> planValues, List<PlanItemFieldDTO<String>> auxiliaryValues) {
            this.id = id;
            this.subjects = subjects;
            this.planItems = planItems;
            this.planDateTimes = planDateTimes;
            this.planValues = planValues;
            this.auxiliaryValues = auxiliaryValues;
        }

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanItemOutputDTOBuilder {
            private String id;
            private List<PlanDTOs.PlanSubjectField> subjects;
            private List<PlanItemFieldDTO<String>> planItems;
            private Map<String, PlanDTOs.PlanDateTimeFieldDTO> planDateTimes;
            private List<PlanItemFieldDTO<Number>> planValues;
            private List<PlanItemFieldDTO<String>> auxiliaryValues;

            PlanItemOutputDTOBuilder() {
            }

            public PlanItemOutputDTOBuilder id(String id) {
                this.id = id;
                return this;
            }

            public PlanItemOutputDTOBuilder subjects(List<PlanDTOs.PlanSubjectField> subjects) {
                this.subjects = subjects;
                return this;
            }

            public PlanItemOutputDTOBuilder planItems(List<PlanItemFieldDTO<String>> planItems) {
                this.planItems = planItems;
                return this;
            }

            public PlanItemOutputDTOBuilder planDateTimes(Map<String, PlanDTOs.PlanDateTimeFieldDTO> planDateTimes) {
                this.planDateTimes = planDateTimes;
                return this;
            }

            public PlanItemOutputDTOBuilder planValues(List<PlanItemFieldDTO<Number>> planValues) {
                this.planValues = planValues;
                return this;
            }

            public PlanItemOutputDTOBuilder auxiliaryValues(List<PlanItemFieldDTO<String>> auxiliaryValues) {
                this.auxiliaryValues = auxiliaryValues;
                return this;
            }

            /**
             * Nothing is required, so a record built from a fresh builder has all six fields null.
             */
            public PlanItemOutputDTO build() {
                return new PlanItemOutputDTO(this.id, this.subjects, this.planItems, this.planDateTimes, this.planValues, this.auxiliaryValues);
            }

            @Override
            public String toString() {
                return "PlanListingDTOs.PlanItemOutputDTO.PlanItemOutputDTOBuilder(id=" + this.id + ", subjects=" + this.subjects + ", planItems=" + this.planItems + ", planDateTimes=" + this.planDateTimes + ", planValues=" + this.planValues + ", auxiliaryValues=" + this.auxiliaryValues + ")";
            }
        }

        public String getId() {
            return this.id;
        }

        public List<PlanDTOs.PlanSubjectField> getSubjects() {
            return this.subjects;
        }

        public List<PlanItemFieldDTO<String>> getPlanItems() {
            return this.planItems;
        }

        public Map<String, PlanDTOs.PlanDateTimeFieldDTO> getPlanDateTimes() {
            return this.planDateTimes;
        }

        public List<PlanItemFieldDTO<Number>> getPlanValues() {
            return this.planValues;
        }

        public List<PlanItemFieldDTO<String>> getAuxiliaryValues() {
            return this.auxiliaryValues;
        }

        /**
         * Compares the six fields in declaration order and returns false at the first mismatch.
         * The lists are order-sensitive and the map is not, and nested entries are compared
         * through PlanItemFieldDTO.equals.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PlanItemOutputDTO)) return false;
            PlanItemOutputDTO other = (PlanItemOutputDTO) o;
            Object this$id = this.getId();
            Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            Object this$subjects = this.getSubjects();
            Object other$subjects = other.getSubjects();
            if (this$subjects == null ? other$subjects != null : !this$subjects.equals(other$subjects)) return false;
            Object this$planItems = this.getPlanItems();
            Object other$planItems = other.getPlanItems();
            if (this$planItems == null ? other$planItems != null : !this$planItems.equals(other$planItems))
                return false;
            Object this$planDateTimes = this.getPlanDateTimes();
            Object other$planDateTimes = other.getPlanDateTimes();
            if (this$planDateTimes == null ? other$planDateTimes != null : !this$planDateTimes.equals(other$planDateTimes))
                return false;
            Object this$planValues = this.getPlanValues();
            Object other$planValues = other.getPlanValues();
            if (this$planValues == null ? other$planValues != null : !this$planValues.equals(other$planValues))
                return false;
            Object this$auxiliaryValues = this.getAuxiliaryValues();
            Object other$auxiliaryValues = other.getAuxiliaryValues();
            return this$auxiliaryValues == null ? other$auxiliaryValues == null : this$auxiliaryValues.equals(other$auxiliaryValues);
        }

        /**
         * Folds the six fields in declaration order with the same 59/43 scheme. Equal records,
         * including maps filled in different orders, therefore hash alike.
         */
        public int hashCode() {
            int result = 1;
            Object $id = this.getId();
            result = result * 59 + ($id == null ? 43 : $id.hashCode());
            Object $subjects = this.getSubjects();
            result = result * 59 + ($subjects == null ? 43 : $subjects.hashCode());
            Object $planItems = this.getPlanItems();
            result = result * 59 + ($planItems == null ? 43 : $planItems.hashCode());
            Object $planDateTimes = this.getPlanDateTimes();
            result = result * 59 + ($planDateTimes == null ? 43 : $planDateTimes.hashCode());
            Object $planValues = this.getPlanValues();
            result = result * 59 + ($planValues == null ? 43 : $planValues.hashCode());
            Object $auxiliaryValues = this.getAuxiliaryValues();
            result = result * 59 + ($auxiliaryValues == null ? 43 : $auxiliaryValues.hashCode());
            return result;
        }

        public String toString() {
            return "PlanListingDTOs.PlanItemOutputDTO(id=" + this.getId() + ", subjects=" + this.getSubjects() + ", planItems=" + this.getPlanItems() + ", planDateTimes=" + this.getPlanDateTimes() + ", planValues=" + this.getPlanValues() + ", auxiliaryValues=" + this.getAuxiliaryValues() + ")";
        }
    }
}
