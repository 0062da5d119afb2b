/*
 * Renders the details form for a retiral item as a Compose body: a scrolling column with the
 * client name, two selectable reason rows, a reschedule label, date and time buttons, a note
 * field, a location status row and an optional error line. Every value shown is read from the
 * MutableState fields, and the option, note and picker handlers receive those same states, so
 * changing one recomposes the form. Each layout node is emitted with the same startReusableNode,
 * create-or-reuse, set, endNode sequence, and every node opened must be closed by endNode in
 * reverse order.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CalendarMonthKt;
import androidx.compose.material.icons.outlined.MyLocationKt;
import androidx.compose.material.icons.outlined.ScheduleKt;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.android.system.nexus_isp.data.model.RetiralItem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds references to the item, colours, context and form states, which the caller creates and
 * owns; invoke reads them on every composition.
 */
public final class RetiralDetailsContent implements Function2 {
    public final RetiralItem item;
    public final PaymentColors colors;
    /**
     * Holds the selected reason key; each option row's click writes its key here, and comparing it
     * with "cliente_pidio_fecha" switches the labels and the note field's flag.
     */
    public final MutableState reasonState;
    public final Context context;
    public final MutableState dateState;
    public final MutableState timeState;
    public final MutableState noteState;
    /**
     * Nullable Location; null means no fix yet, otherwise its accuracy picks the status text.
     */
    public final MutableState locationState;
    /**
     * Boolean; when true it overrides any accuracy in the location text.
     */
    public final MutableState permissionDeniedState;
    /**
     * Nullable message; null emits an empty group, any other value is shown in the error colour.
     */
    public final MutableState errorState;

    public RetiralDetailsContent(RetiralItem retiralItem, PaymentColors paymentColors, MutableState reasonState, Context context, MutableState dateState, MutableState timeState, MutableState noteState, MutableState locationState, MutableState permissionDeniedState, MutableState errorState) {
        this.item = retiralItem;
        this.colors = paymentColors;
        this.reasonState = reasonState;
        this.context = context;
        this.dateState = dateState;
        this.timeState = timeState;
        this.noteState = noteState;
        this.locationState = locationState;
        this.permissionDeniedState = permissionDeniedState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String rescheduleLabel;
        String locationStatus;
        Composer composer = (Composer) composerArg;
        Arrangement.Horizontal rowAlignment = Arrangement.INSTANCE.getStart();
        Alignment.Vertical rowArrangement = Alignment.Companion.getCenterVertically();
        // Low two bits equal to 2 mean no input changed; if the composer also allows skipping, the
        // previous output is kept and nothing below runs.
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scroll state is remembered, so the scroll position survives recomposition.
            Modifier columnModifier = ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(8.0f), Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On first composition a new node is created from the factory; on recomposition the
            // existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed to the node only on insert or when it differs from the
            // remembered one, so an unchanged position costs no node update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(columnKeyHash));
                composer.apply(Integer.valueOf(columnKeyHash), setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), columnMaterialized);
            String fullName = this.item.getFullName();
            // A missing name falls back to the generic label "Cliente".
            if (fullName == null) {
                fullName = "Cliente";
            }
            TextComposables.text(fullName, null, this.colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium(), composer, 0, 0, 65530);

            // Reason options, one selectable row each
            Modifier optionsModifier = SelectableGroupKt.selectableGroup(Modifier.Companion);
            // Top-arranged inner column with no spacing; its selectableGroup modifier marks the
            // radio rows as one selection group for accessibility.
            MeasurePolicy optionsPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int optionsKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap optionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier optionsMaterialized = ComposedModifierKt.materializeModifier(composer, optionsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), optionsPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), optionsLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(optionsKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(optionsKeyHash));
                composer.apply(Integer.valueOf(optionsKeyHash), setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), optionsMaterialized);
            // Group marker around the loop; it must be closed by the matching endReplaceGroup() after the
            // loop.
            composer.startReplaceGroup(-119799313);
            MutableState reasonState = this.reasonState;
            Object empty = Composer.Companion.getEmpty();
            // Fixed list of two (key, label) pairs in display order; the key is what gets stored
            // in reasonState and the label is what is shown.
            for (Object element : CollectionsKt.listOf(new Pair[]{new Pair("cliente_pidio_fecha", "El cliente pidió otra fecha"), new Pair("no_contesto", "No contestó")})) {
                Pair option = (Pair) element;
                String key = (String) option.getFirst();
                String label = (String) option.getSecond();
                // Each row fills the width and is at least 48 dp tall with no upper bound (NaN
                // leaves the maximum unspecified), clipped to a rectangle.
                Modifier optionModifier = ClipKt.clip(LayoutModifiers.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 48.0f, Float.NaN), RectangleShapeKt.getRectangleShape());
                boolean selected = Intrinsics.areEqual((String) reasonState.getValue(), key);
                int role = 3;
                boolean keyChanged = composer.changed(key);
                Object onSelect = composer.rememberedValue();
                // The click lambda is remembered per key and rebuilt only when the key changes or
                // nothing is stored yet, so each row keeps one callback instance across
                // recompositions.
                if (keyChanged || onSelect == empty) {
                    onSelect = (Function0<Unit>) () -> {
                        reasonState.setValue(key);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onSelect);
                }
                Modifier selectableModifier = ClickModifiers.selectable(optionModifier, selected, role, (Function0) onSelect);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowAlignment, rowArrangement, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, selectableModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    composer.updateRememberedValue(Integer.valueOf(rowKeyHash));
                    composer.apply(Integer.valueOf(rowKeyHash), setKeyHash);
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                // The radio button gets a null onClick, so taps anywhere on the row go through the
                // row's selectable modifier.
                RadioButtonKt.RadioButton(Intrinsics.areEqual((String) reasonState.getValue(), key), null, null, true, MaterialParts.radioButtonColors(this.colors.primary, this.colors.textSecondary, composer, 0), null, composer, 48, 44);
                SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 8.0f), composer, 0);
                TextComposables.text(label, null, this.colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge(), composer, 0, 0, 65530);
                // Closes this iteration's row node, pairing with its startReusableNode.
                composer.endNode();
            }
            // Closes the loop group and then the options column, in reverse order of opening.
            composer.endReplaceGroup();
            composer.endNode();
            // Only "cliente_pidio_fecha" selects the wording that mentions date and time; any
            // other value, including no selection, gets the shorter text.
            if (Intrinsics.areEqual((String) reasonState.getValue(), "cliente_pidio_fecha")) {
                rescheduleLabel = "Vuelve a salir en Retiros en esta fecha y hora:";
            } else {
                rescheduleLabel = "Vuelve a salir en Retiros en:";
            }
            TextComposables.text(rescheduleLabel, null, this.colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65530);

            // Date and time pickers side by side
            MeasurePolicy pickersPolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(8.0f), Alignment.Companion.getTop(), composer, 6);
            int pickersKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap pickersLocals = composer.getCurrentCompositionLocalMap();
            Modifier pickersMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), pickersPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), pickersLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(pickersKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(pickersKeyHash));
                composer.apply(Integer.valueOf(pickersKeyHash), setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), pickersMaterialized);
            // The date button shows whatever string dateState holds.
            String date = (String) this.dateState.getValue();
            // The calendar icon comes from material-icons-extended, which builds it once and caches
            // it; later compositions reuse it.
            ImageVector calendarIcon = CalendarMonthKt.getCalendarMonth(Icons.Outlined.INSTANCE);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // Both buttons take weight 1 with fill, so they split the width equally, e.g. a 320 dp
            // row minus the 8 dp gap gives 156 dp each.
            Modifier dateModifier = rowScope.weight(Modifier.Companion, 1.0f, true);
            boolean contextChanged = composer.changed(this.context);
            Object onDateClick = composer.rememberedValue();
            // Rebuilt only when the context changes or on first composition; the handler gets the
            // context, dateState and variant 0.
            if (contextChanged || onDateClick == empty) {
                onDateClick = new PickerDialogLambda(this.context, this.dateState, 0);
                composer.updateRememberedValue(onDateClick);
            }
            Buttons.labeledButton(date, (Function0) onDateClick, dateModifier, calendarIcon, false, false, 0, composer, 0, 112);
            String time = (String) this.timeState.getValue();
            ImageVector timeIcon = ScheduleKt.getSchedule(Icons.Outlined.INSTANCE);
            Modifier timeModifier = rowScope.weight(Modifier.Companion, 1.0f, true);
            // Each remembered slot is separate, so the context is checked again; the time handler
            // gets timeState and variant 1.
            boolean contextChangedForTime = composer.changed(this.context);
            Object onTimeClick = composer.rememberedValue();
            if (contextChangedForTime || onTimeClick == empty) {
                onTimeClick = new PickerDialogLambda(this.context, this.timeState, 1);
                composer.updateRememberedValue(onTimeClick);
            }
            Buttons.labeledButton(time, (Function0) onTimeClick, timeModifier, timeIcon, false, false, 0, composer, 0, 112);
            composer.endNode();
            MutableState noteState = this.noteState;
            String note = (String) noteState.getValue();
            // The note callback has no keys, so it is built once and reused, writing into the
            // noteState captured then.
            Object onNoteChange = composer.rememberedValue();
            if (onNoteChange == empty) {
                onNoteChange = (Function1<String, Unit>) value -> {
                    noteState.setValue(value);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onNoteChange);
            }
            // When the reason is "cliente_pidio_fecha" the label asks what the client said and the
            // fifth argument is true; otherwise the label marks the note as optional and that
            // argument is false.
            TextFields.outlinedField(note, (Function1) onNoteChange, Intrinsics.areEqual((String) reasonState.getValue(), "cliente_pidio_fecha") ? "¿Qué dijo el cliente?" : "Nota (opcional)", null, Intrinsics.areEqual((String) reasonState.getValue(), "cliente_pidio_fecha"), null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 48, 48, 0, 8386536);

            // Location status row
            Location location = (Location) this.locationState.getValue();
            // Accuracy is null until a location arrives, which selects the searching text below.
            Float accuracy = location != null ? Float.valueOf(location.getAccuracy()) : null;
            MeasurePolicy locationPolicy = RowKt.rowMeasurePolicy(rowAlignment, rowArrangement, composer, 48);
            int locationKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locationLocals = composer.getCurrentCompositionLocalMap();
            Modifier locationMaterialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), locationPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locationLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(locationKeyHash))) {
                composer.updateRememberedValue(Integer.valueOf(locationKeyHash));
                composer.apply(Integer.valueOf(locationKeyHash), setKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), locationMaterialized);
            MaterialParts.icon(MyLocationKt.getMyLocation(Icons.Outlined.INSTANCE), null, LayoutModifiers.size(Modifier.Companion, 16.0f), this.colors.textSecondary, composer, 432);
            SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 6.0f), composer, 0);
            // Order matters: denied permission wins even with a location, then no fix, then
            // accuracy of at most 50 m counts as ready; e.g. 12.7 shows "precisión 12 m" and 80.3
            // shows the refining text with 80 m, since the int cast truncates.
            if (((Boolean) this.permissionDeniedState.getValue()).booleanValue()) {
                locationStatus = "Ubicación: sin permiso (no se actualizará)";
            } else if (accuracy == null) {
                locationStatus = "Ubicación: buscando señal…";
            } else if (accuracy.floatValue() <= 50.0f) {
                locationStatus = "Ubicación lista (precisión " + ((int) accuracy.floatValue()) + " m)";
            } else {
                locationStatus = "Ubicación: afinando… (" + ((int) accuracy.floatValue()) + " m)";
            }
            TextComposables.text(locationStatus, null, this.colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 65530);
            composer.endNode();
            String errorMessage = (String) this.errorState.getValue();
            // The two keys make the with-error and without-error branches distinct groups; the
            // empty branch still opens and closes a group so the slot layout stays aligned.
            if (errorMessage == null) {
                composer.startReplaceGroup(1548718837);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1548718838);
                TextComposables.text(errorMessage, null, this.colors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 65530);
                composer.endReplaceGroup();
            }
            // Closes the outer scrolling column opened at the top.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
