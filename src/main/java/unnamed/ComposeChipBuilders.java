/*
 * Builds chip-style action buttons with Compose material3. ChipLabel lays out an optional icon and
 * centred text in a Row inside a Box. While loading, it hides the row and draws a circular
 * progress ring over it. OutlinedChipGroup, IconChipButton and ChipButton wrap that label, through
 * chipContent, in a material3 Button or OutlinedButton coloured from the PaymentColors composition
 * local; TextChip puts plain text in a TextButton. Each of these four button composables starts a
 * restart group, builds changed flags, skips when nothing changed, substitutes defaults for
 * omitted arguments, emits, then registers itself for restart.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ComposeChipBuilders
{
   /**
    * Shared padding handed as the contentPadding argument to every Button and OutlinedButton in
    * this class; TextChip passes null there instead.
    */
   public static final PaddingValues DefaultPadding = LayoutModifiers.paddingValues(14.0F, 10.0F, 14.0F, 10.0F);

   /**
    * Emits a Box whose child Row holds the optional icon at size 20, a spacer of width 6 and the
    * label text. When loading is true, it adds a size-20 progress ring in progressColor. changed
    * carries the caller's flags: three bits per argument starting at bit 1, with bit 0 forcing
    * recomposition.
    */
   public static final void ChipLabel(String s, ImageVector icon, boolean loading, long progressColor, int maxLines, Composer composer, int changed) {
      composer.startRestartGroup(-1529949428);
      // Each argument adds 4 when the composer reports it changed and 2 when not, at shifts 1, 4,
      // 7, 10 and 13 for s, icon, loading, progressColor and maxLines; the caller's flags are
      // OR-ed in as they are.
      int dirty = changed | (composer.changed(s) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | (composer.changed(loading) ? 256 : 128)
            | (composer.changed(progressColor) ? 2048 : 1024) | (composer.changed(maxLines) ? 16384 : 8192);
      // 0x2493 keeps bit 0 and the low bit of each slot. The result equals 9362
      // (2+16+128+1024+8192) only when all five arguments read unchanged and bit 0 is clear. If s
      // changed, its slot holds 4, bit 1 is clear and the body runs.
      if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Box holding the label row and, while loading, the progress indicator on top of it
         MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
         // The key hash and local map are read before the node starts, so they describe the Box's
         // own position, and are written into the node just below.
         int boxKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         Modifier.Companion modifierCompanion = Modifier.Companion;
         Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
         Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
         // On first composition a new UI node is created from the factory; on later ones the node
         // already at this slot is reused. Every startReusableNode must be matched by an endNode,
         // here the last call in this branch.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
         Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         NodeUpdater.set(composer, setCompositionLocalMap, boxLocals);
         Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is remembered in the slot table and pushed to the node only when inserting
         // or when it differs, so unchanged recompositions skip that node update.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
            composer.updateRememberedValue(boxKeyHash);
            composer.apply(boxKeyHash, setCompositeKeyHash);
         }
         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         NodeUpdater.set(composer, setModifier, boxModifier);
         Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
         // the row stays in place while loading, only hidden
         Modifier rowModifier = AlphaKt.alpha(modifierCompanion, loading ? 0.0F : 1.0F);
         // 48 is 0x30, marking rowMeasurePolicy's second argument, the vertical alignment, as
         // static.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
         int rowKeyHash = composer.getCompoundKeyHash();
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
         // Opens the Row node nested inside the Box; the endNode right after the text closes it
         // before the progress ring becomes the Box's next child.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
         NodeUpdater.set(composer, setCompositionLocalMap, rowLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
            composer.updateRememberedValue(rowKeyHash);
            composer.apply(rowKeyHash, setCompositeKeyHash);
         }
         NodeUpdater.set(composer, setModifier, materializedRowModifier);
         // The two branches use different replace-group keys, so adding or removing the icon
         // replaces that slice of the composition instead of mismatching slots.
         if (icon != null) {
            composer.startReplaceGroup(-666406119);
            // dirty >> 3 & 0xe moves ChipLabel's icon slot from shift 4 into the first slot of the
            // icon call; 0x1b0 marks its second and third arguments, the null description and the
            // size modifier, as static.
            MaterialParts.icon(icon, null, LayoutModifiers.size(modifierCompanion, 20.0F), composer, dirty >> 3 & 0xe | 0x1b0);
            SpacerKt.Spacer(LayoutModifiers.width(modifierCompanion, 6.0F), composer, 0);
         } else {
            composer.startReplaceGroup(-668731956);
         }
         composer.endReplaceGroup();
         // The style is labelLarge from whatever Typography the surrounding theme provides.
         TextStyle labelStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelLarge();
         // maxLines 1 gives false and maxLines 3 gives true; both values go to the text call side
         // by side.
         boolean multiLine = maxLines > 1;
         // dirty & 0xe hands the s slot over unchanged. In the second flag word, dirty >> 3 &
         // 0x1c00 moves maxLines from shift 13 to shift 10, the slot of argument 13, and 0x30
         // marks argument 11, the literal 2, as static.
         TextComposables.text(s, null, 0L, 0L, null, null, null, 0L, null, SlotParts.textAlignCenter(), 0L, 2, multiLine, maxLines, 0, null, labelStyle, composer, dirty & 0xe,
               dirty >> 3 & 0x1c00 | 0x30, 50686);
         composer.endNode();
         // The ring is emitted after the Row has closed, so it is a second child of the
         // centre-aligned Box and sits over the hidden row.
         if (loading) {
            composer.startReplaceGroup(1865835219);
            MaterialParts.circularProgress(LayoutModifiers.size(modifierCompanion, 20.0F), progressColor, 2.0F, composer, 0);
         } else {
            composer.startReplaceGroup(1863047792);
         }
         composer.endReplaceGroup();
         // Closes the Box opened first; the composer needs nodes ended in the reverse order they
         // were started.
         composer.endNode();
      }

      // A scope comes back only when the runtime may need to rerun this call; the lambda then
      // calls ChipLabel again with the same arguments.
      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope((c, i) -> {
            // OR-ing 1 sets bit 0, the force bit that the skip mask includes.
            ChipLabel(s, icon, loading, progressColor, maxLines, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * The label row of the chip buttons (their content lambdas, ChipGroupContent and ChipButtonContent,
    * are in no file): [ChipLabel] with the button's content colour for the progress ring.
    */
   private static Function3<RowScope, Composer, Integer, Unit> chipContent(String s, ImageVector icon, boolean loading, long progressColor, int maxLines) {
      // Skips only when the composer allows it, bit 0 is clear and bit 4 is set. Otherwise it
      // calls ChipLabel with changed 0, so every argument is compared afresh; the RowScope
      // receiver is not used.
      return (row, c, ch) -> {
         if ((ch & 17) == 16 && c.getSkipping()) {
            c.skipToGroupEnd();
         } else {
            ChipLabel(s, icon, loading, progressColor, maxLines, c, 0);
         }
         return Unit.INSTANCE;
      };
   }

   /**
    * Filled or outlined chip button, chosen by filled, with the label from chipContent. defaults
    * has one bit per omitted argument: 0x10 enabled, 0x20 filled, 0x40 maxLines and 0x80 loading,
    * replaced by true, false, 1 and false.
    */
   public static final void OutlinedChipGroup(String s, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled, boolean filled, int maxLines, boolean loading, Composer composer, int changed, int defaults) {
      // getClass throws NullPointerException at once when onClick is null.
      onClick.getClass();
      composer.startRestartGroup(-1985736274);
      // onClick's slot is computed only when the caller's flags leave it unknown (bits 4 and 5
      // zero); the icon's slot is always computed.
      int dirtyBase = ((changed & 0x30) == 0 ? changed | (composer.changedInstance(onClick) ? 32 : 16) : changed) | (composer.changed(icon) ? 2048 : 1024);
      int dirty = dirtyBase;
      int enabledDefault = defaults & 0x10;
      // For an omitted argument both slot bits are set, here 0x6000, marking it static so it never
      // blocks skipping.
      if (enabledDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(enabled) ? 16384 : 8192;
      }

      int filledDefault = defaults & 0x20;
      if (filledDefault != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= composer.changed(filled) ? 131072 : 65536;
      }

      int dirtyWithMaxLines = dirty;
      int maxLinesDefault = defaults & 0x40;
      if (maxLinesDefault != 0) {
         dirtyWithMaxLines |= 0x180000;
      } else if ((0x180000 & changed) == 0) {
         dirtyWithMaxLines |= composer.changed(maxLines) ? 1048576 : 524288;
      }

      int loadingDefault = defaults & 0x80;
      int dirtyAll;
      if (loadingDefault != 0) {
         dirtyAll = dirtyWithMaxLines | 0xc00000;
      } else {
         dirtyAll = dirtyWithMaxLines | (composer.changed(loading) ? 8388608 : 4194304);
      }

      // 0x492493 masks bit 0 and the low bit of nine slots; 4793490 is 0x492492, so skipping needs
      // every masked slot to read unchanged or static.
      if ((0x492493 & dirtyAll) == 4793490 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Defaults are substituted only on the emitting path; the restart lambda passes the same
         // defaults mask back, so a restart substitutes them again.
         if (filledDefault != 0) {
            filled = false;
         }

         if (loadingDefault != 0) {
            loading = false;
         }

         if (enabledDefault != 0) {
            enabled = true;
         }

         if (maxLinesDefault != 0) {
            maxLines = 1;
         }

         // Every colour below comes from this PaymentColors, so the buttons follow whichever theme
         // provides it.
         final PaymentColors paymentColors = (PaymentColors)composer.consume(PaymentTheme.localPaymentColors);
         final PaddingValues defaultPadding = ComposeChipBuilders.DefaultPadding;
         final String label = s;
         final ImageVector shownIcon = icon;
         final boolean shownLoading = loading;
         // Each branch has its own replace-group key, so flipping filled discards one button
         // subtree and composes the other.
         if (filled) {
            composer.startReplaceGroup(1810506496);
            final Shape large = CardShapes.rounded;
            final Modifier widthIn = LayoutModifiers.heightIn(modifier, 52.0F, Float.NaN);
            final PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            // The button is enabled only when enabled is true and loading is false, so it cannot
            // be clicked while the ring shows. dirtyAll >> 3 & 0xe moves onClick to slot 0, and
            // 0x30c00c00 marks shape, content padding and content (arguments 3, 7, 9) as static.
            // 352 (0x160) leaves elevation, border and interaction source at Button's defaults,
            // and buttonColors's 12 defaults its third and fourth colours.
            ButtonKt.Button(onClick, widthIn, enabled && !loading, large, MaterialParts.buttonColors(paymentColors.primary, paymentColors.onPrimary, 0L, 0L, composer, 0, 12), null, null, defaultPadding, null,
                  (Function3) ComposableLambdaKt.rememberComposableLambda(1382047481, true, chipContent(label, shownIcon, shownLoading, paymentColors.onPrimary, maxLines), composer, 54), composer, dirtyAll >> 3 & 0xe | 0x30c00c00, 352);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(1810914859);
            final Shape large_2 = CardShapes.rounded;
            final Modifier widthIn_2 = LayoutModifiers.heightIn(modifier, 52.0F, Float.NaN);
            // Border of width 1 in the primary colour passed through SlotParts.withAlpha with 0.5.
            final BorderStroke borderStroke = MaterialParts.borderStroke(1.0F, SlotParts.withAlpha(0.5F, paymentColors.primary));
            final PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
            // 288 (0x120) defaults only elevation and interaction source, since a border is
            // supplied. outlinedButtonColors's mask 13 (0b1101) defaults its first, third and
            // fourth colours, keeping primary as the second.
            ButtonKt.OutlinedButton(onClick, widthIn_2, enabled && !loading, large_2, MaterialParts.outlinedButtonColors(0L, paymentColors.primary, 0L, 0L, composer, 0, 13), null, borderStroke, defaultPadding, null,
                  (Function3) ComposableLambdaKt.rememberComposableLambda(-1756299580, true, chipContent(label, shownIcon, shownLoading, paymentColors.primary, maxLines), composer, 54), composer, dirtyAll >> 3 & 0xe | 0x30c00c00, 288);
            composer.endReplaceGroup();
         }
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         // The restart lambda captures the values as they stand after substitution.
         final boolean enabledArg = enabled, filledArg = filled, loadingArg = loading;
         final int maxLinesArg = maxLines;
         endRestartGroup.updateScope((c, i) -> {
            OutlinedChipGroup(s, onClick, modifier, icon, enabledArg, filledArg, maxLinesArg, loadingArg, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Filled Button chip using the colours primary, primaryContainer, textSecondary and outline.
    * Its defaults bits 8, 0x10, 0x20 and 0x40 stand for icon, enabled, loading and maxLines,
    * replaced by null, true, false and 1.
    */
   public static final void IconChipButton(String s, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled, boolean loading, int maxLines, Composer composer, int changed, int defaults) {
      onClick.getClass();
      composer.startRestartGroup(-2050020001);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(s) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onClick) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }

      int iconDefault = defaults & 8;
      int dirtyAll;
      ImageVector currentIcon;
      if (iconDefault != 0) {
         dirtyAll = dirty | 0xc00;
         currentIcon = icon;
      } else {
         currentIcon = icon;
         dirtyAll = dirty | (composer.changed(icon) ? 2048 : 1024);
      }

      int enabledDefault = defaults & 0x10;
      if (enabledDefault != 0) {
         dirtyAll |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirtyAll |= composer.changed(enabled) ? 16384 : 8192;
      }

      int loadingDefault = defaults & 0x20;
      if (loadingDefault != 0) {
         dirtyAll |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirtyAll |= composer.changed(loading) ? 131072 : 65536;
      }

      int maxLinesDefault = defaults & 0x40;
      if (maxLinesDefault != 0) {
         dirtyAll |= 0x180000;
      } else if ((0x180000 & changed) == 0) {
         dirtyAll |= composer.changed(maxLines) ? 1048576 : 524288;
      }

      // 0x92493 and 599186 (0x92492) cover bit 0 and seven slots, from s at shift 1 to maxLines at
      // shift 19.
      if ((0x92493 & dirtyAll) == 599186 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // An omitted icon becomes null, so the label row shows neither icon nor spacer.
         ImageVector shownIcon = iconDefault != 0 ? null : currentIcon;
         if (enabledDefault != 0) {
            enabled = true;
         }

         if (loadingDefault != 0) {
            loading = false;
         }

         if (maxLinesDefault != 0) {
            maxLines = 1;
         }

         final PaymentColors paymentColors = (PaymentColors)composer.consume(PaymentTheme.localPaymentColors);
         // selected is passed as the Button's enabled argument: true only when enabled and not
         // loading.
         final boolean selected = enabled && !loading;
         final Shape large = CardShapes.rounded;
         final Modifier widthIn = LayoutModifiers.heightIn(modifier, 52.0F, Float.NaN);
         final PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
         final ButtonColors buttonColors = MaterialParts.buttonColors(paymentColors.primary, paymentColors.primaryContainer, paymentColors.textSecondary, paymentColors.outline, composer, 0, 0);
         // The progress ring uses primaryContainer, the second colour given to buttonColors.
         final ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(526953327, true, chipContent(s, shownIcon, loading, paymentColors.primaryContainer, maxLines), composer, 54);
         ButtonKt.Button(onClick, widthIn, selected, large, buttonColors, null, null, ComposeChipBuilders.DefaultPadding, null, (Function3) content, composer, dirtyAll >> 3 & 0xe | 0x30c00c00, 352);
         // currentIcon takes the substituted value, so the restart lambda passes null rather than
         // the caller's icon when it was omitted.
         currentIcon = shownIcon;
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         final ImageVector iconArg = currentIcon;
         final boolean enabledArg = enabled, loadingArg = loading;
         final int maxLinesArg = maxLines;
         endRestartGroup.updateScope((c, i) -> {
            IconChipButton(s, onClick, modifier, iconArg, enabledArg, loadingArg, maxLinesArg, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Outlined chip with a width-1 textSecondary border. Beyond the defaults bits IconChipButton
    * uses, bit 4 marks the modifier as omitted, replaced by Modifier.Companion.
    */
   public static final void ChipButton(String s, Function0 onClick, Modifier modifier, ImageVector icon, boolean enabled, boolean loading, int maxLines, Composer composer, int changed, int defaults) {
      // Both s and onClick are checked for null before composition starts.
      s.getClass();
      onClick.getClass();
      composer.startRestartGroup(280562221);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(s) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onClick) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      Modifier currentModifier;
      // Each parameter takes one of three paths: omitted (slot forced static), unknown to the
      // caller (compared by the composer), or already known from the caller's flags (kept as
      // passed).
      if (modifierDefault != 0) {
         dirty |= 0x180;
         currentModifier = modifier;
      } else if ((changed & 0x180) == 0) {
         currentModifier = modifier;
         dirty |= composer.changed(modifier) ? 256 : 128;
      } else {
         currentModifier = modifier;
      }

      int iconDefault = defaults & 8;
      ImageVector currentIcon;
      if (iconDefault != 0) {
         dirty |= 0xc00;
         currentIcon = icon;
      } else if ((changed & 0xc00) == 0) {
         currentIcon = icon;
         dirty |= composer.changed(icon) ? 2048 : 1024;
      } else {
         currentIcon = icon;
      }

      int enabledDefault = defaults & 0x10;
      if (enabledDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(enabled) ? 16384 : 8192;
      }

      int loadingDefault = defaults & 0x20;
      if (loadingDefault != 0) {
         dirty |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(loading) ? 131072 : 65536;
      }

      int maxLinesDefault = defaults & 0x40;
      if (maxLinesDefault != 0) {
         dirty |= 0x180000;
      } else if ((0x180000 & changed) == 0) {
         dirty |= composer.changed(maxLines) ? 1048576 : 524288;
      }

      if ((0x92493 & dirty) == 599186 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
         }

         ImageVector shownIcon = iconDefault != 0 ? null : currentIcon;
         if (enabledDefault != 0) {
            enabled = true;
         }

         if (loadingDefault != 0) {
            loading = false;
         }

         if (maxLinesDefault != 0) {
            maxLines = 1;
         }

         final PaymentColors paymentColors = (PaymentColors)composer.consume(PaymentTheme.localPaymentColors);
         final boolean selected = enabled && !loading;
         final Shape large = CardShapes.rounded;
         final Modifier widthIn = LayoutModifiers.heightIn(currentModifier, 52.0F, Float.NaN);
         final BorderStroke borderStroke = MaterialParts.borderStroke(1.0F, paymentColors.textSecondary);
         final PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
         // The mask 4 defaults only the third colour; onPrimary, primary and outline fill the
         // others.
         final ButtonColors buttonColors = MaterialParts.outlinedButtonColors(paymentColors.onPrimary, paymentColors.primary, 0L, paymentColors.outline, composer, 0, 4);
         // The ring uses primary, the second colour given to outlinedButtonColors.
         final ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(716065915, true, chipContent(s, shownIcon, loading, paymentColors.primary, maxLines), composer, 54);
         ButtonKt.OutlinedButton(onClick, widthIn, selected, large, buttonColors, null, borderStroke, ComposeChipBuilders.DefaultPadding, null, (Function3) content, composer, dirty >> 3 & 0xe | 0x30c00c00, 288);
         currentIcon = shownIcon;
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         // modifierArg and iconArg carry the substituted values into restarts.
         final Modifier modifierArg = currentModifier;
         final ImageVector iconArg = currentIcon;
         final boolean enabledArg = enabled, loadingArg = loading;
         final int maxLinesArg = maxLines;
         endRestartGroup.updateScope((c, i) -> {
            ChipButton(s, onClick, modifierArg, iconArg, enabledArg, loadingArg, maxLinesArg, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
         });
      }
   }

   /**
    * Text-only chip in a TextButton with no loading state. Its defaults bits 4, 8, 0x10 and 0x20
    * stand for modifier, selected, enabled and highlighted, replaced by Modifier.Companion, false,
    * true and false.
    */
   public static final void TextChip(String s, Function0 onClick, Modifier modifier, boolean selected, boolean enabled, boolean highlighted, Composer composer, int changed, int defaults) {
      s.getClass();
      onClick.getClass();
      composer.startRestartGroup(-125030119);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(s) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onClick) ? 32 : 16;
      }

      int modifierDefault = defaults & 4;
      int dirtyAll;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         dirtyAll = dirty | 0x180;
         currentModifier = modifier;
      } else {
         currentModifier = modifier;
         dirtyAll = dirty | (composer.changed(modifier) ? 256 : 128);
      }

      int selectedDefault = defaults & 8;
      if (selectedDefault != 0) {
         dirtyAll |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirtyAll |= composer.changed(selected) ? 2048 : 1024;
      }

      int enabledDefault = defaults & 0x10;
      int dirtyFinal;
      if (enabledDefault != 0) {
         dirtyFinal = dirtyAll | 0x6000;
      } else {
         dirtyFinal = dirtyAll | (composer.changed(enabled) ? 16384 : 8192);
      }

      int highlightedDefault = defaults & 0x20;
      if (highlightedDefault != 0) {
         dirtyFinal |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirtyFinal |= composer.changed(highlighted) ? 131072 : 65536;
      }

      // 0x12493 and 74898 (0x12492) cover bit 0 and the six argument slots.
      if ((0x12493 & dirtyFinal) == 74898 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
         }

         if (selectedDefault != 0) {
            selected = false;
         }

         if (enabledDefault != 0) {
            enabled = true;
         }

         if (highlightedDefault != 0) {
            highlighted = false;
         }

         final PaymentColors paymentColors = (PaymentColors)composer.consume(PaymentTheme.localPaymentColors);
         // selected wins over highlighted. selected true gives primary whatever highlighted is.
         // selected false with highlighted true gives warning, and both false give textPrimary.
         final long selectedContentColor = selected ? paymentColors.primary : highlighted ? paymentColors.warning : paymentColors.textPrimary;
         // Passes 48 to heightIn where the other chips pass 52.
         final Modifier heightIn = LayoutModifiers.heightIn(currentModifier, 48.0F, Float.NaN);
         final PaddingValues contentPadding = ButtonDefaults.INSTANCE.getContentPadding();
         final long outline = paymentColors.outline;
         // material3's text-button colours (its theme defaults, built once and cached on the colour
         // scheme) with this chip's content and disabled content colours
         final ButtonColors textButtonColors = MaterialParts.textButtonColors(0L, selectedContentColor, 0L, outline, composer, 0, 5);

         // Plain label text with all of the text call's optional arguments left at their defaults:
         // 131070 is 0x1FFFE, bits 1 to 16.
         final Function3<RowScope, Composer, Integer, Unit> labelContent = (row, c, ch) -> {
            if ((ch & 17) == 16 && c.getSkipping()) {
               c.skipToGroupEnd();
            } else {
               TextComposables.text(s, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070);
            }
            return Unit.INSTANCE;
         };
         // enabled goes straight to TextButton, so selection and highlighting never disable it.
         // dirtyFinal >> 6 & 0x380 moves enabled from shift 13 to shift 7, TextButton's third
         // slot. 488 (0x1E8) defaults shape, elevation, border, content padding and interaction
         // source.
         ButtonKt.TextButton(onClick, heightIn, enabled, null, textButtonColors, null, null, null, null,
               (Function3) ComposableLambdaKt.rememberComposableLambda(1118342806, true, labelContent, composer, 54), composer,
               dirtyFinal >> 3 & 0xe | 0x30000000 | dirtyFinal >> 6 & 0x380, 488);
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         final Modifier modifierArg = currentModifier;
         final boolean selectedArg = selected, enabledArg = enabled, highlightedArg = highlighted;
         endRestartGroup.updateScope((c, i) -> {
            TextChip(s, onClick, modifierArg, selectedArg, enabledArg, highlightedArg, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
         });
      }
   }
}
