/*
 * Placeholder foreground style that always yields DefaultStyles.Default. Any two instances are
 * equal because both return that same default object, and the hash is that default's hash, so
 * equals and hashCode stay consistent.
 */
package unnamed;

public final class UnspecifiedForegroundStyle implements ForegroundStyleBase {
    @Override // unnamed.ForegroundStyleBase
    public final TextForegroundStyle getDefaultStyle() {
        return DefaultStyles.Default;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnspecifiedForegroundStyle)) {
            return false;
        }
        UnspecifiedForegroundStyle unspecifiedForegroundStyle = (UnspecifiedForegroundStyle) obj;
        return DefaultStyles.Default == unspecifiedForegroundStyle.getDefaultStyle();
    }

    @Override
    public final int hashCode() {
        return DefaultStyles.Default.hashCode();
    }
}
