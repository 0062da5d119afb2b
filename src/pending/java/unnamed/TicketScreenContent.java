package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.android.system.nexus_isp.data.model.Ticket;
import com.android.system.nexus_isp.data.model.TicketEvent;

import java.util.Iterator;
import java.util.List;

/**
 * Composable body of the ticket screen; without a ticket it shows the map, with one it shows
 * details, actions and the timeline.
 */
public final class TicketScreenContent implements Invokable2 {
    public final int id;
    public final Callback2 onAssign;
    public final Callback2 onFinish;
    public final Invokable2 napContent;
    public final StateHolder rescheduleState;
    public final StateHolder latitudeState;
    public final StateHolder longitudeState;
    public final StateHolder noAnswerState;
    public final StateHolder napState;
    public final PaymentColors colors;
    public final MapUiState uiState;
    public final MapViewModel viewModel;
    public final Context context;
    public final Ticket ticket;
    public final String assignLabel;
    public final boolean assigned;
    public final boolean assignEnabled;
    public final boolean enabled;

    public TicketScreenContent(int id, Callback2 onAssign, Callback2 onFinish, Invokable2 napContent, StateHolder rescheduleState, StateHolder latitudeState, StateHolder longitudeState, StateHolder noAnswerState, StateHolder napState, PaymentColors colors, MapUiState uiState, MapViewModel viewModel, Context context, Ticket ticket, String assignLabel, boolean assigned, boolean assignEnabled, boolean enabled) {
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
        Composer2 composer = (Composer2) obj;
        // The low two bits carry the changed flags; 2 means nothing changed, so the group can be
        // skipped if the composer allows.
        int i = ((Number) obj2).intValue() & 3;
        if (i == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Ticket ticket = this.ticket;
            MapUiState uiState = this.uiState;
            MapViewModel viewModel = this.viewModel;
            // Sentinel compared against rememberedValue to detect a slot that has nothing stored
            // yet.
            MediaProfileHelper empty = ComposerConstants.EMPTY;
            if (ticket == null) {
                // Without a ticket only the map is shown.
                composer.startReplaceGroup(-2135884562);
                FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
                // The callback is rebuilt whenever the state, view model or id changes, so it
                // never captures stale values.
                boolean mapChanged = composer.changed(uiState) | composer.changedInstance(viewModel) | composer.changedInt(this.id);
                Object mapCallback = composer.rememberedValue();
                // Rebuilt when inputs change or the slot is still empty.
                if (mapChanged || mapCallback == empty) {
                    mapCallback = new MapSelectionCallback(uiState, viewModel, this.id);
                    composer.updateRememberedValue(mapCallback);
                }
                MapScreen.content(6, 254, null, null, composer, null, (Invokable1) mapCallback, null, fillElement, null, false);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2135057172);
                // The content column fills the screen, scrolls vertically and is padded by 16 on
                // each side.
                Modifier2 scrollModifier = Layouts.verticalScroll(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, Layouts.rememberScrollState(composer));
                Modifier2 paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(scrollModifier, 16.0f);
                ColumnPolicy contentPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(16.0f), Alignments.COLUMN_HORIZONTAL, composer, 6);
                int contentKey = composer.compoundKeyHash;
                CompositionLocals contentLocals = composer.currentLocals();
                Modifier2 contentModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                ComposeUiNode3 composeUiNode3 = UiNodeSetters.CONSTRUCTOR;
                // Each layout node follows the same order: create or reuse the node, set the
                // measure policy, locals, key hash and modifier, then compose children and close
                // the node with end(true).
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeUiNode3);
                } else {
                    composer.useNode();
                }
                CursorColumns.set(composer, UiNodeSetters.SET_MEASURE_POLICY, contentPolicy);
                CursorColumns.set(composer, UiNodeSetters.SET_RESOLVED_LOCALS, contentLocals);
                ComposeUiNode2 composeUiNode2 = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
                // The key hash is written only when the node is new or the stored hash differs.
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(contentKey))) {
                    StringFormat.setKeyHash(contentKey, composer, contentKey, composeUiNode2);
                }
                CursorColumns.set(composer, UiNodeSetters.SET_MODIFIER, contentModifier);
                // The bar is shown only on the first load; a refresh does not show it.
                if (uiState.loading && !uiState.refreshing) {
                    // Both branches open a group with distinct keys so the slot table stays
                    // aligned.
                    composer.startReplaceGroup(-153189761);
                    Modifier2 progressModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f);
                    ProgressBars.linear(0.0f, 0, 6, 24, this.colors.progressColor, this.colors.trackColor, composer, progressModifier);
                } else {
                    composer.startReplaceGroup(-166224703);
                }
                composer.end(false);
                String str = uiState.message;
                if (str == null) {
                    composer.startReplaceGroup(-152904190);
                } else {
                    composer.startReplaceGroup(-152904189);
                    ListsKt.messageText(str, this.colors.messageColor, null, Coroutines.bodyStyle(), null, null, composer, 0, 52);
                }
                composer.end(false);
                // A ticket in state 1 is shown read-only.
                boolean editable = ticket.getState() != 1;
                boolean viewModelChanged = composer.changedInstance(viewModel);
                Object detailCallback = composer.rememberedValue();
                if (viewModelChanged || detailCallback == empty) {
                    detailCallback = new SwitchedFunction(viewModel, 12);
                    composer.updateRememberedValue(detailCallback);
                }
                TicketDetails.content(ticket, editable, uiState.lastMessage, (Invokable1) detailCallback, this.context, viewModel.detailState, composer, 262144);
                // The action list is built inside its own group because the optional NAP action
                // changes its size.
                composer.startReplaceGroup(272187393);
                BuiltList actions = ListsKt.createListBuilder();
                // An assigned ticket offers the assign action; otherwise it offers finish.
                if (this.assigned) {
                    actions.add(new ActionItem(this.assignLabel, AssignIcon.get(), this.assignEnabled, this.onAssign));
                } else {
                    actions.add(new ActionItem("Finalizar", FinishIcon.get(), this.enabled, this.onFinish));
                }
                IconVector eventRepeatIcon = ComposeUtils.getEventRepeatIcon();
                // Each action callback is remembered separately and recreated when uiState
                // changes.
                boolean rescheduleChanged = composer.changed(uiState);
                Object rescheduleAction = composer.rememberedValue();
                final StateHolder latitude = this.latitudeState;
                final StateHolder longitude = this.longitudeState;
                if (rescheduleChanged || rescheduleAction == empty) {
                    // The last argument picks which action the callback performs: 1 reschedule, 2
                    // no answer, 3 NAP box.
                    rescheduleAction = new ActionStateCallback(this.rescheduleState, uiState, latitude, longitude, 1);
                    composer.updateRememberedValue(rescheduleAction);
                }
                actions.add(new ActionItem("Reprogramar", eventRepeatIcon, this.enabled, (Callback2) rescheduleAction));
                IconVector noAnswerIcon = NoAnswerIcon.get();
                boolean noAnswerChanged = composer.changed(uiState);
                Object noAnswerAction = composer.rememberedValue();
                if (noAnswerChanged || noAnswerAction == empty) {
                    noAnswerAction = new ActionStateCallback(this.noAnswerState, uiState, latitude, longitude, 2);
                    composer.updateRememberedValue(noAnswerAction);
                }
                actions.add(new ActionItem("No contesta", noAnswerIcon, this.enabled, (Callback2) noAnswerAction));
                Invokable2 napContent = this.napContent;
                // The NAP box action appears only when NAP content is provided.
                if (napContent != null) {
                    composer.startReplaceGroup(1672920007);
                    IconVector napIcon = NapBoxIcon.get();
                    boolean napChanged = composer.changed(uiState);
                    Object napAction = composer.rememberedValue();
                    final StateHolder napState = this.napState;
                    if (napChanged || napAction == empty) {
                        napAction = new ActionStateCallback(napState, uiState, latitude, longitude, 3);
                        composer.updateRememberedValue(napAction);
                    }
                    actions.add(new ActionItem("Caja NAP", napIcon, this.enabled, (Callback2) napAction));
                } else {
                    composer.startReplaceGroup(305925128);
                }
                composer.end(false);
                BuiltList actionList = ListsKt.build(actions);
                // Closes the replace group opened before the actions were built.
                composer.end(false);
                ColumnPolicy sectionPolicy = ColumnLayouts.columnMeasurePolicy(VerticalArrangements.DEFAULT, Alignments.COLUMN_HORIZONTAL, composer, 0);
                int sectionKey = composer.compoundKeyHash;
                CompositionLocals sectionLocals = composer.currentLocals();
                Modifier2 sectionModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeUiNode3);
                } else {
                    composer.useNode();
                }
                CursorColumns.set(composer, UiNodeSetters.SET_MEASURE_POLICY, sectionPolicy);
                CursorColumns.set(composer, UiNodeSetters.SET_RESOLVED_LOCALS, sectionLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(sectionKey))) {
                    StringFormat.setKeyHash(sectionKey, composer, sectionKey, composeUiNode2);
                }
                CursorColumns.set(composer, UiNodeSetters.SET_MODIFIER, sectionModifier);
                SectionHeader.render("Acciones", null, composer, 6, 2);
                ColumnPolicy rowsPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(12.0f), Alignments.COLUMN_HORIZONTAL, composer, 6);
                int rowsKey = composer.compoundKeyHash;
                CompositionLocals rowsLocals = composer.currentLocals();
                Modifier2 rowsModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeUiNode3);
                } else {
                    composer.useNode();
                }
                CursorColumns.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowsPolicy);
                CursorColumns.set(composer, UiNodeSetters.SET_RESOLVED_LOCALS, rowsLocals);
                if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(rowsKey))) {
                    StringFormat.setKeyHash(rowsKey, composer, rowsKey, composeUiNode2);
                }
                CursorColumns.set(composer, UiNodeSetters.SET_MODIFIER, rowsModifier);
                composer.startReplaceGroup(1248830336);
                // Actions are laid out two per row.
                Iterator it = ((List) Chunking.chunked(2, actionList)).iterator();
                while (it.hasNext()) {
                    List row = (List) it.next();
                    RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(12.0f), Alignments.ROW_VERTICAL, composer, 6);
                    int rowKey = composer.compoundKeyHash;
                    CompositionLocals rowLocals = composer.currentLocals();
                    Modifier2 rowModifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(composeUiNode3);
                    } else {
                        composer.useNode();
                    }
                    CursorColumns.set(composer, UiNodeSetters.SET_MEASURE_POLICY, rowPolicy);
                    CursorColumns.set(composer, UiNodeSetters.SET_RESOLVED_LOCALS, rowLocals);
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                        StringFormat.setKeyHash(rowKey, composer, rowKey, composeUiNode2);
                    }
                    CursorColumns.set(composer, UiNodeSetters.SET_MODIFIER, rowModifier);
                    composer.startReplaceGroup(-1272989411);
                    Iterator it2 = row.iterator();
                    while (it2.hasNext()) {
                        final ActionItem item = (ActionItem) it2.next();
                        // Each button gets weight 1 so the buttons in a row share its width
                        // equally.
                        ActionButtons.button(item.label, item.onClick, RowWeights.INSTANCE.weight(EmptyModifier.INSTANCE, 1.0f, true), item.icon, item.enabled, false, 0, composer, 0, 96);
                    }
                    composer.end(false);
                    // A lone action is padded so it keeps half the row width.
                    if (row.size() == 1) {
                        composer.startReplaceGroup(-1272972649);
                        Spacers.spacer(composer, RowWeights.INSTANCE.weight(EmptyModifier.INSTANCE, 1.0f, true));
                    } else {
                        composer.startReplaceGroup(-823701210);
                    }
                    composer.end(false);
                    // end(true) closes the row node opened with startReusableNode.
                    composer.end(true);
                }
                // Closes, in order, the row loop group, the rows column, the actions section and
                // the outer content column; the counts must match the opens above.
                composer.end(false);
                composer.end(true);
                composer.end(true);
                FlowOps.timeline(TicketEvent.Companion.buildFrom(ticket), null, composer, 0);
                // These two ends close the remaining open groups; changing them breaks the
                // composer's group structure.
                composer.end(true);
                composer.end(false);
            }
        }
        return UnitValue.INSTANCE;
    }
}
