/*
 * Immutable value that pairs an AnnotatedText with an OffsetMapping. Equality, hash code and
 * string form all use both fields.
 */
package unnamed;

public final class TransformedTextData {
    public final AnnotatedText text;
    public final OffsetMapping offsetMapping;

    public TransformedTextData(AnnotatedText text, OffsetMapping offsetMapping) {
        this.text = text;
        this.offsetMapping = offsetMapping;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // text is compared through Equality.areEqual, but offsetMapping uses its own equals, so
        // offsetMapping must not be null here.
        return (other instanceof TransformedTextData) &&
                Equality.areEqual(this.text, ((TransformedTextData) other).text)
                && this.offsetMapping.equals(((TransformedTextData) other).offsetMapping);
    }

    public int hashCode() {
        // Combines the two field hashes with the usual multiplier of 31. It calls hashCode on both
        // fields, so neither may be null.
        return this.offsetMapping.hashCode() + (this.text.hashCode() * 31);
    }

    public String toString() {
        return "TransformedText(" +
                "text=" + this.text +
                ", offsetMapping=" + this.offsetMapping + ")";
    }
}
