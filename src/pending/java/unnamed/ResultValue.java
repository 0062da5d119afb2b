/*
 * Wraps one Payload and prints it as "[Result: <Value: x>]", where x is the payload's string form.
 */
package unnamed;

public final class ResultValue {
    public final Payload value;

    public ResultValue(final Payload value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        final String value = "Value: " + this.value;
        return "[Result: <" + value + ">]";
    }
}
