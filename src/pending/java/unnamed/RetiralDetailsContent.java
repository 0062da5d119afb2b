package unnamed;

import android.content.Context;

import com.android.system.nexus_isp.data.model.RetiralItem;

/**
 * Composable body for the retiral details form: customer name, reason options, reschedule date and
 * time pickers, note field, location status and an optional error line. Every field is read on
 * each recomposition, so the states passed in drive what is shown.
 */
public final class RetiralDetailsContent implements gb1 {
    public final RetiralItem item;
    public final PaymentColors colors;
    public final n52 reasonState;
    public final Context context;
    public final n52 dateState;
    public final n52 timeState;
    public final n52 noteState;
    public final n52 locationState;
    public final n52 permissionDeniedState;
    public final n52 errorState;

    public RetiralDetailsContent(RetiralItem retiralItem, PaymentColors paymentColors, n52 reasonState, Context context, n52 dateState, n52 timeState, n52 noteState, n52 locationState, n52 permissionDeniedState, n52 errorState) {
        this.item = retiralItem;
        this.colors = paymentColors;
        this.reasonState = reasonState;
        this.context = context;
        this.dateState = dateState;
        this.timeState = timeState;
        this.noteState = noteState;
        this.locationState = locationState;
        this.permissionDeniedState = permissionDeniedState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String rescheduleLabel;
        String locationStatus;
        kb0 composer = (kb0) composerArg;
        wi rowAlignment = px1.b_2;
        qq rowArrangement = mw0.Z;
        // Bits 0-1 of the changed flags equal to 2 means nothing changed; if the composer also
        // allows skipping, the whole group is skipped and no state is read.
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.E()) {
            composer.S();
        } else {
            // The outer column scrolls vertically and spaces its children 8 dp apart.
            v22 columnModifier = bj2.s(s22.c, bj2.q(composer));
            a70 columnPolicy = y60.a(new aj(8.0f), mw0.b0, composer, 6);
            int columnKeyHash = composer.P;
            hl2 columnLocals = composer.n();
            v22 columnMaterialized = lv1.U(composer, columnModifier);
            vb0 nodeFactory = bb0.b;
            // Each layout node follows the same order: start the node, create it when inserting or
            // reuse it otherwise, then set policy, locals, key hash and modifier. Reordering these
            // calls breaks the slot table on recomposition.
            composer.b0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            rr1.u(composer, bb0.f, columnPolicy);
            rr1.u(composer, bb0.e, columnLocals);
            tc setKeyHash = bb0.g;
            // The key hash is written only on first insert or when the stored value differs, to
            // avoid redundant updates.
            if (composer.O || !kl1.w(composer.N(), Integer.valueOf(columnKeyHash))) {
                cw.r(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            rr1.u(composer, bb0.d, columnMaterialized);
            String fullName = this.item.getFullName();
            if (fullName == null) {
                // A missing full name falls back to a fixed placeholder label so the header is
                // never empty.
                fullName = "Cliente";
            }
            hq3.b(fullName, null, this.colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fy3) composer.l(gy3.a)).h, composer, 0, 0, 65530);

            // Reason options, one selectable row each
            v22 optionsModifier = h83.a(s22.c, false, l33.s0);
            a70 optionsPolicy = y60.a(px1.d, mw0.b0, composer, 0);
            int optionsKeyHash = composer.P;
            hl2 optionsLocals = composer.n();
            v22 optionsMaterialized = lv1.U(composer, optionsModifier);
            composer.b0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            rr1.u(composer, bb0.f, optionsPolicy);
            rr1.u(composer, bb0.e, optionsLocals);
            if (composer.O || !kl1.w(composer.N(), Integer.valueOf(optionsKeyHash))) {
                cw.r(optionsKeyHash, composer, optionsKeyHash, setKeyHash);
            }
            rr1.u(composer, bb0.d, optionsMaterialized);
            // Group marker around the loop; it must be closed by the matching r(false) after the
            // loop.
            composer.X(-119799313);
            n52 reasonState = this.reasonState;
            hm empty = fb0.a;
            // Exactly two reason keys exist; the key strings are compared elsewhere, so renaming
            // one means updating every comparison below.
            for (Object element : hc4.K(new vi2[]{new vi2("cliente_pidio_fecha", "El cliente pidió otra fecha"), new vi2("no_contesto", "No contestó")})) {
                vi2 option = (vi2) element;
                String key = (String) option.c;
                String label = (String) option.P;
                // Each row fills the width with a minimum height of 48 dp, leaving the maximum
                // height unbounded.
                v22 optionModifier = kz1.q(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.d(s22.c, 1.0f), 48.0f, Float.NaN), nb2.a);
                boolean selected = kl1.w((String) reasonState.getValue(), key);
                a13 role = new a13(3);
                // The select callback is cached per key and rebuilt only when the key changes, so
                // recomposition does not allocate a new lambda per row.
                boolean keyChanged = composer.g(key);
                Object onSelect = composer.N();
                if (keyChanged || onSelect == empty) {
                    onSelect = new KeyedStateLambda(key, reasonState, 1);
                    composer.g0(onSelect);
                }
                v22 selectableModifier = androidx.compose.foundation.selection.b.b(optionModifier, selected, role, (qa1) onSelect);
                j23 rowPolicy = i23.b(rowAlignment, rowArrangement, composer, 48);
                int rowKeyHash = composer.P;
                hl2 rowLocals = composer.n();
                v22 rowMaterialized = lv1.U(composer, selectableModifier);
                composer.b0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.j0();
                }
                rr1.u(composer, bb0.f, rowPolicy);
                rr1.u(composer, bb0.e, rowLocals);
                if (composer.O || !kl1.w(composer.N(), Integer.valueOf(rowKeyHash))) {
                    cw.r(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                rr1.u(composer, bb0.d, rowMaterialized);
                xl2.a(kl1.w((String) reasonState.getValue(), key), null, false, s6.i(this.colors.labelColor, this.colors.subtitleColor, composer), composer, 48);
                xl2.b(composer, androidx.compose.foundation.layout.c.o(8.0f));
                hq3.b(label, null, this.colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fy3) composer.l(gy3.a)).j, composer, 0, 0, 65530);
                // Closes the row node opened for this option.
                composer.r(true);
            }
            composer.r(false);
            composer.r(true);
            // The heading wording depends on the reason; only the date request mentions a specific
            // date and time.
            if (kl1.w((String) reasonState.getValue(), "cliente_pidio_fecha")) {
                rescheduleLabel = "Vuelve a salir en Retiros en esta fecha y hora:";
            } else {
                rescheduleLabel = "Vuelve a salir en Retiros en:";
            }
            hq3.b(rescheduleLabel, null, this.colors.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fy3) composer.l(gy3.a)).l, composer, 0, 0, 65530);

            // Date and time pickers side by side
            j23 pickersPolicy = i23.b(new aj(8.0f), mw0.Y, composer, 6);
            int pickersKeyHash = composer.P;
            hl2 pickersLocals = composer.n();
            v22 pickersMaterialized = lv1.U(composer, s22.c);
            composer.b0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            rr1.u(composer, bb0.f, pickersPolicy);
            rr1.u(composer, bb0.e, pickersLocals);
            if (composer.O || !kl1.w(composer.N(), Integer.valueOf(pickersKeyHash))) {
                cw.r(pickersKeyHash, composer, pickersKeyHash, setKeyHash);
            }
            rr1.u(composer, bb0.d, pickersMaterialized);
            String date = (String) this.dateState.getValue();
            // The calendar icon is built once and cached in a static field; later compositions
            // reuse it.
            ai1 calendarIcon = kz1.i;
            if (calendarIcon == null) {
                zh1 iconBuilder = new zh1("Outlined.CalendarMonth", false);
                int defaultFillType = g14.a;
                tf3 solidColor = new tf3(j60.b);
                nk0 pathBuilder = new nk0((byte) 0, 1);
                pathBuilder.o(19.0f, 4.0f);
                pathBuilder.l(-1.0f);
                pathBuilder.u(2.0f);
                pathBuilder.l(-2.0f);
                pathBuilder.v(2.0f);
                pathBuilder.j(8.0f);
                pathBuilder.u(2.0f);
                pathBuilder.j(6.0f);
                pathBuilder.v(2.0f);
                pathBuilder.j(5.0f);
                pathBuilder.g(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f);
                pathBuilder.m(3.0f, 20.0f);
                pathBuilder.h(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                pathBuilder.l(14.0f);
                pathBuilder.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.u(6.0f);
                pathBuilder.g(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f);
                pathBuilder.e();
                pathBuilder.o(19.0f, 20.0f);
                pathBuilder.j(5.0f);
                pathBuilder.u(10.0f);
                pathBuilder.l(14.0f);
                pathBuilder.u(20.0f);
                pathBuilder.e();
                pathBuilder.o(19.0f, 8.0f);
                pathBuilder.j(5.0f);
                pathBuilder.u(6.0f);
                pathBuilder.l(14.0f);
                pathBuilder.u(8.0f);
                pathBuilder.e();
                pathBuilder.o(9.0f, 14.0f);
                pathBuilder.j(7.0f);
                pathBuilder.v(-2.0f);
                pathBuilder.l(2.0f);
                pathBuilder.u(14.0f);
                pathBuilder.e();
                pathBuilder.o(13.0f, 14.0f);
                pathBuilder.l(-2.0f);
                pathBuilder.v(-2.0f);
                pathBuilder.l(2.0f);
                pathBuilder.u(14.0f);
                pathBuilder.e();
                pathBuilder.o(17.0f, 14.0f);
                pathBuilder.l(-2.0f);
                pathBuilder.v(-2.0f);
                pathBuilder.l(2.0f);
                pathBuilder.u(14.0f);
                pathBuilder.e();
                pathBuilder.o(9.0f, 18.0f);
                pathBuilder.j(7.0f);
                pathBuilder.v(-2.0f);
                pathBuilder.l(2.0f);
                pathBuilder.u(18.0f);
                pathBuilder.e();
                pathBuilder.o(13.0f, 18.0f);
                pathBuilder.l(-2.0f);
                pathBuilder.v(-2.0f);
                pathBuilder.l(2.0f);
                pathBuilder.u(18.0f);
                pathBuilder.e();
                pathBuilder.o(17.0f, 18.0f);
                pathBuilder.l(-2.0f);
                pathBuilder.v(-2.0f);
                pathBuilder.l(2.0f);
                pathBuilder.u(18.0f);
                pathBuilder.e();
                zh1.a(iconBuilder, pathBuilder.P, solidColor);
                calendarIcon = iconBuilder.b();
                kz1.i = calendarIcon;
            }
            l23 rowScope = l23.a;
            v22 dateModifier = rowScope.b(s22.c, 1.0f, true);
            // Picker click handlers are recreated only when the context instance changes, because
            // the dialog needs the current context.
            boolean contextChanged = composer.i(this.context);
            Object onDateClick = composer.N();
            if (contextChanged || onDateClick == empty) {
                onDateClick = new PickerDialogLambda(this.context, this.dateState, 0);
                composer.g0(onDateClick);
            }
            PickerFieldKt.PickerField(date, (qa1) onDateClick, dateModifier, calendarIcon, false, false, 0, composer, 0, 112);
            String time = (String) this.timeState.getValue();
            ai1 timeIcon = bm2.k();
            v22 timeModifier = rowScope.b(s22.c, 1.0f, true);
            boolean contextChangedForTime = composer.i(this.context);
            Object onTimeClick = composer.N();
            if (contextChangedForTime || onTimeClick == empty) {
                onTimeClick = new PickerDialogLambda(this.context, this.timeState, 1);
                composer.g0(onTimeClick);
            }
            PickerFieldKt.PickerField(time, (qa1) onTimeClick, timeModifier, timeIcon, false, false, 0, composer, 0, 112);
            composer.r(true);
            n52 noteState = this.noteState;
            String note = (String) noteState.getValue();
            // The note change handler depends only on the note state, so it is created once and
            // cached.
            Object onNoteChange = composer.N();
            if (onNoteChange == empty) {
                onNoteChange = new StateLambda(noteState, 12);
                composer.g0(onNoteChange);
            }
            // The note label and whether the field is required both follow the reason: with a date
            // request the note asks what the customer said.
            jn1.d(note, (sa1) onNoteChange, kl1.w((String) reasonState.getValue(), "cliente_pidio_fecha") ? "¿Qué dijo el cliente?" : "Nota (opcional)", null, kl1.w((String) reasonState.getValue(), "cliente_pidio_fecha"), null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 48, 48, 0, 8386536);

            // Location status row
            LocationValue location = (LocationValue) this.locationState.getValue();
            // A null location means no fix yet and is shown as searching for signal.
            Float accuracy = location != null ? location.accuracy : null;
            j23 locationPolicy = i23.b(rowAlignment, rowArrangement, composer, 48);
            int locationKeyHash = composer.P;
            hl2 locationLocals = composer.n();
            v22 locationMaterialized = lv1.U(composer, s22.c);
            composer.b0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.j0();
            }
            rr1.u(composer, bb0.f, locationPolicy);
            rr1.u(composer, bb0.e, locationLocals);
            if (composer.O || !kl1.w(composer.N(), Integer.valueOf(locationKeyHash))) {
                cw.r(locationKeyHash, composer, locationKeyHash, setKeyHash);
            }
            rr1.u(composer, bb0.d, locationMaterialized);
            jg1.a(432, 0, this.colors.subtitleColor, composer, j84.H(), androidx.compose.foundation.layout.c.k(s22.c, 16.0f), null);
            xl2.b(composer, androidx.compose.foundation.layout.c.o(6.0f));
            // A denied permission takes priority over any accuracy reading. Accuracy of 50 m or
            // less counts as ready; for example 32.7 displays as 32 m because the value is
            // truncated to int.
            if (((Boolean) this.permissionDeniedState.getValue()).booleanValue()) {
                locationStatus = "Ubicación: sin permiso (no se actualizará)";
            } else if (accuracy == null) {
                locationStatus = "Ubicación: buscando señal…";
            } else if (accuracy.floatValue() <= 50.0f) {
                locationStatus = cw.f((int) accuracy.floatValue(), "Ubicación lista (precisión ", " m)");
            } else {
                locationStatus = cw.f((int) accuracy.floatValue(), "Ubicación: afinando… (", " m)");
            }
            hq3.b(locationStatus, null, this.colors.subtitleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fy3) composer.l(gy3.a)).l, composer, 0, 0, 65530);
            composer.r(true);
            String errorMessage = (String) this.errorState.getValue();
            // Both branches open and close a group with distinct keys, so adding or removing the
            // error line keeps slot positions stable.
            if (errorMessage == null) {
                composer.X(1548718837);
                composer.r(false);
            } else {
                composer.X(1548718838);
                hq3.b(errorMessage, null, this.colors.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fy3) composer.l(gy3.a)).k, composer, 0, 0, 65530);
                composer.r(false);
            }
            composer.r(true);
        }
        return py3.a;
    }
}
