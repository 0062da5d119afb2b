/*
 * Implements click handling for a UI node. Pointer input goes to a lazily created inner pointer
 * delegate, while activating key presses are tracked per key and fire onClick on release.
 * Semantics expose the click action, label, role and disabled state. The node shares one
 * InteractionSource between its press behaviour and an indication instance:
 * ensureIndicationInstance creates the source when it is missing and builds the indication from
 * the factory, and resetPressInteractions emits release and focus-exit events for every
 * outstanding interaction. updateNode must run whenever parameters change, so it can swap the
 * source, add or remove the hover and press delegates, and rebuild the indication; onAttachNode
 * and onDetachNode set up and tear down the same delegates.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KProperty;

public class ClickableNode extends DelegatingNode implements PointerInputHandler, KeyInputHandler, FocusEventListener, SemanticsProvider, TraversableNode {
    public Role role;
    public final Arrangement spec;
    public static final Arrangement DEFAULT_SPEC;
    public InteractionSource interactionSource;
    public IndicationFactory indicationFactory;
    public String label;
    public boolean enabled;
    public Callback2 onClick;
    public final HoverBehavior hoverBehavior;
    public final PressBehavior pressBehavior;
    /**
     * Key-started presses, keyed by KeyIdentifier, so a second down event of a key already held
     * does not start a second press; insertion order is kept.
     */
    public final LinkedHashMap pressInteractions;
    /**
     * Packed centre of the node, refreshed on every pointer event; it is the position given to
     * key-started presses.
     */
    public long pointerPosition;
    /**
     * Created on the first pointer event and never reset to null in this class.
     */
    public ReceiverFlow innerDelegate;
    /**
     * Non-null only while an indication is delegated; ensureIndicationInstance builds one only
     * when this is null.
     */
    public IndicationInstance activeIndication;
    /**
     * The source last passed in by the caller, whereas interactionSource may hold one created
     * internally; detach drops that internal source when this is null.
     */
    public InteractionSource previousSource;
    public PressInteraction pressInteraction;
    public FocusInteraction focusInteraction;
    /**
     * True when an indication factory exists but the caller gave no source. Such a node defers
     * creating the indication and its own source until focus, a pointer event or a key event needs
     * them.
     */
    public boolean sourceMissing;

    public ClickableNode(final InteractionSource interactionSource, final IndicationFactory indicationFactory, final boolean enabled, final String label, final Role role, final Callback2 onClick) {
        this.interactionSource = interactionSource;
        this.indicationFactory = indicationFactory;
        this.label = label;
        this.role = role;
        this.enabled = enabled;
        this.onClick = onClick;
        this.hoverBehavior = new HoverBehavior();
        this.pressBehavior = new PressBehavior(interactionSource);
        this.pressInteractions = new LinkedHashMap();
        this.pointerPosition = 0L;
        this.previousSource = this.interactionSource;
        final InteractionSource interactionSource2 = this.previousSource;
        // Computed from the caller's source before any internal source exists.
        this.sourceMissing = interactionSource2 == null && this.indicationFactory != null;
        this.spec = ClickableNode.DEFAULT_SPEC;
    }
    @Override
    public final void disposeSources() {
        // Emits a focus exit for an active focus interaction before forgetting it, then forwards
        // the call to the inner pointer delegate.
        final InteractionSource interactionSource = this.interactionSource;
        if (interactionSource != null) {
            final FocusInteraction focusInteraction = this.focusInteraction;
            if (focusInteraction != null) {
                interactionSource.tryEmit(new FocusInteractionExit(focusInteraction));
            }
        }
        this.focusInteraction = null;
        final ReceiverFlow innerDelegate = this.innerDelegate;
        if (innerDelegate != null) {
            innerDelegate.disposeSources();
        }
    }
    /**
     * Empty hook for subclasses, called last in drawIndication, after the shared semantics are
     * written.
     */
    public void onDrawIndication(final SemanticsConfig config) {
    }
    /**
     * Releases the pointer press, the focus and every key-started press on the source, then
     * forgets all of them. Without a source nothing is emitted, but the local records are still
     * cleared.
     */
    public final void resetPressInteractions() {
        final InteractionSource interactionSource = this.interactionSource;
        if (interactionSource != null) {
            final PressInteraction pressInteraction = this.pressInteraction;
            if (pressInteraction != null) {
                interactionSource.tryEmit(new PressInteractionRelease(pressInteraction));
            }
            final FocusInteraction focusInteraction = this.focusInteraction;
            if (focusInteraction != null) {
                interactionSource.tryEmit(new FocusInteractionExit(focusInteraction));
            }
            for (PressInteraction interaction : (Collection<PressInteraction>) this.pressInteractions.values()) {
                interactionSource.tryEmit(new PressInteractionRelease(interaction));
            }
        }
        this.pressInteraction = null;
        this.focusInteraction = null;
        this.pressInteractions.clear();
    }
    /**
     * Does nothing if an indication already exists or there is no factory. Otherwise it creates a
     * source if needed, points the press behaviour at that source, and delegates the new
     * indication so it joins this node's chain.
     */
    public final void ensureIndicationInstance() {
        if (this.activeIndication == null) {
            final IndicationFactory indicationFactory = this.indicationFactory;
            if (indicationFactory != null) {
                if (this.interactionSource == null) {
                    this.interactionSource = new InteractionSource();
                }
                this.pressBehavior.updateInteractionSource(this.interactionSource);
                final InteractionSource interactionSource = this.interactionSource;
                interactionSource.getClass();
                final IndicationInstance indication = indicationFactory.create(interactionSource);
                this.delegate(indication);
                this.activeIndication = indication;
            }
        }
    }
    public final void updateNode(final InteractionSource interactionSource, final IndicationFactory indicationFactory, final boolean enabled, final String label, final Role role, final Callback2 onClick) {
        final boolean equal = Equality.areEqual(this.previousSource, interactionSource);
        int recreate = 1;
        int changed;
        // A changed source first releases every interaction on the old source; changed then marks
        // that the indication must be rebuilt.
        if (!equal) {
            this.resetPressInteractions();
            this.previousSource = interactionSource;
            this.interactionSource = interactionSource;
            changed = 1;
        }
        else {
            changed = 0;
        }
        if (!Equality.areEqual(this.indicationFactory, indicationFactory)) {
            this.indicationFactory = indicationFactory;
            changed = 1;
        }
        if (this.enabled != enabled) {
            // Enabling adds the hover and press delegates; disabling removes them and also
            // releases any presses in progress.
            if (enabled) {
                this.delegate(this.hoverBehavior);
                this.delegate(this.pressBehavior);
            }
            else {
                this.undelegate(this.hoverBehavior);
                this.undelegate(this.pressBehavior);
                this.resetPressInteractions();
            }
            PhotoCaptureUi.hideSoftInput(this);
            this.enabled = enabled;
        }
        if (!Equality.areEqual(this.label, label)) {
            this.label = label;
            PhotoCaptureUi.hideSoftInput(this);
        }
        if (!Equality.areEqual(this.role, role)) {
            this.role = role;
            PhotoCaptureUi.hideSoftInput(this);
        }
        // onClick is replaced every time, because it affects neither the delegates nor the
        // indication.
        this.onClick = onClick;
        final boolean sourceMissing = this.sourceMissing;
        final InteractionSource previousSource = this.previousSource;
        // recreate starts at 1 and is set to changed in every case except one: sourceMissing has
        // just become false and no indication exists. Example: a node built with a factory but no
        // source is then given a source, so missing turns false, activeIndication is null,
        // recreate stays 1, and the indication is built now.
        if (sourceMissing != (previousSource == null && this.indicationFactory != null)) {
            final boolean missing = previousSource == null && this.indicationFactory != null;
            this.sourceMissing = missing;
            // Only a node that no longer waits for a source and has no indication yet must create one
            if (missing || this.activeIndication != null) {
                recreate = changed;
            }
        }
        else {
            recreate = changed;
        }
        if (recreate != 0) {
            final IndicationInstance activeIndication = this.activeIndication;
            // A node still waiting for a source and without an indication keeps deferring;
            // otherwise any old indication is removed and a fresh one is built.
            if (activeIndication != null || !this.sourceMissing) {
                if (activeIndication != null) {
                    this.undelegate(activeIndication);
                }
                this.activeIndication = null;
                this.ensureIndicationInstance();
            }
        }
        // Runs last, so the press behaviour sees the final source, including one that
        // ensureIndicationInstance may have just created.
        this.pressBehavior.updateInteractionSource(this.interactionSource);
    }
    @Override
    public final boolean onPreKeyEvent(final KeyEvent keyEvent) {
        // Never consumes keys in the pre-key pass, leaving them to onKeyEvent.
        return false;
    }
    @Override
    public final Object getSpec() {
        return this.spec;
    }
    @Override
    public final boolean isFocusable() {
        return true;
    }
    @Override
    public final void onPointerEvent(final TaskBatch pointerEvent, final Dispatcher pass, final long size) {
        // center of the node's size
        final long center = size >> 33 << 32 | size << 32 >> 33 & 0xFFFFFFFFL;
        // Example: a width of 200 and a height of 100 give the integer centre (100, 50), which
        // OffsetMath.packFloats then packs.
        this.pointerPosition = OffsetMath.packFloats((int)(center >> 32), (int)(center & 0xFFFFFFFFL));
        // Any pointer event forces a deferred indication to exist.
        this.ensureIndicationInstance();
        // Other passes, other event types and disabled nodes start no press coroutine; they only
        // reach the inner delegate below.
        if (this.enabled && pass == Dispatcher.Main) {
            final int type = pointerEvent.type;
            if (type == 4) {
                CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new PressCoroutine(this, null, 0), 3);
            }
            else if (type == 5) {
                CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new PressCoroutine(this, null, 1), 3);
            }
        }
        // The inner delegate is created once and then receives every pointer event in every pass,
        // even while the node is disabled.
        if (this.innerDelegate == null) {
            final PointerCoroutine coroutine = new PointerCoroutine(this, null, 2);
            final TaskBatch defaultFilter = PointerInputModifiers.DEFAULT_FILTER;
            final ReceiverFlow delegateNode = new ReceiverFlow(coroutine, null, null);
            this.delegate(delegateNode);
            this.innerDelegate = delegateNode;
        }
        final ReceiverFlow innerDelegate = this.innerDelegate;
        if (innerDelegate != null) {
            innerDelegate.onPointerEvent(pointerEvent, pass, size);
        }
    }
    @Override
    public final void drawIndication(final SemanticsConfig config) {
        final Role role = this.role;
        if (role != null) {
            // Role is written only when one is set; the click action always carries the current
            // label.
            PathOps.setRole(config, role.value);
        }
        final String label = this.label;
        final SemanticsCallback callback = new SemanticsCallback(this, 0);
        final KProperty[] properties = PathOps.delegatedProperties;
        config.set(SemanticsActions.ON_CLICK, new AccessibilityAction(label, callback));
        if (this.enabled) {
            this.pressBehavior.drawIndication(config);
        }
        else {
            config.set(SemanticsProperties.DISABLED, Unit.INSTANCE);
        }
        this.onDrawIndication(config);
    }
    @Override
    public final boolean isSemanticsBoundary() {
        return false;
    }
    @Override
    public final boolean onKeyEvent(final KeyEvent keyEvent) {
        this.ensureIndicationInstance();
        final boolean enabled = this.enabled;
        final Map pressInteractions = this.pressInteractions;
        // First block: a type-2 event of an activating key starts one press per key. A repeat
        // while that key is already recorded returns false and is not consumed.
        if (enabled) {
            final int flag = ClickableSupport.flag;
            if (CoroutineLauncher.getKeyType(keyEvent) == 2) {
                // The key code sits in the high 32 bits of the packed key value.
                final int key = (int) (CoroutineLauncher.getKey(keyEvent) >> 32);
                // DPAD center, enter and numpad enter
                if (key == 23 || key == 66 || key == 160) {
                    final long e = AdapterFactory.keyOf(keyEvent.getKeyCode());
                    if (!pressInteractions.containsKey(new KeyIdentifier(e))) {
                        final PressInteraction pressInteraction = new PressInteraction(this.pointerPosition);
                        final long e2 = AdapterFactory.keyOf(keyEvent.getKeyCode());
                        pressInteractions.put(new KeyIdentifier(e2), pressInteraction);
                        // The press is recorded even without a source, so the matching release
                        // still finds and removes it.
                        if (this.interactionSource != null) {
                            CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new InteractionCoroutine(this, pressInteraction, null, 0), 3);
                        }
                        return true;
                    }
                    return false;
                }
            }
        }
        // Second block: a type-1 event of an activating key ends the recorded press if there is
        // one, and fires onClick whether or not a press was found. Other keys are not consumed.
        if (this.enabled) {
            final int flag = ClickableSupport.flag;
            if (CoroutineLauncher.getKeyType(keyEvent) == 1) {
                final int key = (int) (CoroutineLauncher.getKey(keyEvent) >> 32);
                if (key != 23 && key != 66 && key != 160) {
                    return false;
                }
                final long e = AdapterFactory.keyOf(keyEvent.getKeyCode());
                final PressInteraction pressInteraction2 = (PressInteraction) pressInteractions.remove(new KeyIdentifier(e));
                if (pressInteraction2 != null && this.interactionSource != null) {
                    CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new InteractionCoroutine(this, pressInteraction2, null, 1), 3);
                }
                this.onClick.invoke();
                return true;
            }
        }
        return false;
    }
    @Override
    public final void onAttachNode() {
        // A node waiting for a source skips the indication here. Enabled nodes get the hover and
        // press delegates, just as updateNode adds them when a node becomes enabled.
        if (!this.sourceMissing) {
            this.ensureIndicationInstance();
        }
        if (this.enabled) {
            this.delegate(this.hoverBehavior);
            this.delegate(this.pressBehavior);
        }
    }
    @Override
    public final void onDrawScope(final ContentDrawScope focusState) {
        // Gaining focus builds a deferred indication; the press behaviour receives the draw scope
        // only while the node is enabled.
        if (focusState.hasFocus()) {
            this.ensureIndicationInstance();
        }
        if (this.enabled) {
            this.pressBehavior.onDrawScope(focusState);
        }
    }
    @Override
    public final void onDetachNode() {
        this.resetPressInteractions();
        // An internally created source is dropped so the next attach starts fresh; a source
        // supplied by the caller is kept.
        if (this.previousSource == null) {
            this.interactionSource = null;
        }
        final IndicationInstance activeIndication = this.activeIndication;
        if (activeIndication != null) {
            this.undelegate(activeIndication);
        }
        // Cleared so that a later attach or event builds a new indication.
        this.activeIndication = null;
    }
    static {
        DEFAULT_SPEC = new Arrangement(26);
    }
}
