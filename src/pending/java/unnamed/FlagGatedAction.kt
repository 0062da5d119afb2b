/*
 * Starts the interaction block through CoroutineUtils.runScoped only when the node is enabled and
 * has an interaction source; otherwise it does nothing.
 */
package unnamed

public class FlagGatedAction(public val node: ClickableNode) {
    public suspend operator fun invoke(interactionScope: GatedDensity, blurAmount: DurationValue) {
        if (!node.enabled) return
        val intSource = node.interactionSource ?: return
        CoroutineUtils.runScoped(InteractionBlock(interactionScope, blurAmount.value, intSource, node, null))
    }
}
