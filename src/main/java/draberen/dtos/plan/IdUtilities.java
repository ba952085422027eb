/*
 * Produces random fixed-length numeric IDs and keeps drawing until a caller-supplied asynchronous
 * check accepts one. The mapper turns each long into the caller's ID type before the check runs.
 */
package draberen.dtos.plan;

import java.util.Random;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

public
interface IdUtilities {

    /**
     * Implicitly public static final, so one generator instance is shared by every call.
     */
    Random random = new Random();

    static
    <ID> CompletionStage<ID> generateRandomUniqueID(Integer numberOfDigits, Function<Long, ID> mapper,
                                                    Function<ID, CompletionStage<Boolean>> isUniqueFunction) {

        Long newId = generateRandomLong(numberOfDigits);

        return isUniqueFunction.apply(mapper.apply(newId))
                .thenCompose(isUnique -> {
                    if (isUnique) {
                        return CompletableFuture.completedFuture(mapper.apply(newId));
                    } else {
                        // A rejected draw recurses with a fresh long, so the stage completes only
                        // once some candidate passes.
                        return generateRandomUniqueID(numberOfDigits, mapper, isUniqueFunction);
                    }
                });
    }

    // Retries until the value has exactly sizeOfDigits digits (negative values are rejected too).
    static
    Long generateRandomLong(Integer sizeOfDigits) {

        // With 3 digits the modulus is 1000, so values fall in -999..999 and only 100..999 are
        // kept.
        Long newLong = random.nextLong() % (long) Math.pow(10.0, sizeOfDigits);

        return (newLong >= Math.pow(10.0, sizeOfDigits - 1)) ? newLong : generateRandomLong(sizeOfDigits);
    }
}
