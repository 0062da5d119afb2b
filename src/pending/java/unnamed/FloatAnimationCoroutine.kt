package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

// Settles [controller] with a positive [velocity]; with zero velocity it snaps to [target] instead.
suspend fun floatAnimationCoroutine(controller: SliderController, velocity: Float, target: SliderAnchor) {
    // Only positive velocities settle; a negative one neither settles nor snaps.
    if (velocity > 0f) {
        controller.settle(velocity, controller.currentValue.value)
    }
    if (velocity != 0f) return
    val track = controller.track
    // Skips the snap when there is no track or both target and current already equal the anchor.
    if (track == null || controller.targetValue.value == target && controller.currentValue.value == target) return
    // Runs under the controller's mutex so it cannot interleave with other exclusive updates.
    runExclusive(controller.mutex, SnapToTarget(controller, target, track, null))
}

// Animates the holder's animator to [target] using [spec].
suspend fun animateToCoroutine(holder: AnimatorHolder, target: Float, spec: MotionSpec) {
    (holder.animator as AnimatedFloat).animateTo(target, spec)
}

// Runs a frame step for [track] on every frame while the scope is active.
suspend fun CoroutineScope.frameLoopCoroutine(track: MotionTrack) {
    // The scale is read once, so later context changes do not affect running frames.
    val scale = motionScale(coroutineContext)
    while (isActive) {
        frameClock(currentCoroutineContext()).awaitFrame(FrameStep(track, scale))
    }
}
