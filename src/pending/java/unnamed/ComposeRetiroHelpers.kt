// The first commit's text of ComposeRetiroHelpers.kt, unchanged and not built: decompiled Kotlin that hands the
// composer to composable calls itself, which Kotlin's Compose compiler refuses. The built
// src/main/java/unnamed/ComposeRetiroHelpers.kt is this file written as @Composable functions with the same logic,
// texts and comments; the library copies it holds are left to the served libraries (docs/names.md).
package unnamed

import android.content.Context
import android.location.Location
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.android.system.nexus_isp.data.model.RetiralItem
import com.android.system.nexus_isp.data.model.RetornoPrices
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

object ComposeRetiroHelpers {
    /**
     * Null until outlinedPersonSearch runs. That function fills it and returns it on every later
     * call.
     */
    @JvmField
    var personSearchIcon: ai1? = null

    @JvmField
    var secondaryIcon: ai1? = null

    @JvmField
    var tertiaryIcon: ai1? = null

    /**
     * Composes the reschedule form. Its defaults are the cliente_pidio_fecha reason, tomorrow's
     * date, 08:00, an empty note, saving false, and nulls for error, distance and location, plus a
     * LocationProvider built from the current context. Whenever distanceState holds a number, a
     * second dialog asking whether to store the current position is composed before the main one,
     * and both stay composed together.
     */
    @JvmStatic
    fun RescheduleDialog(
        item: RetiralItem,
        onSubmit: kb1,
        onFinished: qa1,
        onDismiss: qa1,
        composer: kb0,
        changed: Int
    ) {
        val policy = jd1.o0
        composer.Z(-121879233)
        var dirty: Int
        // Each argument is compared only when its bits in changed are zero; otherwise the caller's
        // bits are used as they are. For example, changed 0 with g(item) true and the three
        // callbacks unchanged gives dirty 4+16+128+1024 = 1172. Masked with 0x493 that is 1168,
        // not 1170, so the body runs.
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // onSubmit, onFinished and onDismiss are compared with i() rather than g(), in slots 0x30,
        // 0x180 and 0xc00.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(onSubmit)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onFinished)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onDismiss)) 2048 else 1024)
        }
        // The parameter checks above pack three bits per argument into dirty: 2 for unchanged and
        // 4 for changed in the first slot, and the same shifted left by 3 for each later slot.
        // 1170 is 2+16+128+1024, meaning all four arguments are unchanged and bit 0 is clear; only
        // then, and only if E() agrees, is the body skipped.
        if ((dirty and 0x493) == 1170 && composer.E()) {
            composer.S()
        } else {
            // The same Context goes to LocationProvider once and to RescheduleDialogContent on
            // every pass.
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val keyboardController = composer.l(jc2.a) as cb2
            // Every N() result below is compared with this marker by identity, so only the marker
            // object itself counts as empty.
            val empty = fb0.a

            // Each value here is built only when N() returns the empty marker, then stored with
            // g0. The N()/g0 pairs must run in the same order on every pass, so insert new ones
            // without making any of them conditional.
            var reason = composer.N()
            if (reason === empty) {
                // This default reason is the one submitReschedule checks, so the note rule applies
                // from the first submit unless the reason is changed.
                reason = f04.G("cliente_pidio_fecha", policy)
                composer.g0(reason)
            }
            val reasonState = reason as n52<Any?>

            var date = composer.N()
            if (date === empty) {
                // Defaults to tomorrow's date
                val calendar = Calendar.getInstance()
                // Adding a day rolls the month and year forward as needed. MONTH is zero-based,
                // hence the +1 below.
                calendar.add(Calendar.DAY_OF_MONTH, 1)
                // The %02d patterns zero-pad, so month index 0 with day 5 ends in "-01-05".
                date = f04.G(
                    String.format(
                        "%04d-%02d-%02d",
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ),
                    policy
                )
                composer.g0(date)
            }
            val dateState = date as n52<Any?>

            var time = composer.N()
            if (time === empty) {
                // submitReschedule joins this time to the date with a single space.
                time = f04.G("08:00", policy)
                composer.g0(time)
            }
            val timeState = time as n52<Any?>

            var note = composer.N()
            if (note === empty) {
                note = f04.G("", policy)
                composer.g0(note)
            }
            val noteState = note as n52<Any?>

            var saving = composer.N()
            if (saving === empty) {
                // Starting at false keeps both buttons enabled and the label at "Reprogramar".
                saving = f04.G(java.lang.Boolean.FALSE, policy)
                composer.g0(saving)
            }
            val savingState = saving as n52<Any?>

            var error = composer.N()
            if (error === empty) {
                error = f04.G(null, policy)
                composer.g0(error)
            }
            val errorState = error as n52<Any?>

            var distance = composer.N()
            if (distance === empty) {
                distance = f04.G(null, policy)
                composer.g0(distance)
            }
            val distanceState = distance as n52<Any?>

            var provider = composer.N()
            if (provider === empty) {
                // The provider keeps the context from the first pass. A later context change does
                // not replace it, since only the empty marker triggers a new one.
                provider = LocationProvider(context)
                composer.g0(provider)
            }
            val locationProvider = provider as LocationProvider

            var location = composer.N()
            if (location === empty) {
                location = f04.G(null, policy)
                composer.g0(location)
            }
            val locationState = location as n52<Any?>

            var locating = composer.N()
            if (locating === empty) {
                locating = f04.G(java.lang.Boolean.FALSE, policy)
                composer.g0(locating)
            }
            val locatingState = locating as n52<Any?>

            val providerChanged = composer.i(locationProvider)
            var locationEffect = composer.N()
            // The effect's key is the constant py3.a rather than a parameter, so changing item
            // does not restart it.
            if (providerChanged || locationEffect === empty) {
                // Holds the provider and the locating and location states. It is rebuilt only when
                // i() reports a different provider or the slot is empty.
                locationEffect = EffectLambda(locationProvider, locatingState, locationState, null, 29)
                composer.g0(locationEffect)
            }
            kl1.l(composer, locationEffect as gb1, py3.a)

            // A Double or null. While it is null, nothing beyond the main dialog is composed.
            val distanceMeters = distanceState.value as Double?
            if (distanceMeters == null) {
                // The two branches open with different keys, -1653880905 and -1653880904, and each
                // closes with r(false). Keep the keys distinct and the open and close calls
                // paired.
                composer.X(-1653880905)
                composer.r(false)
            } else {
                composer.X(-1653880904)
                // The distance is truncated, not rounded, so 152.9 shows as 152 m.
                val message = cw.f(
                    distanceMeters.toInt(),
                    "La reprogramaci\u00f3n qued\u00f3 guardada. El GPS que tiene este cliente est\u00e1 a ",
                    " m de donde est\u00e1s. \u00bfGuardar tu ubicaci\u00f3n actual como la del cliente?"
                )
                // 0x380 keeps onFinished's three bits, so 256 means changed and 128 means
                // unchanged.
                val finishedFlags = dirty and 0x380
                // Rebuilt only when onSubmit (its slot equals 32) or onFinished (its slot equals
                // 256) changed, so the stored action never calls a stale callback.
                val updateInvalid = ((dirty and 0x70) == 32) or (finishedFlags == 256)
                var updateAction = composer.N()
                if (updateInvalid || updateAction === empty) {
                    // Same class as submitAction below, but here distanceState leads the
                    // arguments, while submitAction passes it last.
                    updateAction = RescheduleConfirmAction(
                        distanceState, onSubmit, reasonState, noteState, errorState,
                        savingState, dateState, timeState, locationState, onFinished
                    )
                    composer.g0(updateAction)
                }
                // Depends only on onFinished, so only a change to onFinished rebuilds it.
                val keepInvalid = finishedFlags == 256
                var keepAction = composer.N()
                if (keepInvalid || keepAction === empty) {
                    keepAction = ActionLambda(3, onFinished)
                    composer.g0(keepAction)
                }
                // Composed only inside the keyed branch, so it leaves the screen as soon as
                // distanceState returns to null.
                Dialogs.ConfirmDialog(
                    "\u00bfActualizar la ubicaci\u00f3n?", message, "S\u00ed, actualizar", updateAction as qa1,
                    keepAction as qa1, "No, dejar la actual", false, false, false, null, null, composer,
                    196998, 0, 1984
                )
                composer.r(false)
            }

            // While saving, the label changes and both buttons are disabled.
            val confirmText = if (savingState.value as Boolean) "Guardando\u2026" else "Reprogramar"
            val confirmEnabled = !(savingState.value as Boolean)
            val dismissEnabled = !(savingState.value as Boolean)
            // Uses the same onSubmit and onFinished test as updateAction. dismissAction below
            // depends on onDismiss alone (slot 0x1c00 equal to 2048).
            val submitInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            var submitAction = composer.N()
            if (submitInvalid || submitAction === empty) {
                submitAction = RescheduleConfirmAction(
                    onSubmit, reasonState, noteState, errorState, savingState,
                    dateState, timeState, locationState, onFinished, distanceState
                )
                composer.g0(submitAction)
            }
            // For example, dirty 2194 (2+16+128+2048) has 2048 in this slot, so the dismiss action
            // is rebuilt. With 1024 there, the stored one is reused.
            val dismissInvalid = (dirty and 0x1c00) == 2048
            var dismissAction = composer.N()
            if (dismissInvalid || dismissAction === empty) {
                // Captures savingState along with onDismiss, while dismissEnabled also turns
                // Cancelar off during a save.
                dismissAction = GuardedDismissLambda(onDismiss, savingState, 2)
                composer.g0(dismissAction)
            }
            // The main dialog passes no message. Its content is RescheduleDialogContent, holding
            // item, keyboardController, context and the editing states, wrapped by kl1.P under its
            // own key.
            Dialogs.ConfirmDialog(
                "Reprogramar", null, confirmText, submitAction as qa1, dismissAction as qa1, "Cancelar",
                false, confirmEnabled, dismissEnabled, null,
                kl1.P(
                    1555143701,
                    RescheduleDialogContent(
                        item, keyboardController, reasonState, context, dateState, timeState,
                        noteState, locationState, locatingState, errorState
                    ),
                    composer
                ),
                composer, 196662, 6, 576
            )
        }
        // The restarter gets the original changed bits, not dirty, so a restart recomputes which
        // arguments differ.
        val recomposeScope = composer.v()
        // Read after both branches, so the restarter is set whether or not the body was skipped.
        if (recomposeScope != null) {
            recomposeScope.d = RescheduleDialogRestarter(item, onSubmit, onFinished, onDismiss, changed)
        }
    }

    /**
     * Checks the note rule, marks the dialog as saving and clears any error. It then calls
     * onSubmit with the reason, "date time", the processed note, an optional GpsPoint and
     * saveLocation. A RescheduleResultCallback built from saveLocation, onFinished, savingState,
     * errorState and distanceState goes along as the last argument. This method never sets
     * savingState back to false.
     */
    @JvmStatic
    fun submitReschedule(
        onSubmit: kb1,
        reasonState: n52<Any?>,
        noteState: n52<Any?>,
        errorState: n52<Any?>,
        savingState: n52<Any?>,
        dateState: n52<Any?>,
        timeState: n52<Any?>,
        locationState: n52<Any?>,
        onFinished: qa1,
        distanceState: n52<Any?>,
        saveLocation: Boolean
    ) {
        // With the cliente_pidio_fecha reason, a note flagged by di3.R stops the submit before
        // savingState is set, so the dialog stays editable and shows the error.
        if (kl1.w(reasonState.value as String?, "cliente_pidio_fecha") && di3.R(noteState.value as String)) {
            errorState.value = "Escribe lo que dijo el cliente."
            return
        }
        // savingState is set before onSubmit is called, so both buttons read it as true and stay
        // disabled for the whole request.
        savingState.value = java.lang.Boolean.TRUE
        var point: GpsPoint? = null
        // Cleared only after the note check passes, so a failed check keeps its message and a
        // passing one removes it.
        errorState.value = null
        val reason = reasonState.value as String
        // Date and time are joined with a single space. With the defaults this gives "YYYY-MM-DD
        // 08:00".
        val scheduledAt = jp0.l(dateState.value as String, " ", timeState.value as String)
        // The note goes through di3.i0 and toString before sending, while noteState keeps what was
        // typed.
        val note = di3.i0(noteState.value as String).toString()
        // point stays null when there is no fix or the fix holds no Location, and onSubmit
        // receives that null as it is.
        val fix = locationState.value as LocationFix?
        if (fix != null) {
            val location: Location? = fix.location
            if (location != null) {
                // Latitude, longitude and Location's Float accuracy in metres are copied into the
                // point.
                point = GpsPoint(location.latitude, location.longitude, location.accuracy)
            }
        }
        // The same saveLocation value goes both to onSubmit and to the result callback.
        onSubmit.invoke(
            reason, scheduledAt, note, point, saveLocation,
            RescheduleResultCallback(saveLocation, onFinished, savingState, errorState, distanceState)
        )
    }

    /**
     * Composes the "Cliente decide seguir" form. It loads prices for item.clientId through
     * loadPrices into pricesState. It tracks a selection, a detail, an expanded flag, two option
     * states, a note, saving and error. Confirmar is enabled only when not saving, with a
     * selection made and prices loaded. onContentAction goes only to the content lambda.
     */
    @JvmStatic
    fun ContinueServiceDialog(
        item: RetiralItem,
        loadPrices: sa1,
        onContentAction: sa1,
        onConfirm: ib1,
        onDismiss: qa1,
        composer: kb0,
        changed: Int
    ) {
        val policy = jd1.o0
        composer.Z(-1663952551)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.i(loadPrices)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(onContentAction)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(onConfirm)) 2048 else 1024)
        }
        // onDismiss takes the fifth slot, 0x6000, with 16384 for changed and 8192 for unchanged.
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(onDismiss)) 16384 else 8192)
        }
        // 9362 is 2+16+128+1024+8192: all five arguments unchanged and bit 0 clear. Adding a
        // parameter means adding its slot to both this mask and this value.
        if ((dirty and 0x2493) == 9362 && composer.E()) {
            composer.S()
        } else {
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            val keyboardController = composer.l(jc2.a) as cb2
            val empty = fb0.a

            // The scope is created once and kept inside xb0 for later passes.
            var scopeHolder = composer.N()
            if (scopeHolder === empty) {
                // kl1.B is called only on the first pass, so coroutineScope below stays the same
                // object while the slot is kept.
                val scope = kl1.B(composer)
                val canceller = xb0(scope)
                composer.g0(canceller)
                scopeHolder = canceller
            }
            val coroutineScope = (scopeHolder as xb0).c

            var prices = composer.N()
            if (prices === empty) {
                // Null until the load effect fills it, and a null value alone keeps Confirmar
                // disabled.
                prices = f04.G(null, policy)
                composer.g0(prices)
            }
            val pricesState = prices as n52<Any?>

            var loadingPrices = composer.N()
            if (loadingPrices === empty) {
                loadingPrices = f04.G(java.lang.Boolean.FALSE, policy)
                composer.g0(loadingPrices)
            }
            val loadingPricesState = loadingPrices as n52<Any?>

            var selection = composer.N()
            if (selection === empty) {
                selection = f04.G(null, policy)
                composer.g0(selection)
            }
            val selectionState = selection as n52<Any?>

            var detail = composer.N()
            if (detail === empty) {
                detail = f04.G(null, policy)
                composer.g0(detail)
            }
            val detailState = detail as n52<Any?>

            var expanded = composer.N()
            if (expanded === empty) {
                expanded = f04.G(java.lang.Boolean.FALSE, policy)
                composer.g0(expanded)
            }
            val expandedState = expanded as n52<Any?>

            var firstOption = composer.N()
            if (firstOption === empty) {
                firstOption = f04.G(null, policy)
                composer.g0(firstOption)
            }
            val firstOptionState = firstOption as n52<Any?>

            var secondOption = composer.N()
            if (secondOption === empty) {
                secondOption = f04.G(null, policy)
                composer.g0(secondOption)
            }
            val secondOptionState = secondOption as n52<Any?>

            var note = composer.N()
            if (note === empty) {
                note = f04.G("", policy)
                composer.g0(note)
            }
            val noteState = note as n52<Any?>

            var saving = composer.N()
            if (saving === empty) {
                saving = f04.G(java.lang.Boolean.FALSE, policy)
                composer.g0(saving)
            }
            val savingState = saving as n52<Any?>

            var error = composer.N()
            if (error === empty) {
                error = f04.G(null, policy)
                composer.g0(error)
            }
            val errorState = error as n52<Any?>

            val clientId = item.clientId
            // 0x70 is loadPrices' slot, so 32 means loadPrices changed.
            val loadInvalid = (dirty and 0x70) == 32
            var loadEffect = composer.N()
            if (loadInvalid || loadEffect === empty) {
                // Holds loadPrices together with the prices and loading states.
                loadEffect = KeyedEffectLambda(loadPrices, pricesState, loadingPricesState, null, 5)
                composer.g0(loadEffect)
            }
            // Prices reload whenever item.clientId changes. The effect lambda itself is rebuilt
            // only when loadPrices changes.
            kl1.l(composer, loadEffect as gb1, clientId)

            val confirmText = if (savingState.value as Boolean) "Guardando\u2026" else "Confirmar"
            // Confirm needs saving off, a selection made and prices loaded.
            val confirmEnabled = !(savingState.value as Boolean) &&
                (selectionState.value as String?) != null &&
                (pricesState.value as RetornoPrices?) != null
            val dismissEnabled = !(savingState.value as Boolean)
            // Rebuilt when the coroutine scope, the context or onConfirm (slot 0x1c00 equal to
            // 2048) changes. onContentAction is not captured here, so it is left out of the test.
            val confirmInvalid = composer.i(coroutineScope) or composer.i(context) or ((dirty and 0x1c00) == 2048)
            var confirmAction = composer.N()
            if (confirmInvalid || confirmAction === empty) {
                // Captures the scope, the context, onConfirm and the selection, detail, saving,
                // error and note states.
                confirmAction = ContinueServiceConfirmAction(
                    coroutineScope, selectionState, detailState, savingState, errorState,
                    onConfirm, context, noteState
                )
                composer.g0(confirmAction)
            }
            // onDismiss sits in the fifth slot, so its changed value is 16384 within 0xe000.
            val dismissInvalid = (dirty and 0xe000) == 16384
            var dismissAction = composer.N()
            if (dismissInvalid || dismissAction === empty) {
                dismissAction = GuardedDismissLambda(onDismiss, savingState, 3)
                composer.g0(dismissAction)
            }
            // Same ConfirmDialog layout as the reschedule form, with ContinueServiceDialogContent
            // wrapped under its own key.
            Dialogs.ConfirmDialog(
                "Cliente decide seguir", null, confirmText, confirmAction as qa1, dismissAction as qa1, "Cancelar",
                false, confirmEnabled, dismissEnabled, null,
                kl1.P(
                    1432783171,
                    ContinueServiceDialogContent(
                        item, keyboardController, onContentAction, pricesState, loadingPricesState,
                        selectionState, expandedState, firstOptionState, secondOptionState, detailState,
                        noteState, errorState
                    ),
                    composer
                ),
                composer, 196662, 6, 576
            )
        }
        val recomposeScope = composer.v()
        if (recomposeScope != null) {
            // As in RescheduleDialog, the restarter gets changed rather than dirty.
            recomposeScope.d = ContinueServiceDialogRestarter(item, loadPrices, onContentAction, onConfirm, onDismiss, changed)
        }
    }

    /**
     * Runs a fixed sequence on the composer: b0(), then m(bb0.b) or j0(). It then writes n9.j, the
     * current locals, the key hash and the modifier from lv1.U through the bb0 setters. Last it
     * calls content with 6 and then r(true).
     */
    @JvmStatic
    fun ContentLayout(modifier: v22, content: z90, composer: kb0, changed: Int) {
        composer.Z(-2105228848)
        // 18 is 2+16: modifier and content both unchanged, with bit 0 clear.
        if ((((if (composer.g(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.E()) {
            composer.S()
        } else {
            val measurePolicy = n9.j
            // Read from P before anything is written, and compared with the stored slot below.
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
            // The writes go in this order: measure policy, locals, key hash when needed, then
            // modifier.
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
            // o5 receives the original changed value.
            recomposeScope.d = o5(modifier, content, changed)
        }
    }

    // Packs both floats into one long, x in the high 32 bits
    @JvmStatic
    fun packOffset(x: Float, y: Float): Long {
        // toRawBits keeps every bit, NaN payloads included, so both floats can be read back
        // exactly from the two halves.
        val xBits = x.toRawBits().toLong()
        // y is masked to 32 bits so that its sign extension cannot overwrite x. For example, x=1f
        // (0x3F800000) and y=-1f (0xBF800000) pack to 0x3F800000BF800000; without the mask the
        // high half would be all ones.
        return (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
    }

    // Waits until every pointer of an event has been released
    @JvmStatic
    suspend fun awaitAllUp(scope: jl3): mn2 {
        // The return is the loop's only exit. The call suspends across as many events as it takes
        // to get one whose changes all pass rr1.d.
        while (true) {
            // An event with no changes counts as all released and is returned right away.
            val event: mn2 = scope.a(nn2.Main)
            val changes = event.a
            val size = changes.size
            var index = 0
            var allUp = true
            while (index < size) {
                // The scan stops at the first change that fails rr1.d, and the next event is
                // awaited.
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
        // P is read as w24 and Q as the previous tn2, while c holds the running click count.
        val viewConfiguration = clicksCounter.P as w24
        val previousClick = clicksCounter.Q as tn2?
        val currentClick: tn2 = event.a[0]
        // A click counts toward a multi-click only if it comes within a() of the previous one and
        // lands within slop of it. Otherwise the count restarts at 1.
        if (previousClick != null && currentClick.b - previousClick.b < viewConfiguration.a()) {
            // When the previous pointer has type 2, the touch slop is scaled by ht0.a.
            val slop = if (previousClick.i == 2) viewConfiguration.f() * ht0.a else viewConfiguration.f()
            if (dd2.c(dd2.g(previousClick.c, currentClick.c)) < slop) {
                // For example, a third click within the time limit and slop raises c from 2 to 3,
                // which selects m0 below.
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
            // m is written before it is read back as dragStart, so observer.m gets the down
            // position. r becomes -1 and f(true) runs before that call.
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
        // Tracking uses the down pointer's id and a w42 built from observer and the same
        // adjustment. When ht0.c returns false, nothing is consumed and the method ends.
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
        // The try covers every suspension below. Cancellation calls observer.onCancel() and is
        // rethrown, so the coroutine still ends as cancelled.
        try {
            val down: tn2 = d60.A0(event.a)
            // Waits on the down pointer's id. A null result leads to the early return below.
            val up: tn2? = ht0.b(scope, down.a)
            // With no up event, the method returns without calling b() or onCancel().
            if (up == null) {
                return
            }
            val upPosition = up.c
            // Here the view configuration comes from scope.d(), whereas the mouse handler reads it
            // from clicksCounter.P.
            val viewConfiguration = scope.d()
            // Same slop rule as handleMouseSelectionClick: a type 2 pointer gets the scaled slop.
            val slop = if (down.i == 2) viewConfiguration.f() * ht0.a else viewConfiguration.f()
            // An up beyond slop from the down is not a tap and returns without notifying the
            // observer.
            if (!(dd2.c(dd2.g(down.c, upPosition)) < slop)) {
                return
            }
            // observer.a gets the up position before further tracking starts.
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
                // b() runs only after tracking completes and the remaining changes are consumed.
                observer.b()
                return
            }
            // Reached when ht0.c returns false.
            observer.onCancel()
        } catch (e: CancellationException) {
            observer.onCancel()
            throw e
        }
    }

    /**
     * Returns an nt2 with selected, unselected and two disabled colours. Each is taken from the
     * arguments or j60.g, and any 16L value is filled from defaults cached on the colour scheme
     * read through o60.a.
     */
    @JvmStatic
    fun radioButtonColors(selectedColor: Long, unselectedColor: Long, composer: kb0): nt2 {
        val unspecified = j60.g
        val scheme = composer.l(o60.a) as n60
        // Read before the null check, so every call with one scheme shares one defaults object.
        var defaults = scheme.S
        // Defaults are built once per scheme and stored in scheme.S. Both disabled colors are role
        // 18 at 0.38 alpha.
        if (defaults == null) {
            defaults = nt2(
                o60.c(scheme, 26),
                o60.c(scheme, 19),
                j60.b(0.38f, o60.c(scheme, 18)),
                j60.b(0.38f, o60.c(scheme, 18))
            )
            scheme.S = defaults
        }
        // 16L is treated as unspecified: any argument equal to it falls back to the cached
        // defaults.
        val selected = if (selectedColor != 16L) selectedColor else defaults.a
        val unselected = if (unselectedColor != 16L) unselectedColor else defaults.b
        // The disabled slots take j60.g unless it equals 16L.
        val disabledSelected = if (unspecified != 16L) unspecified else defaults.c
        val disabledUnselected = if (unspecified == 16L) defaults.d else unspecified
        // For example, radioButtonColors(16L, c, composer) gives defaults.a as selected and c as
        // unselected.
        return nt2(selected, unselected, disabledSelected, disabledUnselected)
    }

    /**
     * Escapes bytes C-style. Quote, apostrophe, backslash and bytes 7 to 13 get named escapes,
     * printable ASCII is copied as it is, and every other byte becomes a three-digit octal escape.
     */
    @JvmStatic
    fun escapeBytes(bytes: vu): String {
        // The capacity equals the byte count, the shortest possible output; escapes grow the text
        // past it.
        val builder = StringBuilder(bytes.size())
        for (index in 0 until bytes.size()) {
            // Bytes arrive signed, so 0x80 to 0xFF show up as negative numbers and fall through to
            // the octal branch.
            val value = bytes.b(index).toInt()
            when (value) {
                34 -> builder.append("\\\"")
                39 -> builder.append("\\'")
                92 -> builder.append("\\\\")
                // Control bytes outside 7 to 13 go to octal: 27 gives the digits 0, 3, 3, which is
                // "\033".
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

    /**
     * Builds the icon from three filled paths, all in colour j60.b and added to the builder in
     * order, then stores it in personSearchIcon.
     */
    @JvmStatic
    fun outlinedPersonSearch(): ai1 {
        // Built on the first call and reused through personSearchIcon afterwards.
        val cached = personSearchIcon
        if (cached != null) {
            return cached
        }
        val builder = zh1("Outlined.PersonSearch", false)
        val color = j60.b
        val headFill = tf3(color)
        val head = jp0.h(10.0f, 12.0f)
        head.h(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
        head.h(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
        head.q(6.0f, 5.79f, 6.0f, 8.0f)
        head.g(6.0f, 10.21f, 7.79f, 12.0f, 10.0f, 12.0f)
        head.e()
        head.o(10.0f, 6.0f)
        head.h(1.1f, 0.0f, 2.0f, 0.9f, 2.0f, 2.0f)
        head.h(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f)
        head.q(8.0f, 9.1f, 8.0f, 8.0f)
        head.g(8.0f, 6.9f, 8.9f, 6.0f, 10.0f, 6.0f)
        head.e()
        zh1.a(builder, head.P, headFill)
        val bodyFill = tf3(color)
        val body = jp0.h(4.0f, 18.0f)
        body.h(0.22f, -0.72f, 3.31f, -2.0f, 6.0f, -2.0f)
        body.h(0.0f, -0.7f, 0.13f, -1.37f, 0.35f, -1.99f)
        body.g(7.62f, 13.91f, 2.0f, 15.27f, 2.0f, 18.0f)
        body.v(2.0f)
        body.l(9.54f)
        body.h(-0.52f, -0.58f, -0.93f, -1.25f, -1.19f, -2.0f)
        body.j(4.0f)
        body.e()
        zh1.a(builder, body.P, bodyFill)
        val lensFill = tf3(color)
        val lens = jp0.h(19.43f, 18.02f)
        lens.g(19.79f, 17.43f, 20.0f, 16.74f, 20.0f, 16.0f)
        lens.h(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
        lens.r(-4.0f, 1.79f, -4.0f, 4.0f)
        lens.h(0.0f, 2.21f, 1.79f, 4.0f, 4.0f, 4.0f)
        lens.h(0.74f, 0.0f, 1.43f, -0.22f, 2.02f, -0.57f)
        lens.h(0.93f, 0.93f, 1.62f, 1.62f, 2.57f, 2.57f)
        lens.m(22.0f, 20.59f)
        lens.g(20.5f, 19.09f, 21.21f, 19.79f, 19.43f, 18.02f)
        lens.e()
        lens.o(16.0f, 18.0f)
        lens.h(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f)
        lens.h(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
        lens.r(2.0f, 0.9f, 2.0f, 2.0f)
        lens.g(18.0f, 17.1f, 17.1f, 18.0f, 16.0f, 18.0f)
        lens.e()
        zh1.a(builder, lens.P, lensFill)
        // builder.b() produces the icon once. Later calls return the stored one and skip the path
        // building.
        val icon = builder.b()
        personSearchIcon = icon
        return icon
    }

    // Five-bit index segment at the given shift
    @JvmStatic
    fun indexSegment(index: Int, shift: Int): Int {
        // For example, index 0x12345 with shift 5 gives 2330 and 31, which is 26. The result is
        // always 0..31, even for a negative index.
        return index shr shift and 0x1f
    }

    /**
     * True only when every change's i equals 2, the value the selection handlers above check for
     * the scaled slop.
     */
    @JvmStatic
    fun isMouseEvent(event: mn2): Boolean {
        // An empty change list returns true.
        val changes = event.a
        val size = changes.size
        for (index in 0 until size) {
            if (changes[index].i != 2) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun readTableInfo(connection: q23, tableName: String): xm3 {
        // No rows, as for a table that does not exist, give an empty column map.
        val columns: Map<String, um3> = connection.y0("PRAGMA table_info(`" + tableName + "`)").use { statement ->
            if (!statement.r0()) {
                return@use emptyMap()
            }
            val nameIndex = rr1.g(statement, "name")
            val typeIndex = rr1.g(statement, "type")
            val notNullIndex = rr1.g(statement, "notnull")
            val primaryKeyIndex = rr1.g(statement, "pk")
            val defaultValueIndex = rr1.g(statement, "dflt_value")
            buildMap {
                // The first row is already fetched by r0() above, hence do-while.
                do {
                    val name = statement.a0(nameIndex)
                    val type = statement.a0(typeIndex)
                    // Any nonzero notnull value counts as true.
                    val notNull = statement.getLong(notNullIndex) != 0L
                    // This is the column's 1-based position in the primary key, or 0 when the
                    // column is not part of it.
                    val primaryKeyPosition = statement.getLong(primaryKeyIndex).toInt()
                    // A SQL NULL default stays null. Any other default is kept as the text that a0
                    // returns.
                    val defaultValue = if (statement.isNull(defaultValueIndex)) null else statement.a0(defaultValueIndex)
                    put(name, um3(name, type, notNull, primaryKeyPosition, defaultValue, 2))
                } while (statement.r0())
            }
        }
        val foreignKeys: Set<vm3> = connection.y0("PRAGMA foreign_key_list(`" + tableName + "`)").use { statement ->
            val idIndex = rr1.g(statement, "id")
            val sequenceIndex = rr1.g(statement, "seq")
            val tableIndex = rr1.g(statement, "table")
            val onDeleteIndex = rr1.g(statement, "on_delete")
            val onUpdateIndex = rr1.g(statement, "on_update")
            // All mapping rows are read first and the statement is then reset to scan again.
            // Skipping the reset would leave the loop below with no rows.
            val mappings = cm2.H(statement)
            statement.reset()
            buildSet {
                while (statement.r0()) {
                    // Only the row with seq 0 creates a key. Its columns are gathered from every
                    // mapping with the same id, so a key over several columns appears once, with
                    // its columns in order.
                    if (statement.getLong(sequenceIndex) != 0L) {
                        continue
                    }
                    // For example, key id 1 over two columns has rows with seq 0 and 1. The seq 1
                    // row is skipped, and the seq 0 row collects both mappings, so fromColumns and
                    // toColumns each hold two names.
                    val id = statement.getLong(idIndex).toInt()
                    val fromColumns = ArrayList<String>()
                    val toColumns = ArrayList<String>()
                    val matching = ArrayList<v81>()
                    for (mapping in mappings) {
                        if (mapping.c == id) {
                            matching.add(mapping)
                        }
                    }
                    for (mapping in matching) {
                        fromColumns.add(mapping.Q)
                        toColumns.add(mapping.R)
                    }
                    // The table and the two actions are read from the seq 0 row of the key.
                    add(
                        vm3(
                            statement.a0(tableIndex),
                            statement.a0(onDeleteIndex),
                            statement.a0(onUpdateIndex),
                            fromColumns,
                            toColumns
                        )
                    )
                }
            }
        }
        val indices: Set<wm3>? = connection.y0("PRAGMA index_list(`" + tableName + "`)").use { statement ->
            val nameIndex = rr1.g(statement, "name")
            val originIndex = rr1.g(statement, "origin")
            val uniqueIndex = rr1.g(statement, "unique")
            // If index_list lacks any of these columns, the whole index set is null rather than
            // partial.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                return@use null
            }
            buildSet {
                while (statement.r0()) {
                    // Only indices with origin "c" are kept. Rows with other origins are skipped.
                    if ("c" != statement.a0(originIndex)) {
                        continue
                    }
                    // The unique flag is true only for the value 1.
                    val index = cm2.I(connection, statement.a0(nameIndex), statement.getLong(uniqueIndex) == 1L)
                    // A single index that cm2.I cannot read makes the whole set null.
                    if (index == null) {
                        return@use null
                    }
                    add(index)
                }
            }
        }
        // indices may be null. columns and foreignKeys are always present, though possibly empty.
        return xm3(tableName, columns, foreignKeys, indices)
    }

    @JvmStatic
    fun rememberStateHolder(composer: kb0): n33 {
        // Opened with its own key and closed by r(false) below, as with the other keyed blocks.
        composer.X(-796080049)
        val holder = sk2.u(arrayOf<Any?>(), n33.d, bv1.a0, composer, 3072, 4) as n33
        // c is replaced on every composition, so the holder always carries the current p33 from
        // r33.a.
        holder.c = composer.l(r33.a) as p33
        composer.r(false)
        return holder
    }

    @JvmStatic
    fun formatCurrency(amount: Double): String {
        // Grouping follows es-CO, and fractions are dropped using NumberFormat's default half-even
        // rounding, so 2500.5 formats as "2.500" before "$" is added.
        val numberInstance = NumberFormat.getNumberInstance(Locale("es", "CO"))
        numberInstance.maximumFractionDigits = 0
        // Large values get several groups, so 1234567.0 formats as "1.234.567" before "$" is
        // added.
        return cw.i("\$", numberInstance.format(amount))
    }

    /**
     * With an mr0 continuation, T is set to Unit and Q to 1, the dispatcher's B0 receives the
     * continuation, and COROUTINE_SUSPENDED is returned. Any other continuation returns Unit at
     * once. kz1.x(context) runs first in every case.
     */
    @JvmStatic
    fun yieldNow(continuation: eg0): Any {
        val context = continuation.context
        kz1.x(context)
        val intercepted = lv1.Q(continuation)
        val dispatched: mr0? = if (intercepted is mr0) intercepted else null
        val suspended = wh0.COROUTINE_SUSPENDED
        val unit = py3.a
        val result: Any
        // Without an mr0 continuation, the method returns immediately without suspending.
        if (dispatched == null) {
            result = unit
        } else {
            val dispatcher = dispatched.R
            // When C0() is false, the dispatch goes through a context extended with q94(q94.P)
            // instead of the original context.
            if (dispatcher.C0()) {
                dispatched.T = unit
                dispatched.Q = 1
                // Both branches set T and Q before calling B0, so those fields are in place when
                // the dispatcher receives the continuation.
                dispatcher.B0(context, dispatched)
            } else {
                val yieldContext = context.l0(q94(q94.P))
                dispatched.T = unit
                dispatched.Q = 1
                dispatcher.B0(yieldContext, dispatched)
            }
            result = suspended
        }
        if (result === suspended) {
            return result
        }
        return unit
    }
}
