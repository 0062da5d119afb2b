/*
 * Wraps ComposeUiNode3.DEFAULT in one shared ValueHolder at class load.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final ValueHolder defaults;

    static {
        ComposeUiNode3 build = ComposeUiNode3.DEFAULT;
        defaults = new ValueHolder(build);
    }
}
