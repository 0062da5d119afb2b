/*
 * Scrolls along one orientation and shares each delta with a parent nested-scroll connection found
 * through scrollNode. A delta goes from parent pre-scroll to the scope's scrollBy, then to the
 * parent's post-scroll. consumeFling runs a FlingBody through scroll and scrollSource, passing its
 * velocity in a mutable holder. Offsets are packed Longs; reverseDirection flips signs both ways.
 */
package unnamed

class DragScrollController(
    var scrollSource: ScrollSource,
    var flingBehavior: ScrollEffect,
    var coroutineScope: ScrollFlinger,
    var orientation: Orientation,
    var reverseDirection: Boolean,
    var scrollNode: NestedScrollCoordinator,
) {
    var scrollGeneration: Int = 1
    var overscrollEffect: ScrollReceiver = androidx.compose.foundation.gestures.a.a
    val nestedConnection: DragNestedConnection = DragNestedConnection(this)
    val dragCallback: DragCallback = DragCallback(this, 8)

    // Lets the parent consume first, scrolls the main axis, then offers the rest to the parent again.
    fun performScroll(scope: ScrollReceiver, available: Long, source: Int): Long {
        val node = scrollNode.node
        // With no attached node there is no parent, so preConsumed is 0.
        val parent = if (node != null && node.isAttached) NodeTree.parentOf(node) as NestedConnection else null
        val preConsumed = parent?.preScroll(source, available) ?: 0L
        val remaining = DurationValue.minus(available, preConsumed)
        val axisMask = if (orientation == Orientation.Horizontal) 1 else 2
        // Reversed, cut to its main-axis float, scrolled, rebuilt and reversed back. Vertical and
        // reversed with 10 remaining: -10 is scrolled, and a full take of -10 becomes (0, 10).
        val consumed = reverseOffset(
            fromMainAxis(
                scope.scrollBy(
                    mainAxisOf(reverseOffset(DurationValue.copyWith(remaining, 0f, axisMask)))
                )
            )
        )
        val leftover = DurationValue.minus(remaining, consumed)
        val postNode = scrollNode.node
        // Looked up again after scrollBy, so the attach state at that moment decides post-scroll.
        val postParent = if (postNode != null && postNode.isAttached) NodeTree.parentOf(postNode) as NestedConnection else null
        val postConsumed = postParent?.postScroll(consumed, leftover, source) ?: 0L
        return DurationValue.plus(DurationValue.plus(preConsumed, consumed), postConsumed)
    }

    suspend fun consumeFling(velocity: Long): VelocityValue {
        // Starts at the full velocity; whatever the fling body leaves in it is returned.
        val ref = LongRef()
        ref.value = velocity
        scroll(ScrollPriority.Default, FlingBody(this, ref, velocity, null))
        return VelocityValue(ref.value)
    }

    fun applyReverse(value: Float): Float =
        if (reverseDirection) value * -1 else value

    fun reverseOffset(offset: Long): Long =
        if (reverseDirection) DurationValue.times(-1f, offset) else offset

    suspend fun scroll(priority: ScrollPriority, block: suspend ScrollReceiver.() -> Unit) {
        scrollSource.scroll(priority, ScrollBlock(this, block, null, 3))
    }

    fun mainAxisOf(offset: Long): Float =
        if (orientation == Orientation.Horizontal) DurationValue.x(offset)
        else DurationValue.y(offset)

    fun fromMainAxis(amount: Float): Long {
        // Zero short-cuts to 0L without packing.
        if (amount == 0f) return 0L
        return if (orientation == Orientation.Horizontal) OffsetPacking.of(amount, 0f)
        else OffsetPacking.of(0f, amount)
    }
}
