/*
 * Renders a signal reading given as text in dBm, either as one status badge (SignalLevelText) or
 * as a full panel (SignalStrengthPanel). The panel shows a title, the value, a level badge, a
 * coloured gauge, a row of scale labels and an optional hint. Both functions parse the text with
 * SignalLevelUtils.parseDbm, map it to a SignalLevel and take colours from the PaymentColors
 * provided through SignalTheme.localColors. Each follows the Compose restart-group protocol: it
 * computes change bits per parameter, skips its body when nothing changed, and registers a lambda
 * that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class SignalStrengthComposables {
    /**
     * Scale labels drawn under the gauge, in list order. The gaps between neighbours are 4, 3, 3
     * and 15, totalling 25, and they equal the first values of the four bands built in
     * SignalStrengthPanel.
     */
    public static final List scaleMarks = CollectionsKt.listOf(new Integer[]{-35, -31, -28, -25, -10});

    /**
     * Shows "Sin lectura" in the secondary text colour when the text does not parse or maps to
     * SIN_DATO. Otherwise it shows the value, the unit and the level label in the level's colour.
     * changedFlags carries the caller's change bits, three per parameter after bit 0.
     */
    public static final void SignalLevelText(String dbmText, Modifier modifier, Composer composer, int changedFlags) {
        composer.startRestartGroup(-557672675);
        int dirty;
        // When the caller left the first slot (bits 1 to 3) undetermined, the composer decides: 4
        // means dbmText differs from the last composition, 2 means it is the same.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changed(dbmText) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        // Same test for modifier in the second slot (32 or 16). 384 fills the third slot so that
        // its bits always satisfy the skip test.
        int dirty2 = ((changedFlags & 48) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) | 384;
        // Skips only when bit 0, the forced-recomposition bit, is clear and every slot reads
        // unchanged. Example: both parameters unchanged gives 2 | 16 | 384 = 402, and 402 & 147 =
        // 146, so the body is skipped. A new dbmText gives 404 & 147 = 144, so the body runs.
        if ((dirty2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PaymentColors colors = (PaymentColors) composer.consume(SignalTheme.localColors);
            composer.startReplaceGroup(-694806715);
            composer.endReplaceGroup();
            Double dbm = SignalLevelUtils.parseDbm(dbmText);
            SignalLevel level = SignalLevelUtils.levelFor(dbm);
            // Both conditions lead to the same placeholder badge, so the value branch below only
            // runs with a non-null reading.
            if (dbm == null || level == SignalLevel.SIN_DATO) {
                composer.startReplaceGroup(-692799465);
                // Shifting dirty2 left by 3 moves modifier's change bits from the second slot into
                // the third, which matches modifier's position as statusBadge's third argument;
                // 896 masks that slot. The extra 6 sets the first slot's bits for the literal
                // label.
                StatusBadges.statusBadge("Sin lectura", colors.textSecondary, modifier, null, composer, (dirty2 << 3) & 896 | 6, 8);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-692715827);
                String levelLabel = level.label;
                // Joins the formatDecimal(2, …) output, " dBm · " (the middle dot is U+00B7) and
                // the level label into one badge text.
                String text = SignalLevelUtils.formatDecimal(2, dbm) + " dBm \u00b7 " + levelLabel;
                long levelColor = SignalLevelUtils.colorFor(level, composer, 0);
                StatusBadges.statusBadge(text, levelColor, modifier, null, composer, (dirty2 << 3) & 896, 8);
                composer.endReplaceGroup();
            }
        }
        // When a scope is returned, the lambda re-runs this function with the same arguments.
        // Setting bit 0 before updateChangedFlags makes that call run its body instead of
        // skipping.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, i) -> {
                SignalLevelText(dbmText, modifier, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds one column, top to bottom: the upper-cased title, a row with the value or "Sin
     * lectura", a gauge canvas of height 16, a row of scale labels, and the hint when it is not
     * blank. Bit 2 of defaultFlags means hint was omitted, and it is then treated as null.
     * bordered wraps the column in a rounded, outlined surface with 16 of padding.
     */
    public static final void SignalStrengthPanel(String dbmText, String title, String hint, Modifier modifier, boolean bordered, Composer composer, int changedFlags, int defaultFlags) {
        Float three = 3.0F;
        composer.startRestartGroup(152135341);
        // Unlike SignalLevelText, the dbmText bits are ORed onto changedFlags without checking the
        // caller's slot first. The slots for title (16/32) and bordered (from 8192) are never
        // computed here, so they come only from changedFlags.
        int dirty = changedFlags | (composer.changed(dbmText) ? 4 : 2);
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
        int dirty3 = dirty2 | (composer.changed(modifier) ? 2048 : 1024);
        // 9363 covers bit 0 and the "same" bit of slots 0 to 4, so the body is skipped only when
        // all five parameters read unchanged. Example: 2 | 16 | 128 | 1024 | 8192 = 9362, which
        // passes through the mask unchanged.
        if ((dirty3 & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String nonBlankHint = null;
            // An omitted hint becomes null only here, after the skip test, so the default is
            // applied only when the body actually runs.
            if (hintDefault != 0) {
                hintText = null;
            }
            PaymentColors colors = (PaymentColors) composer.consume(SignalTheme.localColors);
            Double dbm = SignalLevelUtils.parseDbm(dbmText);
            SignalLevel level = SignalLevelUtils.levelFor(dbm);
            String levelLabel = level.label;
            long levelColor = SignalLevelUtils.colorFor(level, composer, 0);
            // Four bands from critical to good, each a Pair of a Float and that level's colour as
            // a Long. The Floats 4, 3, 3 and 15 equal the gaps -35 to -31, -31 to -28, -28 to -25
            // and -25 to -10 between consecutive scaleMarks.
            Pair[] bands = new Pair[4];
            Float four = 4.0F;
            long criticalColor = SignalLevelUtils.colorFor(SignalLevel.CRITICA, composer, 0);
            Long criticalValue = criticalColor;
            bands[0] = new Pair(four, criticalValue);
            long badColor = SignalLevelUtils.colorFor(SignalLevel.MALA, composer, 0);
            Long badValue = badColor;
            bands[1] = new Pair(three, badValue);
            long fairColor = SignalLevelUtils.colorFor(SignalLevel.JUSTA, composer, 0);
            Long fairValue = fairColor;
            bands[2] = new Pair(three, fairValue);
            Float fifteen = 15.0F;
            long goodColor = SignalLevelUtils.colorFor(SignalLevel.BIEN, composer, 0);
            Long goodValue = goodColor;
            bands[3] = new Pair(fifteen, goodValue);
            List bandList = CollectionsKt.listOf(bands);
            long primaryColor = colors.primary;
            // Accessibility text. Example: title "RSRP" with no reading gives "RSRP: sin lectura".
            // With a reading it gives "RSRP: ", then the formatDecimal(2, …) output, then " dBm,
            // nivel " and the level label.
            String description = dbm == null ? title.concat(": sin lectura") : title + ": " + SignalLevelUtils.formatDecimal(2, dbm.doubleValue()) + " dBm, nivel " + levelLabel;
            String hintSuffix;
            // The hint is appended as ". " plus the hint only when it is non-null and not blank.
            // So "RSRP: sin lectura" with hint "move closer" becomes "RSRP: sin lectura. move
            // closer", and a blank hint adds nothing.
            if (hintText != null) {
                if (!StringsKt.isBlank(hintText)) {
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
            Modifier empty = Modifier.Companion;
            Modifier borderModifier;
            Modifier baseModifier;
            // Clip comes first so that the surface background and the outline of width 1 follow
            // the rounded shape; the padding of 16 comes last so it sits inside the border.
            // baseModifier is the empty modifier in both branches and is the base for every child
            // modifier below.
            if (bordered) {
                RoundedCornerShape shape = CardShapes.rounded;
                borderModifier = LayoutModifiers.padding(LayoutModifiers.border(LayoutModifiers.background(ClipKt.clip(empty, shape), colors.surface, RectangleShapeKt.getRectangleShape()), 1.0F, colors.outline, shape), 16.0F);
                baseModifier = empty;
            } else {
                borderModifier = empty;
                baseModifier = borderModifier;
            }
            // Chain order: the caller's modifier, then full width, then the border chain built
            // above.
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F).then(borderModifier);
            // The semantics lambda is remembered and rebuilt only on the first composition (the
            // empty marker) or when semanticsText changes.
            boolean textChanged = composer.changed(semanticsText);
            Object semanticsBlock = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (textChanged || semanticsBlock == emptyMarker) {
                semanticsBlock = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> {
                    SemanticsPropertiesKt.setContentDescription(receiver, semanticsText);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(semanticsBlock);
            }
            Function1 semantics = (Function1) semanticsBlock;
            // ClearAndSetSemanticsElement replaces the semantics of everything inside the column,
            // so accessibility services read only the combined description and not the individual
            // texts.
            Modifier columnModifier = fullWidth.then(new ClearAndSetSemanticsElement(semantics));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 6);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Emits the column's layout node: a new node while inserting, otherwise the existing
            // one is reused. Measure policy, composition locals, key hash and the materialized
            // modifier are then applied to it. The node stays open until the last endNode, so
            // everything emitted in between becomes its child.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocals, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is remembered and pushed to the node only on insertion or when it
            // differs from the stored value. The row and the scale row repeat the same pattern.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                composer.updateRememberedValue(columnKeyHash);
                composer.apply(columnKeyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, columnMaterialized);
            // Locale.ROOT keeps the upper-casing of the title independent of the device language.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            upperTitle.getClass();
            CompositionLocal typographyKey = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getLabelSmall();
            TextComposables.text(upperTitle, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(8.0F), rowAlignment, composer, 54);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, baseModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                composer.updateRememberedValue(rowKeyHash);
                composer.apply(rowKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            // The two branches use replace groups with different keys, so switching between "Sin
            // lectura" and the value, unit and level badge discards the other branch's content.
            if (dbm == null) {
                composer.startReplaceGroup(-1453706156);
                TextStyle emptyStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                TextComposables.text("Sin lectura", null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer, 6, 0, 65530);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1453556519);
                String valueText = SignalLevelUtils.formatDecimal(2, dbm);
                // The value uses the headline style passed through TextStyles.tabular, in the
                // primary colour.
                TextStyle valueStyle = TextStyles.tabular(((Typography) composer.consume(typographyKey)).getHeadlineMedium());
                TextComposables.text(valueText, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 65530);
                TextStyle unitStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                long unitColor = colors.textSecondary;
                TextComposables.text("dBm", LayoutModifiers.padding(baseModifier, 0.0F, 0.0F, 0.0F, 4.0F), unitColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, unitStyle, composer, 54, 0, 65528);
                StatusBadges.statusBadge(levelLabel, levelColor, LayoutModifiers.padding(baseModifier, 0.0F, 0.0F, 0.0F, 4.0F), null, composer, 384, 8);
                composer.endReplaceGroup();
            }
            // Closes the row; the canvas and the scale row that follow are children of the column
            // again.
            composer.endNode();
            Modifier graphModifier = LayoutModifiers.height(SizeKt.fillMaxWidth(baseModifier, 1.0F), 16.0F);
            // The draw lambda from gaugeDrawer is cached and rebuilt only when the bands, the
            // reading or the primary colour change. changed compares with equals, so the band list
            // rebuilt on every pass does not by itself force a new drawer while its values stay
            // equal.
            boolean graphChanged = composer.changed(bandList) | composer.changed(dbm) | composer.changed(primaryColor);
            Object drawBlock = composer.rememberedValue();
            if (graphChanged || drawBlock == emptyMarker) {
                drawBlock = SignalGraphics.gaugeDrawer(bandList, dbm, primaryColor);
                composer.updateRememberedValue(drawBlock);
            }
            CanvasKt.Canvas(graphModifier, (Function1) drawBlock, composer, 6);
            Modifier scaleModifier = SizeKt.fillMaxWidth(baseModifier, 1.0F);
            // The scale row's measure policy is remembered once, with no keys, and never replaced.
            Object scalePolicyValue = composer.rememberedValue();
            if (scalePolicyValue == emptyMarker) {
                scalePolicyValue = SignalGraphics.scaleRow;
                composer.updateRememberedValue(scalePolicyValue);
            }
            MeasurePolicy scalePolicy = (MeasurePolicy) scalePolicyValue;
            int scaleKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap scaleLocals = composer.getCurrentCompositionLocalMap();
            Modifier scaleMaterialized = ComposedModifierKt.materializeModifier(composer, scaleModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, scalePolicy);
            NodeUpdater.set(composer, setLocals, scaleLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scaleKeyHash)) {
                composer.updateRememberedValue(scaleKeyHash);
                composer.apply(scaleKeyHash, setKeyHash);
            }
            NodeUpdater.set(composer, setModifier, scaleMaterialized);
            composer.startReplaceGroup(237321429);
            // One label per scale mark in list order; for example -35 becomes "-35".
            Iterator it = scaleMarks.iterator();
            while (it.hasNext()) {
                String markText = String.valueOf(((Number) it.next()).intValue());
                TextStyle markStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                TextComposables.text(markText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, markStyle, composer, 0, 0, 65530);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // The hint is shown only when it is non-blank. Both branches open a replace group with
            // a different key, and the single endReplaceGroup after the if closes whichever one
            // was started. (dirty3 >> 6) & 14 moves the hint's change slot into the first slot of
            // the text call.
            if (hintText != null && !StringsKt.isBlank(hintText)) {
                composer.startReplaceGroup(2045235927);
                TextStyle hintStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                TextComposables.text(hintText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, (dirty3 >> 6) & 14, 0, 65530);
            } else {
                composer.startReplaceGroup(2038917631);
            }
            composer.endReplaceGroup();
            // Closes the column node opened at the start of the body.
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures hintText, which is null here when the hint was
            // defaulted. defaultFlags is passed on unchanged, so the default is applied again on
            // restart.
            String restartHint = hintText;
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, i) -> {
                SignalStrengthPanel(dbmText, title, restartHint, modifier, bordered, c, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return Unit.INSTANCE;
            });
        }
    }
}
