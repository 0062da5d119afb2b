/*
 * Holds the state of one suspended dispatch call: invokeSuspend stores the result, sets
 * resultState's high bit, then re-enters owner.dispatch with zeros and itself.
 */
package unnamed;

public final class SuspendResultContinuation extends eg0 {
   public Object result;
   // Suspension label; the high bit marks a resumed call.
   public int resultState;
   public final NestedScrollCoordinator owner;

   public SuspendResultContinuation(NestedScrollCoordinator owner, eg0 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return this.owner.dispatch(0L, 0L, this);
   }
}
