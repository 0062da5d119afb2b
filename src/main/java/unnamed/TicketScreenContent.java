/*
 * Draws a ticket screen as a composable lambda. With no ticket it shows only a full-screen
 * LazyColumn driven by a map callback. Otherwise it shows a scrolling column with a load bar, a
 * message banner, the ticket details, a two-per-row grid of action buttons and the ticket's event
 * list. Callbacks are kept in the composer's remembered slots and rebuilt only when the values
 * they capture change. Each startReusableNode is closed by a matching endNode and each
 * startReplaceGroup by an endReplaceGroup, in reverse order of opening.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.material.icons.outlined.EventRepeatKt;
import androidx.compose.material.icons.outlined.HubKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material.icons.outlined.PersonAddKt;
import androidx.compose.material.icons.outlined.PhoneMissedKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.android.system.nexus_isp.data.model.Ticket;
import com.android.system.nexus_isp.data.model.TicketEvent;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TicketScreenContent implements Function2 {
    /**
     * Passed to MapSelectionCallback and part of its cache key, so a new id rebuilds the map
     * callback.
     */
    public final int id;
    public final Function0 onAssign;
    public final Function0 onFinish;
    /**
     * Only its null-ness is used here: when it is non-null the Caja NAP action is added. The
     * function itself is never called in this class.
     */
    public final Function2 napContent;
    /**
     * These states are handed to ActionStateCallback instances; latitude and longitude are shared
     * by all three actions, while each action gets its own state.
     */
    public final MutableState rescheduleState;
    public final MutableState latitudeState;
    public final MutableState longitudeState;
    public final MutableState noAnswerState;
    public final MutableState napState;
    public final PaymentColors colors;
    public final MapUiState uiState;
    public final MapViewModel viewModel;
    public final Context context;
    public final Ticket ticket;
    public final String assignLabel;
    /**
     * When true, the first action is the assign action built from assignLabel and assignEnabled;
     * when false, it is Finalizar, gated by enabled.
     */
    public final boolean assigned;
    public final boolean assignEnabled;
    /**
     * Gates the finish, reschedule, no-answer and NAP buttons; assignEnabled gates only the assign
     * button.
     */
    public final boolean enabled;

    public TicketScreenContent(int id, Function0 onAssign, Function0 onFinish, Function2 napContent, MutableState rescheduleState, MutableState latitudeState, MutableState longitudeState, MutableState noAnswerState, MutableState napState, PaymentColors colors, MapUiState uiState, MapViewModel viewModel, Context context, Ticket ticket, String assignLabel, boolean assigned, boolean assignEnabled, boolean enabled) {
        this.ticket = ticket;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.id = id;
        this.colors = colors;
        this.context = context;
        this.assigned = assigned;
        this.assignLabel = assignLabel;
        this.assignEnabled = assignEnabled;
        this.onAssign = onAssign;
        this.enabled = enabled;
        this.onFinish = onFinish;
        this.napContent = napContent;
        this.rescheduleState = rescheduleState;
        this.latitudeState = latitudeState;
        this.longitudeState = longitudeState;
        this.noAnswerState = noAnswerState;
        this.napState = napState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the low two bits of the flags are used. When they equal 2 and the composer is
        // skipping, the previous output is kept and nothing below runs.
        int i = ((Number) obj2).intValue() & 3;
        if (i == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Ticket ticket = this.ticket;
            MapUiState uiState = this.uiState;
            MapViewModel viewModel = this.viewModel;
            // The value rememberedValue returns for a slot that has never been written; comparing
            // against it detects the first composition of each cached callback.
            Object empty = Composer.Companion.getEmpty();
            if (ticket == null) {
                // Without a ticket only the map is shown.
                composer.startReplaceGroup(-2135884562);
                Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                // Non-short-circuit | makes every changed call run and record its value, so all
                // three comparisons stay in step across compositions.
                boolean mapChanged = composer.changed(uiState) | composer.changedInstance(viewModel) | composer.changed(this.id);
                Object mapCallback = composer.rememberedValue();
                if (mapChanged || mapCallback == empty) {
                    mapCallback = new MapSelectionCallback(uiState, viewModel, this.id);
                    composer.updateRememberedValue(mapCallback);
                }
                // The remembered map callback is passed as the LazyColumn's item builder, and the
                // list fills the screen.
                LazyDslKt.LazyColumn(fillElement, null, null, false, null, null, null, true, (Function1) mapCallback, composer, 6, 254);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2135057172);
                // The scroll state is remembered, so the scroll position survives recomposition;
                // the whole column scrolls as one, not as a lazy list.
                Modifier scrollModifier = ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                Modifier paddedModifier = LayoutModifiers.padding(scrollModifier, 16.0f);
                // Top-level children are placed 16 apart and aligned to the start.
                MeasurePolicy contentPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(16.0f), Alignment.Companion.getStart(), composer, 6);
                int contentKey = composer.getCompoundKeyHash();
                CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                Modifier contentModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                Function0<ComposeUiNode> composeUiNode3 = ComposeUiNode.Companion.getConstructor();
                // Creates the layout node on the first composition and reuses the existing one
                // afterwards. This node is closed by the last endNode in this branch.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode3);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), contentPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), contentLocals);
                Function2 composeUiNode2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The compound key hash is stored and applied only when inserting or when it
                // differs from the stored value, which avoids redundant node updates.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(contentKey))) {
                    composer.updateRememberedValue(contentKey);
                    composer.apply(contentKey, composeUiNode2);
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), contentModifier);
                // The bar shows only for a load that is not a refresh. Example: isLoading true and
                // isRefreshing true shows no bar.
                if (uiState.isLoading() && !uiState.isRefreshing()) {
                    composer.startReplaceGroup(-153189761);
                    Modifier progressModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                    MaterialParts.linearProgress(progressModifier, this.colors.primary, this.colors.divider, composer, 0);
                } else {
                    // An empty group is still opened so both branches end at the same
                    // endReplaceGroup.
                    composer.startReplaceGroup(-166224703);
                }
                composer.endReplaceGroup();
                String str = uiState.getMessage();
                // A null message opens an empty group; any other message shows an info banner with
                // that text.
                if (str == null) {
                    composer.startReplaceGroup(-152904190);
                } else {
                    composer.startReplaceGroup(-152904189);
                    MessageBanners.messageBanner(str, this.colors.info, null, InfoKt.getInfo(Icons.Outlined.INSTANCE), null, null, composer, 0, 52);
                }
                composer.endReplaceGroup();
                // Details are editable for every ticket state except 1.
                boolean editable = ticket.getState() != 1;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object detailCallback = composer.rememberedValue();
                // The detail callback depends only on the view model instance, so a change in
                // uiState alone reuses the cached one.
                if (viewModelChanged || detailCallback == empty) {
                    detailCallback = new SwitchedFunction(viewModel, 12);
                    composer.updateRememberedValue(detailCallback);
                }
                TicketDetails.content(ticket, editable, uiState.getWhatsappMessage(), (Function1) detailCallback, this.context, viewModel.getDetailState(),
                        (Function1) ref -> { viewModel.retryWhatsAppMessage((String) ref); return Unit.INSTANCE; }, composer, 262144);
                composer.startReplaceGroup(272187393);
                // Actions are collected in a fixed order: assign or finish, then Reprogramar, No
                // contesta, and Caja NAP last. Example: with napContent set there are four
                // actions, giving two full rows; without it there are three, giving one full row
                // and one row with a single button.
                List actions = CollectionsKt.createListBuilder();
                if (this.assigned) {
                    actions.add(new ActionItem(this.assignLabel, PersonAddKt.getPersonAdd(Icons.Outlined.INSTANCE), this.assignEnabled, this.onAssign));
                } else {
                    actions.add(new ActionItem("Finalizar", CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE), this.enabled, this.onFinish));
                }
                ImageVector eventRepeatIcon = EventRepeatKt.getEventRepeat(Icons.Outlined.INSTANCE);
                // Each action callback is keyed only on uiState, so replacing a captured
                // MutableState without changing uiState keeps the old callback. These
                // rememberedValue reads take positional slots, so their order must stay the same
                // across compositions.
                boolean rescheduleChanged = composer.changed(uiState);
                Object rescheduleAction = composer.rememberedValue();
                final MutableState latitude = this.latitudeState;
                final MutableState longitude = this.longitudeState;
                if (rescheduleChanged || rescheduleAction == empty) {
                    // The last argument tells the three actions apart: 1 for reschedule, 2 for no
                    // answer, 3 for the NAP box.
                    rescheduleAction = new ActionStateCallback(this.rescheduleState, uiState, latitude, longitude, 1);
                    composer.updateRememberedValue(rescheduleAction);
                }
                actions.add(new ActionItem("Reprogramar", eventRepeatIcon, this.enabled, (Function0) rescheduleAction));
                ImageVector noAnswerIcon = PhoneMissedKt.getPhoneMissed(Icons.Outlined.INSTANCE);
                boolean noAnswerChanged = composer.changed(uiState);
                Object noAnswerAction = composer.rememberedValue();
                if (noAnswerChanged || noAnswerAction == empty) {
                    noAnswerAction = new ActionStateCallback(this.noAnswerState, uiState, latitude, longitude, 2);
                    composer.updateRememberedValue(noAnswerAction);
                }
                actions.add(new ActionItem("No contesta", noAnswerIcon, this.enabled, (Function0) noAnswerAction));
                Function2 napContent = this.napContent;
                // The NAP callback sits in its own group so its remembered slot exists only while
                // napContent is non-null.
                if (napContent != null) {
                    composer.startReplaceGroup(1672920007);
                    ImageVector napIcon = HubKt.getHub(Icons.Outlined.INSTANCE);
                    boolean napChanged = composer.changed(uiState);
                    Object napAction = composer.rememberedValue();
                    final MutableState napState = this.napState;
                    if (napChanged || napAction == empty) {
                        napAction = new ActionStateCallback(napState, uiState, latitude, longitude, 3);
                        composer.updateRememberedValue(napAction);
                    }
                    actions.add(new ActionItem("Caja NAP", napIcon, this.enabled, (Function0) napAction));
                } else {
                    composer.startReplaceGroup(305925128);
                }
                composer.endReplaceGroup();
                // Turns the builder into the final list that is split into rows below.
                List actionList = CollectionsKt.build(actions);
                // Closes the group opened before the action list was built.
                composer.endReplaceGroup();
                // The actions section is a top-arranged column holding the header and then the
                // rows column.
                MeasurePolicy sectionPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                int sectionKey = composer.getCompoundKeyHash();
                CompositionLocalMap sectionLocals = composer.getCurrentCompositionLocalMap();
                Modifier sectionModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode3);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), sectionPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), sectionLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(sectionKey))) {
                    composer.updateRememberedValue(sectionKey);
                    composer.apply(sectionKey, composeUiNode2);
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), sectionModifier);
                SectionHeader.render("Acciones", null, composer, 6, 2);
                // Rows are stacked 12 apart inside the section.
                MeasurePolicy rowsPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(12.0f), Alignment.Companion.getStart(), composer, 6);
                int rowsKey = composer.getCompoundKeyHash();
                CompositionLocalMap rowsLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowsModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode3);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowsPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowsLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowsKey))) {
                    composer.updateRememberedValue(rowsKey);
                    composer.apply(rowsKey, composeUiNode2);
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowsModifier);
                composer.startReplaceGroup(1248830336);
                // Actions are laid out two per row.
                Iterator it = ((List) CollectionsKt.chunked(actionList, 2)).iterator();
                while (it.hasNext()) {
                    List row = (List) it.next();
                    // Each row is its own Row node with 12 between buttons, closed by the endNode
                    // after its buttons and optional spacer.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(12.0f), Alignment.Companion.getTop(), composer, 6);
                    int rowKey = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNode3);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                        composer.updateRememberedValue(rowKey);
                        composer.apply(rowKey, composeUiNode2);
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
                    composer.startReplaceGroup(-1272989411);
                    Iterator it2 = row.iterator();
                    while (it2.hasNext()) {
                        final ActionItem item = (ActionItem) it2.next();
                        // Every button gets weight 1 with fill, so the buttons in a row share its
                        // width equally.
                        Buttons.labeledButton(item.label, item.onClick, RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), item.icon, item.enabled, false, 0, composer, 0, 96);
                    }
                    composer.endReplaceGroup();
                    // A lone action is padded so it keeps half the row width.
                    if (row.size() == 1) {
                        composer.startReplaceGroup(-1272972649);
                        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true), composer, 0);
                    } else {
                        composer.startReplaceGroup(-823701210);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                // Closes the row loop's group; the two endNode calls that follow close the rows
                // column and then the section column.
                composer.endReplaceGroup();
                composer.endNode();
                composer.endNode();
                // The event list is built from the ticket and placed after the actions section,
                // inside the scrolling column.
                FlowOps.ItemListSection(TicketEvent.Companion.buildFrom(ticket), null, composer, 0);
                // Closes the scrolling content column opened at the start of this branch.
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
