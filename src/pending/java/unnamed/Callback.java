/*
 * Abstract receiver whose subclasses handle one CallbackResult passed to onResult.
 */
package unnamed;

public abstract class Callback {
    public abstract void onResult(CallbackResult result);
}
