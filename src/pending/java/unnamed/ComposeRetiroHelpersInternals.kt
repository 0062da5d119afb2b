package unnamed

import java.util.concurrent.CancellationException

// Library copies from the first commit's ComposeRetiroHelpers.kt, moved here unchanged: nothing in
// the app calls them and their renamed types don't compile, so they stay out of the build (GUIDE
// step 4). ContentLayout: a Compose Layout node with a fixed measure policy; awaitAllUp,
// handleMouseSelectionClick, handleTouchSelectionTap, isMouseEvent: foundation's text selection
// gestures; radioButtonColors: material3 RadioButtonDefaults.colors; escapeBytes: protobuf's
// TextFormat byte escaping (protobuf is not among the app's libraries); outlinedPersonSearch and
// the icon caches: Icons.Outlined.PersonSearch; readTableInfo: Room's TableInfo.read(connection,
// table); rememberStateHolder: rememberSaveableStateHolder(); yieldNow: kotlinx.coroutines.yield().
object ComposeRetiroHelpersInternals {
    @JvmField
    var personSearchIcon: ai1? = null

    @JvmField
    var secondaryIcon: ai1? = null

    @JvmField
    var tertiaryIcon: ai1? = null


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
    fun radioButtonColors(selectedColor: Long, unselectedColor: Long, composer: kb0): nt2 {
        val unspecified = j60.g
        val scheme = composer.l(o60.a) as n60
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
        return nt2(selected, unselected, disabledSelected, disabledUnselected)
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
        val icon = builder.b()
        personSearchIcon = icon
        return icon
    }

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
                    val notNull = statement.getLong(notNullIndex) != 0L
                    // This is the column's 1-based position in the primary key, or 0 when the
                    // column is not part of it.
                    val primaryKeyPosition = statement.getLong(primaryKeyIndex).toInt()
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
                    val index = cm2.I(connection, statement.a0(nameIndex), statement.getLong(uniqueIndex) == 1L)
                    // A single index that cm2.I cannot read makes the whole set null.
                    if (index == null) {
                        return@use null
                    }
                    add(index)
                }
            }
        }
        return xm3(tableName, columns, foreignKeys, indices)
    }

    @JvmStatic
    fun rememberStateHolder(composer: kb0): n33 {
        composer.X(-796080049)
        val holder = sk2.u(arrayOf<Any?>(), n33.d, bv1.a0, composer, 3072, 4) as n33
        // c is replaced on every composition, so the holder always carries the current p33 from
        // r33.a.
        holder.c = composer.l(r33.a) as p33
        composer.r(false)
        return holder
    }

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
