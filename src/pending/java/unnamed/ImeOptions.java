/*
 * Immutable keyboard configuration for text input: single-line mode, capitalization, autocorrect,
 * keyboard type, IME action and hint locales. equals and hashCode cover these six fields. toString
 * prints the int codes through their label helpers and writes platformImeOptions as null.
 */
package unnamed;

public final class ImeOptions {
    public final int imeAction;
    public final int keyboardType;
    public final boolean singleLine;
    public final int capitalization;
    /**
     * Arguments follow the constructor order, not the field order: singleLine false,
     * capitalization 0, autoCorrect true, keyboardType 1, imeAction 1.
     */
    public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1, LocaleSet.EMPTY);
    public final LocaleSet hintLocales;
    public final boolean autoCorrect;

    public ImeOptions(final boolean singleLine, final int capitalization, final boolean autoCorrect, final int keyboardType, final int imeAction, final LocaleSet hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImeOptions)) return false;

        final ImeOptions that = (ImeOptions) other;
        if (this.singleLine != that.singleLine) return false;
        if (this.capitalization != that.capitalization) return false;
        if (this.autoCorrect != that.autoCorrect) return false;
        if (this.keyboardType != that.keyboardType) return false;
        if (this.imeAction != that.imeAction) return false;
        // Hint locales are compared last, through Equality.equal.
        return Equality.equal(this.hintLocales, that.hintLocales);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, in the same order that equals checks them.
        int result = Boolean.hashCode(singleLine) * 31;
        result = CommonOps.mixInt(capitalization, result, 31);
        result = HashMix.mixBoolean(autoCorrect, result, 31);
        result = CommonOps.mixInt(this.keyboardType, result, 31);
        // 961 = 31 * 31: the always-null platform options add nothing.
        result = CommonOps.mixInt(imeAction, result, 961);
        // Hashes the locale list's items directly rather than calling hintLocales.hashCode.
        return hintLocales.items.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ImeOptions(singleLine=" + singleLine + ", capitalization=" + Capitalization.label(capitalization) + ", autoCorrect=" + autoCorrect + ", keyboardType=" + KeyboardTypes.label(this.keyboardType) + ", imeAction=" + ImeActions.label(imeAction) + ", platformImeOptions=null, hintLocales=" + hintLocales + ")";
    }

}
