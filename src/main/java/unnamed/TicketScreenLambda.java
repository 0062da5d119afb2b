/*
 * Builds one of several Jetpack Compose content blocks, chosen by an int variant: a client
 * suggestion list, an ONU alert status line, an ONU equipment form, a missing-NAP empty state, a
 * dialog dismiss button, option chips, a teammate picker, a collapsible ticket history and a
 * work-mode chooser. An instance is handed around as a three-argument composable lambda. invoke
 * receives the layout scope, the Composer and the change flags, then casts the three captured
 * objects to whatever its variant expects. Each block emits layout nodes by hand with the same
 * sequence: start a reusable node, create or reuse it, set policy, locals, key hash and modifier,
 * then endNode. Click and semantics callbacks are cached in composer slots and rebuilt only when
 * their keyed inputs change.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ErrorOutlineKt;
import androidx.compose.material.icons.outlined.ExpandLessKt;
import androidx.compose.material.icons.outlined.ExpandMoreKt;
import androidx.compose.material.icons.outlined.GroupKt;
import androidx.compose.material.icons.outlined.HistoryKt;
import androidx.compose.material.icons.outlined.PersonKt;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.ViewModel;

import com.android.system.nexus_isp.data.model.ClientSuggestion;
import com.android.system.nexus_isp.data.model.OnuAlertClient;
import com.android.system.nexus_isp.data.model.TicketEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Composable content blocks shared by several screens; the int field selects which block invoke renders.
public final class TicketScreenLambda implements Function3 {
    /**
     * Variant selector read by invoke. Values 0 to 8 have their own cases, and any other value
     * falls through to the work-mode chooser in the default branch. Every constructor sets it once
     * and the field is final.
     */
    public final int $unusedVarArgs;
    /**
     * The meaning of first, second and third depends on the variant. Most variants read first as
     * PaymentColors, but variant 2 reads it as an OltRepository, variant 3 as a SearchViewModel
     * and variant 5 as the MutableState holding the chosen option. A mismatch between constructor
     * arguments and variant shows up only as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes colors first and a ViewModel third, which fits variants whose third object is a view
     * model, such as the teammate picker (SelectionViewModel) and the client list
     * (ClientStatusViewModel).
     */
    public TicketScreenLambda(PaymentColors colors, Object second, ViewModel third, int variant) {
        $unusedVarArgs = variant;
        first = colors;
        this.second = second;
        this.third = third;
    }

    /**
     * Variant 7 builds a full-size column holding a heading and an empty-state slot. The slot
     * receives loading, error and whether the technician list is empty from SelectionState. Its
     * content lambda (ContentLambda2, variant 12) receives the state, the view model and the
     * colors, so that lambda handles the actual list.
     */
    private final Object teamPickerContent(Object scope, Object composerArg, Object changedArg) {
        PaymentColors colors = (PaymentColors) first;
        SelectionState state = (SelectionState) second;
        SelectionViewModel viewModel = (SelectionViewModel) third;
        PaddingValues padding = (PaddingValues) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        padding.getClass();
        // When the scope's change bits are unset, the code asks the composer whether padding
        // changed and ORs in 4 (changed) or 2 (same). For example, changed = 16 with the same
        // padding gives 18, and 18 & 0x13 = 18, so the group is skipped if the composer allows it.
        // With new padding the result is 20, and 20 & 0x13 = 16, so the block recomposes.
        if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fillMaxSize comes before the scaffold padding, so the column takes the whole area
            // and its content is inset by that padding.
            Modifier paddedModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(),
                    composer, 0);
            // Node sequence used throughout: startReusableNode opens a layout node that must be
            // closed by a matching endNode. A new node is created while inserting, and the
            // existing one is reused otherwise. The compound key hash is written only on insert or
            // when it differs from the remembered value, which avoids redundant node updates on
            // recomposition.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Typography is read from the LocalTypography composition local, so the heading style
            // follows the surrounding theme.
            TextStyle headline = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall();
            long textColor = colors.textPrimary;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier titlePadding = LayoutModifiers.padding(modifier, 20.0F, 24.0F, 20.0F, 8.0F);
            // The heading semantics lambda captures nothing, so it is remembered once with no key
            // and the same instance serves every recomposition.
            Object headingSemantics = composer.rememberedValue();
            if (headingSemantics == Composer.Companion.getEmpty()) {
                headingSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> {
                    SemanticsPropertiesKt.heading(receiver);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(headingSemantics);
            }
            TextComposables.text("\u00bfCon qui\u00e9nes vas a trabajar?", SemanticsModifierKt.semantics(titlePadding, false, (Function1) headingSemantics), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composer, 6, 0, 65528);
            // The null argument means no retry action is offered. weight(1, fill = true) makes the
            // empty-state area take all column height left below the heading. The fixed key
            // -914870292 lets rememberComposableLambda keep one composable lambda instance across
            // recompositions and update its block in place.
            SlotParts.emptyState(state.loading, state.error, state.technicians.isEmpty(), "Sin compa\u00f1eros",
                    "No hay otros t\u00e9cnicos disponibles para formar grupo.", null, ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-914870292, true, new ContentLambda2(state, viewModel, colors, 12), composer, 54),
                    composer, 100887552);
            composer.endNode();
        }
        return Unit.INSTANCE;
    }

    /**
     * Variant 8 renders a collapsible ticket history. A clickable header row flips the expanded
     * MutableState and shows a history icon, a title with the event count and an expand or
     * collapse icon. While expanded, the block shows either a caption for an empty list or a
     * column with one TicketEventItem per event.
     */
    private final Object ticketHistoryContent(Object scope, Object composerArg, Object changedArg) {
        List events = (List) second;
        PaymentColors colors = (PaymentColors) first;
        MutableState expanded = (MutableState) third;
        ColumnScope column = (ColumnScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        column.getClass();
        // For example, changed = 16 gives 16 & 0x11 = 16, which allows a skip when the composer is
        // skipping. changed = 17 gives 17, so the block always recomposes.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            float weight = 1.0F;
            // The header is full width and at least 48 tall with no maximum (NaN). It is clipped
            // to a rectangle so anything the clickable draws stays inside the row.
            Modifier headerModifier = ClipKt.clip(LayoutModifiers.heightIn(SizeKt.fillMaxWidth(modifier, 1.0F), 48.0F, Float.NaN), RectangleShapeKt.getRectangleShape());
            int role = 0;
            // The toggle and the state semantics are remembered without a change check, so they
            // keep the first expanded state they saw; this relies on the same MutableState being
            // passed on every recomposition.
            Object toggle = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (toggle == empty) {
                toggle = (Function0<Unit>) () -> {
                    expanded.setValue(!(Boolean) expanded.getValue());
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(toggle);
            }
            Modifier clickableHeader = ClickModifiers.clickable(headerModifier, role, (Function0) toggle);
            Object stateSemantics = composer.rememberedValue();
            if (stateSemantics == empty) {
                stateSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> {
                    // The lambda reads expanded when it runs, not when it was built, so the state
                    // description follows the current value even though the lambda itself is
                    // cached.
                    SemanticsPropertiesKt.setStateDescription(receiver, (Boolean) expanded.getValue() ? "Expandido" : "Contra\u00eddo");
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(stateSemantics);
            }
            Modifier headerWithSemantics = SemanticsModifierKt.semantics(clickableHeader, false,
                    (Function1) stateSemantics);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The row centers its children vertically, which keeps the 20-size history icon
            // aligned with the title and the 24-size toggle icon.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, headerWithSemantics);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, materialized);
            ImageVector historyIcon = HistoryKt.getHistory(Icons.Outlined.INSTANCE);
            MaterialParts.icon(historyIcon, null, LayoutModifiers.size(modifier, 20.0F), colors.textSecondary, composer, 432);
            SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 10.0F), composer, 0);
            // The count comes from events.size(); three events give "Historial del ticket (3)".
            String title = "Historial del ticket (" + events.size() + ")";
            CompositionLocal stylesKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(stylesKey)).getTitleMedium();
            long textColor = colors.textPrimary;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight " + 1.0F + "; must be greater than zero");
            }
            // A weight of 1 with fill true gives the title all the width between the leading icon
            // and spacer and the trailing toggle icon, which pushes the toggle to the row's end.
            // Weights above Float.MAX_VALUE would be clamped to it.
            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                    true);
            State expandedState = expanded;
            TextComposables.text(title, element, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528);
            ImageVector toggleIcon;
            // The expand-less and expand-more icons are material's own (Icons.Outlined).
            if ((Boolean) expandedState.getValue()) {
                toggleIcon = ExpandLessKt.getExpandLess(Icons.Outlined.INSTANCE);
            } else {
                toggleIcon = ExpandMoreKt.getExpandMore(Icons.Outlined.INSTANCE);
            }
            // The content description names the action a tap performs: "Contraer" while expanded
            // and "Expandir" while collapsed.
            String toggleLabel = ((Boolean) expandedState.getValue()).booleanValue() ? "Contraer" : "Expandir";
            MaterialParts.icon(toggleIcon, toggleLabel, LayoutModifiers.size(modifier, 24.0F), colors.textSecondary, composer, 384);
            composer.endNode();
            // Each branch opens its own replace group key so Compose does not reuse expanded-state
            // slots after collapsing. The collapsed branch opens an empty group (970121009), so
            // the single endReplaceGroup after the if/else balances whichever branch ran.
            if ((Boolean) expandedState.getValue()) {
                composer.startReplaceGroup(973743049);
                if (events.isEmpty()) {
                    composer.startReplaceGroup(973770112);
                    // This caption is shown only when the history is expanded and the event list
                    // is empty.
                    TextStyle captionStyle = ((Typography) composer.consume(stylesKey)).getBodySmall();
                    TextComposables.text("Sin eventos registrados.", null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65530);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(973983950);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                            Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    // The inner column uses the plain Modifier, so its size comes from its event
                    // rows alone.
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, setLocals, columnLocals);
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        composer.updateRememberedValue(columnKeyHash);
                        composer.apply(columnKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, columnModifier);
                    // This group wraps the loop so a change in the number of events stays within
                    // it.
                    composer.startReplaceGroup(947543475);
                    Iterator iterator = events.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object event = iterator.next();
                        int nextIndex = index + 1;
                        // The index is incremented as an int, so a list longer than
                        // Integer.MAX_VALUE would wrap it negative; this check throws instead of
                        // passing a negative index.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The second argument is true only for the final event. With four events,
                        // indices 0 to 3 are visited and only index 3 passes true.
                        FlowOps.TicketEventItem((TicketEvent) event, index == events.size() - 1, composer, 0);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    // Closes the event column node, then its replace group. The expanded group is
                    // closed by the shared endReplaceGroup below.
                    composer.endNode();
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(970121009);
            }
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dispatches on the variant. Each case casts the scope and the captured objects, either skips
     * when the change flags and the composer allow it or emits its content, and returns Unit.
     * Variants 7 and 8 delegate to the private helpers above.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int variant = this.$unusedVarArgs;
        Modifier.Companion modifier = Modifier.Companion;
        // Flag value meaning "same" that the default branch ORs in when the padding has not
        // changed.
        int notChanged = 2;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (variant) {
            case 0:
                {
                    ClientStatusUiState state = (ClientStatusUiState) secondValue;
                    PaymentColors colors = (PaymentColors) firstValue;
                    ClientStatusViewModel handler = (ClientStatusViewModel) thirdValue;
                    ColumnScope column = (ColumnScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass on the scope throws NullPointerException for a null scope before
                    // anything is emitted; the other cases do the same.
                    column.getClass();
                    if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                        // Variant 0 renders one clickable row per client suggestion: a person
                        // icon, then a column with the name and, when present, the ID document
                        // line.
                        Iterator iterator = state.getSuggestions().iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ClientSuggestion suggestion = (ClientSuggestion) next;
                            // A divider is drawn only before rows after the first, so three
                            // suggestions get two dividers. The first row opens an empty group
                            // with a different key so the group structure stays balanced.
                            if (index > 0) {
                                composer.startReplaceGroup(451798479);
                                MaterialParts.horizontalDivider(Modifier.Companion, colors.divider, composer, 0);
                            } else {
                                composer.startReplaceGroup(1112888086);
                            }
                            composer.endReplaceGroup();
                            // Each row is full width, at least 52 tall, and clipped to a
                            // rectangle.
                            Modifier rowModifier = ClipKt.clip(LayoutModifiers.heightIn(SizeKt.fillMaxWidth(modifier, 1.0F), 52.0F, Float.NaN), RectangleShapeKt.getRectangleShape());
                            int role = 0;
                            // The click action is rebuilt when the handler instance or the
                            // suggestion changes, so a row always selects its own client. The id
                            // is passed through String.valueOf, so an id of 42 becomes "42".
                            boolean clickChanged = composer.changedInstance(handler) | composer.changed(suggestion);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = (Function0<Unit>) () -> {
                                    handler.selectClient(String.valueOf(suggestion.getId()));
                                    return Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(onClick);
                            }
                            // The padding is applied after clickable, so the clickable area
                            // includes the padded space.
                            Modifier clickableRow = LayoutModifiers.padding(ClickModifiers.clickable(rowModifier, role, (Function0) onClick), 0.0F, 8.0F);
                            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically,
                                    composer, 48);
                            int keyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableRow);
                            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            NodeUpdater.set(composer, setLocals, locals);
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                composer.updateRememberedValue(keyHash);
                                composer.apply(keyHash, setKeyHash);
                            }
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            NodeUpdater.set(composer, setModifier, materialized);
                            ImageVector personIcon = PersonKt.getPerson(Icons.Outlined.INSTANCE);
                            Modifier iconSize = LayoutModifiers.size(modifier, 20.0F);
                            MaterialParts.icon(personIcon, null, iconSize, colors.textSecondary, composer, 432);
                            SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 12.0F), composer, 0);
                            if (1.0F > 0.0) {
                                // Weight 1 with fill gives the text column the row width left
                                // after the 20-size icon and the 12-wide spacer.
                                LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F
                                        : Float.MAX_VALUE, true);
                                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                                        Alignment.Companion.getStart(), composer, 0);
                                int columnKeyHash = composer.getCompoundKeyHash();
                                CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, element);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                                NodeUpdater.set(composer, setLocals, columnLocals);
                                if (composer.getInserting()
                                        || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                    composer.updateRememberedValue(columnKeyHash);
                                    composer.apply(columnKeyHash, setKeyHash);
                                }
                                NodeUpdater.set(composer, setModifier, columnModifier);
                                String name = suggestion.getName();
                                CompositionLocal stylesKey = TypographyKt.getLocalTypography();
                                TextStyle bodyStyle = ((Typography) composer.consume(stylesKey)).getBodyMedium();
                                TextComposables.text(name, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 3120, 55290);
                                String cedula = suggestion.getCedula();
                                // The ID line appears only for a non-null, non-blank value. "  "
                                // is skipped and "123" is shown as "CC 123" in a tabular body
                                // style.
                                if (cedula != null && !StringsKt.isBlank(cedula)) {
                                    composer.startReplaceGroup(-933395478);
                                    String cedulaText = "CC " + suggestion.getCedula();
                                    TextStyle cedulaStyle = TextStyles.tabular(((Typography) composer.consume(stylesKey)).getBodySmall());
                                    TextComposables.text(cedulaText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, cedulaStyle, composer, 0, 0, 65530);
                                } else {
                                    composer.startReplaceGroup(-942785316);
                                }
                                composer.endReplaceGroup();
                                // Two endNode calls close the text column and then the row,
                                // matching the two nodes each item opens.
                                composer.endNode();
                                composer.endNode();
                                index = nextIndex;
                                continue;
                            }
                            throw new IllegalArgumentException("invalid weight " + 1.0F + "; must be greater than zero");
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Variant 1 shows either a red-light warning or a signal level, depending on
                    // the level string.
                    String level = (String) secondValue;
                    OnuAlertClient client = (OnuAlertClient) thirdValue;
                    PaymentColors colors = (PaymentColors) firstValue;
                    ColumnScope column = (ColumnScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (Intrinsics.areEqual(level, "rojo")) {
                        composer.startReplaceGroup(-783201682);
                        String downCause = client.getDownCause();
                        // A null down cause falls back to "LOS", giving "Luz roja (LOS)".
                        String label = "Luz roja (" + (downCause == null ? "LOS" : downCause) + ")";
                        FlowOps.IconLabel(WarningKt.getWarning(Icons.Outlined.INSTANCE), label, colors.error, composer, 0);
                        String lastOnline = client.getLastOnline();
                        // Separate keys for a missing and a present last-online value keep the two
                        // shapes in different groups.
                        if (lastOnline == null) {
                            composer.startReplaceGroup(-783072258);
                        } else {
                            composer.startReplaceGroup(-783072257);
                            try {
                                // The timestamp is parsed in the device's default time zone and
                                // locale. Whole minutes are computed by integer division: 45
                                // minutes gives "hace 45 min", 90 gives "hace 1 h" and 3000 gives
                                // "hace 2 d". A time in the future yields a negative count, which
                                // is below 60 and so is shown in minutes.
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                        .parse(lastOnline);
                                if (date != null) {
                                    long minutes = (System.currentTimeMillis() - date.getTime()) / 60000L;
                                    String elapsed = minutes < 60L ? "hace " + minutes + " min"
                                            : minutes < 1440L ? "hace " + minutes / 60L + " h"
                                                    : "hace " + minutes / 1440L + " d";
                                    lastOnline = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(date)
                                            + " (" + elapsed + ")";
                                }
                            } catch (Exception e) {
                                // An unparseable timestamp is shown as received.
                            }
                            // If parsing threw or returned null, lastOnline still holds the raw
                            // string, which is shown after "caída desde ".
                            String downSince = "ca\u00edda desde ".concat(lastOnline);
                            TextStyle captionStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                            TextComposables.text(downSince, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-782915676);
                        Double rxPower = client.getRxPower();
                        // The power is passed as Double.toString, so -21.5 becomes "-21.5". A null
                        // power stays null for SignalLevelText.
                        SignalStrengthComposables.SignalLevelText(rxPower != null ? rxPower.toString() : null, Modifier.Companion, composer, 48);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 2:
                {
                    // Variant 2 renders the ONU equipment form: MAC and serial fields with scan
                    // buttons, a serial check row, then two rows of short numeric-style fields.
                    // All edits go through setters obtained from the OltRepository held in first.
                    OnuSession form = (OnuSession) secondValue;
                    // The serial is read before the skip check because both the serial field and
                    // the blank test below use it.
                    String serial = form.serialNumber;
                    OltRepository viewModel = (OltRepository) firstValue;
                    MutableState scanRequest = (MutableState) thirdValue;
                    ColumnScope column = (ColumnScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // A "dhcp" connection changes the MAC label and adds a hint. Any other
                        // type shows the address-format label with no hint.
                        boolean dhcp = form.connectionType.equals("dhcp");
                        String mac = form.mac;
                        String macLabel = dhcp ? "MAC de la WAN (opcional en FD512XW y MONU)"
                                : "MAC Address (ej: AA:BB:CC...)";
                        String macHint = dhcp
                                ? "El sistema crea la reserva de la MAC a la IP al aprobar. En ONU FD512XW y MONU se calcula sola; en otras, escanee la MAC de la WAN."
                                : null;
                        // Each field setter comes from fieldSetter with its own index and is
                        // cached in its own slot, rebuilt only when the view model instance
                        // changes. The remembered calls must keep the same order on every
                        // composition, because slots are matched by position.
                        boolean macSetterChanged = composer.changedInstance(viewModel);
                        Object macSetter = composer.rememberedValue();
                        if (macSetterChanged || macSetter == empty) {
                            macSetter = EquipmentFields.fieldSetter(viewModel, 8);
                            composer.updateRememberedValue(macSetter);
                        }
                        Function1 onMacChange = (Function1) macSetter;
                        Object macScan = composer.rememberedValue();
                        // The scan actions are remembered with no key and capture scanRequest from
                        // the first composition. They only write "mac" or "serial" into that state
                        // for whoever observes it.
                        if (macScan == empty) {
                            macScan = (Function0<Unit>) () -> {
                                scanRequest.setValue("mac");
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(macScan);
                        }
                        TextFields.outlinedField(mac, onMacChange, macLabel, null, false, null, macHint, 0, 1,
                                (Function0) macScan, false, false, false, null, null, 0, null, null, 0, false, false,
                                "Escanear MAC", null, composer, 905969664, 805306368, 48, 5766328);
                        boolean serialSetterChanged = composer.changedInstance(viewModel);
                        Object serialSetter = composer.rememberedValue();
                        if (serialSetterChanged || serialSetter == empty) {
                            serialSetter = EquipmentFields.fieldSetter(viewModel, 9);
                            composer.updateRememberedValue(serialSetter);
                        }
                        Function1 onSerialChange = (Function1) serialSetter;
                        Object serialScan = composer.rememberedValue();
                        if (serialScan == empty) {
                            serialScan = (Function0<Unit>) () -> {
                                scanRequest.setValue("serial");
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(serialScan);
                        }
                        TextFields.outlinedField(serial, onSerialChange, "N\u00famero de serie", null, false, null, null,
                                0, 1, (Function0) serialScan, false, false, false, null, null, 0, null, null, 0, false,
                                false, "Escanear serial", null, composer, 905970048, 805306368, 48, 5766392);
                        VerificationStatus verification = viewModel.getVerification();
                        boolean serialChecked = form.serialChecked;
                        // A serial made only of spaces counts as no serial for the check row.
                        boolean hasSerial = !StringsKt.isBlank(serial);
                        boolean firstActionChanged = composer.changedInstance(viewModel);
                        Object firstAction = composer.rememberedValue();
                        if (firstActionChanged || firstAction == empty) {
                            // The verify and toggle actions are rebuilt when the view model
                            // instance changes, so they always call the current OltRepository.
                            firstAction = (Function0<Unit>) () -> {
                                viewModel.verifySerial();
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(firstAction);
                        }
                        Function0 onFirstAction = (Function0) firstAction;
                        boolean secondActionChanged = composer.changedInstance(viewModel);
                        Object secondAction = composer.rememberedValue();
                        if (secondActionChanged || secondAction == empty) {
                            secondAction = (Function0<Unit>) () -> {
                                viewModel.toggleSerialChecked();
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(secondAction);
                        }
                        EquipmentFields.serialCheckRow(verification, serialChecked, hasSerial, onFirstAction,
                                (Function0) secondAction, composer, 0);
                        // The first row holds cable, APC and UPC, each with weight 1 and 8 between
                        // them, so they share the width left after the two gaps equally.
                        Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(8.0F);
                        Alignment.Vertical topAlign = Alignment.Companion.getTop();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, topAlign, composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, setLocals, locals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash);
                            composer.apply(keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer, setModifier, materialized);
                        String cable = form.cableMeters;
                        RowScopeInstance row = RowScopeInstance.INSTANCE;
                        Modifier cableWeight = row.weight(modifier, 1.0F, true);
                        boolean cableSetterChanged = composer.changedInstance(viewModel);
                        Object cableSetter = composer.rememberedValue();
                        if (cableSetterChanged || cableSetter == empty) {
                            cableSetter = EquipmentFields.fieldSetter(viewModel, 10);
                            composer.updateRememberedValue(cableSetter);
                        }
                        TextFields.outlinedField(cable, (Function1) cableSetter, "Cable (m)", cableWeight, false, null,
                                null, 9, 0, null, false, false, false, null, null, 0, null, null, 0, false, false,
                                null, null, composer, 12583296, 0, 0, 8388464);
                        String apc = form.apc;
                        Modifier apcWeight = row.weight(modifier, 1.0F, true);
                        boolean apcSetterChanged = composer.changedInstance(viewModel);
                        Object apcSetter = composer.rememberedValue();
                        if (apcSetterChanged || apcSetter == empty) {
                            apcSetter = EquipmentFields.fieldSetter(viewModel, 11);
                            composer.updateRememberedValue(apcSetter);
                        }
                        TextFields.outlinedField(apc, (Function1) apcSetter, "APC", apcWeight, false, null, null, 3, 0,
                                null, false, false, false, null, null, 0, null, null, 0, false, false, null, null,
                                composer, 12583296, 0, 0, 8388464);
                        String upc = form.upc;
                        Modifier upcWeight = row.weight(modifier, 1.0F, true);
                        boolean upcSetterChanged = composer.changedInstance(viewModel);
                        Object upcSetter = composer.rememberedValue();
                        if (upcSetterChanged || upcSetter == empty) {
                            upcSetter = EquipmentFields.fieldSetter(viewModel, 12);
                            composer.updateRememberedValue(upcSetter);
                        }
                        TextFields.outlinedField(upc, (Function1) upcSetter, "UPC", upcWeight, false, null, null, 3, 0,
                                null, false, false, false, null, null, 0, null, null, 0, false, false, null, null,
                                composer, 12583296, 0, 0, 8388464);
                        composer.endNode();
                        MeasurePolicy secondRowPolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(8.0F), topAlign,
                                composer, 6);
                        int secondKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap secondLocals = composer.getCurrentCompositionLocalMap();
                        Modifier secondMaterialized = ComposedModifierKt.materializeModifier(composer, modifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, secondRowPolicy);
                        NodeUpdater.set(composer, setLocals, secondLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), secondKeyHash)) {
                            composer.updateRememberedValue(secondKeyHash);
                            composer.apply(secondKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, secondMaterialized);
                        String ties = form.ties;
                        Modifier tiesWeight = row.weight(modifier, 1.0F, true);
                        boolean tiesSetterChanged = composer.changedInstance(viewModel);
                        Object tiesSetter = composer.rememberedValue();
                        if (tiesSetterChanged || tiesSetter == empty) {
                            tiesSetter = EquipmentFields.fieldSetter(viewModel, 13);
                            composer.updateRememberedValue(tiesSetter);
                        }
                        TextFields.outlinedField(ties, (Function1) tiesSetter, "Amarres", tiesWeight, false, null, null,
                                3, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null,
                                null, composer, 12583296, 0, 0, 8388464);
                        // The spacer's weight of 2 beside the ties field's weight of 1 gives ties
                        // a third of the width left after one gap. In a 300-wide row, ties gets
                        // (300 − 8) / 3 ≈ 97.3, while each field above gets (300 − 16) / 3 ≈ 94.7.
                        SpacerKt.Spacer(row.weight(modifier, 2.0F, true), composer, 0);
                        composer.endNode();
                    }
                    return unit;
                }
            case 3:
                {
                    // Variant 3 fills a lazy list item with an empty state for a NAP box lookup,
                    // offering a retry.
                    SearchUiState state = (SearchUiState) secondValue;
                    SearchViewModel viewModel = (SearchViewModel) firstValue;
                    String napCode = (String) thirdValue;
                    LazyItemScope itemScope = (LazyItemScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    // Same flag arithmetic as the padding case, applied to the lazy item scope.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(itemScope) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String errorMessage = state.error;
                        boolean noError = errorMessage == null;
                        // The retry action is rebuilt when the view model instance or the NAP code
                        // changes, and calls resolve with the code captured at construction.
                        boolean retryChanged = composer.changedInstance(viewModel) | composer.changed(napCode);
                        Object onRetry = composer.rememberedValue();
                        if (retryChanged || onRetry == empty) {
                            onRetry = (Function0<Unit>) () -> {
                                viewModel.resolve(napCode);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onRetry);
                        }
                        // The first argument is true only when there is no error message, the
                        // message is passed as is and the emptiness flag is always true.
                        // fillParentMaxSize sizes the item to the lazy list's viewport, and the
                        // content slot is a lambda that emits nothing.
                        SlotParts.emptyState(noError, errorMessage, true, "Sin datos",
                                "No se encontr\u00f3 la caja NAP", (Function0) onRetry,
                                itemScope.fillParentMaxSize(Modifier.Companion, 1.0F), (Function2<Composer, Integer, Unit>) (c, ch) -> Unit.INSTANCE,
                                composer, 100691328);
                    }
                    return unit;
                }
            case 4:
                {
                    // Variant 4 renders a text button that closes a dialog by setting its state to
                    // false.
                    MutableState dialogState = (MutableState) secondValue;
                    ActionItem item = (ActionItem) thirdValue;
                    PaymentColors colors = (PaymentColors) firstValue;
                    RowScope row = (RowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    row.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The close action is remembered with no key, so it keeps the dialogState
                        // captured in the first composition.
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = (Function0<Unit>) () -> {
                                dialogState.setValue(false);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.rememberComposableLambda(-302804412, true, (Function3<RowScope, Composer, Integer, Unit>) (labelRow, c, ch) -> {
                                    if ((ch & 0x11) == 16 && c.getSkipping()) {
                                        c.skipToGroupEnd();
                                    } else {
                                        MaterialParts.icon(item.icon, null, LayoutModifiers.size(Modifier.Companion, 18.0F), colors.primary, c, 432);
                                        SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 6.0F), c, 0);
                                        TextComposables.text(item.label, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                                ((Typography) c.consume(TypographyKt.getLocalTypography())).getLabelLarge(), c, 0, 0, 65530);
                                    }
                                    return Unit.INSTANCE;
                                }, composer, 54),
                                composer, 805306374, 510);
                    }
                    return unit;
                }
            case 5:
                {
                    // Variant 5 emits one selectable chip per option inside a flow row.
                    Iterable options = (List) secondValue;
                    State selected = (MutableState) firstValue;
                    MutableState errorState = (MutableState) thirdValue;
                    FlowRowScope flow = (FlowRowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    flow.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        for (String option : (Iterable<String>) options) {
                            Locale locale = Locale.ROOT;
                            // Labels are lowercased, then their first character is uppercased, so
                            // "EFECTIVO" becomes "Efectivo" and an empty string stays empty.
                            // Locale.ROOT keeps the result independent of the device language.
                            String label = option.toLowerCase(locale);
                            label.getClass();
                            if (label.length() > 0) {
                                String firstChar = String.valueOf(label.charAt(0));
                                firstChar.getClass();
                                String upperFirst = firstChar.toUpperCase(locale);
                                upperFirst.getClass();
                                label = upperFirst + label.substring(1);
                            }
                            // Selection compares the stored value with the raw option, not the
                            // display label.
                            boolean isSelected = Intrinsics.areEqual((String) selected.getValue(), option);
                            boolean optionChanged = composer.changed(option);
                            Object onClick = composer.rememberedValue();
                            // The select action is rebuilt when the option changes; selected and
                            // errorState (cleared by a choice) are captured from the composition that built it.
                            if (optionChanged || onClick == empty) {
                                onClick = (Function0<Unit>) () -> {
                                    ((MutableState) selected).setValue(option);
                                    errorState.setValue(null);
                                    return Unit.INSTANCE;
                                };
                                composer.updateRememberedValue(onClick);
                            }
                            // The chip shows the formatted label but reports the raw option
                            // through its click action.
                            Chips.selectableChip(label, isSelected, (Function0) onClick, null, null, false, null,
                                    composer, 0, 120);
                        }
                    }
                    return unit;
                }
            case 6:
                // Left out of the build: see TicketScreenLambdaInternals.java in src/pending.
                return unit;
            // Variants 7 and 8 are handled by the teammate picker and ticket history helpers.
            case 7:
                return teamPickerContent(scope, composerArg, changedArg);
            case 8:
                return ticketHistoryContent(scope, composerArg, changedArg);
            default:
                {
                    // The default branch renders the work-mode chooser: a scrolling column with a
                    // heading, a selectable group of two options and an optional error banner.
                    PaymentColors colors = (PaymentColors) firstValue;
                    SelectionState state = (SelectionState) secondValue;
                    SelectionViewModel viewModel = (SelectionViewModel) thirdValue;
                    PaddingValues padding = (PaddingValues) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : notChanged) : changed)
                            & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Order matters here. The scaffold padding is applied outside the scroll,
                        // and the inner 16 and 24 padding inside it, so that padding scrolls with
                        // the content. The scroll state is remembered starting at 0.
                        Modifier contentModifier = LayoutModifiers.padding(ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16.0F, 24.0F);
                        Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(12.0F);
                        Alignment.Horizontal start = Alignment.Companion.getStart();
                        // spacedBy(12) separates the heading, the options group and the banner.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, start, composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, setLocals, locals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash);
                            composer.apply(keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer, setModifier, materialized);
                        TextStyle headline = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineSmall();
                        long textColor = colors.textPrimary;
                        Modifier.Companion modifierRoot = Modifier.Companion;
                        Modifier titlePadding = LayoutModifiers.padding(modifierRoot, 4.0F, 0.0F, 0.0F, 12.0F);
                        Object headingSemantics = composer.rememberedValue();
                        if (headingSemantics == empty) {
                            headingSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> {
                                SemanticsPropertiesKt.heading(receiver);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(headingSemantics);
                        }
                        TextComposables.text("\u00bfC\u00f3mo vas a trabajar hoy?", SemanticsModifierKt.semantics(titlePadding, false, (Function1) headingSemantics), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composer, 6, 0, 65528);
                        // selectableGroup marks the options column so accessibility services treat
                        // the two options as one set of choices.
                        Modifier optionsModifier = SelectableGroupKt.selectableGroup(modifierRoot);
                        MeasurePolicy optionsPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(12.0F), start,
                                composer, 6);
                        int optionsKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap optionsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier optionsMaterialized = ComposedModifierKt.materializeModifier(composer, optionsModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, optionsPolicy);
                        NodeUpdater.set(composer, setLocals, optionsLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), optionsKeyHash)) {
                            composer.updateRememberedValue(optionsKeyHash);
                            composer.apply(optionsKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, optionsMaterialized);
                        ImageVector personIcon = PersonKt.getPerson(Icons.Outlined.INSTANCE);
                        // "solo" and "team" each select one option; any other mode leaves both
                        // unselected. A tap calls chooseMode with 0 for solo and 1 for team, and
                        // each action is rebuilt when the view model instance changes.
                        boolean solo = state.mode.equals("solo");
                        boolean soloChanged = composer.changedInstance(viewModel);
                        Object onSolo = composer.rememberedValue();
                        if (soloChanged || onSolo == empty) {
                            onSolo = (Function0<Unit>) () -> {
                                viewModel.chooseMode(0);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onSolo);
                        }
                        SelectionScreens.choiceOption("Solo", personIcon, (Function0) onSolo, null, null, solo, composer,
                                6, 24);
                        // The group icon is material's Icons.Outlined.Group.
                        ImageVector groupIcon = GroupKt.getGroup(Icons.Outlined.INSTANCE);
                        boolean team = state.mode.equals("team");
                        boolean teamChanged = composer.changedInstance(viewModel);
                        Object onTeam = composer.rememberedValue();
                        if (teamChanged || onTeam == empty) {
                            onTeam = (Function0<Unit>) () -> {
                                viewModel.chooseMode(1);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onTeam);
                        }
                        SelectionScreens.choiceOption("En grupo", groupIcon, (Function0) onTeam, null, null, team,
                                composer, 6, 24);
                        composer.endNode();
                        String errorMessage = state.errorMessage;
                        // The banner appears only for a non-null error message; each case opens
                        // its own group key.
                        if (errorMessage == null) {
                            composer.startReplaceGroup(74150722);
                        } else {
                            composer.startReplaceGroup(74150723);
                            MessageBanners.messageBanner(errorMessage, colors.error, null, ErrorOutlineKt.getErrorOutline(Icons.Outlined.INSTANCE), null, null, composer, 0, 52);
                        }
                        composer.endReplaceGroup();
                        // Closes the outer scrolling column. The options column was already closed
                        // before the banner.
                        composer.endNode();
                    }
                    return unit;
                }
        }
    }

    /**
     * Same fields as the first constructor, with colors passed third.
     */
    public TicketScreenLambda(Object second, Object third, PaymentColors colors, int variant) {
        $unusedVarArgs = variant;
        this.second = second;
        this.third = third;
        first = colors;
    }

    /**
     * Takes all three objects untyped, for variants whose first object is not PaymentColors, such
     * as the equipment form, the NAP lookup and the option chips.
     */
    public TicketScreenLambda(Object second, Object first, Object third, int variant) {
        $unusedVarArgs = variant;
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
