/*
 * Offers one static helper that always throws an IllegalStateException carrying the given message;
 * the private constructor blocks instances.
 */
package unnamed;

/** Throw helpers that the inlined Kotlin code calls where Kotlin's checkNotNull/check fail. */
public final class CoroutineErrors {
    private CoroutineErrors() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
