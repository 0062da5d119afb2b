package unnamed;

import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.RetiralItem;

import java.util.List;

/**
 * Compose lazy-list item content; kind 0 renders Facility rows as order cards, any other kind
 * renders RetiralItem rows. The context object is the callback or state holder each row's click
 * action binds to.
 */
public final class ItemListContent extends LambdaBase implements Emitter {
    public final int kind;
    public final Object context;
    public final List items;

    /**
     * The super argument 4 matches the four invoke parameters: item scope, index, composer and
     * changed flags.
     */
    public ItemListContent(List list, Object obj, int i) {
        super(4);
        this.kind = i;
        this.items = list;
        this.context = obj;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        Object context = this.context;
        EmptySentinel empty = ComposerCompanion.EMPTY;
        List items = this.items;
        int i = 16;
        int i1 = 2;
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer2 composer = (Composer2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    UnaryCallback emit = (UnaryCallback) context;
                    int dirty;
                    // When the caller left the scope bits (mask 6) unset, compare the scope now: 4
                    // marks it changed, 2 marks it unchanged.
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : i1);
                    } else {
                        dirty = changed;
                    }
                    // Skip when neither the item scope nor the index changed.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : i) : dirty) & 0x93) == 146 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The index comes from the lazy list, so it is expected to lie within
                        // items; an out-of-range index throws.
                        Facility facility = (Facility) items.get(index);
                        composer.startReplaceGroup(-1975224131);
                        String orderId = facility.getOrderId();
                        String clientName = facility.getClientName();
                        String productName = facility.getProductName();
                        int state = facility.getState();
                        String priority = facility.getPriority();
                        String displayAddress = facility.getDisplayAddress();
                        String scheduledDate = facility.getScheduledDate();
                        // A missing scheduled date is passed to the card as an empty string.
                        String s = scheduledDate == null ? "" : scheduledDate;
                        // Both operands use the non-short-circuit |, so each changed() call runs
                        // on every pass and keeps the composer's slot order stable.
                        boolean changedInputs = composer.changed(emit) | composer.changed(facility);
                        Object remembered = composer.rememberedValue();
                        // The click callback is rebuilt only when the emitter or the facility
                        // changes, so recompositions otherwise reuse one instance.
                        if (changedInputs || remembered == empty) {
                            remembered = new BoundCallback(1, emit, facility);
                            composer.updateRememberedValue(remembered);
                        }
                        Callback2 run = (Callback2) remembered;
                        String openingDate = facility.getOpeningDate();
                        // The last two integers are the callee's packed changed and default flags;
                        // they must agree with its parameter list, so they change together with
                        // it.
                        FlowOps.orderCard(orderId, clientName, productName, state, priority, displayAddress, s, run, null,
                                ServiceType.INSTALACION, null, null, null, null, null, openingDate, null, null, composer,
                                805306368, 228608);
                        composer.end(false);
                    }
                    return unit;
                }
            default:
                {
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer2 composer = (Composer2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : i1);
                    } else {
                        dirty = changed;
                    }
                    // Skip when neither the item scope nor the index changed.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : i) : dirty) & 0x93) == 146 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same skip logic as kind 0; only the row type and the card differ.
                        RetiralItem item = (RetiralItem) items.get(index);
                        composer.startReplaceGroup(353671825);
                        boolean changedElement = composer.changed(item);
                        Object remembered = composer.rememberedValue();
                        // Only the item is compared here; the context is not, so a new state
                        // holder alone does not rebuild the cached callback.
                        if (changedElement || remembered == empty) {
                            remembered = new BoundCallback(3, item, (StateHolder) context);
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeState.retiralItemCard(item, (Callback2) remembered, null, composer, 0);
                        composer.end(false);
                    }
                    return unit;
                }
        }
    }
}
