package unnamed;

import android.content.Context;

import com.android.system.nexus_isp.data.model.UpdateInfo;

import java.util.List;

/**
 * Single composable lambda class shared by several screens; invoke() picks the body by variant,
 * and each constructor fixes which slot holds which argument.
 */
public final class NexusScreenContent implements gb1 {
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
    * General constructor used for variants without a typed constructor (0 and 2); callers must
    * place arguments in the slots that body casts them from, or invoke() throws
    * ClassCastException.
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
    * Variant 1 (top bar plus update banner). The downloading state goes in fourth and colors in
    * fifth, matching the casts in case 1.
    */
   public NexusScreenContent(StatusStateCopier statusState, Callback2 callback, n52 updateState, PaymentColors colors, n52 downloadingState, LaunchScope scope, Context context) {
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
    * Variant 3 (delivery report form). The options list is stored in seventh, not in argument
    * order, because case 3 reads it from there.
    */
   public NexusScreenContent(String customerName, PaymentColors colors, List options, n52 selectionState, n52 errorState, n52 whenState, n52 quoteState) {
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
    * Variant 4, rendered by the default branch. Context lives in first and the reason error state
    * in second, so the slot order differs from the parameter order.
    */
   public NexusScreenContent(n52 dateState, n52 dateErrorState, Context context, n52 timeState, n52 timeErrorState, n52 reasonState, n52 reasonErrorState) {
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
      hm empty = fb0.a;
      s22 modifier = s22.c;
      py3 unit = py3.a;
      Object secondValue = second;
      Object seventhValue = seventh;
      Object sixthValue = sixth;
      Object fifthValue = fifth;
      Object firstValue = first;
      Object fourthValue = fourth;
      Object thirdValue = third;
      // Any variant other than 0 to 3 falls through to the default branch and is read as the date,
      // time and reason form.
      switch (variant) {
         case 0: {
            OnuSession session = (OnuSession) firstValue;
            OltRepository repository = (OltRepository) secondValue;
            n52 thirdState = (n52) thirdValue;
            n52 fourthState = (n52) fourthValue;
            n52 fifthState = (n52) fifthValue;
            n52 sixthState = (n52) sixthValue;
            n52 seventhState = (n52) seventhValue;
            kb0 composer = (kb0) composerObject;
            // Skips recomposition only when nothing changed and the composer allows skipping.
            if ((((Integer) changed).intValue() & 3) == 2 && composer.E()) {
               composer.S();
            } else {
               ComposeHelpers.wrap(null, false, Equality.rememberLambda(-1284518907, new OnuPanelContent(session, repository, thirdState, fourthState, fifthState, sixthState, seventhState), composer), composer, 432, 1);
            }

            return unit;
         }
         case 1: {
            StatusStateCopier statusState = (StatusStateCopier) firstValue;
            Callback2 callback = (Callback2) secondValue;
            bh3 updateState = (n52) thirdValue;
            PaymentColors colors = (PaymentColors) fifthValue;
            n52 downloadingState = (n52) fourthValue;
            LaunchScope scope = (LaunchScope) sixthValue;
            Context context = (Context) seventhValue;
            kb0 composer = (kb0) composerObject;
            if ((((Integer) changed).intValue() & 3) == 2 && composer.E()) {
               composer.S();
            } else {
               // Column with top arrangement and start alignment. The node setup below must run in
               // this exact order: create or reuse the node, then set the policy, locals, key hash
               // and modifier.
               a70 columnPolicy = y60.a(Alignments.top, mw0.b0, composer, 0);
               int keyHash = composer.P;
               hl2 locals = composer.n();
               v22 materialized = lv1.U(composer, modifier);
               vb0 nodeFactory = bb0.b;
               composer.b0();
               // Inserting creates a new layout node; otherwise the existing node is reused.
               if (composer.O) {
                  composer.m(nodeFactory);
               } else {
                  composer.j0();
               }

               CursorColumns.update(composer, bb0.f, columnPolicy);
               CursorColumns.update(composer, bb0.e, locals);
               tc setKeyHash = bb0.g;
               // The key hash is written on insert or when the stored value differs, so an
               // unchanged node avoids a redundant update.
               if (composer.O || !Equality.equalsValue(composer.N(), keyHash)) {
                  StringFormat.setKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               CursorColumns.update(composer, bb0.d, materialized);
               String subtitle = statusState.subtitle;
               // A blank subtitle is passed as null so the top bar shows only the title.
               ListsKt.topBar("NEXUS", StringExtensions.isBlank(subtitle) ? null : subtitle, null, Equality.rememberLambda(-972959193, new CallbackContent(1, callback), composer), composer, 3078, 4);
               UpdateInfo value = (UpdateInfo) updateState.getValue();
               // The two group keys differ by one so the banner and no-banner branches occupy
               // separate groups, keeping slot positions stable when an update appears or
               // disappears.
               if (value == null) {
                  composer.X(1476922988);
               } else {
                  composer.X(1476922989);
                  // Example: while downloading version 2.1, this shows "Descargando v2.1…";
                  // otherwise it shows "Actualización disponible v2.1".
                  String message = ((Boolean) downloadingState.getValue()).booleanValue()
                        ? jp0.w("Descargando v", value.getLatestVersion(), "\u2026")
                        : StringFormat.concat("Actualizaci\u00f3n disponible v", value.getLatestVersion());
                  long bannerColor = colors.bannerColor;
                  ai1 icon;
                  if ((Boolean) downloadingState.getValue()) {
                     // The icon is built once and cached in a static field. Later compositions
                     // reuse it without rebuilding the path.
                     icon = kz1.j;
                     if (icon == null) {
                        zh1 iconBuilder = new zh1("Outlined.Download", false);
                        int fillType = g14.a;
                        tf3 fill = new tf3(j60.b);
                        nk0 path = new nk0((byte) 0, 1);
                        path.o(19.0F, 9.0F);
                        path.l(-4.0F);
                        path.m(15.0F, 3.0F);
                        path.m(9.0F, 3.0F);
                        path.v(6.0F);
                        path.m(5.0F, 9.0F);
                        path.n(7.0F, 7.0F);
                        path.n(7.0F, -7.0F);
                        path.e();
                        path.o(11.0F, 11.0F);
                        path.m(11.0F, 5.0F);
                        path.l(2.0F);
                        path.v(6.0F);
                        path.l(1.17F);
                        path.m(12.0F, 13.17F);
                        path.m(9.83F, 11.0F);
                        path.m(11.0F, 11.0F);
                        path.e();
                        path.o(5.0F, 18.0F);
                        path.l(14.0F);
                        path.v(2.0F);
                        path.m(5.0F, 20.0F);
                        path.e();
                        zh1.a(iconBuilder, path.P, fill);
                        icon = iconBuilder.b();
                        kz1.j = icon;
                     }
                  } else {
                     // Same lazy cache pattern as the download icon, kept in its own static field.
                     icon = f04.Q;
                     if (icon == null) {
                        zh1 iconBuilder = new zh1("Outlined.SystemUpdate", false);
                        int fillType = g14.a;
                        tf3 fill = new tf3(j60.b);
                        nk0 path = new nk0((byte) 0, 1);
                        path.o(17.0F, 1.01F);
                        path.m(7.0F, 1.0F);
                        path.h(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.v(18.0F);
                        path.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.l(10.0F);
                        path.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.m(19.0F, 3.0F);
                        path.h(0.0F, -1.1F, -0.9F, -1.99F, -2.0F, -1.99F);
                        path.e();
                        path.o(17.0F, 19.0F);
                        path.m(7.0F, 19.0F);
                        path.m(7.0F, 5.0F);
                        path.l(10.0F);
                        path.v(14.0F);
                        path.e();
                        path.o(16.0F, 13.0F);
                        path.l(-3.0F);
                        path.m(13.0F, 8.0F);
                        path.l(-2.0F);
                        path.v(5.0F);
                        path.m(8.0F, 13.0F);
                        path.n(4.0F, 4.0F);
                        path.n(4.0F, -4.0F);
                        path.e();
                        zh1.a(iconBuilder, path.P, fill);
                        icon = iconBuilder.b();
                        f04.Q = icon;
                     }
                  }

                  // Banner padded 16 horizontally and 8 vertically. Its action lambda receives the
                  // scope, update info, context and downloading state so it can start the
                  // download.
                  ListsKt.banner(message, bannerColor, androidx.compose.foundation.layout.b.h(modifier, 16.0F, 8.0F), icon, null,
                        Equality.rememberLambda(-2081226123, new UpdateBannerContent(scope, value, context, downloadingState, 4), composer), composer, 196992, 16);
               }

               // Closes the replaceable group opened by X, then the column node opened by b0.
               composer.r(false);
               composer.r(true);
            }

            return unit;
         }
         case 2: {
            String imageSource = (String) firstValue;
            d23 shape = (d23) secondValue;
            PaymentColors colors = (PaymentColors) thirdValue;
            z90 trailing = (z90) fourthValue;
            String imageLabel = (String) fifthValue;
            String title = (String) sixthValue;
            String subtitle = (String) seventhValue;
            kb0 composer = (kb0) composerObject;
            if ((((Integer) changed).intValue() & 3) == 2 && composer.E()) {
               composer.S();
            } else {
               // Full-width outer column that holds the row and the divider beneath it.
               v22 outerModifier = jm2.q(androidx.compose.foundation.layout.c.d(modifier, 1.0F));
               xi top = Alignments.top;
               pq start = mw0.b0;
               a70 columnPolicy = y60.a(top, start, composer, 0);
               int keyHash = composer.P;
               hl2 locals = composer.n();
               v22 materialized = lv1.U(composer, outerModifier);
               vb0 nodeFactory = bb0.b;
               composer.b0();
               if (composer.O) {
                  composer.m(nodeFactory);
               } else {
                  composer.j0();
               }

               tc setPolicy = bb0.f;
               CursorColumns.update(composer, setPolicy, columnPolicy);
               tc setLocals = bb0.e;
               CursorColumns.update(composer, setLocals, locals);
               tc setKeyHash = bb0.g;
               if (composer.O || !Equality.equalsValue(composer.N(), keyHash)) {
                  StringFormat.setKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               tc setModifier = bb0.d;
               CursorColumns.update(composer, setModifier, materialized);
               // Row that fills the width, with a minimum height of 64. NaN leaves the maximum
               // unbounded, and padding is 16 start, 8 top, 4 end and 8 bottom.
               v22 rowModifier = androidx.compose.foundation.layout.b.j(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.d(modifier,
                     1.0F), 64.0F, Float.NaN), 16.0F, 8.0F, 4.0F, 8.0F);
               qq centerVertically = mw0.Z;
               j23 rowPolicy = i23.b(Alignments.start, centerVertically, composer, 48);
               int rowKeyHash = composer.P;
               hl2 rowLocals = composer.n();
               v22 rowMaterialized = lv1.U(composer, rowModifier);
               composer.b0();
               if (composer.O) {
                  composer.m(nodeFactory);
               } else {
                  composer.j0();
               }

               CursorColumns.update(composer, setPolicy, rowPolicy);
               CursorColumns.update(composer, setLocals, rowLocals);
               if (composer.O || !Equality.equalsValue(composer.N(), rowKeyHash)) {
                  StringFormat.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
               }

               CursorColumns.update(composer, setModifier, rowMaterialized);
               // The 40-size image box and its 12 spacer appear only when imageSource is
               // non-blank. The else branch still opens a group so the r(false) after it stays
               // balanced.
               if (!StringExtensions.isBlank(imageSource)) {
                  composer.X(189737831);
                  v22 imageBoxModifier = androidx.compose.foundation.layout.b.g(gk1.x(androidx.compose.foundation.a.a(kz1.q(androidx.compose.foundation.layout.c.f(modifier,
                        40.0F), shape), colors.surfaceColor, r8.i), 1.0F, colors.outlineColor, shape), 6.0F);
                  qz1 boxPolicy = BoxMeasurePolicies.policy(mw0.T, false);
                  int boxKeyHash = composer.P;
                  hl2 boxLocals = composer.n();
                  v22 boxMaterialized = lv1.U(composer, imageBoxModifier);
                  composer.b0();
                  if (composer.O) {
                     composer.m(nodeFactory);
                  } else {
                     composer.j0();
                  }

                  CursorColumns.update(composer, setPolicy, boxPolicy);
                  CursorColumns.update(composer, setLocals, boxLocals);
                  if (composer.O || !Equality.equalsValue(composer.N(), boxKeyHash)) {
                     StringFormat.setKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                  }

                  CursorColumns.update(composer, setModifier, boxMaterialized);
                  TextFieldHelper.image(imageSource, imageLabel,
                        androidx.compose.foundation.layout.c.p(androidx.compose.foundation.layout.c.c(modifier,
                        1.0F), Float.NaN, 112.0F), composer);
                  // Closes the image box node before the spacer is added to the row.
                  composer.r(true);
                  xl2.b(composer, androidx.compose.foundation.layout.c.o(12.0F));
               } else {
                  composer.X(185212699);
               }

               composer.r(false);
               l23 rowScope = l23.a;
               // The text column takes weight 1 with fill, so it uses the space left beside the
               // image and the trailing slot.
               v22 textColumnModifier = rowScope.b(modifier, 1.0F, true);
               a70 textColumnPolicy = y60.a(top, start, composer, 0);
               int textKeyHash = composer.P;
               hl2 textLocals = composer.n();
               v22 textMaterialized = lv1.U(composer, textColumnModifier);
               composer.b0();
               if (composer.O) {
                  composer.m(nodeFactory);
               } else {
                  composer.j0();
               }

               CursorColumns.update(composer, setPolicy, textColumnPolicy);
               CursorColumns.update(composer, setLocals, textLocals);
               if (composer.O || !Equality.equalsValue(composer.N(), textKeyHash)) {
                  StringFormat.setKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
               }

               CursorColumns.update(composer, setModifier, textMaterialized);
               sh3 typographyLocal = LocalsKt.localTypography;
               // The title is limited to one line, and the subtitle below to two lines.
               hq3.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((fy3) composer.l(typographyLocal)).g, composer, 0,
                     3120, 55294);
               if (!StringExtensions.isBlank(subtitle)) {
                  composer.X(-901168441);
                  xq3 subtitleStyle = ((fy3) composer.l(typographyLocal)).l;
                  hq3.b(subtitle, null, colors.secondaryTextColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, subtitleStyle, composer, 0, 3120, 55290);
               } else {
                  composer.X(-906798971);
               }

               // Closes the subtitle group and then the text column. The trailing content is
               // invoked inside the row scope, and the row and outer column close after it.
               composer.r(false);
               composer.r(true);
               trailing.invoke(rowScope, composer, Integer.valueOf(6));
               composer.r(true);
               ListsKt.divider(0, composer);
               composer.r(true);
            }

            return unit;
         }
         case 3: {
            String customerName = (String) firstValue;
            PaymentColors colors = (PaymentColors) secondValue;
            List options = (List) seventhValue;
            n52 selectionState = (n52) thirdValue;
            n52 errorState = (n52) fourthValue;
            n52 whenState = (n52) fifthValue;
            n52 quoteState = (n52) sixthValue;
            kb0 composer = (kb0) composerObject;
            if ((((Integer) changed).intValue() & 3) == 2 && composer.E()) {
               composer.S();
            } else {
               // Vertically scrollable column with 8 spacing between children.
               v22 scrolled = Layouts.scroll(modifier, Layouts.rememberScrollState(composer));
               a70 columnPolicy = y60.a(new aj(8.0F), mw0.b0, composer, 6);
               int keyHash = composer.P;
               hl2 locals = composer.n();
               v22 materialized = lv1.U(composer, scrolled);
               vb0 nodeFactory = bb0.b;
               composer.b0();
               if (composer.O) {
                  composer.m(nodeFactory);
               } else {
                  composer.j0();
               }

               CursorColumns.update(composer, bb0.f, columnPolicy);
               CursorColumns.update(composer, bb0.e, locals);
               tc setKeyHash = bb0.g;
               if (composer.O || !Equality.equalsValue(composer.N(), keyHash)) {
                  StringFormat.setKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               CursorColumns.update(composer, bb0.d, materialized);
               // The customer name is inserted as given into the instruction text.
               String hint = "Anota lo que dice " + customerName
                     + ", tal cual. La oficina lo verifica; mientras tanto sale de tu lista.";
               sh3 typographyLocal = LocalsKt.localTypography;
               xq3 hintStyle = ((fy3) composer.l(typographyLocal)).k;
               hq3.b(hint, null, colors.secondaryTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 65530);
               xq3 labelStyle = ((fy3) composer.l(typographyLocal)).i;
               hq3.b("\u00bfD\u00f3nde o a qui\u00e9n lo entreg\u00f3? *", null, colors.labelColor, 0L, null, null, 0L,
                     null, 0L, 0, false, 0, 0, labelStyle, composer, 6, 0, 65530);
               // The row of options writes the chosen option to selectionState and receives
               // errorState, presumably so it can clear the error.
               SheetHelper.row(null, new aj(8.0F), null, 0, 0, null, Equality.rememberLambda(-1810514521, new TicketScreenLambda(options, selectionState, errorState, 5), composer), composer,
                     1572912);
               String whenValue = (String) whenState.getValue();
               // The text-change callbacks are remembered in composer slots and created only on
               // the first composition, when the slot holds the empty marker, so the same instance
               // is reused on later passes.
               Object whenCallback = composer.N();
               if (whenCallback == empty) {
                  whenCallback = new ValueUpdater(whenState, 9);
                  composer.g0(whenCallback);
               }

               CoroutineLauncher.textField(whenValue, (sa1) whenCallback, "\u00bfCu\u00e1ndo? (ej: hace 2 semanas)", null, false, null, null, 0, 0,
                     null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer,
                     432, 0, 0, 8388600);
               String quoteValue = (String) quoteState.getValue();
               Object quoteCallback = composer.N();
               if (quoteCallback == empty) {
                  // Quote edits go through a listener that receives errorState as well as
                  // quoteState.
                  quoteCallback = new ChangeListener(quoteState, errorState, 0);
                  composer.g0(quoteCallback);
               }

               CoroutineLauncher.textField(quoteValue, (sa1) quoteCallback, "Lo que dice el cliente, tal cual", null, true, null, null, 0, 0, null,
                     false, false, false, null, null, 0, null,
                     "Ej: lo llev\u00e9 a la oficina y me atendi\u00f3 una muchacha", 3, false, false, null,
                     null, composer, 25008, 113246256, 0, 7993320);
               String errorText = (String) errorState.getValue();
               // The error line is shown only when errorState holds a non-null message.
               if (errorText == null) {
                  composer.X(-1223439661);
               } else {
                  composer.X(-1223439660);
                  hq3.b(errorText, null, colors.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fy3) composer.l(typographyLocal)).l,
                        composer, 0, 0, 65530);
               }

               composer.r(false);
               composer.r(true);
            }

            return unit;
         }
         default: {
            n52 dateState = (n52) thirdValue;
            n52 dateErrorState = (n52) fourthValue;
            Context context = (Context) firstValue;
            n52 timeState = (n52) fifthValue;
            n52 timeErrorState = (n52) sixthValue;
            n52 reasonState = (n52) seventhValue;
            n52 reasonErrorState = (n52) secondValue;
            kb0 composer = (kb0) composerObject;
            if ((((Integer) changed).intValue() & 3) == 2 && composer.E()) {
               composer.S();
            } else {
               v22 scrolled = Layouts.scroll(modifier, Layouts.rememberScrollState(composer));
               // Scrollable column with 4 spacing for the date, time and reason fields.
               a70 columnPolicy = y60.a(new aj(4.0F), mw0.b0, composer, 6);
               int keyHash = composer.P;
               hl2 locals = composer.n();
               v22 materialized = lv1.U(composer, scrolled);
               vb0 nodeFactory = bb0.b;
               composer.b0();
               if (composer.O) {
                  composer.m(nodeFactory);
               } else {
                  composer.j0();
               }

               CursorColumns.update(composer, bb0.f, columnPolicy);
               CursorColumns.update(composer, bb0.e, locals);
               tc setKeyHash = bb0.g;
               if (composer.O || !Equality.equalsValue(composer.N(), keyHash)) {
                  StringFormat.setKeyHash(keyHash, composer, keyHash, setKeyHash);
               }

               CursorColumns.update(composer, bb0.d, materialized);
               String dateValue = (String) dateState.getValue();
               // A true error flag turns into a fixed message, and false into null, which shows no
               // error.
               String dateError = ((Boolean) dateErrorState.getValue()).booleanValue() ? "Elige la fecha" : null;
               Object dateCallback = composer.N();
               if (dateCallback == empty) {
                  dateCallback = new PickerCallback(1);
                  composer.g0(dateCallback);
               }

               // Date and time fields use a remembered PickerCallback, and their trailing slot
               // opens a picker built from the context, the value state and the error state.
               CoroutineLauncher.textField(dateValue, (sa1) dateCallback, "Fecha", null, false, dateError, null, 0, 0, null, false, false, false, null,
                     null, 0, null, null, 0, false, true, null,
                     Equality.rememberLambda(993737555, new PickerSlot(context, dateState, dateErrorState, 0), composer), composer, 432, 0, 390, 3145688);
               String timeValue = (String) timeState.getValue();
               String timeError = ((Boolean) timeErrorState.getValue()).booleanValue() ? "Elige la hora" : null;
               Object timeCallback = composer.N();
               if (timeCallback == empty) {
                  timeCallback = new PickerCallback(2);
                  composer.g0(timeCallback);
               }

               CoroutineLauncher.textField(timeValue, (sa1) timeCallback, "Hora", null, false, timeError, null, 0, 0, null, false, false, false, null,
                     null, 0, null, null, 0, false, true, null,
                     Equality.rememberLambda(-1153000950, new PickerSlot(context, timeState, timeErrorState, 1), composer), composer, 432, 0, 390, 3145688);
               String reasonValue = (String) reasonState.getValue();
               Object reasonCallback = composer.N();
               if (reasonCallback == empty) {
                  reasonCallback = new ChangeListener(reasonState, reasonErrorState, 3);
                  composer.g0(reasonCallback);
               }

               CoroutineLauncher.textField(reasonValue, (sa1) reasonCallback, "Motivo", null, false,
                     ((Boolean) reasonErrorState.getValue()).booleanValue() ? "Escribe el motivo" : null, null, 0, 0, null,
                     false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 432, 0,
                     0, 8388568);
               // No conditional group is opened in this branch, so only the column node is closed.
               composer.r(true);
            }

            return unit;
         }
      }
   }
}
