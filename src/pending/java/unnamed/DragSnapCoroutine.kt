package unnamed

/**
 * Pointer-input bodies run in a [PointerScope].
 *
 * Kind 0 hands the first event to the mouse handler when it is a mouse event
 * with a button pressed and no change consumed, or to the touch handler when
 * it is not a mouse event.
 * Kind 1 follows a press of pointer type 3 or 4; once that pointer moves
 * beyond the touch slop before the timeout and [DragGestureOwner.shouldStartDrag]
 * allows it, its further pressed changes are consumed.
 */
class DragSnapCoroutine private constructor(
    private val owner: Any,
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?
) {
    constructor(
        mouseState: MouseDragState,
        mouseListener: MouseDragListener,
        touchListener: TouchDragListener
    ) : this(touchListener, 0, mouseState, mouseListener)

    constructor(gestureOwner: DragGestureOwner) : this(gestureOwner, 1, null, null)

    suspend operator fun invoke(scope: PointerScope) {
        when (kind) {
            0 -> {
                val event = PointerGestures.awaitFirstEvent(scope)
                // A mouse event that has no button bit from 0x21 set, or that has a consumed
                // change, reaches neither handler.
                if (PointerGestures.isMouseEvent(event) && (event.buttons and 0x21) != 0 &&
                    event.changes.none { it.isConsumed() }
                ) {
                    PointerGestures.handleMouseDrag(
                        scope,
                        arg1 as MouseDragState,
                        arg2 as MouseDragListener,
                        event
                    )
                } else if (!PointerGestures.isMouseEvent(event)) {
                    PointerGestures.handleTouchDrag(scope, owner as TouchDragListener, event)
                }
            }

            else -> {
                val gestureOwner = owner as DragGestureOwner
                val down = TapGestures.awaitFirstDown(scope, true, PointerPass.Initial)
                val type = down.type
                val position = down.position
                // Pointers of any other type return right after the down, consuming nothing.
                if (type != 3 && type != 4) return

                // Size packs the width into the high 32 bits and the height into the low 32, so
                // this checks that the down lies inside the node.
                val inBounds = PointerOffset.x(position) >= 0.0f &&
                    PointerOffset.x(position) < (scope.node.size shr 32).toInt() &&
                    PointerOffset.y(position) >= 0.0f &&
                    PointerOffset.y(position) < (scope.node.size and 0xffffffffL).toInt()
                // A down outside the node is watched on the Main pass unless alwaysIntercept is
                // set. Otherwise the Initial pass lets this handler see changes before its
                // children.
                val pass = if (!gestureOwner.alwaysIntercept && !inBounds) PointerPass.Main else PointerPass.Initial

                // Wait until the pointer leaves the touch slop, giving up when it is released or times out.
                var dragChange: PointerChange?
                while (true) {
                    val event = scope.awaitPointerEvent(pass)
                    dragChange = event.changes.firstOrNull {
                        !it.isConsumed() && PointerIds.equal(it.id, down.id) && it.pressed
                    }
                    // No drag starts if the pointer was lifted or consumed elsewhere, or if it
                    // stayed within the slop until the timeout.
                    if (dragChange == null ||
                        dragChange.uptime - down.uptime >= scope.viewConfiguration().timeoutMillis()
                    ) {
                        dragChange = null
                        break
                    }
                    // Movement must exceed the touch slop strictly; a distance equal to it keeps
                    // waiting.
                    if (PointerOffset.distance(PointerOffset.minus(dragChange.position, down.position)) >
                        scope.viewConfiguration().touchSlop()
                    ) {
                        break
                    }
                }

                if (dragChange == null || !gestureOwner.shouldStartDrag()) return
                // The change that crossed the slop is consumed first.
                dragChange.consume()

                // Every later pressed change of the same pointer is consumed until it is released
                // or consumed elsewhere.
                while (true) {
                    val event = scope.awaitPointerEvent(PointerPass.Initial)
                    val change = event.changes.firstOrNull {
                        !it.isConsumed() && PointerIds.equal(it.id, down.id) && it.pressed
                    } ?: break
                    change.consume()
                }
            }
        }
    }
}
