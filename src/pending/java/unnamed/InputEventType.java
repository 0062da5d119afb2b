/*
 * Wraps an int event type code with value equality, so instances with the same code are equal and
 * hash alike.
 */
package unnamed;

public final class InputEventType {
    public final int type;

    public InputEventType(int i) {
        this.type = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InputEventType)) {
            return false;
        }
        return this.type == ((InputEventType) obj).type;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final String toString() {
        int i = this.type;
        // Codes 1 and 2 get names; any other code, including 0, prints as Error.
        return i == 1 ? "Touch" : i == 2 ? "Keyboard" : "Error";
    }
}
