/*
 * Draws the body of the signal meter card as a composable lambda. It shows a section header driven
 * by the view model's loading and retry state, the received dBm value with a progress bar, an
 * optional OLT line, and an icon-and-label row. Below that come a status message and a footer with
 * a stop chip. The constructor captures every input as a final field, so each invoke only reads
 * those fields and the view model's state. Conditional parts open a replace group in both
 * branches, so the group structure stays the same whichever branch runs.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import com.android.system.nexus_isp.data.model.OnuLiveSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * A Function3 whose invoke has the shape of a composable content lambda: a scope, a Composer, and
 * an int of changed flags.
 */
public final class SignalMeterScreen implements Function3 {
    public final OnuLiveSignal $signal;
    public final OnuMonitorViewModel $meterState;
    public final Double $dbm;
    public final PaymentColors $colors;
    /**
     * Despite its name, this colours the dBm text whenever a reading exists and always colours the
     * progress fill; with no reading the text falls back to textSecondary.
     */
    public final long $nullColor;
    public final Double $oltDbm;
    /**
     * When true, the note about authorized ONUs takes the place of any timeout or error message
     * below the label row.
     */
    public final boolean $onlyAuthorized;
    /**
     * May be null, which leaves the row with the label only.
     */
    public final ImageVector $icon;
    public final long $iconTint;
    public final String $label;
    /**
     * Handed to the "Detener medidor" chip in the footer.
     */
    public final Function0 $onStop;

    public SignalMeterScreen(OnuLiveSignal signal, OnuMonitorViewModel meterState, Double dbm, PaymentColors colors,
            long nullColor, Double oltDbm, boolean onlyAuthorized, ImageVector icon, long iconTint, String label,
            Function0 onStop) {
        this.$signal = signal;
        this.$meterState = meterState;
        this.$dbm = dbm;
        this.$colors = colors;
        this.$nullColor = nullColor;
        this.$oltDbm = oltDbm;
        this.$onlyAuthorized = onlyAuthorized;
        this.$icon = icon;
        this.$iconTint = iconTint;
        this.$label = label;
        this.$onStop = onStop;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Composer c = (Composer) p2;
        int changedFlags = (Integer) p3;
        // Nothing changed since the last composition: skip this group.
        if ((changedFlags & 0x11) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            OnuLiveSignal signal = this.$signal;
            boolean hasSignal = signal != null;
            OnuMonitorViewModel meterState = this.$meterState;
            // The header gets whether a signal object exists, plus the loading flag and retry
            // count read from the view model's state holders during composition.
            MonitorComposables.sectionHeader(hasSignal, (Boolean) meterState.getLoadingState().getValue(),
                    ((Number) meterState.getRetryCountState().getValue()).intValue(), "Medidor", c, 3072);
            Number dbm = this.$dbm;
            // A null reading shows an em dash instead of a number, and that dash is drawn in
            // textSecondary instead of the value colour.
            String dbmText = dbm != null ? SignalLevelUtils.formatDecimal(2, dbm.doubleValue()) : "\u2014";
            TextStyle valueStyle = TextStyles.tabular(MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getDisplaySmall());
            PaymentColors paymentColors = this.$colors;
            long valueColor = this.$nullColor;
            TextComposables.text(dbmText, null, dbm == null ? paymentColors.textSecondary : valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, c, 0, 0, 65530);

            TextStyle labelStyle = MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getBodySmall();
            TextComposables.text("dBm que recibe la ONU", null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, c, 6, 0, 65530);

            // Maps -30..-15 dBm onto 0..1 for the progress bar.
            float progress;
            if (dbm != null) {
                // Example: -22.5 dBm gives (-22.5 + 30) / 15 = 0.5. -35 gives -0.33, clamped to 0,
                // and -10 gives 1.33, clamped to 1. A null reading leaves the bar empty.
                progress = (float) RangesKt.coerceIn((dbm.doubleValue() - -30.0) / 15.0, 0.0, 1.0);
            } else {
                progress = 0.0F;
            }
            long progressTrackColor = paymentColors.divider;
            Modifier.Companion modifierRoot = Modifier.Companion;
            // The bar fills the full width and has a height of 8.
            Modifier barModifier = LayoutModifiers.height(SizeKt.fillMaxWidth(modifierRoot, 1.0F), 8.0F);
            boolean progressChanged = c.changed(progress);
            Object remembered = c.rememberedValue();
            // The progress lambda is rebuilt only when progress changed or nothing is stored yet,
            // so recompositions with the same value pass the bar the same lambda instance.
            if (progressChanged || remembered == Composer.Companion.getEmpty()) {
                float capturedProgress = progress;
                remembered = (Function0<Float>) () -> Float.valueOf(capturedProgress);
                c.updateRememberedValue(remembered);
            }
            // The fill uses the value colour and the track uses the divider colour.
            SlotParts.determinateProgress((Function0) remembered, barModifier, valueColor, progressTrackColor, c, 48);

            Double oltDbm = this.$oltDbm;
            if (oltDbm != null) {
                // Both branches open a replace group, so the shared endReplaceGroup below always
                // has a group to close.
                c.startReplaceGroup(-1975986709);
                String oltDbmText = SignalLevelUtils.formatDbm(oltDbm);
                Number distanceM;
                String distanceText;
                // Distance is appended only when a signal exists and reports one, cut to whole
                // metres by intValue. For example, 350.7 gives " · 350 m" after the formatted OLT
                // power.
                if (signal != null && (distanceM = signal.getDistanceM()) != null) {
                    distanceText = " \u00b7 " + distanceM.intValue() + " m";
                } else {
                    distanceText = "";
                }
                String oltLine = "OLT recibe: " + oltDbmText + distanceText;
                TextStyle oltStyle = MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getBodyMedium();
                TextComposables.text(oltLine, null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, oltStyle, c, 0, 0, 65530);
            } else {
                c.startReplaceGroup(-1988953110);
            }
            c.endReplaceGroup();

            // Row with the optional icon and the label.
            Alignment.Vertical rowAlign = Alignment.Companion.getCenterVertically();
            Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
            // This is the inlined Row layout. It builds a measure policy, then creates or reuses a
            // layout node and sets its measure policy, locals, key hash and modifier before
            // emitting children; endNode closes it.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowStart, rowAlign, c, 48);
            int keyHash = c.getCompoundKeyHash();
            CompositionLocalMap locals = c.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(c, modifierRoot);
            Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(c, setMeasurePolicy, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(c, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only on first insert or when it differs from the remembered
            // one.
            if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), keyHash)) {
                c.updateRememberedValue(keyHash);
                c.apply(keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(c, setModifier, rowModifier);
            ImageVector icon = this.$icon;
            long iconTint = this.$iconTint;
            // The icon is sized 20 and followed by a spacer of width 6 before the label.
            if (icon != null) {
                c.startReplaceGroup(604515480);
                MaterialParts.icon(icon, null, LayoutModifiers.size(modifierRoot, 20.0F), iconTint, c, 432);
                SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 6.0F), c, 0);
            } else {
                c.startReplaceGroup(591197446);
            }
            c.endReplaceGroup();
            TextStyle buttonStyle = MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getBodyMedium();
            FontWeight labelWeight = FontWeight.Companion.getMedium();
            // The label takes iconTint and medium weight even when no icon is shown.
            TextComposables.text(this.$label, null, iconTint, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, c, 196608, 0, 65498);
            c.endNode();

            // Order of precedence: the authorized-only note comes first. Next, a timeout note when
            // a signal is shown but the view model reports an error. Next, the raw error text in
            // the error colour when no signal is shown. Otherwise nothing is drawn.
            if (this.$onlyAuthorized) {
                c.startReplaceGroup(-1975293022);
                TextStyle infoStyle = MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getBodySmall();
                TextComposables.text("La OLT solo da potencia de ONUs autorizadas. Se vuelve a revisar sola cada 5 s.", null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, infoStyle, c, 6, 0, 65530);
                c.endReplaceGroup();
            } else if (signal != null && meterState.getError() != null) {
                c.startReplaceGroup(-1974986153);
                TextStyle infoStyle = MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getBodySmall();
                TextComposables.text("La OLT tard\u00f3 en responder, reintentando\u2026", null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, infoStyle, c, 6, 0, 65530);
                c.endReplaceGroup();
            } else {
                if (signal == null && meterState.getError() != null) {
                    c.startReplaceGroup(-1974792527);
                    String errorMsg = meterState.getError();
                    // getError is read again here, and a null result falls back to an empty
                    // string.
                    String errorText = errorMsg == null ? "" : errorMsg;
                    TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getBodySmall();
                    TextComposables.text(errorText, null, paymentColors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, c, 0, 0, 65530);
                } else {
                    c.startReplaceGroup(-1988953110);
                }
                c.endReplaceGroup();
            }

            // Row with the auto-off note and the stop button.
            MeasurePolicy footerPolicy = RowKt.rowMeasurePolicy(rowStart, rowAlign, c, 48);
            int footerKeyHash = c.getCompoundKeyHash();
            CompositionLocalMap footerLocals = c.getCurrentCompositionLocalMap();
            Modifier footerModifier = ComposedModifierKt.materializeModifier(c, modifierRoot);
            c.startReusableNode();
            if (c.getInserting()) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, setMeasurePolicy, footerPolicy);
            NodeUpdater.set(c, setLocals, footerLocals);
            if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), footerKeyHash)) {
                c.updateRememberedValue(footerKeyHash);
                c.apply(footerKeyHash, setKeyHash);
            }
            NodeUpdater.set(c, setModifier, footerModifier);
            TextStyle offStyle = MaterialTheme.INSTANCE.getTypography(c, MaterialTheme.$stable).getLabelSmall();
            long offColor = paymentColors.textSecondary;
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Weight 1 with fill true lets the auto-off note take the leftover width, which pushes
            // the chip to the row's end.
            TextComposables.text("Se apaga solo a los 10 min", RowScopeInstance.INSTANCE.weight(modifierRoot, 1.0F, true), offColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, offStyle, c, 0, 0, 65528);
            // The chip runs onStop on click; its three flags are passed as false, true, false.
            MonitorComposables.textChip("Detener medidor", this.$onStop, Modifier.Companion, false, true, false, c, 6, 60);
            c.endNode();
        }
        return Unit.INSTANCE;
    }
}
