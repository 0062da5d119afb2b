/*
 * Holds an optional scope and a connection monitor, and passes fling velocities up to the
 * monitor's nearest parent. Both dispatch methods look for a parent only while the monitor is
 * attached, and return FlingVelocity(0L) when there is none.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

// Forwards fling dispatches to the nearest parent of the attached connection monitor.
  class NestedScrollCoordinator {
      /**
       * Default source for coroutineScope through _coroutineContextHolder; while it is null,
       * reading coroutineScope throws.
       */
      var scope: CoroutineScope? = null
      var connectionMonitor: ConnectionMonitor? = null
  
      /**
       * Supplies the scope returned by [coroutineScope].
       */
      var _coroutineContextHolder: (() -> CoroutineScope?) = { scope }
  
      /**
       * Fails when no scope is available.
       */
      val coroutineScope: CoroutineScope
          get() = _coroutineContextHolder.invoke()
            ?: error("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
  
      suspend fun dispatchPreFling(available: FlingVelocity): FlingVelocity {
          val monitor = connectionMonitor
          // A null or detached monitor means no parent is asked and a zero velocity is reported.
          val parent = if (monitor != null && monitor.isAttached) nearestParent(monitor) as ConnectionMonitor? else null
          return parent?.onPreFling(available) ?: FlingVelocity(0L)
      }
  
      suspend fun dispatchPostFling(consumed: FlingVelocity, available: FlingVelocity): FlingVelocity {
          val monitor = connectionMonitor
          val parent = if (monitor != null && monitor.isAttached) nearestParent(monitor) as ConnectionMonitor? else null
          return parent?.onPostFling(consumed, available) ?: FlingVelocity(0L)
      }
  }
