/*
 * Callback that receives a result item together with a boolean flag.
 */
package unnamed;

public interface ValueCallback
{
    public abstract void onResult(ResultItem item, boolean flag);
}
