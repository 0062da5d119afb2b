/*
 * Renders one row of a lazy list by index, as a four-argument function that takes the item scope,
 * the index, the composer and the change flags. The constructor's kind picks the row type. Kind 0
 * reads a Facility from items and shows an order detail card; its click hands the facility to the
 * callback held in context. Any other kind reads a RetiralItem and shows a retiral card; its click
 * stores the item in the MutableState held in context. Both branches use the same skip test and
 * wrap their output in a replace group.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.RetiralItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ItemListContent extends Lambda implements Function4 {
    public final int kind;
    /**
     * Holds the click target: a Function1 for kind 0 and a MutableState for any other kind, so a
     * kind that does not match this object fails on its cast.
     */
    public final Object context;
    /**
     * Indexed directly with the row index, so every index passed in must be below the list's size.
     */
    public final List items;

    public ItemListContent(List list, Object obj, int i) {
        super(4);
        this.kind = i;
        this.items = list;
        this.context = obj;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object context = this.context;
        Object empty = Composer.Companion.getEmpty();
        List items = this.items;
        // Value merged into the flags when the index compares equal to the last pass.
        int i = 16;
        // Value merged into the flags when the item scope compares equal to the last pass.
        int i1 = 2;
        switch (kind) {
            case 0:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Function1 emit = (Function1) context;
                    int dirty;
                    // When the low two bits of changed are zero, the caller does not know the
                    // scope's state, so it is compared here: 4 marks it changed and 2 marks it
                    // unchanged.
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : i1);
                    } else {
                        dirty = changed;
                    }
                    // Skip when neither the item scope nor the index changed.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : i) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        // Worked case: the caller passes 128 with no scope or index information
                        // and both compare equal, so the flags are 128|2|16 = 146 and the test
                        // with 0x93 matches. A 4 or 32 bit, a set bit 1 or a missing 128 bit fails
                        // the match, and the row is recomposed.
                        composer.skipToGroupEnd();
                    } else {
                        Facility facility = (Facility) items.get(index);
                        composer.startReplaceGroup(-1975224131);
                        String orderId = facility.getOrderId();
                        String clientName = facility.getClientName();
                        String productName = facility.getProductName();
                        int state = facility.getState();
                        String priority = facility.getPriority();
                        String displayAddress = facility.getDisplayAddress();
                        String scheduledDate = facility.getScheduledDate();
                        // A missing scheduled date is shown as an empty string instead of being
                        // passed on as null.
                        String s = scheduledDate == null ? "" : scheduledDate;
                        // The plain | makes both changed calls run on every pass, so each input is
                        // checked and recorded.
                        boolean changedInputs = composer.changed(emit) | composer.changed(facility);
                        Object remembered = composer.rememberedValue();
                        // The click lambda is rebuilt only when the callback or the facility
                        // differs from the last pass, or when the slot still holds the composer's
                        // empty marker. Otherwise the stored lambda is reused.
                        if (changedInputs || remembered == empty) {
                            remembered = (Function0<Unit>) () -> {
                                emit.invoke(facility);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 run = (Function0) remembered;
                        String openingDate = facility.getOpeningDate();
                        // This call fills in the facility's fields, the click action, the
                        // installation category and the opening date. The nulls and the trailing
                        // integer flags go to OrderDetailCard as given.
                        FlowOps.OrderDetailCard(orderId, clientName, productName, state, priority, displayAddress, s, run, null,
                                ServiceCategory.INSTALACION, null, null, null, null, null, openingDate, null, null, composer,
                                805306368, 0, 228608);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            // Any kind other than 0 takes this branch.
            default:
                {
                    LazyItemScope itemScope = (LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = changed | (composer.changed(itemScope) ? 4 : i1);
                    } else {
                        dirty = changed;
                    }
                    // Skip when neither the item scope nor the index changed.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : i) : dirty) & 0x93) == 146 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        RetiralItem item = (RetiralItem) items.get(index);
                        composer.startReplaceGroup(353671825);
                        boolean changedElement = composer.changed(item);
                        Object remembered = composer.rememberedValue();
                        // Only a changed item or an empty slot rebuilds the lambda; the state is
                        // read from context at that moment.
                        if (changedElement || remembered == empty) {
                            MutableState selected = (MutableState) context;
                            remembered = (Function0<Unit>) () -> {
                                selected.setValue(item);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(remembered);
                        }
                        ComposeState.retiralItemCard(item, (Function0) remembered, null, composer, 0);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
        }
    }
}
