/*
 * Runs many unrelated suspend state machines in one class, chosen by caseId inside invokeSuspend:
 * animation targets, scroll capture, mutex-guarded blocks, shared-flow start policies, a frame
 * loop, back progress, permission-gated device scanning, database transactions and table
 * observers. Each constructor fills the shared fields with one case's captured values. invoke
 * first asks create for a fresh instance, which copies those values and, for some cases, puts the
 * call's argument into state, then runs that copy's invokeSuspend with unit. Inside a case, label
 * and any values needed later are stored before each call that may return COROUTINE_SUSPENDED, so
 * the next invokeSuspend continues at the matching step.
 */
package unnamed

// The cases of CoroutineStepLambda.kt other than its app cases 2 and 4 (which are built, in
// src/main/java/unnamed/CoroutineStepLambda.kt), moved here unchanged under another class name:
// copies of library internals (Compose animation and scroll capture, MutatorMutex, back-handler
// progress, SharingStarted commands of kotlinx.coroutines, Room's table observer...) that no app
// code calls, and cases 3 (OnuScreenKt.scanDevices with a DeviceScanner), 7 (PresenterState.select,
// the installation detail) and 18 (a Context/Uri load) whose app names have no counterpart here.

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import com.android.system.nexus_isp.data.model.OltUnconfiguredOnt
import com.android.system.nexus_isp.data.model.OnuTarget
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * One class drives several suspend lambdas: caseId picks the body and is fixed at construction,
 * label tracks the resume point, and state, firstArg, thirdArg and fourthArg carry each case's own
 * captured values.
 */
class CoroutineStepLambdaInternals : gl3, gb1 {

    /**
     * Chosen by the constructor and only read afterwards; create carries it to the new instance
     * for the cases it lists and turns any other value into 19, which invokeSuspend handles in its
     * else branch.
     */
    @JvmField
    val caseId: Int

    /**
     * Starts as a captured value or, through create, the call argument; several cases overwrite it
     * with their resume data (scope, lock, holder, collector) just before a call that may suspend,
     * and the else case clears it to null.
     */
    @JvmField
    var state: Any? = null

    /**
     * Mutable unlike thirdArg and fourthArg: case 10 stores its scale object here across
     * suspensions, and case 14 stores its action here and later sets it to null.
     */
    @JvmField
    var firstArg: Any? = null

    /**
     * Starts at 0; each case sets it before a call that may return COROUTINE_SUSPENDED, and the
     * when inside each case uses it to pick the resume step, sending any unknown value to the h.m
     * message branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction, so create must pass it to every new instance; the four-argument
     * constructor used by cases 10 and 14 sets only this and fourthArg.
     */
    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    constructor(
        sessionInfo: SessionInfo,
        presenterState: PresenterState,
        index: Int,
        scope: yf0,
        snackbarHostState: ie3,
        completion: bg0?
    ) : super(2, completion) {
        // Only this constructor builds case 7, and create rebuilds case 7 through it, passing the
        // current label back in as the index.
        caseId = 7
        state = sessionInfo
        firstArg = presenterState
        // label doubles as the stored index for case 7, which never suspends and so never uses it
        // as a resume point.
        label = index
        thirdArg = scope
        fourthArg = snackbarHostState
    }

    /**
     * Each case begins by handing result to fl2.I, both on the first run and on a resume, before
     * using anything it holds.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = wh0.COROUTINE_SUSPENDED
        val unit = py3.a
        when (caseId) {
            // Builds a ja block from state and the three captured arguments and passes it to
            // z94.u; label becomes 1 first, so a later resume takes the 1 branch and falls to the
            // throw.
            0 -> {
                when (label) {
                    0 -> {
                        fl2.I(result)
                        val block = ja(state as bb, firstArg as sa1, thirdArg as la, fourthArg as sr1, null, 0)
                        label = 1
                        if (z94.u(block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> fl2.I(result)
                    else -> {
                        // Any label other than 0 or 1 leads here: h.m receives the
                        // resume-before-invoke message and the step returns null; every case has
                        // this same branch.
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reaching here means the block passed to z94.u resumed normally, which this
                // branch treats as impossible; the throw marks that path as unreachable rather
                // than returning a value.
                throw a90()
            }
            // state holds the target value and firstArg the bd instance; if bd.c returns without
            // suspending, the code falls through to the finish callback just as a resume at label
            // 1 does.
            1 -> {
                val animatable = firstArg as bd
                when (label) {
                    0 -> {
                        fl2.I(result)
                        // No animation runs when the target already equals the current value.
                        if (kl1.w(state, animatable.e.value)) {
                            return unit
                        }
                        // The spec is read from thirdArg's value once, when the animation starts,
                        // so a change to that value during the run is not seen by this step.
                        val spec = (thirdArg as n52).value as ee
                        label = 1
                        if (bd.c(animatable, state, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> fl2.I(result)
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The finish callback is read after the animation completes, so the latest
                // callback at that time is used; a null one is skipped.
                val onFinished = (fourthArg as n52).value as sa1?
                onFinished?.invoke(animatable.d())
                return unit
            }
            3 -> {
                val permission = state as v42
                when (label) {
                    0 -> {
                        fl2.I(result)
                        // Without the permission a request is made through c() and no scan starts;
                        // the scan only runs once b() reports it granted.
                        if (!fl2.t(permission.b())) {
                            // After c() the if ends and the step reaches the final return unit
                            // without scanning and without changing label.
                            permission.c()
                        } else {
                            label = 1
                            // label is set to 1 before scanDevices so that a resume only checks
                            // result and returns unit.
                            if (OnuScreenKt.scanDevices(
                                    firstArg as DeviceScanner,
                                    thirdArg as OnuViewModel,
                                    fourthArg as n52,
                                    this
                                ) === COROUTINE_SUSPENDED
                            ) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> fl2.I(result)
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Both the direct call and the resume assign captured, so the consumer line after the
            // when always sees either the immediate return of za0.a or the resumed result.
            5 -> {
                val captured: Any?
                when (label) {
                    0 -> {
                        fl2.I(result)
                        val rect = thirdArg as Rect
                        // The Rect is converted to pk1 for the capture call, and the returned pk1
                        // is turned back into a Rect for the consumer.
                        val bounds = pk1(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        captured = za0.a(state as za0, firstArg as ScrollCaptureSession, bounds, this)
                        if (captured === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        fl2.I(result)
                        captured = result
                    }
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (fourthArg as Consumer<Rect>).accept(cm2.L(captured as pk1))
                return unit
            }
            // node is firstArg and state is the scope given by create; channel is read before the
            // try so every exit, including a thrown one, reaches b on the same object.
            6 -> {
                val node = firstArg as ue0
                val channel = node.e0
                // job is assigned only on the label 0 path and read only there, when the ja block
                // is built.
                lateinit var job: fm1
                if (label == 0) {
                    fl2.I(result)
                    // The job is taken from the scope context before the block runs so the block
                    // can be tied to it; on resume (label 1) it is not needed again.
                    job = kz1.D((state as vh0).d0())
                } else if (label != 1) {
                    h.m("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    if (label == 0) {
                        // j0 stays true for exactly the span of the mutex block and is cleared on
                        // every exit below.
                        node.j0 = true
                        val mutex = node.c0
                        val priority = w52.Default
                        val block = ja(thirdArg as jz3, node, fourthArg as ht, job, null, 2)
                        label = 1
                        // label is 1 before mutex.e, so on resume the else branch checks result
                        // and continues to the same channel.e() call as a direct return does.
                        if (mutex.e(priority, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        fl2.I(result)
                    }
                    // The channel is closed through e() only on normal completion; every exit
                    // path, normal or thrown, then resets j0 and h0 and calls b on the channel.
                    channel.e()
                } catch (e: CancellationException) {
                    // A cancellation is handed on as the cause
                    node.j0 = false
                    // A cancellation is passed to b so the channel records it, while other
                    // failures pass null; both paths rethrow so the caller still sees the original
                    // exception.
                    channel.b(e)
                    node.h0 = false
                    throw e
                } catch (e: Throwable) {
                    node.j0 = false
                    channel.b(null)
                    node.h0 = false
                    throw e
                }
                // The normal exit repeats the catch blocks' order: j0 cleared, b(null) on the
                // channel, h0 cleared, then unit.
                node.j0 = false
                channel.b(null)
                node.h0 = false
                return unit
            }
            // Never suspends: the whole step runs in one call, so result is checked once and label
            // keeps its constructor index.
            7 -> {
                val presenterState = firstArg as PresenterState
                fl2.I(result)
                val mutableStateWorkflowRequest = state as SessionInfo
                // With a null message the step returns unit before the reset, the select and the
                // jn1.D call.
                val fieldValue = mutableStateWorkflowRequest.message
                    ?: return unit
                // The session is reset before the index is selected, so the selection applies to
                // the cleared session.
                presenterState.updateSession(SessionInfo.copyWith(presenterState.currentSession(), null, false, false, null, false, null, 31))
                PresenterState.select(presenterState, label)
                // A ComposeState built from the captured ie3 and the message is passed to jn1.D
                // along with the captured yf0 scope.
                jn1.D(thirdArg as yf0, null, null, ComposeState(fourthArg as ie3, fieldValue, null, 0), 3)
                return unit
            }
            // create puts the call argument, an lc3 value, into state; firstArg is the upstream
            // c51 and fourthArg the initial value checked against jl1.j.
            8 -> {
                val sharedFlow = thirdArg as l52
                when (label) {
                    0 -> {
                        fl2.I(result)
                        val ordinal = (state as lc3).ordinal
                        // Ordinal 0 starts collecting upstream into the shared flow; ordinal 2
                        // resets it, calling b() when the initial value is the jl1.j marker and
                        // c(value) otherwise; ordinal 1 does nothing here.
                        if (ordinal == 0) {
                            label = 1
                            // label is 1 before the call so a resume only checks result; ordinals
                            // 1 and 2 never suspend and go straight to unit.
                            if ((firstArg as c51).a(sharedFlow, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else if (ordinal == 2) {
                            if (fourthArg === jl1.j) {
                                sharedFlow.b()
                            } else {
                                sharedFlow.c(fourthArg)
                            }
                        }
                    }
                    1 -> fl2.I(result)
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Case 9 keeps the initial value in state from its constructor rather than taking the
            // call argument from create.
            9 -> {
                val upstream = thirdArg as c51
                val sharedFlow = fourthArg as l52
                when (label) {
                    0 -> {
                        fl2.I(result)
                        val started = firstArg as zg3
                        // Three start policies: nc3.a collects upstream at once, nc3.b waits for
                        // the first subscriber, any other policy is driven by commands built from
                        // the subscription count.
                        if (started === nc3.a) {
                            label = 1
                            if (upstream.a(sharedFlow, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // When collection finishes without suspending the step returns here,
                            // so it never reaches the label 3 collection after the when.
                            return unit
                        }
                        if (started !== nc3.b) {
                            // Other start policies react to the commands derived from the subscriber count
                            val subscriptionCount = (sharedFlow as h1).j()
                            val commands = yg3(started, null)
                            val overflow = vt.SUSPEND
                            val emptyContext = sx0.c
                            val commandFlow = j20(commands, subscriptionCount, emptyContext, -2, overflow)
                            // The commands are passed through the ml0 filter and r8.z twice before
                            // being handled, so repeated commands in a row are not acted on again.
                            val skipInitialStop = ml0(2, 3, null)
                            val distinctCommands = r8.z(r8.z(l51(1, commandFlow, skipInitialStop)))
                            // Each command is handled by case 8 of this class, with the initial
                            // value carried in state.
                            val onCommand = CoroutineStepLambdaInternals(upstream, sharedFlow, state, null, 8)
                            // label 4 only marks that the command loop ran; on resume the 1, 3, 4
                            // branch checks result and returns unit.
                            label = 4
                            if (r8.x(distinctCommands, onCommand, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return unit
                        }
                        // Lazy start waits for the first subscriber
                        val subscriptionCount = (sharedFlow as h1).j()
                        // Lazy start suspends until the subscription count satisfies u51, then
                        // falls through to collecting upstream with label 3.
                        val hasSubscriber = u51(2, null)
                        label = 2
                        if (r8.D(subscriptionCount, hasSubscriber, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Labels 1, 3 and 4 each follow the last call of their path, so their resume
                    // just checks result and ends.
                    1, 3, 4 -> {
                        fl2.I(result)
                        return unit
                    }
                    2 -> fl2.I(result)
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Only the lazy path gets here, either straight after r8.D returned without
                // suspending or on a resume at label 2.
                label = 3
                if (upstream.a(sharedFlow, this) !== COROUTINE_SUSPENDED) {
                    return unit
                }
                return COROUTINE_SUSPENDED
            }
            // state holds the scope from create; thirdArg and fourthArg are captured, and firstArg
            // becomes the scale holder once the loop first stores it.
            10 -> {
                var scope: vh0
                var scale: bw2
                when (label) {
                    0 -> {
                        fl2.I(result)
                        scope = state as vh0
                        // A new bw2 is made only at label 0; later labels read the same object
                        // back from firstArg, so its c value persists across frames.
                        scale = bw2()
                        // Scale starts at 1 so the first pass goes straight to the frame callback
                        // without waiting.
                        scale.c = 1.0f
                    }
                    1 -> {
                        scale = firstArg as bw2
                        scope = state as vh0
                        fl2.I(result)
                        // A scale of 0 means frames would not advance, so the loop waits on the
                        // scope changes until the condition in cj1 passes before drawing again.
                        if (scale.c == 0.0f) {
                            val changes = f04.M(o(scope, 13))
                            val condition = cj1(2, null)
                            // Scope and scale are stored in fields before every suspension because
                            // each resume label reads them back from state and firstArg.
                            state = scope
                            firstArg = scale
                            label = 2
                            if (r8.D(changes, condition, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    2 -> {
                        scale = firstArg as bw2
                        scope = state as vh0
                        fl2.I(result)
                    }
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each pass builds a new xc callback from thirdArg, fourthArg, scale and scope and
                // saves scope and scale with label 1 before any call, so a resume at either label
                // picks up the same objects.
                while (true) {
                    val onFrame = xc(thirdArg as n52, fourthArg as dj1, scale, scope, 3)
                    state = scope
                    firstArg = scale
                    label = 1
                    // The loop stops, via e91.a(), when the context holds the mw0.n0 element, and
                    // the method then returns null.
                    if (context.o0(mw0.n0) != null) {
                        e91.a()
                        break
                    }
                    if (px1.u(context).t(onFrame, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // For example, if c is 0.5 after t returns without suspending, the wait is
                    // skipped and the next pass starts at once.
                    if (scale.c == 0.0f) {
                        val changes = f04.M(o(scope, 13))
                        val condition = cj1(2, null)
                        state = scope
                        firstArg = scale
                        label = 2
                        if (r8.D(changes, condition, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return null
            }
            // firstArg is the a73 owner, thirdArg the target and state the scope given by create;
            // the value of owner.c and the target go to kl1.w to pick one of two paths.
            11 -> {
                val target = thirdArg as n62
                val owner = firstArg as a73
                when (label) {
                    0 -> {
                        fl2.I(result)
                        val scope = state as vh0
                        val current = owner.c
                        val progress = owner.h_2
                        // When the current value differs from the target a new animation is
                        // started; when it already equals the target the progress is run back down
                        // to 0 instead.
                        if (!kl1.w(current.value, target)) {
                            label = 1
                            // Label is set to 1 before the null check, so when e is null the
                            // lambda returns unit with label already advanced; it is not resumed
                            // afterwards.
                            val animation = owner.e ?: return unit
                            // b62.a receives owner.k and a u63 built from the animation, owner and
                            // target; a direct return ends with unit and a suspension ends at the
                            // shared COROUTINE_SUSPENDED return below.
                            if (b62.a(owner.k, u63(animation, owner, target, null), this) !== COROUTINE_SUSPENDED) {
                                return unit
                            }
                        } else {
                            // l holds nanoseconds: dividing by 1000000 gives milliseconds, e.g.
                            // 300000000 becomes 300.
                            val durationMillis = ((fourthArg as yv3).l.value as Number).toLong() / 1000000L
                            val start = progress.h()
                            // The animation time scales with how far progress has moved: progress
                            // 0.5 with a 300 ms duration gives 150 ms.
                            val spec = kz1.f0((progress.h() * durationMillis).toInt(), 0, null, 6)
                            val onUpdate = t8(scope, owner, target, 5)
                            label = 2
                            // vk2.h gets start, two zeros, the spec and onUpdate; as in the other
                            // path, a direct return gives unit and a suspension falls to the
                            // return below.
                            if (vk2.h(start, 0.0f, 0.0f, spec, onUpdate, this) !== COROUTINE_SUSPENDED) {
                                return unit
                            }
                        }
                        return COROUTINE_SUSPENDED
                    }
                    // Labels 1 and 2 both resume after their path's only call, so they only check
                    // result before returning unit.
                    1, 2 -> fl2.I(result)
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // firstArg holds yo2, thirdArg the onBack block and fourthArg the da whose Q field
            // supplies the events.
            12 -> {
                val collected: aw2
                when (label) {
                    0 -> {
                        fl2.I(result)
                        // Nothing runs when a on yo2 is false; the back handler is only invoked
                        // when it is set.
                        if (!(firstArg as yo2).a) {
                            return unit
                        }
                        collected = aw2()
                        val onBack = thirdArg as gb1
                        val events = (fourthArg as da).Q as zt
                        val progress = j51(b20(events, true), gl0(collected, null, 1))
                        // collected is saved in state before onBack runs because a resume at label
                        // 1 reads it back from there for the c check.
                        state = collected
                        label = 1
                        if (onBack.invoke(progress, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collected = state as aw2
                        fl2.I(result)
                    }
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The callee must have collected the progress flow, which sets c on the collector;
                // returning without that is reported as an error through h.m.
                if (collected.c) {
                    return unit
                }
                h.m("You must collect the progress flow")
                return null
            }
            // state holds the v42 permission, firstArg the DeviceScanner and fourthArg the sw2
            // handed to the ha collector.
            13 -> {
                val loading = thirdArg as n52
                when (label) {
                    0 -> {
                        fl2.I(result)
                        // Scanning needs the permission; when it is missing this returns without
                        // touching the loading flag.
                        if (!fl2.t((state as v42).b())) {
                            return unit
                        }
                        // loading is set before collection and cleared on every exit, including a
                        // thrown collector.
                        loading.value = true
                        try {
                            val results = DeviceScanner.results(firstArg as DeviceScanner)
                            val collector = ha(fourthArg as sw2, 4)
                            label = 1
                            // label 1 is set before collecting, so a resume enters the 1 branch,
                            // whose catch clears loading if fl2.I throws on result.
                            if (results.a(collector, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            loading.value = false
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            fl2.I(result)
                        } catch (e: Throwable) {
                            loading.value = false
                            throw e
                        }
                    }
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Normal completion, direct or resumed, clears loading here.
                loading.value = false
                return unit
            }
            // Locks thirdArg's f62, runs fourthArg's action wrapped in bp2 through z94.u, and
            // calls i(null) on the lock on every way out once lock.e has returned or resumed.
            14 -> {
                val mutex: c62
                val action: gb1
                when (label) {
                    0 -> {
                        fl2.I(result)
                        val lock = thirdArg as f62
                        action = fourthArg as gb1
                        // Lock and action are saved before lock.e because a resume at label 1
                        // reads them back from state and firstArg.
                        state = lock
                        firstArg = action
                        label = 1
                        // If the lock is granted without suspending, execution falls through with
                        // mutex set to the same lock; on resume it is read back from state.
                        if (lock.e(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        mutex = lock
                    }
                    1 -> {
                        action = firstArg as gb1
                        mutex = state as c62
                        fl2.I(result)
                    }
                    2 -> {
                        val heldMutex = state as c62
                        // At label 2 the mutex is still held from the earlier lock call, so it is
                        // released whether the block returned or threw.
                        try {
                            fl2.I(result)
                        } catch (e: Throwable) {
                            heldMutex.i(null)
                            throw e
                        }
                        heldMutex.i(null)
                        return unit
                    }
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // If building the block or z94.u throws, the catch calls mutex.i(null) before
                // rethrowing, the same call made after a normal return.
                try {
                    val block = bp2(action, null, 2)
                    state = mutex
                    // firstArg is cleared once the action has been wrapped, so the continuation
                    // keeps only the mutex it must unlock.
                    firstArg = null
                    label = 2
                    if (z94.u(block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    mutex.i(null)
                    throw e
                }
                mutex.i(null)
                return unit
            }
            // state is the scope from create; firstArg is the k13 database, thirdArg the outer
            // continuation and fourthArg the l13 block run in the combined context.
            15 -> {
                val continuation: bg0
                val value: Any?
                when (label) {
                    0 -> {
                        fl2.I(result)
                        // The dispatcher element is required here; a context without it fails with
                        // a null-pointer exception before any transaction work starts.
                        val dispatcher = (state as vh0).d0().o0(mw0.i0)!! as oh0
                        val database = firstArg as k13
                        val transactionElement = cv3(dispatcher)
                        val transactionContext = kz1.P(dispatcher as z, transactionElement)
                        val suspendingTransactionContext = database.suspendingTransactionContext
                        // fullContext is transactionContext extended through l0 with an mr3 made
                        // from that context and the database's suspendingTransactionContext.
                        val fullContext = transactionContext.l0(mr3(transactionContext, suspendingTransactionContext))
                        continuation = thirdArg as f00
                        // The outer continuation is saved in state before the call because label 1
                        // reads it back from there to deliver the value.
                        state = continuation
                        label = 1
                        value = jn1.P(fullContext, fourthArg as l13, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        continuation = state as bg0
                        fl2.I(result)
                        value = result
                    }
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The transaction result is delivered to the stored outer continuation, so this
                // lambda itself only returns unit.
                continuation.resumeWith(value)
                return unit
            }
            // Runs fourthArg's block while its holder occupies the AtomicReference in thirdArg: a
            // new run installs its holder, calls i(null) and w0 on the previous holder's job, and
            // on exit clears the slot only if it still holds its own holder.
            16 -> {
                val reference = thirdArg as AtomicReference<Any?>
                val holder: ta3
                val value: Any?
                if (label == 2) {
                    holder = state as ta3
                    try {
                        fl2.I(result)
                    } catch (e: Throwable) {
                        // The same release runs on failure, so a thrown block never leaves its
                        // holder parked in the reference for the next caller to cancel.
                        while (!reference.compareAndSet(holder, null) && reference.get() === holder) {
                        }
                        throw e
                    }
                    value = result
                } else {
                    when (label) {
                        0 -> {
                            fl2.I(result)
                            val scope = state as vh0
                            val job = kz1.D(scope.d0())
                            val created = (firstArg as sa1).invoke(scope)
                            // holder pairs the scope's job, taken through kz1.D, with the value
                            // firstArg built from the scope; holder.a is what a later run acts on,
                            // and holder.b is this block's argument.
                            holder = ta3(job, created)
                            // getAndSet installs this run before the earlier one is cancelled, so
                            // a third caller arriving meanwhile sees and cancels this run, not the
                            // already-cancelled one.
                            val previous = reference.getAndSet(holder) as ta3?
                            if (previous != null) {
                                // Cancel the previous run and wait for it to finish
                                val previousJob = previous.a
                                state = holder
                                // label 1 is set before the calls on the previous job so a resume
                                // reads holder back from state and then runs the block.
                                label = 1
                                // The previous job is cancelled first and then joined, so the new
                                // block starts only after the old one has fully finished.
                                previousJob.i(null)
                                if (previousJob.w0(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        }
                        1 -> {
                            holder = state as ta3
                            fl2.I(result)
                        }
                        else -> {
                            h.m("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        val block = fourthArg as gb1
                        val argument = holder.b
                        // The holder is saved in state before suspending because label 2 reads it
                        // back from there to release the reference slot.
                        state = holder
                        label = 2
                        // value is either COROUTINE_SUSPENDED or the block's own result, which
                        // this case returns instead of unit.
                        value = block.invoke(argument, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // The loop stops once compareAndSet clears the slot or get() shows another
                        // holder; for example, if a newer run has installed its holder,
                        // compareAndSet fails, get() differs, and the newer holder stays in place.
                        while (!reference.compareAndSet(holder, null) && reference.get() === holder) {
                        }
                        throw e
                    }
                }
                // Release the slot only while it still holds this holder
                while (!reference.compareAndSet(holder, null) && reference.get() === holder) {
                }
                // For example, a block returning 5 makes this step return 5, not unit; with no
                // previous run the step goes straight from getAndSet to the block.
                return value
            }
            // state is the scope from create; the jn3 block gets that scope, the hb1 handler, the
            // sa1 callback and an sp2 wrapper of the target, and is passed with the target to
            // wj.g.
            17 -> {
                val target = thirdArg as kl3
                when (label) {
                    0 -> {
                        fl2.I(result)
                        val scope = state as vh0
                        val wrapper = sp2(target)
                        val block = jn3(scope, fourthArg as hb1, firstArg as sa1, wrapper, null)
                        label = 1
                        if (wj.g(target, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> fl2.I(result)
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            // Built only by its own constructor; create rebuilds it the same way, so the call
            // argument is not used by this case.
            18 -> {
                val pendingCount = fourthArg as hj2
                val loaded: Any?
                when (label) {
                    0 -> {
                        fl2.I(result)
                        // The qw2 loader gets the Context from state and the Uri from thirdArg;
                        // the jn1.P call returns either the loaded value or COROUTINE_SUSPENDED.
                        val dispatcher = rr0.b
                        val load = qw2(state as Context, thirdArg as Uri, null, 3)
                        label = 1
                        // The load runs on rr0.b and the callback is invoked on the calling
                        // context with the result.
                        loaded = jn1.P(dispatcher, load, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        fl2.I(result)
                        loaded = result
                    }
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (firstArg as sa1).invoke(loaded)
                // The pending count drops by one only after the callback ran; a thrown load or
                // callback leaves it unchanged.
                pendingCount.i(pendingCount.h() - 1)
                return unit
            }
            else -> {
                // Every caseId not matched above runs here, including the 19 that create assigns;
                // state is the e51 collector, firstArg the ix3 tracker, thirdArg the table ids and
                // fourthArg their names.
                val tableIds = thirdArg as IntArray
                val tracker = firstArg as ix3
                val collector: e51
                when (label) {
                    0 -> {
                        fl2.I(result)
                        collector = state as e51
                        // The transaction and sync steps run only when h_2.a reports a change for
                        // these table ids; otherwise the observer is added straight away.
                        if (tracker.h_2.a(tableIds)) {
                            val database = tracker.a
                            state = collector
                            label = 1
                            // Labels 1 and 2 are both set before their calls, so a resume lands on
                            // the step after the one that suspended: label 1 continues with the
                            // sync, label 2 goes on to register the observer.
                            val transactionContext = jn1.u(database, false, this)
                            if (transactionContext === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // The sync block is built in two places, here after a direct return
                            // from jn1.u and in label 1 after a resume, so both routes reach the
                            // same jn1.P step.
                            val sync = ok(tracker, null, 17)
                            state = collector
                            label = 2
                            if (jn1.P(transactionContext as lh0, sync, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                    1 -> {
                        collector = state as e51
                        fl2.I(result)
                        val sync = ok(tracker, null, 17)
                        state = collector
                        label = 2
                        if (jn1.P(result as lh0, sync, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    2 -> {
                        collector = state as e51
                        fl2.I(result)
                    }
                    3 -> {
                        try {
                            fl2.I(result)
                            // A normal resume at label 3 still throws a90, which the catch turns
                            // into the same h_2.b undo and rethrow.
                            throw a90()
                        } catch (e: Throwable) {
                            // Any failure after the tables were registered through h_2.a must undo
                            // that with h_2.b on the same ids, or their counts stay raised.
                            tracker.h_2.b(tableIds)
                            throw e
                        }
                    }
                    else -> {
                        h.m("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val changes = ew2()
                    val observers = tracker.i
                    val tableNames = fourthArg as Array<String>
                    val observer = i20(changes, collector, tableNames, tableIds)
                    // state is cleared before label 3 because that branch reads nothing back, so
                    // the collector is not held past registration.
                    state = null
                    label = 3
                    // observers.a gets this continuation and its return value is ignored; the step
                    // returns COROUTINE_SUSPENDED either way.
                    observers.a(observer, this)
                    // This branch always reports suspension after registering the observer; it is
                    // never resumed through label 3 in normal flow, and label 3 only rethrows
                    // after undoing the table registration.
                    return COROUTINE_SUSPENDED
                } catch (e: Throwable) {
                    tracker.h_2.b(tableIds)
                    throw e
                }
            }
        }
    }

    /**
     * Builds case 18; create calls it again with the same four fields, so each run sees the same
     * callback, Context, Uri and counter.
     */
    constructor(
        callback: sa1,
        context: Context,
        uri: Uri,
        pendingCount: hj2,
        completion: bg0?
    ) : super(2, completion) {
        caseId = 18
        firstArg = callback
        state = context
        thirdArg = uri
        fourthArg = pendingCount
    }

    /**
     * Builds case 9 with state holding the initial value, which create keeps in place of the call
     * argument and case 9 later hands to case 8 as fourthArg.
     */
    constructor(
        started: zg3,
        upstream: c51,
        sharedFlow: l52,
        initialValue: Any?,
        completion: bg0?
    ) : super(2, completion) {
        caseId = 9
        firstArg = started
        thirdArg = upstream
        fourthArg = sharedFlow
        state = initialValue
    }

    /**
     * Builds case 17; state stays null here and create fills it with the call argument, which case
     * 17 reads as the scope.
     */
    constructor(
        target: kl3,
        handler: hb1,
        onEvent: sa1,
        completion: bg0?
    ) : super(2, completion) {
        caseId = 17
        thirdArg = target
        fourthArg = handler
        firstArg = onEvent
    }

    /**
     * Used by create for cases 10 and 14; firstArg and state start null, and case 10 gets state
     * from create.
     */
    constructor(
        thirdArg: Any?,
        fourthArg: Any?,
        completion: bg0?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Used for cases 0, 6, 8, 11, 12, 15, 16 and 19, and by case 9 to build its case 8 command
     * handler; state starts null.
     */
    constructor(
        firstArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        completion: bg0?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Used by create for cases 1, 3, 5 and 13, which keep their captured state rather than taking
     * the call argument.
     */
    constructor(
        state: Any?,
        firstArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        completion: bg0?,
        caseId: Int
    ) : super(2, completion) {
        this.caseId = caseId
        this.state = state
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * create rebuilds a fresh instance per call; cases 0, 6, 8, 10, 11, 15, 16, 17 and 19 take the
     * call argument into state, the others copy their captured state.
     */
    override fun create(value: Any?, completion: bg0): bg0 =
        when (caseId) {
            // The call argument becomes the new instance's state after construction, since this
            // constructor leaves state null.
            0 -> CoroutineStepLambdaInternals(firstArg, thirdArg, fourthArg, completion, 0).also { it.state = value }
            1 -> CoroutineStepLambdaInternals(state, firstArg, thirdArg, fourthArg, completion, 1)
            3 -> CoroutineStepLambdaInternals(state, firstArg, thirdArg, fourthArg, completion, 3)
            5 -> CoroutineStepLambdaInternals(state, firstArg, thirdArg, fourthArg, completion, 5)
            6 -> CoroutineStepLambdaInternals(firstArg, thirdArg, fourthArg, completion, 6).also { it.state = value }
            // Case 7 goes through its own constructor so label is copied as the index; every other
            // case starts its copy at label 0.
            7 -> CoroutineStepLambdaInternals(
                state as SessionInfo,
                firstArg as PresenterState,
                label,
                thirdArg as yf0,
                fourthArg as ie3,
                completion
            )
            8 -> CoroutineStepLambdaInternals(firstArg, thirdArg, fourthArg, completion, 8).also { it.state = value }
            9 -> CoroutineStepLambdaInternals(firstArg as zg3, thirdArg as c51, fourthArg as l52, state, completion)
            10 -> CoroutineStepLambdaInternals(thirdArg, fourthArg, completion, 10).also { it.state = value }
            11 -> CoroutineStepLambdaInternals(firstArg, thirdArg, fourthArg, completion, 11).also { it.state = value }
            // Case 12 takes neither its old state nor the call argument; its step fills state
            // itself and reads only firstArg, thirdArg and fourthArg.
            12 -> CoroutineStepLambdaInternals(firstArg, thirdArg, fourthArg, completion, 12)
            13 -> CoroutineStepLambdaInternals(state, firstArg, thirdArg, fourthArg, completion, 13)
            // Case 14 copies only thirdArg and fourthArg; state and firstArg are filled during the
            // step.
            14 -> CoroutineStepLambdaInternals(thirdArg, fourthArg, completion, 14)
            15 -> CoroutineStepLambdaInternals(firstArg, thirdArg, fourthArg, completion, 15).also { it.state = value }
            16 -> CoroutineStepLambdaInternals(firstArg, thirdArg, fourthArg, completion, 16).also { it.state = value }
            17 -> CoroutineStepLambdaInternals(thirdArg as kl3, fourthArg as hb1, firstArg as sa1, completion).also { it.state = value }
            18 -> CoroutineStepLambdaInternals(firstArg as sa1, state as Context, thirdArg as Uri, fourthArg as hj2, completion)
            else -> CoroutineStepLambdaInternals(firstArg, thirdArg, fourthArg, completion, 19).also { it.state = value }
        }

    /**
     * Cases 0 and 10 and the fallback case always report suspension to the caller, and case 7
     * always reports unit, whatever the step returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = py3.a
        // Each call runs a fresh copy from create, so this instance's label and fields stay as
        // constructed and it can be invoked again.
        val step = create(p1, p2 as bg0) as CoroutineStepLambdaInternals
        return when (caseId) {
            0, 10 -> {
                step.invokeSuspend(unit)
                wh0.COROUTINE_SUSPENDED
            }
            7 -> {
                step.invokeSuspend(unit)
                unit
            }
            in 1..18 -> step.invokeSuspend(unit)
            else -> {
                step.invokeSuspend(unit)
                wh0.COROUTINE_SUSPENDED
            }
        }
    }
}
