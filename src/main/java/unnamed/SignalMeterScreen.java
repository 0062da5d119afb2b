package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.android.system.nexus_isp.data.model.OnuLiveSignal;

/**
 * Content lambda for the ONU signal meter card. It draws the received dBm, a progress bar, an
 * optional OLT line, an icon-and-label row, one status note and a footer with the stop button. All
 * inputs are captured at construction and never change.
 */
public final class SignalMeterScreen implements Lambda3 {
    public final OnuLiveSignal $signal;
    public final OnuMonitorViewModel $meterState;
    public final Double $dbm;
    public final PaymentColors $colors;
    public final long $nullColor;
    public final Double $oltDbm;
    public final boolean $onlyAuthorized;
    public final VectorIcon $icon;
    public final long $iconTint;
    public final String $label;
    public final Lambda0 $onStop;

    public SignalMeterScreen(OnuLiveSignal signal, OnuMonitorViewModel meterState, Double dbm, PaymentColors colors,
            long nullColor, Double oltDbm, boolean onlyAuthorized, VectorIcon icon, long iconTint, String label,
            Lambda0 onStop) {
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
        UiComposer c = (UiComposer) p2;
        int changedFlags = (Integer) p3;
        // Nothing changed since the last composition: skip this group.
        if ((changedFlags & 0x11) == 16 && c.isSkipping()) {
            c.skipToGroupEnd();
        } else {
            OnuLiveSignal signal = this.$signal;
            boolean hasSignal = signal != null;
            OnuMonitorViewModel meterState = this.$meterState;
            // The casts expect loadingState to hold a Boolean and retryCountState to hold a
            // Number.
            UiHelpers.sectionHeader(hasSignal, (Boolean) meterState.loadingState.getValue(),
                    ((Number) meterState.retryCountState.getValue()).intValue(), "Medidor", c, 3072);
            Number dbm = this.$dbm;
            // A missing reading shows an em dash, and the text is then drawn in emptyColor instead
            // of nullColor.
            String dbmText = dbm != null ? NumberFormats.format(2, dbm.doubleValue()) : "\u2014";
            TextStyling valueStyle = TextStyling.copy(ThemeAccess.typography(c).display, 0L, 0L, null, null, 0L, 0L,
                    null, 16777151);
            PaymentColors paymentColors = this.$colors;
            long valueColor = this.$nullColor;
            TextComposables.text(dbmText, null, dbm == null ? paymentColors.emptyColor : valueColor, 0L, null, null,
                    0L, null, 0L, 0, false, 0, 0, valueStyle, c, 0, 0, 65530);

            TextStyling labelStyle = ThemeAccess.typography(c).caption;
            TextComposables.text("dBm que recibe la ONU", null, paymentColors.mutedColor, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, labelStyle, c, 6, 0, 65530);

            // Maps -30..-15 dBm onto 0..1 for the progress bar.
            float progress;
            if (dbm != null) {
                // Worked values: -22.5 dBm gives (-22.5 + 30) / 15 = 0.5. Anything at or below -30
                // gives 0, and anything at or above -15 gives 1.
                progress = (float) Ranges.coerceIn((dbm.doubleValue() - -30.0) / 15.0, 0.0, 1.0);
            } else {
                // Without a reading the bar stays empty.
                progress = 0.0F;
            }
            long progressTrackColor = paymentColors.trackColor;
            EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
            UiModifier barModifier = androidx.compose.foundation.layout.c.f(
                    androidx.compose.foundation.layout.c.d(modifierRoot, 1.0F), 8.0F);
            // The provider lambda is rebuilt only on first composition or when progress changes.
            // Otherwise the bar receives the same remembered instance.
            boolean progressChanged = c.changed(progress);
            Object remembered = c.rememberedValue();
            if (progressChanged || remembered == ComposerSentinels.EMPTY) {
                float capturedProgress = progress;
                remembered = (Lambda0) () -> Float.valueOf(capturedProgress);
                c.updateRememberedValue(remembered);
            }
            ProgressBars.linear((Lambda0) remembered, barModifier, valueColor, progressTrackColor, 0, 0.0F, null, c,
                    48);

            Double oltDbm = this.$oltDbm;
            if (oltDbm != null) {
                // Both branches open a replace group and share the c.end(false) below, so the slot
                // layout matches whether or not the OLT line is shown.
                c.startReplaceGroup(-1975986709);
                String oltDbmText = UiHelpers.formatDbm(oltDbm);
                Number distanceM;
                String distanceText;
                // The distance suffix appears only when the signal carries a distance. For
                // example, 1234 gives "OLT recibe: <dbm> · 1234 m".
                if (signal != null && (distanceM = signal.getDistanceM()) != null) {
                    distanceText = InlineHelpers.wrapInt(distanceM.intValue(), " \u00b7 ", " m");
                } else {
                    distanceText = "";
                }
                String oltLine = CommonOps.concat("OLT recibe: ", oltDbmText, distanceText);
                TextStyling oltStyle = ThemeAccess.typography(c).body;
                TextComposables.text(oltLine, null, paymentColors.oltColor, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, oltStyle, c, 0, 0, 65530);
            } else {
                c.startReplaceGroup(-1988953110);
            }
            c.end(false);

            // Row with the optional icon and the label.
            VerticalAlign rowAlign = Constants.ROW_ALIGN;
            HorizontalArrangement rowStart = SharedObjects.ROW_START;
            RowPolicy rowPolicy = RowLayout.measurePolicy(rowStart, rowAlign, c, 48);
            int keyHash = c.compoundKeyHash;
            LocalMap locals = c.currentLocals();
            UiModifier rowModifier = UiHelpers.materialize(c, modifierRoot);
            NodeFactory nodeFactory = NodeOps.CONSTRUCTOR;
            // The row node is created when inserting and reused otherwise. Measure policy, locals,
            // key hash and modifier are set before the children, and c.end(true) closes the node.
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(c, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(c, setLocals, locals);
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            // The key hash is written only on insert or when it differs from the remembered value.
            if (c.inserting || !Equality.equal(c.rememberedValue(), keyHash)) {
                InlineHelpers.applyKeyHash(keyHash, c, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(c, setModifier, rowModifier);
            VectorIcon icon = this.$icon;
            long iconTint = this.$iconTint;
            // The icon and its 6 dp spacer appear only when an icon is given. The label is tinted
            // with iconTint either way.
            if (icon != null) {
                c.startReplaceGroup(604515480);
                IconView.draw(432, 0, iconTint, c, icon, androidx.compose.foundation.layout.c.k(modifierRoot, 20.0F),
                        null);
                Spacers.spacer(c, androidx.compose.foundation.layout.c.o(6.0F));
            } else {
                c.startReplaceGroup(591197446);
            }
            c.end(false);
            TextStyling buttonStyle = ThemeAccess.typography(c).body;
            FontThickness labelWeight = FontThickness.MEDIUM;
            TextComposables.text(this.$label, null, iconTint, 0L, null, labelWeight, 0L, null, 0L, 0, false, 0, 0,
                    buttonStyle, c, 196608, 0, 65498);
            c.end(true);

            // Only one note is shown, in this priority: the authorization hint, then the retrying
            // note when a signal exists and an error is set, then the raw error when no signal has
            // arrived yet.
            if (this.$onlyAuthorized) {
                c.startReplaceGroup(-1975293022);
                TextStyling infoStyle = ThemeAccess.typography(c).caption;
                TextComposables.text(
                        "La OLT solo da potencia de ONUs autorizadas. Se vuelve a revisar sola cada 5 s.", null,
                        paymentColors.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, infoStyle, c, 6, 0,
                        65530);
                c.end(false);
            } else if (signal != null && meterState.getErrorMessage() != null) {
                c.startReplaceGroup(-1974986153);
                TextStyling infoStyle = ThemeAccess.typography(c).caption;
                TextComposables.text("La OLT tard\u00f3 en responder, reintentando\u2026", null,
                        paymentColors.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, infoStyle, c, 6, 0,
                        65530);
                c.end(false);
            } else {
                if (signal == null && meterState.getErrorMessage() != null) {
                    c.startReplaceGroup(-1974792527);
                    String errorMsg = meterState.getErrorMessage();
                    // A null message becomes an empty string.
                    String errorText = errorMsg == null ? "" : errorMsg;
                    TextStyling bodyStyle = ThemeAccess.typography(c).caption;
                    TextComposables.text(errorText, null, paymentColors.errorColor, 0L, null, null, 0L, null, 0L, 0,
                            false, 0, 0, bodyStyle, c, 0, 0, 65530);
                } else {
                    c.startReplaceGroup(-1988953110);
                }
                c.end(false);
            }

            // Row with the auto-off note and the stop button.
            RowPolicy footerPolicy = RowLayout.measurePolicy(rowStart, rowAlign, c, 48);
            int footerKeyHash = c.compoundKeyHash;
            LocalMap footerLocals = c.currentLocals();
            UiModifier footerModifier = UiHelpers.materialize(c, modifierRoot);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(nodeFactory);
            } else {
                c.useNode();
            }
            NodeUpdater.set(c, setMeasurePolicy, footerPolicy);
            NodeUpdater.set(c, setLocals, footerLocals);
            if (c.inserting || !Equality.equal(c.rememberedValue(), footerKeyHash)) {
                InlineHelpers.applyKeyHash(footerKeyHash, c, footerKeyHash, setKeyHash);
            }
            NodeUpdater.set(c, setModifier, footerModifier);
            TextStyling offStyle = ThemeAccess.typography(c).footnote;
            long offColor = paymentColors.mutedColor;
            // Weight 1 with fill makes the note take the space the button leaves, which pushes the
            // button to the row end.
            if (!(1.0F > 0.0)) {
                Failures.failArgument(InlineHelpers.wrapFloat("invalid weight ", 1.0F, "; must be greater than zero"));
                return null;
            }
            TextComposables.text("Se apaga solo a los 10 min",
                    new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, true), offColor, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, offStyle, c, 0, 0, 65528);
            Buttons.textButton("Detener medidor", this.$onStop, null, false, false, false, c, 6, 60);
            c.end(true);
        }
        return UnitValue.INSTANCE;
    }
}
