package unnamed;

public abstract class ComposeChipBuilders
{
   public static final ChipPadding DefaultPadding = new ChipPadding(14.0F, 10.0F, 14.0F, 10.0F);

   public static final void ChipLabel(String s, ColorScheme icon, boolean loading, long progressColor, int maxLines, Composer composer, int changed) {
      composer.startRestartGroup(-1529949428);
      int dirty = changed | (composer.changed(s) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | (composer.changed(loading) ? 256 : 128)
            | (composer.changed(progressColor) ? 2048 : 1024) | (composer.changed(maxLines) ? 16384 : 8192);
      if ((dirty & 0x2493) == 9362 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         // Box holding the label row and, while loading, the progress indicator on top of it
         MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.boxAlignment, false);
         int boxKeyHash = composer.compoundKeyHash;
         CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
         ModifierCompanion modifierCompanion = ModifierCompanion.instance;
         Modifier boxModifier = ModifierMaterializer.materialize(composer, modifierCompanion);
         ComposeUiNodeHolder.companion.getClass();
         NodeFactory factory = ComposeUiNodes.factory;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeSetter setMeasurePolicy = ComposeUiNodes.setMeasurePolicy;
         Updaters.set(composer, setMeasurePolicy, boxPolicy);
         NodeSetter setCompositionLocalMap = ComposeUiNodes.setCompositionLocalMap;
         Updaters.set(composer, setCompositionLocalMap, boxLocals);
         NodeSetter setCompositeKeyHash = ComposeUiNodes.setCompositeKeyHash;
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
            ComposerHelpers.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash);
         }
         NodeSetter setModifier = ComposeUiNodes.setModifier;
         Updaters.set(composer, setModifier, boxModifier);
         VerticalAlignment rowAlignment = Alignments.rowAlignment;
         // the row stays in place while loading, only hidden
         Modifier rowModifier = DrawModifiers.alpha(modifierCompanion, loading ? 0.0F : 1.0F);
         RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, rowAlignment, composer, 48);
         int rowKeyHash = composer.compoundKeyHash;
         CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
         Modifier materializedRowModifier = ModifierMaterializer.materialize(composer, rowModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         Updaters.set(composer, setMeasurePolicy, rowPolicy);
         Updaters.set(composer, setCompositionLocalMap, rowLocals);
         if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
            ComposerHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
         }
         Updaters.set(composer, setModifier, materializedRowModifier);
         if (icon != null) {
            composer.startReplaceableGroup(-666406119);
            IconComposables.icon(dirty >> 3 & 0xe | 0x1b0, 8, 0L, composer, icon, androidx.compose.foundation.layout.c.k(modifierCompanion, 20.0F), null);
            Spacers.spacer(composer, androidx.compose.foundation.layout.c.o(6.0F));
         } else {
            composer.startReplaceableGroup(-668731956);
         }
         composer.end(false);
         TextStyle labelStyle = ((Typography) composer.consume(TypographyLocals.localTypography)).labelText;
         boolean multiLine = maxLines > 1;
         TextComposables.text(s, null, 0L, 0L, null, null, 0L, new TextAlignment(3), 0L, 2, multiLine, maxLines, 0, labelStyle, composer, dirty & 0xe,
               dirty >> 3 & 0x1c00 | 0x30, 50686);
         composer.end(true);
         if (loading) {
            composer.startReplaceableGroup(1865835219);
            ProgressIndicators.circularProgressIndicator(2.0F, 0, dirty >> 6 & 0x70 | 0x186, 24, progressColor, 0L, composer, androidx.compose.foundation.layout.c.k(modifierCompanion, 20.0F));
         } else {
            composer.startReplaceableGroup(1863047792);
         }
         composer.end(false);
         composer.end(true);
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new ChipLabelUpdate(s, icon, loading, progressColor, maxLines, changed);
      }
   }

   public static final void OutlinedChipGroup(String s, Callback onClick, Modifier modifier, ColorScheme icon, boolean enabled, boolean filled, int maxLines, boolean loading, Composer composer, int changed, int defaults) {
      onClick.getClass();
      composer.startRestartGroup(-1985736274);
      int dirtyBase = ((changed & 0x30) == 0 ? changed | (composer.changedInstance(onClick) ? 32 : 16) : changed) | (composer.changed(icon) ? 2048 : 1024);
      int dirty = dirtyBase | 0x6000;
      int filledDefault = defaults & 0x20;
      if (filledDefault != 0) {
         dirty = 0x36000 | dirtyBase;
      } else if ((changed & 0x30000) == 0) {
         dirty |= composer.changed(filled) ? 131072 : 65536;
      }

      int dirtyWithMaxLines = 0x180000 | dirty;
      int loadingDefault = defaults & 0x80;
      int dirtyAll;
      if (loadingDefault != 0) {
         dirtyAll = dirty | 0xd80000;
      } else {
         dirtyAll = dirtyWithMaxLines | (composer.changed(loading) ? 8388608 : 4194304);
      }

      if ((0x492493 & dirtyAll) == 4793490 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         if (filledDefault != 0) {
            filled = false;
         }

         if (loadingDefault != 0) {
            loading = false;
         }

         final PaymentColors paymentColors = (PaymentColors)composer.consume(PaymentTheme.localPaymentColors);
         final ChipPadding defaultPadding = ComposeChipBuilders.DefaultPadding;
         if (filled) {
            composer.startReplaceableGroup(1810506496);
            final Shape large = ChipShapes.chip;
            final Modifier widthIn = androidx.compose.foundation.layout.c.g(modifier, 52.0F, Float.NaN);
            final ChipPadding contentPadding = ChipDefaults.contentPadding;
            Buttons.filledButton(onClick, widthIn, !loading, large, ChipDefaults.filledColors(paymentColors.primary, paymentColors.onPrimary, 0L, 0L, composer, 12), null, null, defaultPadding,
                  Equality.rememberComposableLambda(1382047481, new ChipGroupContent(s, icon, loading, paymentColors, 0), composer), composer, dirtyAll >> 3 & 0xe | 0x30c00c00, 352);
            composer.end(false);
         } else {
            composer.startReplaceableGroup(1810914859);
            final Shape large_2 = ChipShapes.chip;
            final Modifier widthIn_2 = androidx.compose.foundation.layout.c.g(modifier, 52.0F, Float.NaN);
            final BorderStroke borderStroke = Borders.stroke(1.0F, ColorValues.withAlpha(0.5F, paymentColors.primary));
            final ChipPadding contentPadding = ChipDefaults.contentPadding;
            Buttons.outlinedButton(onClick, widthIn_2, !loading, large_2, ChipDefaults.outlinedColors(0L, paymentColors.primary, 0L, composer, 13), borderStroke, defaultPadding,
                  Equality.rememberComposableLambda(-1756299580, new ChipGroupContent(s, icon, loading, paymentColors, 1), composer), composer, dirtyAll >> 3 & 0xe | 0x30c00c00);
            composer.end(false);
         }

         enabled = true;
         maxLines = 1;
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new OutlinedChipGroupUpdate(s, onClick, modifier, icon, enabled, filled, maxLines, loading, changed, defaults);
      }
   }

   public static final void IconChipButton(String s, Callback onClick, Modifier modifier, ColorScheme icon, boolean enabled, boolean loading, int maxLines, Composer composer, int changed, int defaults) {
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
      ColorScheme currentIcon;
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

      if ((0x92493 & dirtyAll) == 599186 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         ColorScheme shownIcon = iconDefault != 0 ? null : currentIcon;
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
         final Shape large = ChipShapes.chip;
         final Modifier widthIn = androidx.compose.foundation.layout.c.g(modifier, 52.0F, Float.NaN);
         final ChipPadding contentPadding = ChipDefaults.contentPadding;
         final ButtonColors buttonColors = ChipDefaults.filledColors(paymentColors.onPrimaryContainer, paymentColors.primaryContainer, paymentColors.onSurfaceVariant, paymentColors.outline, composer, 0);
         final ComposableLambda content = Equality.rememberComposableLambda(526953327, new ChipButtonContent(s, shownIcon, loading, paymentColors, maxLines, 1), composer);
         Buttons.filledButton(onClick, widthIn, selected, large, buttonColors, null, null, ComposeChipBuilders.DefaultPadding, content, composer, dirtyAll >> 3 & 0xe | 0x30c00c00, 352);
         currentIcon = shownIcon;
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new ChipButtonUpdate(s, onClick, modifier, currentIcon, enabled, loading, maxLines, changed, defaults, 1);
      }
   }

   public static final void ChipButton(String s, Callback onClick, Modifier modifier, ColorScheme icon, boolean enabled, boolean loading, int maxLines, Composer composer, int changed, int defaults) {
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
      ColorScheme currentIcon;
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

      if ((0x92493 & dirty) == 599186 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = ModifierCompanion.instance;
         }

         ColorScheme shownIcon = iconDefault != 0 ? null : currentIcon;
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
         final Shape large = ChipShapes.chip;
         final Modifier widthIn = androidx.compose.foundation.layout.c.g(currentModifier, 52.0F, Float.NaN);
         final BorderStroke borderStroke = Borders.stroke(1.0F, paymentColors.onSurfaceVariant);
         final ChipPadding contentPadding = ChipDefaults.contentPadding;
         final ButtonColors buttonColors = ChipDefaults.outlinedColors(paymentColors.onPrimary, paymentColors.outlinedContent, paymentColors.outline, composer, 4);
         final ComposableLambda content = Equality.rememberComposableLambda(716065915, new ChipButtonContent(s, shownIcon, loading, paymentColors, maxLines, 0), composer);
         Buttons.outlinedButton(onClick, widthIn, selected, large, buttonColors, borderStroke, ComposeChipBuilders.DefaultPadding, content, composer, dirty >> 3 & 0xe | 0x30c00c00);
         currentIcon = shownIcon;
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new ChipButtonUpdate(s, onClick, currentModifier, currentIcon, enabled, loading, maxLines, changed, defaults, 0);
      }
   }

   public static final void TextChip(String s, Callback onClick, Modifier modifier, boolean selected, boolean enabled, boolean highlighted, Composer composer, int changed, int defaults) {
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

      if ((0x12493 & dirtyFinal) == 74898 && composer.skipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = ModifierCompanion.instance;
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
         final long selectedContentColor = selected ? paymentColors.primary : highlighted ? paymentColors.highlight : paymentColors.textContent;
         final Modifier heightIn = androidx.compose.foundation.layout.c.g(currentModifier, 48.0F, Float.NaN);
         final ChipPadding contentPadding = ChipDefaults.contentPadding;
         final long outline = paymentColors.outline;
         final long unspecified = ColorValues.unspecified;
         final long disabledContentColor = (5 & 8) != 0 ? unspecified : outline;
         final ThemeColors themeColors = (ThemeColors)composer.consume(ThemeColorLocals.localThemeColors);
         ButtonColors textButtonColors = themeColors.textButtonColors;
         if (textButtonColors == null) {
            // built once from the theme tokens and cached on the theme colors
            final long transparent = ColorValues.transparent;
            textButtonColors = new ButtonColors(transparent, ThemeColorLocals.fromToken(themeColors, 26), transparent, ColorValues.withAlpha(0.38F, ThemeColorLocals.fromToken(themeColors, 18)));
            themeColors.textButtonColors = textButtonColors;
         }

         Buttons.textButton(onClick, heightIn, enabled, null, textButtonColors.copy(unspecified, selectedContentColor, unspecified, disabledContentColor), null,
               Equality.rememberComposableLambda(1118342806, new LabelContent(s, 2), composer), composer,
               dirtyFinal >> 3 & 0xe | 0x30000000 | dirtyFinal >> 6 & 0x380, 488);
      }

      final ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
      if (endRestartGroup != null) {
         endRestartGroup.updateScope = new TextChipUpdate(s, onClick, currentModifier, selected, enabled, highlighted, changed, defaults);
      }
   }
}
