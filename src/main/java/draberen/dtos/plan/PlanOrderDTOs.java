/*
 * Describes a configuration that links order fields to plan fields. A config carries a mapping id
 * and a list of field mappings, and each mapping pairs an order key with a plan key plus an
 * optional mandatory flag. Both types are immutable, and Jackson reads them through their
 * prefix-less builders. The field mapping requires both keys: its builder rejects a null key at
 * once, and its constructor checks again, so a mapping whose key was never set fails when build()
 * runs.
 */
package draberen.dtos.plan;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.List;

import lombok.NonNull;

import draberen.dtos.factory_config.TemplateObjects;

/**
 * Namespace only, since nested classes of an interface are implicitly public and static.
 */
public interface PlanOrderDTOs {

    /**
     * Jackson builds this through PlanOrderConfigBuilder using the JSON names planOrderMappingId
     * and mappings. Missing properties stay null, since nothing here validates them.
     */
    @JsonDeserialize(builder = PlanOrderConfig.PlanOrderConfigBuilder.class)
    final class PlanOrderConfig {
        private final String planOrderMappingId;
        private final List<PlanOrderFieldMapping> mappings;

        public static PlanOrderConfigBuilder builder() {
            return new PlanOrderConfigBuilder();
        }

        public String getPlanOrderMappingId() {
            return this.planOrderMappingId;
        }

        public List<PlanOrderFieldMapping> getMappings() {
            return this.mappings;
        }

        /**
         * Equal when both the id and the mappings list match, the list in order. A null matches
         * only another null.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PlanOrderConfig)) return false;
            PlanOrderConfig other = (PlanOrderConfig) o;
            Object this$planOrderMappingId = this.getPlanOrderMappingId();
            Object other$planOrderMappingId = other.getPlanOrderMappingId();
            if (this$planOrderMappingId == null ? other$planOrderMappingId != null : !this$planOrderMappingId.equals(other$planOrderMappingId))
                return false;
            Object this$mappings = this.getMappings();
            Object other$mappings = other.getMappings();
            return this$mappings == null ? other$mappings == null : this$mappings.equals(other$mappings);
        }

        public int hashCode() {
            int result = 1;
            Object $planOrderMappingId = this.getPlanOrderMappingId();
            result = result * 59 + ($planOrderMappingId == null ? 43 : $planOrderMappingId.hashCode());
            Object $mappings = this.getMappings();
            result = result * 59 + ($mappings == null ? 43 : $mappings.hashCode());
            return result;
        }

        public String toString() {
            return "PlanOrderDTOs.PlanOrderConfig(planOrderMappingId=" + this.getPlanOrderMappingId() + ", mappings=" + this.getMappings() + ")";
        }

        /**
         * Public, unlike the builders' constructors, and unchecked, so either argument may be
         * null.
         */
        public PlanOrderConfig(String planOrderMappingId, List<PlanOrderFieldMapping> mappings) {
            this.planOrderMappingId = planOrderMappingId;
            this.mappings = mappings;
        }

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanOrderConfigBuilder {
            private String planOrderMappingId;
            private List<PlanOrderFieldMapping> mappings;

            PlanOrderConfigBuilder() {
            }

            public PlanOrderConfigBuilder planOrderMappingId(String planOrderMappingId) {
                this.planOrderMappingId = planOrderMappingId;
                return this;
            }

            public PlanOrderConfigBuilder mappings(List<PlanOrderFieldMapping> mappings) {
                this.mappings = mappings;
                return this;
            }

            public PlanOrderConfig build() {
                return new PlanOrderConfig(this.planOrderMappingId, this.mappings);
            }

            @Override
            public String toString() {
                return "PlanOrderDTOs.PlanOrderConfig.PlanOrderConfigBuilder(planOrderMappingId=" + this.planOrderMappingId + ", mappings=" + this.mappings + ")";
            }
        }
    }

    /**
     * Links one order field key to one plan field key and is read from JSON through its builder.
     */
    @JsonDeserialize(builder = PlanOrderFieldMapping.PlanOrderFieldMappingBuilder.class)
    final class PlanOrderFieldMapping {

        public static PlanOrderFieldMappingBuilder builder() {
            return new PlanOrderFieldMappingBuilder();
        }

        /**
         * Neither key is ever null in a built mapping, because the constructor throws
         * NullPointerException otherwise.
         */
        @NonNull
        private final TemplateObjects.FieldKey orderKey;
        @NonNull
        private final TemplateObjects.FieldKey planKey;
        /**
         * A Boolean rather than a boolean, so it stays null when the JSON or the builder leaves it
         * unset. Nothing here turns that null into true or false.
         */
        private final Boolean mandatory;

        @JsonPOJOBuilder(withPrefix = "")
        public static class PlanOrderFieldMappingBuilder {
            private TemplateObjects.FieldKey orderKey;
            private TemplateObjects.FieldKey planKey;
            private Boolean mandatory;

            PlanOrderFieldMappingBuilder() {
            }

            /**
             * Rejects null at the call instead of waiting for build(). planKey below does the
             * same.
             */
            public PlanOrderFieldMappingBuilder orderKey(@NonNull TemplateObjects.FieldKey orderKey) {
                if (orderKey == null) {
                    throw new NullPointerException("orderKey is marked non-null but is null");
                } else {
                    this.orderKey = orderKey;
                    return this;
                }
            }

            public PlanOrderFieldMappingBuilder planKey(@NonNull TemplateObjects.FieldKey planKey) {
                if (planKey == null) {
                    throw new NullPointerException("planKey is marked non-null but is null");
                } else {
                    this.planKey = planKey;
                    return this;
                }
            }

            public PlanOrderFieldMappingBuilder mandatory(Boolean mandatory) {
                this.mandatory = mandatory;
                return this;
            }

            /**
             * A key that was never set is still null here, so the constructor throws. For example,
             * builder().planKey(k).build() fails with the orderKey message.
             */
            public PlanOrderFieldMapping build() {
                return new PlanOrderFieldMapping(this.orderKey, this.planKey, this.mandatory);
            }

            @Override
            public String toString() {
                return "PlanOrderDTOs.PlanOrderFieldMapping.PlanOrderFieldMappingBuilder(orderKey=" + this.orderKey + ", planKey=" + this.planKey + ", mandatory=" + this.mandatory + ")";
            }
        }
        @NonNull
        public TemplateObjects.FieldKey getOrderKey() {
            return this.orderKey;
        }

        @NonNull
        public TemplateObjects.FieldKey getPlanKey() {
            return this.planKey;
        }

        public Boolean getMandatory() {
            return this.mandatory;
        }

        /**
         * Compares mandatory first, then orderKey, then planKey, and returns false at the first
         * mismatch. A null mandatory equals only another null.
         */
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PlanOrderFieldMapping)) return false;
            PlanOrderFieldMapping other = (PlanOrderFieldMapping) o;
            Object this$mandatory = this.getMandatory();
            Object other$mandatory = other.getMandatory();
            if (this$mandatory == null ? other$mandatory != null : !this$mandatory.equals(other$mandatory))
                return false;
            Object this$orderKey = this.getOrderKey();
            Object other$orderKey = other.getOrderKey();
            if (this$orderKey == null ? other$orderKey != null : !this$orderKey.equals(other$orderKey))
                return false;
            Object this$planKey = this.getPlanKey();
            Object other$planKey = other.getPlanKey();
            return this$planKey == null ? other$planKey == null : this$planKey.equals(other$planKey);
        }

        /**
         * Follows the equals order. Since Boolean.TRUE hashes to 1231, mandatory true gives 1 * 59
         * + 1231 = 1290 as the first step, and null gives 102. Each key's hash is then added after
         * multiplying by 59.
         */
        public int hashCode() {
            int result = 1;
            Object $mandatory = this.getMandatory();
            result = result * 59 + ($mandatory == null ? 43 : $mandatory.hashCode());
            Object $orderKey = this.getOrderKey();
            result = result * 59 + ($orderKey == null ? 43 : $orderKey.hashCode());
            Object $planKey = this.getPlanKey();
            result = result * 59 + ($planKey == null ? 43 : $planKey.hashCode());
            return result;
        }

        public String toString() {
            return "PlanOrderDTOs.PlanOrderFieldMapping(orderKey=" + this.getOrderKey() + ", planKey=" + this.getPlanKey() + ", mandatory=" + this.getMandatory() + ")";
        }

        /**
         * Checks orderKey before planKey, so when both are null the exception names orderKey.
         */
        public PlanOrderFieldMapping(@NonNull TemplateObjects.FieldKey orderKey, @NonNull TemplateObjects.FieldKey planKey, Boolean mandatory) {
            if (orderKey == null) {
                throw new NullPointerException("orderKey is marked non-null but is null");
            } else if (planKey == null) {
                throw new NullPointerException("planKey is marked non-null but is null");
            } else {
                this.orderKey = orderKey;
                this.planKey = planKey;
                this.mandatory = mandatory;
            }
        }
    }
}
