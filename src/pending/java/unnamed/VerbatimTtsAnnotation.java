/*
 * Value holder for one verbatim string; equality and hash come from that string alone. toString
 * builds "VerbatimTtsAnnotation(verbatim=" plus the string, closed by ')' through
 * ToStringBuilder.appendClosing.
 */
package unnamed;

public final class VerbatimTtsAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String str) {
        this.verbatim = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerbatimTtsAnnotation)) {
            return false;
        }
        return this.verbatim.equals(((VerbatimTtsAnnotation) obj).verbatim);
    }

    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    public final String toString() {
        return ToStringBuilder.appendClosing(new StringBuilder("VerbatimTtsAnnotation(verbatim="), this.verbatim, ')');
    }
}
