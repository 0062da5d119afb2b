/*
 * Owns one mutable state, starting at a PackedValue of 0, under the default policy.
 */
package unnamed;

public final class FlowHolder implements StateOwner {
   public final MutableValue stateFlow = ComposeState.createState(new PackedValue(0L), HandlerDefaults.defaultPolicy);
}
