/*
 * Maps the two plan names to and from their lowercase JSON strings, matching incoming text without
 * regard to case.
 */
package draberen.dtos.plan;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.Optional;

import lombok.SneakyThrows;

public enum PlanNameVariant {
    PRODUCTION_PLAN("production_plan"),
    FINISHING_PLAN("finishing_plan");

    PlanNameVariant(String plan) {
        this.plan = plan;
    }

    private final String plan;


    @JsonValue
    @Override
    public String toString() {
        return plan;
    }

    /**
     * Yields an empty Optional for an unknown name or for null, since equalsIgnoreCase returns
     * false for null. "FINISHING_PLAN" finds FINISHING_PLAN.
     */
    static public Optional<PlanNameVariant> fromStringOpt(String plan) {
        return Arrays.stream(PlanNameVariant.values())
                .filter(planType -> planType.toString().equalsIgnoreCase(plan))
                .findFirst();
    }

    @JsonCreator
    @SneakyThrows
    static public PlanNameVariant fromString(String plan) {
        return fromStringOpt(plan).orElseThrow(() -> new Exception("PlanNameVariant not found for given plan:" + plan));
    }
}
