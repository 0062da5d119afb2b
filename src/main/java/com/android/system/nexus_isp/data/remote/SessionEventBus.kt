package com.android.system.nexus_isp.data.remote

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Bus de un solo proceso para sacar eventos de sesión del [TokenAuthenticator].
 *
 * Usa SharedFlow con replay de 1.
 */
object SessionEventBus {
    /**
     * With replay 1, a collector that subscribes late still gets the last event, until a collector
     * has handled it ([consumed]), so that it doesn't end a later session. The extra buffer
     * lets up to five more queue without suspending.
     */
    private val _events = MutableSharedFlow<SessionEvent>(replay = 1, extraBufferCapacity = 5)
    val events: SharedFlow<SessionEvent> = _events.asSharedFlow()

    fun emit(event: SessionEvent) {
        // tryEmit never suspends, so it is usable from OkHttp's blocking authenticator thread; it
        // returns false instead of waiting if the buffer is full.
        _events.tryEmit(event)
    }

    /** Called by the collector that handles an event, so that it isn't replayed to a later one. */
    fun consumed() = _events.resetReplayCache()
}
