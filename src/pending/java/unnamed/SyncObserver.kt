/*
 * Launches a release block for the id's value in sceneScope, then waits on animSync. After the
 * wait it launches a notify block that receives what waitUntilIdle returned. Because the second
 * launch comes only after the wait, the notify block never starts before the gate is idle.
 */
package unnamed

public class SyncObserver(
    public val sceneScope: LaunchScope,
    public val sceneTarget: SceneTarget,
    public val cancelable: Listener
) {
    public suspend operator fun invoke(animSync: GatedDensity, id: DurationValue) {
        val curId = id.value

        CoroutineLauncher.launch(
            sceneScope,
            null,
            null,
            ReleaseBlock(sceneTarget, curId, cancelable, null, 2),
            3
        )

        // suspends until the gate reports its result
        val skipped = animSync.waitUntilIdle()

        CoroutineLauncher.launch(
            sceneScope,
            null,
            null,
            NotifyBlock(2, null, sceneTarget, cancelable, skipped),
            3
        )
    }
}
