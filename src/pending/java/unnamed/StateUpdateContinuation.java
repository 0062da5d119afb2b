/*
 * Suspend lambda that recomputes a monitor's state from a captured value and publishes it. invoke
 * uses create to build a fresh copy bound to the given completion and runs it at once.
 * invokeSuspend rethrows a failed resume, prepares the monitor, and computes the new value. It
 * then writes that value to the UI state holder first and to currentValue second.
 */
package unnamed;

public final class StateUpdateContinuation extends SuspendLambdaBase implements Invokable1 {
   public final ConnectionMonitor stateHolder;
   public final Object value;

   public StateUpdateContinuation(ConnectionMonitor stateHolder, Object value, ContinuationHandle completion) {
      super(1, completion);
      this.stateHolder = stateHolder;
      this.value = value;
   }

   @Override
   public final ContinuationHandle create(ContinuationHandle completion) {
      return new StateUpdateContinuation(this.stateHolder, this.value, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return ((StateUpdateContinuation)this.create((ContinuationHandle)completion)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoreHelpers.throwOnFailure(result);
      ConnectionMonitor monitor = this.stateHolder;
      ConnectionMonitor.prepare(monitor);
      Object newValue = ConnectionMonitor.computeValue(monitor, this.value);
      monitor.uiState.holder.setValue(newValue);
      monitor.currentValue.setValue(newValue);
      return UnitValue.INSTANCE;
   }
}
