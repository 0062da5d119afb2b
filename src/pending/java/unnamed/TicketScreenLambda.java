package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.android.system.nexus_isp.data.model.ClientSuggestion;
import com.android.system.nexus_isp.data.model.OnuAlertClient;
import com.android.system.nexus_isp.data.model.TicketEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

// Composable content blocks shared by several screens; the int field selects which block invoke renders.
public final class TicketScreenLambda implements Function3 {
    /**
     * Selects the block invoke renders: 0 suggestions, 1 ONU alert detail, 2 installation fields,
     * 3 NAP box status, 4 action button, 5 filter chips, 6 save button, 7 team picker, 8 ticket
     * history, and any other value the work-mode chooser. Fixed at construction.
     */
    public final int $unusedVarArgs;
    /**
     * Holds the theme colors for most variants, but a view model for variants 2, 3 and 6 and the
     * selected-value state for variant 5; each branch casts it to what it expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores colors as first, so callers of this overload pass the theme colors explicitly; the
     * three constructors differ only in which argument lands in which field.
     */
    public TicketScreenLambda(ThemeColors colors, Object second, ViewModelBase third, int variant) {
        $unusedVarArgs = variant;
        first = colors;
        this.second = second;
        this.third = third;
    }

    /**
     * Variant 7: a padded column with a heading and a state block that shows loading, error, the
     * "no companions" empty message when state.technicians is empty, or the technician list.
     */
    private final Object teamPickerContent(Object scope, Object composerArg, Object changedArg) {
        ThemeColors colors = (ThemeColors) first;
        TeamState state = (TeamState) second;
        TeamViewModel viewModel = (TeamViewModel) third;
        InnerPadding padding = (InnerPadding) scope;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        padding.getClass();
        // When bits 6 of changed are clear the padding's stability is checked here, adding 4 if it
        // changed or 2 if not. The block is skipped only when the masked result is 18, meaning
        // nothing changed, and the composer allows skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18
                && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            UiModifier paddedModifier = androidx.compose.foundation.layout.b.f(androidx.compose.foundation.layout.c.c,
                    padding);
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(LayoutDefaults.ARRANGE_TOP, AlignmentDefaults.START,
                    composer, 0);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap locals = composer.currentLocalMap();
            UiModifier materialized = SharedViews.materialize(composer, paddedModifier);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            // Creates the node on first composition and reuses the existing one on recomposition,
            // so the setters below run against the right node.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composer, UiNodeSetters.SET_LOCALS, locals);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            // The key hash is written only when inserting or when it differs from the remembered
            // one, avoiding a redundant update on every recomposition.
            if (composer.inserting || !RuntimeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                SharedUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeUpdater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
            TextStyling headline = ((TextStyles) composer.consume(TextStyleLocals.LOCAL_TEXT_STYLES)).headline;
            long textColor = colors.textPrimary;
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            UiModifier titlePadding = androidx.compose.foundation.layout.b.j(modifier, 20.0F, 24.0F, 20.0F, 8.0F);
            // The heading semantics lambda is remembered once; it captures nothing, so it never
            // needs rebuilding.
            Object headingSemantics = composer.rememberedValue();
            if (headingSemantics == ComposerSentinels.EMPTY) {
                headingSemantics = new HeadingSemantics(0);
                composer.updateRememberedValue(headingSemantics);
            }
            TextViews.text("\u00bfCon qui\u00e9nes vas a trabajar?",
                    SemanticsModifiers.semantics(titlePadding, false, (Function1) headingSemantics), textColor, 0L, null,
                    null, 0L, null, 0L, 0, false, 0, 0, headline, composer, 6, 0, 65528);
            StatusViews.stateContent(state.loading, state.error, state.technicians.isEmpty(), "Sin compa\u00f1eros",
                    "No hay otros t\u00e9cnicos disponibles para formar grupo.", null, ColumnScopeImpl.weighted(modifier),
                    RuntimeUtils.composableLambda(-914870292, new CapturedContent(state, viewModel, colors, 12),
                            composer),
                    composer, 100887552);
            // Closes the column node opened by startReusableNode; it must pair with that call or
            // the group structure breaks.
            composer.endGroup(true);
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Variant 8: a clickable header row with the event count and an expand/collapse icon, followed
     * by the event list only while expanded is true.
     */
    private final Object ticketHistoryContent(Object scope, Object composerArg, Object changedArg) {
        List events = (List) second;
        ThemeColors colors = (ThemeColors) first;
        MutableValue expanded = (MutableValue) third;
        ColumnScopeImpl column = (ColumnScopeImpl) scope;
        UiComposer composer = (UiComposer) composerArg;
        int changed = (Integer) changedArg;
        column.getClass();
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            float weight = 1.0F;
            UiModifier headerModifier = ClipModifiers.clip(androidx.compose.foundation.layout.c.g(
                    androidx.compose.foundation.layout.c.d(modifier, 1.0F), 48.0F, Float.NaN), ShapeDefaults.RECT);
            SemanticRole role = new SemanticRole(0);
            // The toggle and the state semantics are remembered without a change check, so they
            // keep the first expanded state they saw; this relies on the same MutableValue being
            // passed on every recomposition.
            Object toggle = composer.rememberedValue();
            EmptySlot empty = ComposerSentinels.EMPTY;
            if (toggle == empty) {
                toggle = new StateToggle(expanded, 1);
                composer.updateRememberedValue(toggle);
            }
            UiModifier clickableHeader = androidx.compose.foundation.a.d(headerModifier, false, null, role,
                    (Function0) toggle, 3);
            Object stateSemantics = composer.rememberedValue();
            if (stateSemantics == empty) {
                stateSemantics = new StateSemantics(expanded, 16);
                composer.updateRememberedValue(stateSemantics);
            }
            UiModifier headerWithSemantics = SemanticsModifiers.semantics(clickableHeader, false,
                    (Function1) stateSemantics);
            VerticalAlign centerVertically = AlignmentDefaults.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowLayout.rowPolicy(LayoutDefaults.ARRANGE_START, centerVertically, composer, 48);
            int keyHash = composer.compoundKeyHash;
            LocalValueMap locals = composer.currentLocalMap();
            UiModifier materialized = SharedViews.materialize(composer, headerWithSemantics);
            UiNode.COMPANION.getClass();
            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
            NodeUpdater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
            if (composer.inserting || !RuntimeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                SharedUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
            NodeUpdater.set(composer, setModifier, materialized);
            VectorIcon historyIcon = HistoryIcons.history();
            IconViews.icon(432, 0, colors.textSecondary, composer, historyIcon,
                    androidx.compose.foundation.layout.c.k(modifier, 20.0F), null);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.o(10.0F));
            // Builds the header text, for example 3 events gives "Historial del ticket (3)".
            String title = SharedUtils.formatInt(events.size(), "Historial del ticket (", ")");
            LocalKey stylesKey = TextStyleLocals.LOCAL_TEXT_STYLES;
            TextStyling titleStyle = ((TextStyles) composer.consume(stylesKey)).title;
            long textColor = colors.textPrimary;
            // The weight literal is always 1.0, so this check never fails; weights must be greater
            // than zero.
            if (!(1.0F > 0.0)) {
                Preconditions.fail(SharedUtils.formatFloat("invalid weight ", 1.0F, "; must be greater than zero"));
                return null;
            }
            // Weights above Float.MAX_VALUE are clamped; with 1.0 the weight stays 1.0 and fill is
            // true, so the title takes the row space left after the icons.
            LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight,
                    true);
            ValueSource expandedState = expanded;
            TextViews.text(title, element, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 0, 0, 65528);
            VectorIcon toggleIcon;
            // The expand-less icon is built once and cached in SharedViews.cachedExpandLess; later
            // calls reuse the cached vector.
            if ((Boolean) expandedState.getValue()) {
                toggleIcon = SharedViews.cachedExpandLess;
                if (toggleIcon == null) {
                    VectorBuilder builder = new VectorBuilder("Outlined.ExpandLess", false);
                    int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                    SolidFill fill = new SolidFill(ColorConstants.BLACK);
                    ArrayList nodes = new ArrayList<>(32);
                    nodes.add(new PathMoveTo(12.0F, 8.0F));
                    nodes.add(new PathRelLineTo(-6.0F, 6.0F));
                    nodes.add(new PathRelLineTo(1.41F, 1.41F));
                    nodes.add(new PathLineTo(12.0F, 10.83F));
                    nodes.add(new PathRelLineTo(4.59F, 4.58F));
                    nodes.add(new PathLineTo(18.0F, 14.0F));
                    nodes.add(new PathRelLineTo(-6.0F, -6.0F));
                    nodes.add(PathClose.INSTANCE);
                    VectorBuilder.addPath(builder, nodes, fill);
                    toggleIcon = builder.build();
                    SharedViews.cachedExpandLess = toggleIcon;
                }
            } else {
                toggleIcon = LayoutDefaults.expandMoreIcon();
            }
            // The icon's content description follows the state: "Contraer" when expanded,
            // "Expandir" when collapsed.
            String toggleLabel = ((Boolean) expandedState.getValue()).booleanValue() ? "Contraer" : "Expandir";
            IconViews.icon(384, 0, colors.textSecondary, composer, toggleIcon,
                    androidx.compose.foundation.layout.c.k(modifier, 24.0F), toggleLabel);
            // Closes the header row before the body, so the event list sits below the header
            // rather than inside it.
            composer.endGroup(true);
            if ((Boolean) expandedState.getValue()) {
                // Each branch opens a replace group with its own key so the composer can tell the
                // expanded, empty and collapsed bodies apart; every start needs a matching
                // endGroup.
                composer.startReplaceGroup(973743049);
                // An empty list shows a caption instead of an empty column.
                if (events.isEmpty()) {
                    composer.startReplaceGroup(973770112);
                    TextStyling captionStyle = ((TextStyles) composer.consume(stylesKey)).caption;
                    TextViews.text("Sin eventos registrados.", null, colors.textHint, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, captionStyle, composer, 6, 0, 65530);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(973983950);
                    ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(LayoutDefaults.ARRANGE_TOP,
                            AlignmentDefaults.START, composer, 0);
                    int columnKeyHash = composer.compoundKeyHash;
                    LocalValueMap columnLocals = composer.currentLocalMap();
                    UiModifier columnModifier = SharedViews.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, setLocals, columnLocals);
                    if (composer.inserting || !RuntimeUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        SharedUtils.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    NodeUpdater.set(composer, setModifier, columnModifier);
                    composer.startReplaceGroup(947543475);
                    Iterator iterator = events.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object event = iterator.next();
                        int nextIndex = index + 1;
                        // Guards against the index wrapping past Integer.MAX_VALUE; the index is
                        // negative only after overflow.
                        if (index < 0) {
                            CollectionHelpers.throwIndexOverflow();
                            throw null;
                        }
                        // Only the last event gets true, so its row can be drawn differently from
                        // the others, for example without a trailing connector.
                        TicketEventViews.eventRow((TicketEvent) event, index == events.size() - 1, composer, 0);
                        index = nextIndex;
                    }
                    // Closes the inner loop group, then the column node, then the non-empty branch
                    // group, in that order.
                    composer.endGroup(false);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
            } else {
                // The collapsed branch opens an empty group that the shared endGroup below closes.
                composer.startReplaceGroup(970121009);
            }
            // Closes whichever branch group was opened above.
            composer.endGroup(false);
        }
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int variant = this.$unusedVarArgs;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        int notChanged = 2;
        EmptySlot empty = ComposerSentinels.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (variant) {
            // Variant 0: a list of client suggestions, each a clickable row with a person icon,
            // the name and, when present, the "CC" ID line.
            case 0:
                {
                    SuggestionState state = (SuggestionState) secondValue;
                    ThemeColors colors = (ThemeColors) firstValue;
                    SuggestionHandler handler = (SuggestionHandler) thirdValue;
                    ColumnScopeImpl column = (ColumnScopeImpl) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    // Renders unless nothing changed and skipping is allowed; the skip path is the
                    // else branch at the bottom.
                    if ((changed & 0x11) != 16 || !composer.isSkipping()) {
                        Iterator iterator = state.suggestions.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionHelpers.throwIndexOverflow();
                                throw null;
                            }
                            ClientSuggestion suggestion = (ClientSuggestion) next;
                            // A divider goes only between rows, never above the first one; the
                            // empty group in the else keeps group positions stable.
                            if (index > 0) {
                                composer.startReplaceGroup(451798479);
                                CommonWidgets.divider(null, 0.0F, colors.divider, composer, 0, 3);
                            } else {
                                composer.startReplaceGroup(1112888086);
                            }
                            composer.endGroup(false);
                            UiModifier rowModifier = ClipModifiers.clip(androidx.compose.foundation.layout.c.g(
                                    androidx.compose.foundation.layout.c.d(modifier, 1.0F), 52.0F, Float.NaN),
                                    ShapeDefaults.RECT);
                            SemanticRole role = new SemanticRole(0);
                            // The click action is rebuilt when the handler or the suggestion
                            // changes, so a reused row never reports an old suggestion.
                            boolean clickChanged = composer.changedInstance(handler) | composer.changed(suggestion);
                            Object onClick = composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new CapturedAction(0, handler, suggestion);
                                composer.updateRememberedValue(onClick);
                            }
                            UiModifier clickableRow = androidx.compose.foundation.layout.b.i(
                                    androidx.compose.foundation.a.d(rowModifier, false, null, role, (Function0) onClick,
                                            3),
                                    0.0F, 8.0F, 1);
                            VerticalAlign centerVertically = AlignmentDefaults.CENTER_VERTICALLY;
                            RowPolicy rowPolicy = RowLayout.rowPolicy(LayoutDefaults.ARRANGE_START, centerVertically,
                                    composer, 48);
                            int keyHash = composer.compoundKeyHash;
                            LocalValueMap locals = composer.currentLocalMap();
                            UiModifier materialized = SharedViews.materialize(composer, clickableRow);
                            UiNode.COMPANION.getClass();
                            NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                            NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                            NodeUpdater.set(composer, setLocals, locals);
                            NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                            if (composer.inserting || !RuntimeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                                SharedUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                            NodeUpdater.set(composer, setModifier, materialized);
                            VectorIcon personIcon = PersonIcons.person();
                            UiModifier iconSize = androidx.compose.foundation.layout.c.k(modifier, 20.0F);
                            IconViews.icon(432, 0, colors.textSecondary, composer, personIcon, iconSize, null);
                            Spacers.spacer(composer, androidx.compose.foundation.layout.c.o(12.0F));
                            // Always true for the literal 1.0; the fail branch below is
                            // unreachable in practice.
                            if (1.0F > 0.0) {
                                LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F
                                        : Float.MAX_VALUE, true);
                                ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(LayoutDefaults.ARRANGE_TOP,
                                        AlignmentDefaults.START, composer, 0);
                                int columnKeyHash = composer.compoundKeyHash;
                                LocalValueMap columnLocals = composer.currentLocalMap();
                                UiModifier columnModifier = SharedViews.materialize(composer, element);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                                NodeUpdater.set(composer, setLocals, columnLocals);
                                if (composer.inserting
                                        || !RuntimeUtils.areEqual(composer.rememberedValue(), columnKeyHash)) {
                                    SharedUtils.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                                }
                                NodeUpdater.set(composer, setModifier, columnModifier);
                                String name = suggestion.getName();
                                LocalKey stylesKey = TextStyleLocals.LOCAL_TEXT_STYLES;
                                TextStyling bodyStyle = ((TextStyles) composer.consume(stylesKey)).body;
                                // The name is limited to one line.
                                TextViews.text(name, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false,
                                        1, 0, bodyStyle, composer, 0, 3120, 55290);
                                String cedula = suggestion.getCedula();
                                // A null or blank cedula shows no ID line; blank means empty or
                                // whitespace only.
                                if (cedula != null && !TextChecks.isBlank(cedula)) {
                                    composer.startReplaceGroup(-933395478);
                                    String cedulaText = SharedUtils.concat("CC ", suggestion.getCedula());
                                    TextStyling cedulaStyle = TextStyling.copyOf(
                                            ((TextStyles) composer.consume(stylesKey)).caption, 0L, 0L, null, null, 0L,
                                            0L, null, 16777151);
                                    TextViews.text(cedulaText, null, colors.textSecondary, 0L, null, null, 0L, null,
                                            0L, 0, false, 0, 0, cedulaStyle, composer, 0, 0, 65530);
                                } else {
                                    composer.startReplaceGroup(-942785316);
                                }
                                // Closes the cedula group, then the text column, then the row, in
                                // that order.
                                composer.endGroup(false);
                                composer.endGroup(true);
                                composer.endGroup(true);
                                index = nextIndex;
                                // Advances the index only after a full row, so index > 0 above
                                // marks every row after the first.
                                continue;
                            }
                            Preconditions.fail(SharedUtils.formatFloat("invalid weight ", 1.0F,
                                    "; must be greater than zero"));
                            return null;
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Variant 1: for a "rojo" level, a red-light label with the down cause and how long
            // the client has been down; for any other level, the RX power reading.
            case 1:
                {
                    String level = (String) secondValue;
                    OnuAlertClient client = (OnuAlertClient) thirdValue;
                    ThemeColors colors = (ThemeColors) firstValue;
                    ColumnScopeImpl column = (ColumnScopeImpl) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (RuntimeUtils.areEqual(level, "rojo")) {
                        composer.startReplaceGroup(-783201682);
                        String downCause = client.getDownCause();
                        // A null down cause is shown as "LOS", for example "Luz roja (LOS)".
                        String label = MiscUtils.concat3("Luz roja (", downCause == null ? "LOS" : downCause, ")");
                        LabelViews.iconLabel(0, 4, colors.alert, composer, LayoutDefaults.warningIcon(), null, label);
                        String lastOnline = client.getLastOnline();
                        // With no last-online time only an empty group is emitted and no "down
                        // since" line appears.
                        if (lastOnline == null) {
                            composer.startReplaceGroup(-783072258);
                        } else {
                            composer.startReplaceGroup(-783072257);
                            try {
                                // Parses in the device's default time zone. A null result or a
                                // parse exception keeps lastOnline as the raw text.
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                        .parse(lastOnline);
                                if (date != null) {
                                    // Elapsed minutes use integer division: 59 gives "hace 59
                                    // min", 125 gives "hace 2 h", 3000 gives "hace 2 d". A
                                    // timestamp in the future gives a negative count shown in
                                    // minutes.
                                    long minutes = (System.currentTimeMillis() - date.getTime()) / 60000L;
                                    String elapsed = minutes < 60L ? "hace " + minutes + " min"
                                            : minutes < 1440L ? "hace " + minutes / 60L + " h"
                                                    : "hace " + minutes / 1440L + " d";
                                    // Shows the date as day/month hour:minute plus the elapsed
                                    // time, for example "05/03 14:20 (hace 2 h)".
                                    lastOnline = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(date)
                                            + " (" + elapsed + ")";
                                }
                            } catch (Exception e) {
                                // An unparseable timestamp is shown as received.
                            }
                            String downSince = "ca\u00edda desde ".concat(lastOnline);
                            TextStyling captionStyle = ((TextStyles) composer
                                    .consume(TextStyleLocals.LOCAL_TEXT_STYLES)).caption;
                            TextViews.text(downSince, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, captionStyle, composer, 0, 0, 65530);
                        }
                        composer.endGroup(false);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-782915676);
                        Double rxPower = client.getRxPower();
                        // Passes null to the RX power view when no reading is available, rather
                        // than the text "null".
                        SignalViews.rxPower(rxPower != null ? rxPower.toString() : null, null, composer, 48);
                        composer.endGroup(false);
                    }
                    return unit;
                }
            // Variant 2: installation fields for MAC and serial with scan buttons, a serial check
            // row, then a row of cable, APC and UPC fields and a row of ties.
            case 2:
                {
                    InstallationForm form = (InstallationForm) secondValue;
                    String serial = form.serial;
                    InstallationViewModel viewModel = (InstallationViewModel) firstValue;
                    MutableValue scanRequest = (MutableValue) thirdValue;
                    ColumnScopeImpl column = (ColumnScopeImpl) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // In DHCP mode the MAC is marked optional and a hint explains that the
                        // reservation is created on approval; otherwise a format example is shown
                        // with no hint.
                        boolean dhcp = form.ipMode.equals("dhcp");
                        String mac = form.mac;
                        String macLabel = dhcp ? "MAC de la WAN (opcional en FD512XW y MONU)"
                                : "MAC Address (ej: AA:BB:CC...)";
                        String macHint = dhcp
                                ? "El sistema crea la reserva de la MAC a la IP al aprobar. En ONU FD512XW y MONU se calcula sola; en otras, escanee la MAC de la WAN."
                                : null;
                        // Field setters are rebuilt when the view model instance changes, so input
                        // never goes to a previous view model.
                        boolean macSetterChanged = composer.changedInstance(viewModel);
                        Object macSetter = composer.rememberedValue();
                        if (macSetterChanged || macSetter == empty) {
                            macSetter = new FieldSetter(viewModel, 8);
                            composer.updateRememberedValue(macSetter);
                        }
                        Function1 onMacChange = (Function1) macSetter;
                        Object macScan = composer.rememberedValue();
                        // Scan actions are remembered without a change check, so they keep the
                        // first scanRequest state they were given.
                        if (macScan == empty) {
                            macScan = new ScanAction(scanRequest, 7);
                            composer.updateRememberedValue(macScan);
                        }
                        FormFields.textField(mac, onMacChange, macLabel, null, false, null, macHint, 0, 1,
                                (Function0) macScan, false, false, false, null, null, 0, null, null, 0, false, false,
                                "Escanear MAC", null, composer, 905969664, 805306368, 48, 5766328);
                        boolean serialSetterChanged = composer.changedInstance(viewModel);
                        Object serialSetter = composer.rememberedValue();
                        if (serialSetterChanged || serialSetter == empty) {
                            serialSetter = new FieldSetter(viewModel, 9);
                            composer.updateRememberedValue(serialSetter);
                        }
                        Function1 onSerialChange = (Function1) serialSetter;
                        Object serialScan = composer.rememberedValue();
                        if (serialScan == empty) {
                            serialScan = new ScanAction(scanRequest, 9);
                            composer.updateRememberedValue(serialScan);
                        }
                        FormFields.textField(serial, onSerialChange, "N\u00famero de serie", null, false, null, null,
                                0, 1, (Function0) serialScan, false, false, false, null, null, 0, null, null, 0, false,
                                false, "Escanear serial", null, composer, 905970048, 805306368, 48, 5766392);
                        VerificationStatus verification = viewModel.verification;
                        boolean serialChecked = form.serialChecked;
                        // The check row learns whether a non-blank serial exists; blank counts as
                        // none.
                        boolean hasSerial = !TextChecks.isBlank(serial);
                        boolean firstActionChanged = composer.changedInstance(viewModel);
                        Object firstAction = composer.rememberedValue();
                        if (firstActionChanged || firstAction == empty) {
                            firstAction = new VerificationAction(viewModel, 0);
                            composer.updateRememberedValue(firstAction);
                        }
                        Function0 onFirstAction = (Function0) firstAction;
                        boolean secondActionChanged = composer.changedInstance(viewModel);
                        Object secondAction = composer.rememberedValue();
                        if (secondActionChanged || secondAction == empty) {
                            secondAction = new VerificationAction(viewModel, 1);
                            composer.updateRememberedValue(secondAction);
                        }
                        SharedViews.serialCheckRow(verification, serialChecked, hasSerial, onFirstAction,
                                (Function0) secondAction, composer, 0);
                        SpacedArrangement spacing = new SpacedArrangement(8.0F);
                        VerticalAlign topAlign = AlignmentDefaults.TOP;
                        RowPolicy rowPolicy = RowLayout.rowPolicy(spacing, topAlign, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        LocalValueMap locals = composer.currentLocalMap();
                        UiModifier materialized = SharedViews.materialize(composer, modifier);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                        NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                        NodeUpdater.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                        if (composer.inserting || !RuntimeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            SharedUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                        NodeUpdater.set(composer, setModifier, materialized);
                        String cable = form.cableMeters;
                        RowScopeImpl row = RowScopeImpl.INSTANCE;
                        // Cable, APC and UPC each take weight 1 and share the row equally.
                        UiModifier cableWeight = row.weight(modifier, 1.0F, true);
                        boolean cableSetterChanged = composer.changedInstance(viewModel);
                        Object cableSetter = composer.rememberedValue();
                        if (cableSetterChanged || cableSetter == empty) {
                            cableSetter = new FieldSetter(viewModel, 10);
                            composer.updateRememberedValue(cableSetter);
                        }
                        FormFields.textField(cable, (Function1) cableSetter, "Cable (m)", cableWeight, false, null,
                                null, 9, 0, null, false, false, false, null, null, 0, null, null, 0, false, false,
                                null, null, composer, 12583296, 0, 0, 8388464);
                        String apc = form.apc;
                        UiModifier apcWeight = row.weight(modifier, 1.0F, true);
                        boolean apcSetterChanged = composer.changedInstance(viewModel);
                        Object apcSetter = composer.rememberedValue();
                        if (apcSetterChanged || apcSetter == empty) {
                            apcSetter = new FieldSetter(viewModel, 11);
                            composer.updateRememberedValue(apcSetter);
                        }
                        FormFields.textField(apc, (Function1) apcSetter, "APC", apcWeight, false, null, null, 3, 0,
                                null, false, false, false, null, null, 0, null, null, 0, false, false, null, null,
                                composer, 12583296, 0, 0, 8388464);
                        String upc = form.upc;
                        UiModifier upcWeight = row.weight(modifier, 1.0F, true);
                        boolean upcSetterChanged = composer.changedInstance(viewModel);
                        Object upcSetter = composer.rememberedValue();
                        if (upcSetterChanged || upcSetter == empty) {
                            upcSetter = new FieldSetter(viewModel, 12);
                            composer.updateRememberedValue(upcSetter);
                        }
                        FormFields.textField(upc, (Function1) upcSetter, "UPC", upcWeight, false, null, null, 3, 0,
                                null, false, false, false, null, null, 0, null, null, 0, false, false, null, null,
                                composer, 12583296, 0, 0, 8388464);
                        // Closes the first field row before the second one starts.
                        composer.endGroup(true);
                        RowPolicy secondRowPolicy = RowLayout.rowPolicy(new SpacedArrangement(8.0F), topAlign,
                                composer, 6);
                        int secondKeyHash = composer.compoundKeyHash;
                        LocalValueMap secondLocals = composer.currentLocalMap();
                        UiModifier secondMaterialized = SharedViews.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, secondRowPolicy);
                        NodeUpdater.set(composer, setLocals, secondLocals);
                        if (composer.inserting || !RuntimeUtils.areEqual(composer.rememberedValue(), secondKeyHash)) {
                            SharedUtils.applyKeyHash(secondKeyHash, composer, secondKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, secondMaterialized);
                        String ties = form.ties;
                        UiModifier tiesWeight = row.weight(modifier, 1.0F, true);
                        boolean tiesSetterChanged = composer.changedInstance(viewModel);
                        Object tiesSetter = composer.rememberedValue();
                        if (tiesSetterChanged || tiesSetter == empty) {
                            tiesSetter = new FieldSetter(viewModel, 13);
                            composer.updateRememberedValue(tiesSetter);
                        }
                        FormFields.textField(ties, (Function1) tiesSetter, "Amarres", tiesWeight, false, null, null,
                                3, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null,
                                null, composer, 12583296, 0, 0, 8388464);
                        // The spacer takes weight 2 beside the ties field's 1, so ties gets one
                        // third of the row and keeps the same width as a field above.
                        Spacers.spacer(composer, row.weight(modifier, 2.0F, true));
                        composer.endGroup(true);
                    }
                    return unit;
                }
            // Variant 3: the NAP box status item, showing an error with retry or the "NAP box not
            // found" empty state.
            case 3:
                {
                    NapBoxState state = (NapBoxState) secondValue;
                    NapBoxViewModel viewModel = (NapBoxViewModel) firstValue;
                    String napCode = (String) thirdValue;
                    androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    if ((((changed & 6) == 0 ? changed | (composer.changed(itemScope) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String errorMessage = state.errorMessage;
                        // A null error message is treated as the loading flag and the error
                        // argument; the empty flag is always true.
                        boolean noError = errorMessage == null;
                        // Retry is rebuilt when the view model or NAP code changes, so it always
                        // retries the current code.
                        boolean retryChanged = composer.changedInstance(viewModel) | composer.changed(napCode);
                        Object onRetry = composer.rememberedValue();
                        if (retryChanged || onRetry == empty) {
                            onRetry = new CapturedAction(2, viewModel, napCode);
                            composer.updateRememberedValue(onRetry);
                        }
                        StatusViews.stateContent(noError, errorMessage, true, "Sin datos",
                                "No se encontr\u00f3 la caja NAP", (Function0) onRetry,
                                androidx.compose.foundation.lazy.a.a(itemScope), SharedContent.DEFAULT_CONTENT,
                                composer, 100691328);
                    }
                    return unit;
                }
            // Variant 4: a text button that acts on dialogState, with a label built from the item
            // and colors.
            case 4:
                {
                    MutableValue dialogState = (MutableValue) secondValue;
                    ActionItem item = (ActionItem) thirdValue;
                    ThemeColors colors = (ThemeColors) firstValue;
                    RowScopeApi row = (RowScopeApi) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    row.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Object onClick = composer.rememberedValue();
                        // The click action is remembered once; it captures dialogState from the
                        // first composition only.
                        if (onClick == empty) {
                            onClick = new StateAction(dialogState, 17);
                            composer.updateRememberedValue(onClick);
                        }
                        Buttons.textButton((Function0) onClick, null, false, null,
                                RuntimeUtils.composableLambda(-302804412, new CapturedLabel(10, item, colors), composer),
                                composer, 196614, 30);
                    }
                    return unit;
                }
            // Variant 5: one filter chip per option, marking the one equal to the selected value.
            case 5:
                {
                    Iterable options = (List) secondValue;
                    ValueSource selected = (MutableValue) firstValue;
                    MutableValue menuExpanded = (MutableValue) thirdValue;
                    FlowScope flow = (FlowScope) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    flow.getClass();
                    if ((changed & 0x11) == 16 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        for (String option : (Iterable<String>) options) {
                            Locale locale = Locale.ROOT;
                            // Builds the label in Locale.ROOT so the result does not depend on the
                            // device language: "PENDIENTE" becomes "Pendiente". An empty option
                            // stays empty.
                            String label = option.toLowerCase(locale);
                            label.getClass();
                            if (label.length() > 0) {
                                String firstChar = String.valueOf(label.charAt(0));
                                firstChar.getClass();
                                String upperFirst = firstChar.toUpperCase(locale);
                                upperFirst.getClass();
                                label = upperFirst + label.substring(1);
                            }
                            // Compares the raw option, not the reformatted label, against the
                            // selected value.
                            boolean isSelected = RuntimeUtils.areEqual((String) selected.getValue(), option);
                            boolean optionChanged = composer.changed(option);
                            Object onClick = composer.rememberedValue();
                            // The select action is rebuilt when the option changes; selected and
                            // menuExpanded are captured from the composition that built it.
                            if (optionChanged || onClick == empty) {
                                onClick = new OptionSelect(option, selected, menuExpanded, 11, false);
                                composer.updateRememberedValue(onClick);
                            }
                            SharedViews.filterChip(label, isSelected, (Function0) onClick, null, null, false, null,
                                    composer, 0, 120);
                        }
                    }
                    return unit;
                }
            // Variant 6: a weighted "Guardar" button that shows progress while state.loading is
            // true.
            case 6:
                {
                    SaveState state = (SaveState) secondValue;
                    EditViewModel viewModel = (EditViewModel) firstValue;
                    Function0 onSaved = (Function0) thirdValue;
                    RowScopeApi row = (RowScopeApi) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    row.getClass();
                    if ((((changed & 6) == 0 ? changed | (composer.changed(row) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean loading = state.loading;
                        UiModifier buttonModifier = row.weight(modifier, 1.0F, true);
                        // Rebuilt when the view model or the onSaved callback changes, so a save
                        // always calls the current callback.
                        boolean saveChanged = composer.changedInstance(viewModel) | composer.changed(onSaved);
                        Object onClick = composer.rememberedValue();
                        if (saveChanged || onClick == empty) {
                            onClick = new SaveAction(viewModel, onSaved, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        PrimaryButtons.primaryButton("Guardar", (Function0) onClick, buttonModifier, null, false,
                                loading, 0, composer, 6, 88);
                    }
                    return unit;
                }
            case 7:
                return teamPickerContent(scope, composerArg, changedArg);
            case 8:
                return ticketHistoryContent(scope, composerArg, changedArg);
            // Any variant outside 0 to 8 renders the work-mode chooser: a scrolling padded column
            // with a heading, "Solo" and "En grupo" options and an optional error banner.
            default:
                {
                    ThemeColors colors = (ThemeColors) firstValue;
                    WorkModeState state = (WorkModeState) secondValue;
                    WorkModeViewModel viewModel = (WorkModeViewModel) thirdValue;
                    InnerPadding padding = (InnerPadding) scope;
                    UiComposer composer = (UiComposer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : notChanged) : changed)
                            & 0x13) == 18 && composer.isSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Fills the size, applies the scaffold padding, scrolls vertically, then
                        // adds 16 horizontal and 24 vertical padding.
                        UiModifier contentModifier = androidx.compose.foundation.layout.b.h(
                                ScrollSupport.verticalScroll(androidx.compose.foundation.layout.b.f(
                                        androidx.compose.foundation.layout.c.c, padding),
                                        ScrollSupport.rememberScrollState(composer)),
                                16.0F, 24.0F);
                        SpacedArrangement spacing = new SpacedArrangement(12.0F);
                        HorizontalAlign start = AlignmentDefaults.START;
                        ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(spacing, start, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        LocalValueMap locals = composer.currentLocalMap();
                        UiModifier materialized = SharedViews.materialize(composer, contentModifier);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                        NodeUpdater.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                        if (composer.inserting || !RuntimeUtils.areEqual(composer.rememberedValue(), keyHash)) {
                            SharedUtils.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                        NodeUpdater.set(composer, setModifier, materialized);
                        TextStyling headline = ((TextStyles) composer
                                .consume(TextStyleLocals.LOCAL_TEXT_STYLES)).headline;
                        long textColor = colors.textPrimary;
                        ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
                        UiModifier titlePadding = androidx.compose.foundation.layout.b.k(modifierRoot, 4.0F, 0.0F,
                                0.0F, 12.0F, 6);
                        Object headingSemantics = composer.rememberedValue();
                        if (headingSemantics == empty) {
                            headingSemantics = new HeadingSemantics(10);
                            composer.updateRememberedValue(headingSemantics);
                        }
                        TextViews.text("\u00bfC\u00f3mo vas a trabajar hoy?",
                                SemanticsModifiers.semantics(titlePadding, false, (Function1) headingSemantics),
                                textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headline, composer, 6, 0,
                                65528);
                        // The options column carries group semantics so the two choices are
                        // announced together.
                        UiModifier optionsModifier = SemanticsModifiers.semantics(modifierRoot, false,
                                SharedLambdas.GROUP_SEMANTICS);
                        ColumnPolicy optionsPolicy = ColumnLayout.columnPolicy(new SpacedArrangement(12.0F), start,
                                composer, 6);
                        int optionsKeyHash = composer.compoundKeyHash;
                        LocalValueMap optionsLocals = composer.currentLocalMap();
                        UiModifier optionsMaterialized = SharedViews.materialize(composer, optionsModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, optionsPolicy);
                        NodeUpdater.set(composer, setLocals, optionsLocals);
                        if (composer.inserting || !RuntimeUtils.areEqual(composer.rememberedValue(), optionsKeyHash)) {
                            SharedUtils.applyKeyHash(optionsKeyHash, composer, optionsKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, optionsMaterialized);
                        VectorIcon personIcon = PersonIcons.person();
                        // Mode is matched by exact string; a value other than "solo" or "team"
                        // leaves both options unselected.
                        boolean solo = state.mode.equals("solo");
                        boolean soloChanged = composer.changedInstance(viewModel);
                        Object onSolo = composer.rememberedValue();
                        if (soloChanged || onSolo == empty) {
                            onSolo = new ModeSelectAction(viewModel, 0);
                            composer.updateRememberedValue(onSolo);
                        }
                        CommonWidgets.choiceOption("Solo", personIcon, (Function0) onSolo, null, null, solo, composer,
                                6, 24);
                        // The group icon is built once and cached in SharedViews.cachedGroup.
                        VectorIcon groupIcon = SharedViews.cachedGroup;
                        if (groupIcon == null) {
                            VectorBuilder builder = new VectorBuilder("Outlined.Group", false);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidFill fill = new SolidFill(ColorConstants.BLACK);
                            VectorPath path = MiscUtils.pathStartingAt(9.0F, 13.75F);
                            path.curveToRel(-2.34F, 0.0F, -7.0F, 1.17F, -7.0F, 3.5F);
                            path.lineTo(2.0F, 19.0F);
                            path.horizontalLineToRel(14.0F);
                            path.verticalLineToRel(-1.75F);
                            path.curveToRel(0.0F, -2.33F, -4.66F, -3.5F, -7.0F, -3.5F);
                            path.close();
                            path.moveTo(4.34F, 17.0F);
                            path.curveToRel(0.84F, -0.58F, 2.87F, -1.25F, 4.66F, -1.25F);
                            path.reflectiveCurveToRel(3.82F, 0.67F, 4.66F, 1.25F);
                            path.lineTo(4.34F, 17.0F);
                            path.close();
                            path.moveTo(9.0F, 12.0F);
                            path.curveToRel(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F);
                            path.reflectiveCurveTo(10.93F, 5.0F, 9.0F, 5.0F);
                            path.reflectiveCurveTo(5.5F, 6.57F, 5.5F, 8.5F);
                            path.reflectiveCurveTo(7.07F, 12.0F, 9.0F, 12.0F);
                            path.close();
                            path.moveTo(9.0F, 7.0F);
                            path.curveToRel(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
                            path.reflectiveCurveTo(9.83F, 10.0F, 9.0F, 10.0F);
                            path.reflectiveCurveToRel(-1.5F, -0.67F, -1.5F, -1.5F);
                            path.reflectiveCurveTo(8.17F, 7.0F, 9.0F, 7.0F);
                            path.close();
                            path.moveTo(16.04F, 13.81F);
                            path.curveToRel(1.16F, 0.84F, 1.96F, 1.96F, 1.96F, 3.44F);
                            path.lineTo(18.0F, 19.0F);
                            path.horizontalLineToRel(4.0F);
                            path.verticalLineToRel(-1.75F);
                            path.curveToRel(0.0F, -2.02F, -3.5F, -3.17F, -5.96F, -3.44F);
                            path.close();
                            path.moveTo(15.0F, 12.0F);
                            path.curveToRel(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F);
                            path.reflectiveCurveTo(16.93F, 5.0F, 15.0F, 5.0F);
                            path.curveToRel(-0.54F, 0.0F, -1.04F, 0.13F, -1.5F, 0.35F);
                            path.curveToRel(0.63F, 0.89F, 1.0F, 1.98F, 1.0F, 3.15F);
                            path.reflectiveCurveToRel(-0.37F, 2.26F, -1.0F, 3.15F);
                            path.curveToRel(0.46F, 0.22F, 0.96F, 0.35F, 1.5F, 0.35F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, fill);
                            groupIcon = builder.build();
                            SharedViews.cachedGroup = groupIcon;
                        }
                        boolean team = state.mode.equals("team");
                        boolean teamChanged = composer.changedInstance(viewModel);
                        Object onTeam = composer.rememberedValue();
                        if (teamChanged || onTeam == empty) {
                            onTeam = new ModeSelectAction(viewModel, 1);
                            composer.updateRememberedValue(onTeam);
                        }
                        CommonWidgets.choiceOption("En grupo", groupIcon, (Function0) onTeam, null, null, team,
                                composer, 6, 24);
                        // Closes the options column before the banner, so the error appears below
                        // the options.
                        composer.endGroup(true);
                        String errorMessage = state.errorMessage;
                        // Distinct group keys for the banner and no-banner cases let the composer
                        // swap them cleanly.
                        if (errorMessage == null) {
                            composer.startReplaceGroup(74150722);
                        } else {
                            composer.startReplaceGroup(74150723);
                            CollectionHelpers.messageBanner(errorMessage, colors.alert, null, LabelViews.errorIcon(),
                                    null, null, composer, 0, 52);
                        }
                        composer.endGroup(false);
                        // Closes the outer scrolling column.
                        composer.endGroup(true);
                    }
                    return unit;
                }
        }
    }

    /**
     * Same fields as the first constructor with a different argument order; colors still goes to
     * first.
     */
    public TicketScreenLambda(Object second, Object third, ThemeColors colors, int variant) {
        $unusedVarArgs = variant;
        this.second = second;
        this.third = third;
        first = colors;
    }

    /**
     * General form taking any object for first, used by variants whose first field is a view model
     * or state.
     */
    public TicketScreenLambda(Object second, Object first, Object third, int variant) {
        $unusedVarArgs = variant;
        this.second = second;
        this.first = first;
        this.third = third;
    }
}
