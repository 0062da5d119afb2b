/*
 * Renders one of five Compose screen pieces from a single Function2 object, picked by the variant
 * that the constructor records. Each constructor puts its arguments into seven untyped slots, and
 * invoke() casts those slots back to the types its matching case expects, so the slot a value
 * lands in must agree with the variant. Every case first checks whether Compose allows it to skip.
 * Otherwise it emits layout nodes in strictly nested start/end order, or delegates to a bar
 * composable, and reads MutableState objects owned by the caller. Text fields write back into
 * those states through callbacks remembered in the composer, so the screens' input lives with the
 * caller and not in this object.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.DownloadKt;
import androidx.compose.material.icons.outlined.SystemUpdateKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;

import com.android.system.nexus_isp.data.model.UpdateInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Acts as a composable lambda: Compose calls invoke(composer, changed), and the result is always
 * Unit.
 */
public final class NexusScreenContent implements Function2 {
   /**
    * Untyped slots whose meaning depends on the variant. For example, fifth is PaymentColors in
    * case 1 and a String in case 2. A value placed in the wrong slot fails with a
    * ClassCastException only when invoke() runs.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;
   public final Object sixth;
   public final Object seventh;
   // Selects which of the merged composable bodies invoke() renders.
   public final int variant;

   /**
    * General form for the variants that have no typed constructor (cases 0 and 2 in invoke()). Any
    * variant outside 0 to 3 falls to the default branch, which expects the slot layout of the
    * variant-4 constructor.
    */
   public NexusScreenContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int variant) {
      this.variant = variant;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
   }

   /**
    * Variant 1, the top bar plus update banner. downloadingState goes into fourth and colors into
    * fifth, the reverse of the parameter order, because case 1 reads them from those slots.
    */
   public NexusScreenContent(BusinessUiState statusState, Function0 callback, MutableState updateState, PaymentColors colors, MutableState downloadingState, CoroutineScope scope, Context context) {
      this.variant = 1;
      this.first = statusState;
      this.second = callback;
      this.third = updateState;
      this.fifth = colors;
      this.fourth = downloadingState;
      this.sixth = scope;
      this.seventh = context;
   }

   /**
    * Variant 3, the customer-statement form. The option list goes into seventh, and the four
    * states fill third to sixth, matching the casts in case 3.
    */
   public NexusScreenContent(String customerName, PaymentColors colors, List options, MutableState selectionState, MutableState errorState, MutableState whenState, MutableState quoteState) {
      this.variant = 3;
      this.first = customerName;
      this.second = colors;
      this.seventh = options;
      this.third = selectionState;
      this.fourth = errorState;
      this.fifth = whenState;
      this.sixth = quoteState;
   }

   /**
    * Variant 4, handled by the default branch. context goes into first and reasonErrorState into
    * second, while the date and time pairs take third to sixth and the reason text takes seventh.
    */
   public NexusScreenContent(MutableState dateState, MutableState dateErrorState, Context context, MutableState timeState, MutableState timeErrorState, MutableState reasonState, MutableState reasonErrorState) {
      this.variant = 4;
      this.third = dateState;
      this.fourth = dateErrorState;
      this.first = context;
      this.fifth = timeState;
      this.sixth = timeErrorState;
      this.seventh = reasonState;
      this.second = reasonErrorState;
   }

   @Override
   public final Object invoke(Object composerObject, Object changed) {
      int variant = this.variant;
      // Sentinel that rememberedValue() returns on a slot that holds nothing yet; the remember
      // blocks in cases 3 and default compare against it to build their callbacks only once.
      Object empty = Composer.Companion.getEmpty();
      Modifier modifier = Modifier.Companion;
      Unit unit = Unit.INSTANCE;
      Object secondValue = second;
      Object seventhValue = seventh;
      Object sixthValue = sixth;
      Object fifthValue = fifth;
      Object firstValue = first;
      Object fourthValue = fourth;
      Object thirdValue = third;
      switch (variant) {
         case 0: {
            OnuSession session = (OnuSession) firstValue;
            OltRepository repository = (OltRepository) secondValue;
            MutableState thirdState = (MutableState) thirdValue;
            MutableState fourthState = (MutableState) fourthValue;
            MutableState fifthState = (MutableState) fifthValue;
            MutableState sixthState = (MutableState) sixthValue;
            MutableState seventhState = (MutableState) seventhValue;
            Composer composer = (Composer) composerObject;
            // Skips only when the low two bits of changed equal 2 and the composer is in skipping
            // mode. For example, changed = 6 gives 6 & 3 = 2, so the previous output is kept;
            // changed = 1 gives 1 and the body runs.
            if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The bottom bar's content is a remembered composable lambda that carries the
               // session, the repository and all five states into PaymentFormContent.
               AppBars.bottomBar(null, false, (Function3) ComposableLambdaKt.rememberComposableLambda(-1284518907, true, new PaymentFormContent(session, repository, thirdState, fourthState, fifthState, sixthState, seventhState), composer, 54), composer, 432, 1);
            }

            return unit;
         }
         case 1: {
            BusinessUiState statusState = (BusinessUiState) firstValue;
            Function0 callback = (Function0) secondValue;
            State updateState = (MutableState) thirdValue;
            PaymentColors colors = (PaymentColors) fifthValue;
            MutableState downloadingState = (MutableState) fourthValue;
            CoroutineScope scope = (CoroutineScope) sixthValue;
            Context context = (Context) seventhValue;
            Composer composer = (Composer) composerObject;
            if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Starts a top-aligned, start-aligned column that holds the top bar and the
               // optional banner.
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
               Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
               // createNode runs only while inserting on first composition; on recomposition
               // useNode reattaches the existing node so its state survives.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is pushed to the node only on insert or when it differs from the
               // remembered one, which avoids an apply on every recomposition.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  composer.updateRememberedValue(keyHash);
                  composer.apply(keyHash, setKeyHash);
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               // A blank status name turns into a null subtitle, so a name of "  " shows the title
               // alone.
               String subtitle = statusState.getName();
               // The actions slot holds the settings action, which is wired to the caller's
               // callback.
               AppBars.topBar("NEXUS", StringsKt.isBlank(subtitle) ? null : subtitle, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-972959193, true, (Function3) (row, c, ch) -> {
                  AppBars.settingsAction(callback, (Composer) c, 0);
                  return Unit.INSTANCE;
               }, composer, 54), composer, 3078, 4);
               // The banner appears only while an UpdateInfo is present. The two branches open
               // replace groups with different keys, so appearing and disappearing stay separate
               // in the slot table.
               UpdateInfo value = (UpdateInfo) updateState.getValue();
               if (value == null) {
                  composer.startReplaceGroup(1476922988);
               } else {
                  composer.startReplaceGroup(1476922989);
                  // Reads the downloading flag to choose the text. For a latest version of 1.4 it
                  // shows "Descargando v1.4…" while downloading and "Actualización disponible
                  // v1.4" otherwise.
                  String message = ((Boolean) downloadingState.getValue()).booleanValue()
                        ? "Descargando v" + value.getLatestVersion() + "\u2026"
                        : "Actualizaci\u00f3n disponible v" + value.getLatestVersion();
                  long bannerColor = colors.info;
                  ImageVector icon;
                  // The icon follows the same flag as the message, so text and icon always switch
                  // together.
                  if ((Boolean) downloadingState.getValue()) {
                     icon = DownloadKt.getDownload(Icons.Outlined.INSTANCE);
                  } else {
                     icon = SystemUpdateKt.getSystemUpdate(Icons.Outlined.INSTANCE);
                  }

                  // The banner action gets downloadingState, the same flag that decides this
                  // banner's text and icon, along with the scope, the update info and the context.
                  MessageBanners.messageBanner(message, bannerColor, LayoutModifiers.padding(modifier, 16.0F, 8.0F), icon, null,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-2081226123, true, (Function2) (c, ch) -> {
                           AppBars.updateAction(scope, value, context, downloadingState, (Composer) c, 0);
                           return Unit.INSTANCE;
                        }, composer, 54), composer, 196992, 16);
               }

               // Closes whichever replace group either branch opened; without it the group nesting
               // would not balance against the column's endNode below.
               composer.endReplaceGroup();
               composer.endNode();
            }

            return unit;
         }
         case 2: {
            String imageSource = (String) firstValue;
            Shape shape = (Shape) secondValue;
            PaymentColors colors = (PaymentColors) thirdValue;
            Function3 trailing = (Function3) fourthValue;
            String imageLabel = (String) fifthValue;
            String title = (String) sixthValue;
            String subtitle = (String) seventhValue;
            Composer composer = (Composer) composerObject;
            if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Full-width outer column whose semantics merge descendants into one node, so
               // accessibility treats the whole row as one item; the property block adds nothing.
               Modifier outerModifier = SemanticsModifierKt.semantics(SizeKt.fillMaxWidth(modifier, 1.0F), true, receiver -> Unit.INSTANCE);
               Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
               Alignment.Horizontal start = Alignment.Companion.getStart();
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
               Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               // Node setters are fetched once and reused for the row, logo box and text column
               // below, which all apply them in the same order.
               Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
               NodeUpdater.set(composer, setPolicy, columnPolicy);
               Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               NodeUpdater.set(composer, setLocals, locals);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  composer.updateRememberedValue(keyHash);
                  composer.apply(keyHash, setKeyHash);
               }

               Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
               NodeUpdater.set(composer, setModifier, materialized);
               // Full-width row at least 64 tall, with its upper height bound given as NaN, the
               // unspecified value, plus padding.
               Modifier rowModifier = LayoutModifiers.padding(LayoutModifiers.heightIn(SizeKt.fillMaxWidth(modifier,
                     1.0F), 64.0F, Float.NaN), 16.0F, 8.0F, 4.0F, 8.0F);
               Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
               // Children are centered vertically, so the logo, the text column and the trailing
               // content line up on the row's midline.
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
               int rowKeyHash = composer.getCompoundKeyHash();
               CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, setPolicy, rowPolicy);
               NodeUpdater.set(composer, setLocals, rowLocals);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                  composer.updateRememberedValue(rowKeyHash);
                  composer.apply(rowKeyHash, setKeyHash);
               }

               NodeUpdater.set(composer, setModifier, rowMaterialized);
               // The logo box and its spacer are emitted only for a non-blank image source;
               // otherwise an empty group with another key stands in their place.
               if (!StringsKt.isBlank(imageSource)) {
                  composer.startReplaceGroup(189737831);
                  // Builds the logo box in this order: 40 tall, clipped to shape, surface
                  // background, a 1-wide outline border in the same shape, then 6 inner padding.
                  Modifier imageBoxModifier = LayoutModifiers.padding(LayoutModifiers.border(LayoutModifiers.background(ClipKt.clip(LayoutModifiers.height(modifier,
                        40.0F), shape), colors.surface, RectangleShapeKt.getRectangleShape()), 1.0F, colors.outline, shape), 6.0F);
                  MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                  int boxKeyHash = composer.getCompoundKeyHash();
                  CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                  Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, imageBoxModifier);
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  NodeUpdater.set(composer, setPolicy, boxPolicy);
                  NodeUpdater.set(composer, setLocals, boxLocals);
                  if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                     composer.updateRememberedValue(boxKeyHash);
                  composer.apply(boxKeyHash, setKeyHash);
                  }

                  NodeUpdater.set(composer, setModifier, boxMaterialized);
                  // The logo fills the box height, and its width is capped at 112 with no lower
                  // bound given.
                  LogoImages.logo(imageSource, imageLabel,
                        LayoutModifiers.widthIn(SizeKt.fillMaxHeight(modifier,
                        1.0F), Float.NaN, 112.0F), composer, 0);
                  composer.endNode();
                  // The 12-wide gap separates the logo from the text and exists only when a logo
                  // is shown.
                  SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 12.0F), composer, 0);
               } else {
                  composer.startReplaceGroup(185212699);
               }

               composer.endReplaceGroup();
               RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
               // Weight 1 with fill makes the text column take all the width left between the logo
               // and the trailing content.
               Modifier textColumnModifier = rowScope.weight(modifier, 1.0F, true);
               MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
               int textKeyHash = composer.getCompoundKeyHash();
               CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
               Modifier textMaterialized = ComposedModifierKt.materializeModifier(composer, textColumnModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, setPolicy, textColumnPolicy);
               NodeUpdater.set(composer, setLocals, textLocals);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textKeyHash)) {
                  composer.updateRememberedValue(textKeyHash);
                  composer.apply(textKeyHash, setKeyHash);
               }

               NodeUpdater.set(composer, setModifier, textMaterialized);
               CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
               // The title uses the theme's titleLarge; the subtitle below is added only when
               // non-blank, in bodySmall with the textSecondary colour.
               TextComposables.text(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, ((Typography) composer.consume(typographyLocal)).getTitleLarge(), composer, 0, 3120, 55294);
               if (!StringsKt.isBlank(subtitle)) {
                  composer.startReplaceGroup(-901168441);
                  TextStyle subtitleStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                  TextComposables.text(subtitle, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, subtitleStyle, composer, 0, 3120, 55290);
               } else {
                  composer.startReplaceGroup(-906798971);
               }

               composer.endReplaceGroup();
               // Closes the text column; the trailing content that follows is a sibling inside the
               // row.
               composer.endNode();
               // Runs the caller's trailing content inside the row with RowScopeInstance as
               // receiver, so it can use row-scoped modifiers.
               trailing.invoke(rowScope, composer, Integer.valueOf(6));
               // Closes the row; the divider after it is placed below the row inside the outer
               // column, which the last endNode closes.
               composer.endNode();
               MaterialParts.horizontalDivider(modifier, colors.divider, composer, 0);
               composer.endNode();
            }

            return unit;
         }
         case 3: {
            String customerName = (String) firstValue;
            PaymentColors colors = (PaymentColors) secondValue;
            List options = (List) seventhValue;
            MutableState selectionState = (MutableState) thirdValue;
            MutableState errorState = (MutableState) fourthValue;
            MutableState whenState = (MutableState) fifthValue;
            MutableState quoteState = (MutableState) sixthValue;
            Composer composer = (Composer) composerObject;
            if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Scrollable column with 8 spacing between children; the scroll state is
               // remembered, so the position survives recomposition.
               Modifier scrolled = ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 6);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrolled);
               Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  composer.updateRememberedValue(keyHash);
                  composer.apply(keyHash, setKeyHash);
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               // The hint inserts the customer name into a fixed sentence; an empty name leaves a
               // double space in the text.
               String hint = "Anota lo que dice " + customerName
                     + ", tal cual. La oficina lo verifica; mientras tanto sale de tu lista.";
               CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
               TextStyle hintStyle = ((Typography) composer.consume(typographyLocal)).getBodyMedium();
               TextComposables.text(hint, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 0, 0, 65530);
               TextStyle labelStyle = ((Typography) composer.consume(typographyLocal)).getTitleSmall();
               // Label for the option chips; the asterisk marks the choice as required.
               TextComposables.text("\u00bfD\u00f3nde o a qui\u00e9n lo entreg\u00f3? *", null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65530);
               // Flow row of choice chips, built from the options together with the selection and
               // error states.
               FlowLayoutKt.FlowRow(null, LayoutModifiers.spacedBy(8.0F), null, 0, 0, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1810514521, true, new TicketScreenLambda(options, selectionState, errorState, 5), composer, 54), composer,
                     1572912, 61);
               String whenValue = (String) whenState.getValue();
               // Builds the callback on first composition only and stores it. Later passes reuse
               // the stored lambda, which keeps the whenState captured at that first pass.
               Object whenCallback = composer.rememberedValue();
               if (whenCallback == empty) {
                  whenCallback = (Function1) value -> {
                     whenState.setValue(value);
                     return Unit.INSTANCE;
                  };
                  composer.updateRememberedValue(whenCallback);
               }

               TextFields.outlinedField(whenValue, (Function1) whenCallback, "\u00bfCu\u00e1ndo? (ej: hace 2 semanas)", null, false, null, null, 0, 0,
                     null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer,
                     432, 0, 0, 8388600);
               String quoteValue = (String) quoteState.getValue();
               Object quoteCallback = composer.rememberedValue();
               if (quoteCallback == empty) {
                  // Typing in the quote field also clears errorState, so any error line disappears
                  // as soon as the user edits.
                  quoteCallback = (Function1) text -> {
                     quoteState.setValue(text);
                     errorState.setValue(null);
                     return Unit.INSTANCE;
                  };
                  composer.updateRememberedValue(quoteCallback);
               }

               TextFields.outlinedField(quoteValue, (Function1) quoteCallback, "Lo que dice el cliente, tal cual", null, true, null, null, 0, 0, null,
                     false, false, false, null, null, 0, null,
                     "Ej: lo llev\u00e9 a la oficina y me atendi\u00f3 una muchacha", 3, false, false, null,
                     null, composer, 25008, 113246256, 0, 7993320);
               // The error line is shown only while errorState holds a non-null message, in the
               // error colour.
               String errorText = (String) errorState.getValue();
               if (errorText == null) {
                  composer.startReplaceGroup(-1223439661);
               } else {
                  composer.startReplaceGroup(-1223439660);
                  TextComposables.text(errorText, null, colors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typographyLocal)).getBodySmall(), composer, 0, 0, 65530);
               }

               composer.endReplaceGroup();
               composer.endNode();
            }

            return unit;
         }
         default: {
            MutableState dateState = (MutableState) thirdValue;
            MutableState dateErrorState = (MutableState) fourthValue;
            Context context = (Context) firstValue;
            MutableState timeState = (MutableState) fifthValue;
            MutableState timeErrorState = (MutableState) sixthValue;
            MutableState reasonState = (MutableState) seventhValue;
            MutableState reasonErrorState = (MutableState) secondValue;
            Composer composer = (Composer) composerObject;
            if ((((Integer) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Scrollable column with 4 spacing holding the date, time and reason fields.
               Modifier scrolled = ScrollKt.verticalScroll(modifier, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
               MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(4.0F), Alignment.Companion.getStart(), composer, 6);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrolled);
               Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  composer.updateRememberedValue(keyHash);
                  composer.apply(keyHash, setKeyHash);
               }

               NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               String dateValue = (String) dateState.getValue();
               // A true error flag becomes the message "Elige la fecha"; false gives null, so no
               // error text is shown.
               String dateError = ((Boolean) dateErrorState.getValue()).booleanValue() ? "Elige la fecha" : null;
               Object dateCallback = composer.rememberedValue();
               // Typed input is discarded. The date changes only through the trailing picker
               // button, which receives dateState and dateErrorState.
               if (dateCallback == empty) {
                  dateCallback = (Function1) value -> Unit.INSTANCE;
                  composer.updateRememberedValue(dateCallback);
               }

               TextFields.outlinedField(dateValue, (Function1) dateCallback, "Fecha", null, false, dateError, null, 0, 0, null, false, false, false, null,
                     null, 0, null, null, 0, false, true, null,
                     (Function2) ComposableLambdaKt.rememberComposableLambda(993737555, true, (Function2) (c, ch) -> {
                        // The picker gets 0 here and 1 for the time field; the same picker
                        // composable serves both fields.
                        AppBars.pickerButton(context, dateState, dateErrorState, 0, (Composer) c, 0);
                        return Unit.INSTANCE;
                     }, composer, 54), composer, 432, 0, 390, 3145688);
               String timeValue = (String) timeState.getValue();
               String timeError = ((Boolean) timeErrorState.getValue()).booleanValue() ? "Elige la hora" : null;
               Object timeCallback = composer.rememberedValue();
               if (timeCallback == empty) {
                  // Like the date field, the time text changes only through its picker button.
                  timeCallback = (Function1) value -> Unit.INSTANCE;
                  composer.updateRememberedValue(timeCallback);
               }

               TextFields.outlinedField(timeValue, (Function1) timeCallback, "Hora", null, false, timeError, null, 0, 0, null, false, false, false, null,
                     null, 0, null, null, 0, false, true, null,
                     (Function2) ComposableLambdaKt.rememberComposableLambda(-1153000950, true, (Function2) (c, ch) -> {
                        AppBars.pickerButton(context, timeState, timeErrorState, 1, (Composer) c, 0);
                        return Unit.INSTANCE;
                     }, composer, 54), composer, 432, 0, 390, 3145688);
               String reasonValue = (String) reasonState.getValue();
               Object reasonCallback = composer.rememberedValue();
               if (reasonCallback == empty) {
                  // Editing the reason stores the text and resets reasonErrorState to false, which
                  // hides "Escribe el motivo" at once.
                  reasonCallback = (Function1) text -> {
                     reasonState.setValue(text);
                     reasonErrorState.setValue(false);
                     return Unit.INSTANCE;
                  };
                  composer.updateRememberedValue(reasonCallback);
               }

               TextFields.outlinedField(reasonValue, (Function1) reasonCallback, "Motivo", null, false,
                     ((Boolean) reasonErrorState.getValue()).booleanValue() ? "Escribe el motivo" : null, null, 0, 0, null,
                     false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 432, 0,
                     0, 8388568);
               // Closes the scrollable column opened at the top of this branch.
               composer.endNode();
            }

            return unit;
         }
      }
   }
}
