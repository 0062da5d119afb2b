package unnamed;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SignalStrengthComposables {
    /**
     * Labels shown under the gauge, left to right. The gaps between them (4, 3, 3, 15) match the
     * band widths built in SignalStrengthPanel.
     */
    public static final List scaleMarks = ListsKt.listOf(new Integer[]{-35, -31, -28, -25, -10});

    /**
     * Shows a single badge. It reads "Sin lectura" when no dBm parses or the level is SIN_DATO;
     * otherwise it shows the value with two decimals, " dBm · " and the level label.
     */
    public static final void SignalLevelText(String dbmText, Modifier modifier, Composer composer, int changedFlags) {
        Modifier resultModifier;
        composer.startRestartGroup(-557672675);
        int dirty;
        // Each parameter has its own bit slot. When the caller gave no status for dbmText, 4
        // records it as changed and 2 as unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(dbmText) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int dirty2 = ((changedFlags & 48) == 0 ? dirty | (composer.changed(null) ? 32 : 16) : dirty) | 384;
        // Skipping needs every masked slot to read unchanged (146 = 2 | 16 | 128) and the composer
        // to allow it.
        if ((dirty2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        } else {
            PaymentColors colors = (PaymentColors) composer.consume(SignalTheme.localColors);
            composer.startReplaceGroup(-694806715);
            composer.end(false);
            Double dbm = SignalLevelUtils.parseDbm(dbmText);
            SignalLevel level = SignalLevelUtils.levelFor(dbm);
            resultModifier = EmptyModifier.INSTANCE;
            // A null dbm is tested too, so text that fails to parse never reaches the formatted
            // branch.
            if (dbm == null || level == SignalLevel.SIN_DATO) {
                composer.startReplaceGroup(-692799465);
                // The extra 6 marks the literal text as static for the badge.
                UserRepository.StatusBadge(dirty2 & 896 | 6, 8, colors.mutedText, composer, null, resultModifier, "Sin lectura");
                composer.end(false);
            } else {
                composer.startReplaceGroup(-692715827);
                String levelLabel = level.label;
                String text = ToStringBuilder.concat(NumberFormats.formatDecimal(2, dbm), " dBm \u00b7 ", levelLabel);
                long levelColor = SignalLevelUtils.colorFor(level, composer);
                UserRepository.StatusBadge(dirty2 & 896, 8, levelColor, composer, null, resultModifier, text);
                composer.end(false);
            }
        }
        // A null scope means nothing here can restart. Otherwise the lambda reruns this call with
        // the same arguments.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextRestartLambda(dbmText, resultModifier, changedFlags, 1);
        }
    }

    /**
     * A column with an uppercase title, value row, gauge canvas, scale marks and an optional hint.
     * Screen readers get one combined description instead of the children.
     */
    public static final void SignalStrengthPanel(String dbmText, String title, String hint, Modifier modifier, boolean bordered, Composer composer, int changedFlags, int defaultFlags) {
        Float three = 3.0F;
        composer.startRestartGroup(152135341);
        int dirty = changedFlags | (composer.changed(dbmText) ? 4 : 2);
        // Bit 4 of defaultFlags means hint was not given. Its slot is then marked static, and the
        // value becomes null before use.
        int hintDefault = defaultFlags & 4;
        int dirty2;
        String hintText;
        if (hintDefault != 0) {
            dirty2 = dirty | 384;
            hintText = hint;
        } else {
            hintText = hint;
            dirty2 = dirty | (composer.changed(hint) ? 256 : 128);
        }
        int dirty3 = dirty2 | 3072;
        // 9362 is the unchanged pattern for all five slots, so any changed slot forces a full
        // pass.
        if ((dirty3 & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String nonBlankHint = null;
            if (hintDefault != 0) {
                hintText = null;
            }
            PaymentColors colors = (PaymentColors) composer.consume(SignalTheme.localColors);
            Double dbm = SignalLevelUtils.parseDbm(dbmText);
            SignalLevel level = SignalLevelUtils.levelFor(dbm);
            String levelLabel = level.label;
            long levelColor = SignalLevelUtils.colorFor(level, composer);
            // Band widths 4, 3, 3 and 15 sum to 25, the span from -35 to -10 in scaleMarks. Keep
            // both lists in step.
            KeyValuePair[] bands = new KeyValuePair[4];
            Float four = 4.0F;
            long criticalColor = SignalLevelUtils.colorFor(SignalLevel.CRITICA, composer);
            ColorValue criticalValue = new ColorValue(criticalColor);
            bands[0] = new KeyValuePair(four, criticalValue);
            long badColor = SignalLevelUtils.colorFor(SignalLevel.MALA, composer);
            ColorValue badValue = new ColorValue(badColor);
            bands[1] = new KeyValuePair(three, badValue);
            long fairColor = SignalLevelUtils.colorFor(SignalLevel.JUSTA, composer);
            ColorValue fairValue = new ColorValue(fairColor);
            bands[2] = new KeyValuePair(three, fairValue);
            Float fifteen = 15.0F;
            long goodColor = SignalLevelUtils.colorFor(SignalLevel.BIEN, composer);
            ColorValue goodValue = new ColorValue(goodColor);
            bands[3] = new KeyValuePair(fifteen, goodValue);
            List bandList = ListsKt.listOf(bands);
            long primaryColor = colors.primary;
            // For example, title "Señal" with no reading gives "Señal: sin lectura".
            String description = dbm == null ? title.concat(": sin lectura") : title + ": " + NumberFormats.formatDecimal(2, dbm.doubleValue()) + " dBm, nivel " + levelLabel;
            String hintSuffix;
            // A blank hint adds nothing, while a non-blank one adds ". " and the hint.
            if (hintText != null) {
                if (!StringExtensions.isBlank(hintText)) {
                    nonBlankHint = hintText;
                }
                if (nonBlankHint != null) {
                    hintSuffix = ". ".concat(nonBlankHint);
                } else {
                    hintSuffix = "";
                }
            } else {
                hintSuffix = "";
            }
            String semanticsText = description.concat(hintSuffix);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            Modifier borderModifier;
            Modifier baseModifier;
            // Only the bordered panel gets the card chain; otherwise both modifiers stay empty.
            if (bordered) {
                RoundedShape shape = Shapes.card;
                borderModifier = androidx.compose.foundation.layout.b.g(ComposeUtils.border(androidx.compose.foundation.a.a(PortUiKt.clipToShape(empty, shape), colors.surface, UserRepository.rectangleShape), 1.0F, colors.outline, shape), 16.0F);
                baseModifier = empty;
            } else {
                borderModifier = empty;
                baseModifier = borderModifier;
            }
            Modifier fullWidth = androidx.compose.foundation.layout.c.d(baseModifier, 1.0F).then(borderModifier);
            boolean textChanged = composer.changed(semanticsText);
            Object semanticsBlock = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposerCompanion.EMPTY;
            // The semantics block is rebuilt only when the description text changes, so an
            // unchanged text keeps the same lambda instance.
            if (textChanged || semanticsBlock == emptyMarker) {
                semanticsBlock = new SemanticsLambda(semanticsText, 2);
                composer.updateRememberedValue(semanticsBlock);
            }
            Function1 semantics = (Function1) semanticsBlock;
            AtomicInteger idCounter = SemanticsIds.counter;
            // ClearAndSetSemanticsElement drops the semantics of every child, so the texts below
            // are not read one by one.
            Modifier columnModifier = fullWidth.then(new ClearAndSetSemanticsElement(semantics));
            ColumnPolicy columnPolicy = ColumnLayout.columnPolicy(new SpacedArrangement(8.0F), LayoutSpec.columnAlignment, composer, 6);
            int columnKeyHash = composer.compoundKeyHash;
            PersistentHashMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = InitializerCallback.materializeModifier(composer, columnModifier);
            ComposeUiNode.companion.getClass();
            NodeFactory nodeConstructor = ComposeUiNodeCompanion.constructor;
            composer.startReusableNode();
            // A new node is created only while inserting. On recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.setLocals;
            Updater.set(composer, setLocals, columnLocals);
            NodeSetter setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
            // The key hash is written when inserting or when it differs from the remembered one.
            if (composer.inserting || !AnimatedContentKt.areEqual(composer.rememberedValue(), columnKeyHash)) {
                StringFormat.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
            Updater.set(composer, setModifier, columnMaterialized);
            // Locale.ROOT keeps the title casing independent of the device language, which matters
            // for letters such as the Turkish i.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            upperTitle.getClass();
            CompositionLocalKey typographyKey = TypographyLocals.localTypography;
            TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).labelSmall;
            TextKt.Text(upperTitle, null, colors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);
            VerticalAlignment rowAlignment = LayoutSpec.rowAlignment;
            RowPolicy rowPolicy = RowLayout.rowPolicy(new SpacedArrangement(8.0F), rowAlignment, composer, 54);
            int rowKeyHash = composer.compoundKeyHash;
            PersistentHashMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = InitializerCallback.materializeModifier(composer, baseModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocals, rowLocals);
            if (composer.inserting || !AnimatedContentKt.areEqual(composer.rememberedValue(), rowKeyHash)) {
                StringFormat.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, rowMaterialized);
            // With no reading, the row shows only "Sin lectura", without unit or badge.
            if (dbm == null) {
                composer.startReplaceGroup(-1453706156);
                TextStyle emptyStyle = ((Typography) composer.consume(typographyKey)).bodyMedium;
                TextKt.Text("Sin lectura", null, colors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 6, 0, 65530);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1453556519);
                String valueText = NumberFormats.formatDecimal(2, dbm);
                TextStyle valueStyle = TextStyle.copy(((Typography) composer.consume(typographyKey)).headlineMedium, 0L, 0L, null, null, 0L, 0L, null, 16777151);
                TextKt.Text(valueText, null, colors.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 65530);
                TextStyle unitStyle = ((Typography) composer.consume(typographyKey)).bodySmall;
                long unitColor = colors.secondaryText;
                TextKt.Text("dBm", androidx.compose.foundation.layout.b.k(baseModifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), unitColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, unitStyle, composer, 54, 0, 65528);
                UserRepository.StatusBadge(384, 8, levelColor, composer, null, androidx.compose.foundation.layout.b.k(baseModifier, 0.0F, 0.0F, 0.0F, 4.0F, 7), levelLabel);
                composer.end(false);
            }
            composer.end(true);
            Modifier graphModifier = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.d(baseModifier, 1.0F), 16.0F);
            // Uses | rather than || so every changed call runs and each slot stays recorded on
            // every pass.
            boolean graphChanged = composer.changed(bandList) | composer.changed(dbm) | composer.changedLong(primaryColor);
            Object drawBlock = composer.rememberedValue();
            if (graphChanged || drawBlock == emptyMarker) {
                drawBlock = new SignalGaugeDrawer(bandList, dbm, primaryColor);
                composer.updateRememberedValue(drawBlock);
            }
            DrawSurface.Canvas(graphModifier, (Function1) drawBlock, composer, 6);
            Modifier scaleModifier = androidx.compose.foundation.layout.c.d(baseModifier, 1.0F);
            Object scalePolicyValue = composer.rememberedValue();
            // Remembered with no keys, so the scale policy is read once per slot.
            if (scalePolicyValue == emptyMarker) {
                scalePolicyValue = MeasurePolicies.scaleRow;
                composer.updateRememberedValue(scalePolicyValue);
            }
            MeasurePolicy scalePolicy = (MeasurePolicy) scalePolicyValue;
            int scaleKeyHash = composer.compoundKeyHash;
            PersistentHashMap scaleLocals = composer.getCurrentCompositionLocalMap();
            Modifier scaleMaterialized = InitializerCallback.materializeModifier(composer, scaleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, scalePolicy);
            Updater.set(composer, setLocals, scaleLocals);
            if (composer.inserting || !AnimatedContentKt.areEqual(composer.rememberedValue(), scaleKeyHash)) {
                StringFormat.applyCompositeKeyHash(scaleKeyHash, composer, scaleKeyHash, setKeyHash);
            }
            Updater.set(composer, setModifier, scaleMaterialized);
            composer.startReplaceGroup(237321429);
            Iterator it = scaleMarks.iterator();
            while (it.hasNext()) {
                String markText = String.valueOf(((Number) it.next()).intValue());
                TextStyle markStyle = ((Typography) composer.consume(TypographyLocals.localTypography)).labelSmall;
                TextKt.Text(markText, null, colors.mutedText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, markStyle, composer, 0, 0, 65530);
            }
            modifier = baseModifier;
            composer.end(false);
            composer.end(true);
            // Both branches open a group with its own key, so the end below always balances.
            if (hintText != null && !StringExtensions.isBlank(hintText)) {
                composer.startReplaceGroup(2045235927);
                TextStyle hintStyle = ((Typography) composer.consume(TypographyLocals.localTypography)).labelMedium;
                // Shifts the hint's slot bits down to the first slot, since hint is the first
                // argument of Text.
                TextKt.Text(hintText, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, (dirty3 >> 6) & 14, 0, 65530);
            } else {
                composer.startReplaceGroup(2038917631);
            }
            composer.end(false);
            composer.end(true);
        }
        Modifier restartModifier = modifier;
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Receives hintText after default resolution, so a defaulted hint reruns as null with
            // the same defaultFlags.
            scope.updateBlock = new PanelRestartLambda(dbmText, title, hintText, restartModifier, bordered, changedFlags, defaultFlags);
        }
    }
}
