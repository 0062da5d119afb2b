/*
 * Failure outcome of a work run whose output data is always WorkData.EMPTY. Equality and hash code
 * depend on the exact runtime class and that output.
 */
package unnamed;

public final class FailureResult extends WorkResult {
    public final WorkData outputData;

    public FailureResult() {
        super();
        this.outputData = WorkData.EMPTY;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other != null && getClass() == other.getClass() &&
                this.outputData.equals(((FailureResult) other).outputData);
    }

    public int hashCode() {
        // Adds 31 times the class-name hash, so the value depends on the result type as well as on
        // the output data.
        return this.outputData.hashCode() + (FailureResult.class.getName().hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Failure {mOutputData=" + this.outputData + '}';
    }
}
