package unnamed

/**
 * Coroutine bodies started for a [DragScrollController].
 *
 * Kind 0 flings with [startValue] as velocity, kept to the axis of the scroll
 * orientation; kinds 1 and 2 run a user-input scroll with [startValue]; any
 * other kind scrolls by the offset passed to [invoke].
 */
class ScrollGestureHandler(
    private val owner: DragScrollController,
    private var startValue: Long,
    private val kind: Int
) {
    /**
     * Kind 3 takes the offset branch, where startValue is replaced by the input before use.
     */
    constructor(owner: DragScrollController) : this(owner, 0L, 3)

    suspend fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                val logic = owner.scrollLogic
                // The last argument is 1 for horizontal orientation and 2 otherwise, keeping the
                // velocity on the scroll axis.
                val velocity = if (logic.orientation == ScrollOrientation.Horizontal) {
                    Velocities.copy(startValue, 0.0f, 0.0f, 1)
                } else {
                    Velocities.copy(startValue, 0.0f, 0.0f, 2)
                }
                val fling = FlingBlock(logic, null)
                val overscroll = logic.overscroll
                // Overscroll only takes part while the content can still scroll in some direction.
                if (overscroll != null && (logic.state.canScrollForward() || logic.state.canScrollBackward())) {
                    overscroll.applyToFling(velocity, fling)
                } else {
                    fling(velocity)
                }
                Unit
            }

            1 -> {
                owner.scrollLogic.scroll(
                    ScrollPriority.UserInput,
                    ScrollBlock(startValue, null, 0)
                )
                Unit
            }

            2 -> {
                owner.scrollLogic.scroll(
                    ScrollPriority.UserInput,
                    ScrollBlock(startValue, null, 1)
                )
                Unit
            }

            else -> {
                // The offset is stored back into startValue, so this instance keeps the last
                // offset it scrolled by.
                startValue = (input as PointerOffset).packedValue
                androidx.compose.foundation.gestures.a.a(owner.scrollLogic, startValue)
            }
        }
}
