/*
 * Callback type with one method that receives a result as an untyped Object.
 */
package unnamed;

public interface ResultCallback3 {

   public abstract void onResult(Object obj);
}
