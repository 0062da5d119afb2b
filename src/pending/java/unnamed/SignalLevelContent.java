/*
 * Restart lambda for SignalLevels.Content: it stores every argument of one call together with its
 * change and default masks. When invoked with a composer, it calls Content again with the same
 * values.
 */
package unnamed;

public final class SignalLevelContent implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final String placeholder;
    public final String supportingText;
    public final int minLines;
    public final int maxLines;
    public final Function0 onAction;
    public final boolean singleLine;
    public final boolean readOnly;
    public final boolean isError;
    public final ContentOptions options;
    public final Function0 onDismiss;
    public final int actionType;
    public final ContentState state;
    public final String hint;
    public final int inputType;
    public final boolean showIcon;
    public final boolean focused;
    public final String tag;
    public final Function2 trailing;
    /**
     * Three change masks are kept because Content's 23 parameters each take three change bits,
     * more than fit in one int.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * Marks which parameters the original caller omitted; it is passed back unchanged so the same
     * defaults apply again.
     */
    public final int defaultMask;

    public SignalLevelContent(String value, Function1 onValueChange, String label, Modifier modifier, boolean enabled, String placeholder, String supportingText, int minLines, int maxLines, Function0 onAction, boolean singleLine, boolean readOnly, boolean isError, ContentOptions options, Function0 onDismiss, int actionType, ContentState state, String hint, int inputType, boolean showIcon, boolean focused, String tag, Function2 trailing, int changed, int changed1, int changed2, int defaultMask) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.onAction = onAction;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.isError = isError;
        this.options = options;
        this.onDismiss = onDismiss;
        this.actionType = actionType;
        this.state = state;
        this.hint = hint;
        this.inputType = inputType;
        this.showIcon = showIcon;
        this.focused = focused;
        this.tag = tag;
        this.trailing = trailing;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first mask gets bit 0, which makes Content recompose instead of skipping; the
        // other two masks pass through ChangedFlags.update without it.
        SignalLevels.Content(this.value, this.onValueChange, this.label, this.modifier, this.enabled, this.placeholder, this.supportingText, this.minLines, this.maxLines, this.onAction, this.singleLine, this.readOnly, this.isError, this.options, this.onDismiss, this.actionType, this.state, this.hint, this.inputType, this.showIcon, this.focused, this.tag, this.trailing, composer, ChangedFlags.update(this.changed | 1), ChangedFlags.update(this.changed1), ChangedFlags.update(this.changed2), this.defaultMask);
        return Unit.INSTANCE;
    }
}
