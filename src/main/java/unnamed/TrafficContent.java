/*
 * Draws the live-traffic section of an ONU monitor inside a column from the view model's states:
 * reachable flag, latest rate point, peaks, point history, last-updated text and error message.
 * While the monitor is not reachable and no reading exists, it shows only an explanation, an
 * optional stop reason and a button that calls startTraffic. Otherwise it emits a status row with
 * a stop or restart button, download and upload rate rows, a chart of the history, a legend row
 * and, when every figure is under 10 kbps, a no-traffic note. The view model owns all the state
 * read here and changed by the buttons.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ArrowDownwardKt;
import androidx.compose.material.icons.outlined.ArrowUpwardKt;
import androidx.compose.material.icons.outlined.BoltKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.android.system.nexus_isp.data.model.OnuRatePoint;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Composable body run as a three-argument function taking the column scope, the composer and the
 * change flags; state values read inside register with the composer.
 */
public final class TrafficContent implements Function3 {
    public final OnuMonitorViewModel viewModel;
    public final PaymentColors colors;
    /**
     * Packed color values: downColor tints the download rate row, chart series and legend dot, and
     * upColor tints the upload ones.
     */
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
        ColumnScope it = (ColumnScope)arg1;
        Composer composer = (Composer)arg2;
        int int0 = (Integer)arg3;
        Unit unit0 = Unit.INSTANCE;
        // Nothing changed since the last composition: skip this group
        if((int0 & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return unit0;
        }
        OnuMonitorViewModel onuMonitorViewModel0 = this.viewModel;
        // Read once to choose the intro branch; the status row and button label below read
        // isReachable again through the field.
        boolean result = onuMonitorViewModel0.isReachable();
        State peakDownKbps = onuMonitorViewModel0.getPeakDownKbpsState();
        State errorMessageState = onuMonitorViewModel0.getErrorMessageState();
        State ratePointState = onuMonitorViewModel0.getRatePointState();
        Modifier.Companion modifier0 = Modifier.Companion;
        PaymentColors paymentColors0 = this.colors;
        // The intro view appears only when both conditions hold. For example, if reachable is
        // false but a rate point remains from an earlier run, this branch is skipped, and the full
        // view stays up showing the last figures under a Detenido label.
        if(!result && ((OnuRatePoint)ratePointState.getValue()) == null) {
            composer.startReplaceGroup(-1809328505);
            TextComposables.text("Para cuando el cliente dice que no navega: lectura real de la OLT cada 2 s, no el promedio de 5 min.", null, paymentColors0.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 6, 0, 0xFFFA);
            String err = (String)errorMessageState.getValue();
            if(err != null) {
                // The two branches open groups with different keys, so the composer can tell
                // whether the error line was present between compositions.
                composer.startReplaceGroup(-1809063920);
                String s2 = "Detenido: ".concat(err);
                TextComposables.text(s2, null, paymentColors0.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 0xFFFA);
            }
            else {
                composer.startReplaceGroup(-1809063921);
            }
            composer.endReplaceGroup();
            // The start callback is remembered and rebuilt only when the view model instance
            // changes, so the button receives the same function object across recompositions.
            boolean changed = composer.changed(onuMonitorViewModel0);
            Object object0 = composer.rememberedValue();
            if(changed || object0 == Composer.Companion.getEmpty()) {
                Object object2 = (Function0<Unit>) () -> {
                    onuMonitorViewModel0.startTraffic();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(object2);
                object0 = object2;
            }
            Function0 kFunction0 = (Function0)object0;
            Buttons.labeledButton("Consumo en vivo", kFunction0, SizeKt.fillMaxWidth(modifier0, 1.0f), BoltKt.getBolt(Icons.Outlined.INSTANCE), false, false, 0, composer, 390, 0x70);
            composer.endReplaceGroup();
            return unit0;
        }
        // Empty group marking that the intro branch was not taken.
        composer.startReplaceGroup(-1826067575);
        composer.endReplaceGroup();
        // Inlined Row with start arrangement and vertically centered children. The node opened by
        // startReusableNode stays open until endNode after the button, so every child emitted
        // until then lands in this row.
        MeasurePolicy rowPolicy0 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 0x30);
        int currentCompositeKeyHash0 = composer.getCompoundKeyHash();
        CompositionLocalMap locals0 = composer.getCurrentCompositionLocalMap();
        Modifier modifier1 = ComposedModifierKt.materializeModifier(composer, modifier0);
        composer.startReusableNode();
        // A new layout node is created on first insertion; on recomposition the existing node is
        // reused and only the setters below update it.
        if(composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        }
        else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy0);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals0);
        // The composite key hash is written to the node only when inserting or when it differs
        // from the remembered value, which avoids a write on every recomposition.
        if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash0)) {
            composer.updateRememberedValue(currentCompositeKeyHash0);
            composer.apply(currentCompositeKeyHash0, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier1);
        if(viewModel.isReachable()) {
            composer.startReplaceGroup(505432293);
            StatusBadges.statusBadge("En vivo", paymentColors0.primary, null, null, composer, 6, 12);
            SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 8.0f), composer, 0);
            // Shows conectando… until the first rate point arrives, then the last-updated text, or
            // an empty string if that text is null.
            String str = "conectando…";
            if(((OnuRatePoint)ratePointState.getValue()) != null) {
                String s3 = (String)viewModel.getLastUpdatedState().getValue();
                str = s3 != null ? s3 : "";
            }
            TextComposables.text(str, null, paymentColors0.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 0, 0, 0xFFFA);
            composer.endReplaceGroup();
        }
        else {
            composer.startReplaceGroup(505786065);
            // Stopped state shows plain Detenido, or Detenido followed by the reason when an error
            // message is set. The text takes a non-filling weight of 1.
            String s4 = (String)errorMessageState.getValue();
            String s5 = "Detenido";
            if(s4 != null) {
                s5 = "Detenido: ".concat(s4);
            }
            Typography typography0 = (Typography)composer.consume(TypographyKt.getLocalTypography());
            TextComposables.text(s5, RowScopeInstance.INSTANCE.weight(modifier0, 1.0f, false), paymentColors0.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography0.getBodyMedium(), composer, 0, 0, 0xFFF8);
            composer.endReplaceGroup();
        }
        // A filling weighted spacer pushes the button to the right end of the row.
        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(modifier0, 1.0f, true), composer, 0);
        // The label is fixed at composition time, while the remembered click handler re-checks
        // isReachable when tapped. It therefore acts on the current state even though it is
        // rebuilt only when the view model changes.
        String s6 = viewModel.isReachable() ? "Detener" : "Otra vez";
        boolean changed1 = composer.changed(viewModel);
        Object object3 = composer.rememberedValue();
        if(changed1 || object3 == Composer.Companion.getEmpty()) {
            object3 = (Function0<Unit>) () -> {
                // a running monitor is stopped; a stopped one starts again with its readings cleared
                if (viewModel.isReachable()) {
                    // Stopping clears the error as well, so the row then reads just Detenido
                    // instead of showing an old reason.
                    viewModel.getReachableState().setValue(false);
                    viewModel.getErrorMessageState().setValue(null);
                } else {
                    viewModel.startTraffic();
                }
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(object3);
        }
        Buttons.labeledButton(s6, (Function0)object3, Modifier.Companion, null, false, false, 0, composer, 0, 0x7C);
        composer.endNode();
        Double downKbps0;
        // Current rates are passed as null until a reading exists, while peaks are always read as
        // numbers from their states.
        if(((OnuRatePoint)ratePointState.getValue()) == null) {
            downKbps0 = null;
        }
        else {
            downKbps0 = Double.valueOf(((OnuRatePoint)ratePointState.getValue()).getDownKbps());
        }
        MonitorComposables.rateRow(ArrowDownwardKt.getArrowDownward(Icons.Outlined.INSTANCE), "Bajada ahora", downKbps0, ((Number)peakDownKbps.getValue()).doubleValue(), this.downColor, composer, 0x30);
        Double upKbps0;
        if(((OnuRatePoint)ratePointState.getValue()) == null) {
            upKbps0 = null;
        }
        else {
            upKbps0 = Double.valueOf(((OnuRatePoint)ratePointState.getValue()).getUpKbps());
        }
        MonitorComposables.rateRow(ArrowUpwardKt.getArrowUpward(Icons.Outlined.INSTANCE), "Subida ahora", upKbps0, ((Number)viewModel.getPeakUpKbpsState().getValue()).doubleValue(), this.upColor, composer, 0x30);
        // The history list of points drives the chart, which uses the same two colors as the rate
        // rows.
        MonitorComposables.rateChart(((List)viewModel.getRatePointsHistory().getValue()), this.downColor, this.upColor, composer, 0);
        // A second inlined Row for the legend, built the same way and closed by the endNode after
        // the legend texts.
        MeasurePolicy rowPolicy1 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 0x30);
        currentCompositeKeyHash0 = composer.getCompoundKeyHash();
        CompositionLocalMap locals1 = composer.getCurrentCompositionLocalMap();
        Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, modifier0);
        composer.startReusableNode();
        if(composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        }
        else {
            composer.useNode();
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy1);
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals1);
        if(composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompositeKeyHash0)) {
            composer.updateRememberedValue(currentCompositeKeyHash0);
            composer.apply(currentCompositeKeyHash0, ComposeUiNode.Companion.getSetCompositeKeyHash());
        }
        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), modifier2);
        MonitorComposables.legendDot(this.downColor, composer, 0);
        TextComposables.text(" bajada   ", null, paymentColors0.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0, 0xFFFA);
        MonitorComposables.legendDot(this.upColor, composer, 0);
        TextComposables.text(" subida · cada 2 s, se apaga a los 5 min", null, paymentColors0.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 0, 0, 0xFFFA);
        composer.endNode();
        OnuRatePoint onuRatePoint0 = (OnuRatePoint)ratePointState.getValue();
        // The note needs a reading with download and upload both under 10 kbps and a peak download
        // under 10. For example, 3.2 down, 0.4 up and a peak of 8 show it; the same readings with
        // a peak of 12 hide it.
        if(onuRatePoint0 != null && onuRatePoint0.getDownKbps() < 10.0 && onuRatePoint0.getUpKbps() < 10.0 && ((Number)peakDownKbps.getValue()).doubleValue() < 10.0) {
            composer.startReplaceGroup(-1806668364);
            TextComposables.text("Sin tráfico: el equipo responde, pero nadie está usando el servicio (no está caído).", null, paymentColors0.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography)composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 6, 0, 0xFFFA);
            composer.endReplaceGroup();
        }
        else {
            // Empty group for the case where the no-traffic note is not shown.
            composer.startReplaceGroup(-1826067575);
            composer.endReplaceGroup();
        }
        return unit0;
    }
}
