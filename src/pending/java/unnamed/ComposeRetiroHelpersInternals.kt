package unnamed

import java.util.concurrent.CancellationException

// Library copies from the first commit's ComposeRetiroHelpers.kt (moved here unchanged): nothing in
// the app calls them, and their renamed types have no certain real counterpart, so they stay out of
// the build. ContentLayout is a Compose layout composable (a Layout node with a fixed measure
// policy); awaitAllUp, handleMouseSelectionClick and handleTouchSelectionTap are foundation's text
// selection gesture handling (SelectionGestures); escapeBytes is protobuf's TextFormat byte
// escaping (ByteString; protobuf is not among the app's libraries).
object ComposeRetiroHelpersInternals {
    @JvmStatic
    fun ContentLayout(modifier: v22, content: z90, composer: kb0, changed: Int) {
        composer.Z(-2105228848)
        // 18 is 2+16: modifier and content both unchanged, with bit 0 clear.
        if ((((if (composer.g(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.E()) {
            composer.S()
        } else {
            val measurePolicy = n9.j
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materializedModifier = lv1.U(composer, modifier)
            val constructor = bb0.b
            composer.b0()
            // O chooses between m(constructor) and j0(). The rr1.u calls after it run in both
            // cases.
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.j0()
            }
            rr1.u(composer, bb0.f, measurePolicy)
            rr1.u(composer, bb0.e, localMap)
            val setCompositeKeyHash = bb0.g
            // The key hash is written only when O is set or the stored value differs from it.
            if (composer.O || !kl1.w(composer.N(), compositeKeyHash)) {
                cw.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            rr1.u(composer, bb0.d, materializedModifier)
            content.invoke(composer, 6)
            composer.r(true)
        }
        val recomposeScope = composer.v()
        if (recomposeScope != null) {
            recomposeScope.d = o5(modifier, content, changed)
        }
    }

    // Waits until every pointer of an event has been released
    @JvmStatic
    suspend fun awaitAllUp(scope: jl3): mn2 {
        while (true) {
            // An event with no changes counts as all released and is returned right away.
            val event: mn2 = scope.a(nn2.Main)
            val changes = event.a
            val size = changes.size
            var index = 0
            var allUp = true
            while (index < size) {
                if (!rr1.d(changes[index])) {
                    allUp = false
                    break
                }
                index++
            }
            if (allUp) {
                return event
            }
        }
    }

    @JvmStatic
    suspend fun handleMouseSelectionClick(scope: jl3, observer: jp3, clicksCounter: ng, event: mn2) {
        val viewConfiguration = clicksCounter.P as w24
        val previousClick = clicksCounter.Q as tn2?
        val currentClick: tn2 = event.a[0]
        // A click counts toward a multi-click only if it comes within a() of the previous one and
        // lands within slop of it. Otherwise the count restarts at 1.
        if (previousClick != null && currentClick.b - previousClick.b < viewConfiguration.a()) {
            // When the previous pointer has type 2, the touch slop is scaled by ht0.a.
            val slop = if (previousClick.i == 2) viewConfiguration.f() * ht0.a else viewConfiguration.f()
            if (dd2.c(dd2.g(previousClick.c, currentClick.c)) < slop) {
                clicksCounter.c++
            } else {
                clicksCounter.c = 1
            }
        } else {
            clicksCounter.c = 1
        }
        // The current click is recorded before the selection check, so clicks keep being counted
        // even when no selection starts.
        clicksCounter.Q = currentClick
        val down: tn2 = event.a[0]
        val clicks = clicksCounter.c
        // A count of 1 maps to k0, 2 to l0, and 3 or more to m0.
        val adjustment: qx2 = if (clicks != 1) (if (clicks != 2) jd1.m0 else jd1.l0) else jd1.k0
        val position = down.c
        val state = observer.P as kp3
        // Selection needs h(), non-empty text and a layout from d. Otherwise the method returns
        // without tracking the drag.
        if (state.h() && state.j().a.c.length != 0 && state.d?.d() != null) {
            val haptics = state.j
            if (haptics != null) {
                haptics.a(ii0.e0)
            }
            state.m = position
            state.r = -1
            state.f(true)
            val layoutResult = state.j()
            val dragStart = state.m
            observer.m(layoutResult, dragStart, true, adjustment)
        } else {
            return
        }
        val pointerId = down.a
        val finished: Boolean = ht0.c(scope, pointerId, w42(14, observer, adjustment))
        // Once tracking finishes, every remaining change that rr1.e accepts is consumed so that no
        // other handler reacts to it.
        if (finished) {
            val changes = scope.S.f0.a
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index]
                if (rr1.e(change)) {
                    change.a()
                }
            }
        }
    }

    @JvmStatic
    suspend fun handleTouchSelectionTap(scope: jl3, observer: oo3, event: mn2) {
        try {
            val down: tn2 = d60.A0(event.a)
            val up: tn2? = ht0.b(scope, down.a)
            // With no up event, the method returns without calling b() or onCancel().
            if (up == null) {
                return
            }
            val upPosition = up.c
            val viewConfiguration = scope.d()
            val slop = if (down.i == 2) viewConfiguration.f() * ht0.a else viewConfiguration.f()
            // An up beyond slop from the down is not a tap and returns without notifying the
            // observer.
            if (!(dd2.c(dd2.g(down.c, upPosition)) < slop)) {
                return
            }
            observer.a(upPosition)
            val finished: Boolean = ht0.c(scope, up.a, tw1(observer, 1))
            if (finished) {
                val changes = scope.S.f0.a
                val size = changes.size
                for (index in 0 until size) {
                    val change = changes[index]
                    if (rr1.e(change)) {
                        change.a()
                    }
                }
                observer.b()
                return
            }
            observer.onCancel()
        } catch (e: CancellationException) {
            observer.onCancel()
            throw e
        }
    }

    @JvmStatic
    fun escapeBytes(bytes: vu): String {
        val builder = StringBuilder(bytes.size())
        for (index in 0 until bytes.size()) {
            // Bytes arrive signed, so 0x80 to 0xFF show up as negative numbers and fall through to
            // the octal branch.
            val value = bytes.b(index).toInt()
            when (value) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                7 -> builder.append("\\a")
                8 -> builder.append("\\b")
                9 -> builder.append("\\t")
                10 -> builder.append("\\n")
                11 -> builder.append("\\v")
                12 -> builder.append("\\f")
                13 -> builder.append("\\r")
                else -> {
                    // Printable ASCII is copied as it is. Quote, apostrophe and backslash were
                    // already escaped above.
                    if (value >= 32 && value <= 126) {
                        builder.append(value.toChar())
                    } else {
                        // Three-digit octal escape
                        builder.append('\\')
                        // Only the low 8 bits are used: a byte of -1 gives 3, 7, 7, which is
                        // "\377", and 0xC8 gives "\310". Zero gives "\000".
                        builder.append(((value ushr 6 and 3) + 48).toChar())
                        builder.append(((value ushr 3 and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    }
                }
            }
        }
        return builder.toString()
    }
}
