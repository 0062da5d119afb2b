package unnamed;

import com.android.system.nexus_isp.data.model.OnuRatePoint;

import java.util.List;

import kotlin.reflect.KFunction;

/**
 * Composable body for the traffic card, invoked with the content scope, the composer and the
 * changed-flags int.
 */
public final class TrafficContent implements TriCallback {
    public final OnuMonitorViewModel viewModel;
    public final PaymentColors colors;
    public final long downColor;
    public final long upColor;

    public TrafficContent(OnuMonitorViewModel viewModel, PaymentColors colors, long downColor, long upColor) {
        this.viewModel = viewModel;
        this.colors = colors;
        this.downColor = downColor;
        this.upColor = upColor;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ContentScope it = (ContentScope)arg1;
        Composer2 composer = (Composer2)arg2;
        int int0 = (Integer)arg3;
        UnitValue unit0 = UnitValue.INSTANCE;
        // Nothing changed since the last composition: skip this group
        if((int0 & 17) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return unit0;
        }
        OnuMonitorViewModel onuMonitorViewModel0 = this.viewModel;
        boolean result = onuMonitorViewModel0.isReachable();
        ObservableState peakDownKbps = onuMonitorViewModel0.peakDownKbpsState;
        ObservableState errorMessageState = onuMonitorViewModel0.errorMessageState;
        ObservableState ratePointState = onuMonitorViewModel0.ratePointState;
        ModifierCompanion modifier0 = ModifierCompanion.INSTANCE;
        PaymentColors paymentColors0 = this.colors;
        // Idle view with no reading yet: shows the explanation, any stop error and the start
        // button instead of the live rows.
        if(!result && ((OnuRatePoint)ratePointState.getValue()) == null) {
            composer.startReplaceGroup(-1809328505);
            TextComposables.text("Para cuando el cliente dice que no navega: lectura real de la OLT cada 2 s, no el promedio de 5 min.", null, paymentColors0.subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography)composer.consume(TypographyLocals.TYPOGRAPHY)).bodyStyle, composer, 6, 0, 0xFFFA);
            // An error message is only shown when the view model holds one; null shows just the
            // explanation text.
            String err = (String)errorMessageState.getValue();
            if(err != null) {
                // The two replace groups use distinct keys so the composer can tell the error
                // branch from the empty branch across recompositions.
                composer.startReplaceGroup(-1809063920);
                String s2 = "Detenido: ".concat(err);
                TextComposables.text(s2, null, paymentColors0.errorText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography)composer.consume(TypographyLocals.TYPOGRAPHY)).bodyStyle, composer, 0, 0, 0xFFFA);
            }
            else {
                composer.startReplaceGroup(-1809063921);
            }
            composer.end(false);
            // The function reference is remembered and rebuilt only when the view model instance
            // changes, so the button keeps a stable callback.
            boolean changed = composer.changed(onuMonitorViewModel0);
            Object object0 = composer.rememberedValue();
            if(changed || object0 == ComposerConstants.EMPTY) {
                Object object2 = new FunctionReferenceLambda(0, onuMonitorViewModel0, OnuMonitorViewModel.class, "startTraffic", "startTraffic()V", 0, 9);
                composer.updateRememberedValue(object2);
                object0 = object2;
            }
            KFunction kFunction0 = (KFunction)object0;
            // Icon vector is built once and cached
            if(FlowHandling.cachedBoltIcon == null) {
                VectorIconBuilder builder0 = new VectorIconBuilder("Outlined.Bolt", false);
                int fillType0 = VectorConstants.DEFAULT_FILL_TYPE;
                SolidFill fill0 = new SolidFill(ColorConstants.ICON_FILL);
                PathCommands path0 = new PathCommands((byte) 0, 1);
                path0.moveTo(11.0f, 21.0f);
                path0.horizontalLineToRelative(-1.0f);
                path0.lineToRelative(1.0f, -7.0f);
                path0.horizontalLineTo(7.5f);
                path0.curveToRelative(-0.88f, 0.0f, -0.33f, -0.75f, -0.31f, -0.78f);
                path0.curveTo(8.48f, 10.94f, 10.42f, 7.54f, 13.01f, 3.0f);
                path0.horizontalLineToRelative(1.0f);
                path0.lineToRelative(-1.0f, 7.0f);
                path0.horizontalLineToRelative(3.51f);
                path0.curveToRelative(0.4f, 0.0f, 0.62f, 0.19f, 0.4f, 0.66f);
                path0.curveTo(12.97f, 17.55f, 11.0f, 21.0f, 11.0f, 21.0f);
                path0.close();
                VectorIconBuilder.addPath(builder0, path0.nodes, fill0);
                FlowHandling.cachedBoltIcon = builder0.build();
            }
            // Full-width button that calls startTraffic on the view model.
            ActionButtons.actionButton("Consumo en vivo", ((Callback2)kFunction0), androidx.compose.foundation.layout.c.d(modifier0, 1.0f), FlowHandling.cachedBoltIcon, false, false, 0, composer, 390, 0x70);
            composer.end(false);
            return unit0;
        }
        // An empty group keeps the group structure aligned with the other branch that opens a
        // group at this point.
        composer.startReplaceGroup(-1826067575);
        composer.end(false);
        // Header row: live or stopped status on the left, an action button pushed to the right by
        // a weighted spacer.
        RowLayoutPolicy rowPolicy0 = RowLayouts.measurePolicy(ArrangementValues.ROW_MAIN_AXIS, AlignmentValues.ROW_CROSS_AXIS, composer, 0x30);
        int currentCompositeKeyHash0 = composer.compoundKeyHash;
        LocalValues locals0 = composer.currentLocals();
        Modifier2 modifier1 = MonitorComposables.materializeModifier(composer, modifier0);
        // Standard reusable node sequence: create the node on first insertion, reuse it otherwise,
        // then apply policy, locals, key hash and modifier in that order.
        composer.startReusableNode();
        if(composer.inserting) {
            composer.createNode(UiNodeOps.CONSTRUCTOR);
        }
        else {
            composer.useNode();
        }
        CursorColumns.update(composer, UiNodeOps.SET_MEASURE_POLICY, rowPolicy0);
        CursorColumns.update(composer, UiNodeOps.SET_LOCALS, locals0);
        // The key hash is written only on insertion or when it differs from the stored value,
        // avoiding redundant node updates.
        if(composer.inserting || !Equality.areEqual(composer.rememberedValue(), currentCompositeKeyHash0)) {
            SubscriptionList.applyKeyHash(currentCompositeKeyHash0, composer, currentCompositeKeyHash0, UiNodeOps.SET_KEY_HASH);
        }
        CursorColumns.update(composer, UiNodeOps.SET_MODIFIER, modifier1);
        // isReachable is read again here rather than reusing the earlier result, so the header
        // reflects the current value.
        if(viewModel.isReachable()) {
            composer.startReplaceGroup(505432293);
            StatusChips.statusChip(6, 12, paymentColors0.liveAccent, composer, null, null, "En vivo");
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.o(8.0f));
            // Until the first rate point arrives the label reads "conectando…"; afterwards it
            // shows the last-updated text, or an empty string when that is null.
            String str = "conectando…";
            if(((OnuRatePoint)ratePointState.getValue()) != null) {
                String s3 = (String)viewModel.lastUpdatedState.getValue();
                str = s3 != null ? s3 : "";
            }
            TextComposables.text(str, null, paymentColors0.subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography)composer.consume(TypographyLocals.TYPOGRAPHY)).bodyStyle, composer, 0, 0, 0xFFFA);
            composer.end(false);
        }
        else {
            composer.startReplaceGroup(505786065);
            String s4 = (String)errorMessageState.getValue();
            // Stopped label gets the error appended when one exists, e.g. "Detenido: timeout".
            String s5 = "Detenido";
            if(s4 != null) {
                s5 = "Detenido: ".concat(s4);
            }
            AppTypography typography0 = (AppTypography)composer.consume(TypographyLocals.TYPOGRAPHY);
            // Weight 1 without fill lets the label take the free space but shrink to its text.
            TextComposables.text(s5, RowScopeImpl.INSTANCE.weight(modifier0, 1.0f, false), paymentColors0.subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, typography0.bodyStyle, composer, 0, 0, 0xFFF8);
            composer.end(false);
        }
        // Filling weighted spacer pushes the action button to the row's end.
        Spacers.spacer(composer, RowScopeImpl.INSTANCE.weight(modifier0, 1.0f, true));
        // The same button stops a running monitor or restarts a stopped one.
        String s6 = viewModel.isReachable() ? "Detener" : "Otra vez";
        boolean changed1 = composer.changed(viewModel);
        Object object3 = composer.rememberedValue();
        // Click handler is remembered per view model instance and recreated only when that
        // instance changes.
        if(changed1 || object3 == ComposerConstants.EMPTY) {
            object3 = new DispatchThunk(viewModel, 8);
            composer.updateRememberedValue(object3);
        }
        ActionButtons.actionButton(s6, ((Callback2)object3), null, null, false, false, 0, composer, 0, 0x7C);
        // Closes the header row node.
        composer.end(true);
        // Down-arrow vector built once and cached in a static field.
        if(ComposeUtils.cachedIconX == null) {
            VectorIconBuilder builder1 = new VectorIconBuilder("Outlined.ArrowDownward", false);
            int fillType1 = VectorConstants.DEFAULT_FILL_TYPE;
            SolidFill fill1 = new SolidFill(ColorConstants.ICON_FILL);
            PathCommands path1 = new PathCommands((byte) 0, 1);
            path1.moveTo(20.0f, 12.0f);
            path1.lineToRelative(-1.41f, -1.41f);
            path1.lineTo(13.0f, 16.17f);
            path1.verticalLineTo(4.0f);
            path1.horizontalLineToRelative(-2.0f);
            path1.verticalLineToRelative(12.17f);
            path1.lineToRelative(-5.58f, -5.59f);
            path1.lineTo(4.0f, 12.0f);
            path1.lineToRelative(8.0f, 8.0f);
            path1.lineToRelative(8.0f, -8.0f);
            path1.close();
            VectorIconBuilder.addPath(builder1, path1.nodes, fill1);
            ComposeUtils.cachedIconX = builder1.build();
        }
        Double downKbps0;
        // Missing rate point passes null as the current value, letting the row render without a
        // number while still showing the peak.
        if(((OnuRatePoint)ratePointState.getValue()) == null) {
            downKbps0 = null;
        }
        else {
            downKbps0 = Double.valueOf(((OnuRatePoint)ratePointState.getValue()).getDownKbps());
        }
        MonitorComposables.rateRow(ComposeUtils.cachedIconX, "Bajada ahora", downKbps0, ((Number)peakDownKbps.getValue()).doubleValue(), this.downColor, composer, 0x30);
        // Up-arrow vector built once and cached in a static field.
        if(SharedFlowFactory.cachedArrowUpIcon == null) {
            VectorIconBuilder builder2 = new VectorIconBuilder("Outlined.ArrowUpward", false);
            int fillType2 = VectorConstants.DEFAULT_FILL_TYPE;
            SolidFill fill2 = new SolidFill(ColorConstants.ICON_FILL);
            PathCommands path2 = new PathCommands((byte) 0, 1);
            path2.moveTo(4.0f, 12.0f);
            path2.lineToRelative(1.41f, 1.41f);
            path2.lineTo(11.0f, 7.83f);
            path2.verticalLineTo(20.0f);
            path2.horizontalLineToRelative(2.0f);
            path2.verticalLineTo(7.83f);
            path2.lineToRelative(5.58f, 5.59f);
            path2.lineTo(20.0f, 12.0f);
            path2.lineToRelative(-8.0f, -8.0f);
            path2.lineToRelative(-8.0f, 8.0f);
            path2.close();
            VectorIconBuilder.addPath(builder2, path2.nodes, fill2);
            SharedFlowFactory.cachedArrowUpIcon = builder2.build();
        }
        Double upKbps0;
        if(((OnuRatePoint)ratePointState.getValue()) == null) {
            upKbps0 = null;
        }
        else {
            upKbps0 = Double.valueOf(((OnuRatePoint)ratePointState.getValue()).getUpKbps());
        }
        MonitorComposables.rateRow(SharedFlowFactory.cachedArrowUpIcon, "Subida ahora", upKbps0, ((Number)viewModel.peakUpKbpsState.getValue()).doubleValue(), this.upColor, composer, 0x30);
        // Chart draws the full history with the same down and up colors as the rows and legend.
        MonitorComposables.rateChart(((List)viewModel.ratePointsHistory.getValue()), this.downColor, this.upColor, composer, 0);
        // Legend row, built with the same node sequence as the header row.
        RowLayoutPolicy rowPolicy1 = RowLayouts.measurePolicy(ArrangementValues.ROW_MAIN_AXIS, AlignmentValues.ROW_CROSS_AXIS, composer, 0x30);
        currentCompositeKeyHash0 = composer.compoundKeyHash;
        LocalValues locals1 = composer.currentLocals();
        Modifier2 modifier2 = MonitorComposables.materializeModifier(composer, modifier0);
        composer.startReusableNode();
        if(composer.inserting) {
            composer.createNode(UiNodeOps.CONSTRUCTOR);
        }
        else {
            composer.useNode();
        }
        CursorColumns.update(composer, UiNodeOps.SET_MEASURE_POLICY, rowPolicy1);
        CursorColumns.update(composer, UiNodeOps.SET_LOCALS, locals1);
        if(composer.inserting || !Equality.areEqual(composer.rememberedValue(), currentCompositeKeyHash0)) {
            SubscriptionList.applyKeyHash(currentCompositeKeyHash0, composer, currentCompositeKeyHash0, UiNodeOps.SET_KEY_HASH);
        }
        CursorColumns.update(composer, UiNodeOps.SET_MODIFIER, modifier2);
        MonitorComposables.legendDot(this.downColor, composer, 0);
        TextComposables.text(" bajada   ", null, paymentColors0.subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography)composer.consume(TypographyLocals.TYPOGRAPHY)).captionStyle, composer, 6, 0, 0xFFFA);
        MonitorComposables.legendDot(this.upColor, composer, 0);
        TextComposables.text(" subida · cada 2 s, se apaga a los 5 min", null, paymentColors0.subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography)composer.consume(TypographyLocals.TYPOGRAPHY)).captionStyle, composer, 0, 0, 0xFFFA);
        composer.end(true);
        OnuRatePoint onuRatePoint0 = (OnuRatePoint)ratePointState.getValue();
        // Under 10 kbps both ways with a down peak also under 10 means the device answers but
        // carries no traffic; the note is shown only when a reading exists.
        if(onuRatePoint0 != null && onuRatePoint0.getDownKbps() < 10.0 && onuRatePoint0.getUpKbps() < 10.0 && ((Number)peakDownKbps.getValue()).doubleValue() < 10.0) {
            composer.startReplaceGroup(-1806668364);
            TextComposables.text("Sin tráfico: el equipo responde, pero nadie está usando el servicio (no está caído).", null, paymentColors0.subtleText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography)composer.consume(TypographyLocals.TYPOGRAPHY)).bodyStyle, composer, 6, 0, 0xFFFA);
            composer.end(false);
        }
        else {
            // Empty group with the same key as the earlier placeholder keeps both branches
            // structurally balanced.
            composer.startReplaceGroup(-1826067575);
            composer.end(false);
        }
        return unit0;
    }
}
