package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import com.android.system.nexus_isp.data.model.RetiralItem;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Column body for one retiral item: name, code, debt, location, contact buttons and the outcome
 * actions. Each outcome button only emits into the flow it was given.
 */
public final class RetiralDetailContent implements Function3 {
    public final RetiralItem item;
    public final PaymentColors style;
    public final boolean showCallButton;
    public final boolean showMapButton;
    public final boolean canReschedule;
    public final Context context;
    public final Double latitude;
    public final Double longitude;
    public final MutableStateFlow onDelivered;
    public final MutableStateFlow onKeepService;
    public final MutableStateFlow onAlreadyDelivered;
    public final MutableStateFlow onReschedule;

    public RetiralDetailContent(RetiralItem retiralItem, PaymentColors paymentColors, boolean z, boolean z2, boolean z3, Context context, Double d, Double d2, MutableStateFlow mutableStateFlow, MutableStateFlow mutableStateFlow2, MutableStateFlow mutableStateFlow3, MutableStateFlow mutableStateFlow4) {
        this.item = retiralItem;
        this.style = paymentColors;
        this.showCallButton = z;
        this.showMapButton = z2;
        this.canReschedule = z3;
        this.context = context;
        this.latitude = d;
        this.longitude = d2;
        this.onDelivered = mutableStateFlow;
        this.onKeepService = mutableStateFlow2;
        this.onAlreadyDelivered = mutableStateFlow3;
        this.onReschedule = mutableStateFlow4;
    }

    /**
     * Parameters are the column scope, the composer and the changed-bits mask; the content is
     * skipped when nothing changed and the composer allows skipping.
     */
    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer2 composer2 = (Composer2) obj2;
        int intValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        // A masked value of 16 means no argument changed, so the group is skipped and earlier
        // output is reused.
        if ((intValue & 17) == 16 && composer2.E()) {
            composer2.S();
        } else {
            // Full width, 20 of horizontal padding and 24 of bottom padding, in that order, so the
            // bottom padding sits inside the horizontal padding.
            Modifier2 d = BoxKt.D(PaddingKt.k(PaddingKt.i(Layouts.s(SizeKt.d(Modifier.c, 1.0f), Layouts.q(composer2)), 20.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7), new ModifierOptions(3, 10));
            MeasurePolicy measurePolicyA = ColumnMeasurePolicy.a(new Dp(8.0f), Arrangement.b0, composer2, 6);
            int i2 = composer2.P;
            CompositionLocalMap localMap = composer2.n();
            Modifier2 modifierU = BoxKt.U(composer2, d);
            ComposeUiNode3 composeUiNode3 = ComposeUiNode.b;
            // Open the layout node: a new node is created on first composition and the existing
            // one reused on recomposition. Its policy, locals and modifier must be set before the
            // children are emitted.
            composer2.b0();
            if (composer2.O) {
                composer2.m(composeUiNode3);
            } else {
                composer2.j0();
            }
            TaskPredicates.u(composer2, ComposeUiNode.f, measurePolicyA);
            TaskPredicates.u(composer2, ComposeUiNode.e, localMap);
            ComposeUiNode2 composeUiNode2 = ComposeUiNode.g;
            // The composite key hash is written again only when the node is new or the stored hash
            // differs.
            if (composer2.O || !Intrinsics.w(composer2.N(), Integer.valueOf(i2))) {
                Composer.r(i2, composer2, i2, composeUiNode2);
            }
            TaskPredicates.u(composer2, ComposeUiNode.d, modifierU);
            String fullName = this.item.getFullName();
            // A missing name falls back to the fixed label so the header line is never empty.
            if (fullName == null) {
                fullName = "Cliente";
            }
            TextKt.b(fullName, null, this.style.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer2.l(TypographyKt.a)).g, composer2, 0, 0, 65530);
            Modifier companion = Modifier.c;
            ColumnMeasurePolicyRow columnMeasurePolicyRowB = RowKt.b(Alignment.start, Arrangement.Z, composer2, 48);
            int i3 = composer2.P;
            CompositionLocalMap localMap2 = composer2.n();
            Modifier2 modifierU2 = BoxKt.U(composer2, companion);
            composer2.b0();
            if (composer2.O) {
                composer2.m(composeUiNode3);
            } else {
                composer2.j0();
            }
            TaskPredicates.u(composer2, ComposeUiNode.f, columnMeasurePolicyRowB);
            TaskPredicates.u(composer2, ComposeUiNode.e, localMap2);
            if (composer2.O || !Intrinsics.w(composer2.N(), Integer.valueOf(i3))) {
                Composer.r(i3, composer2, i3, composeUiNode2);
            }
            TaskPredicates.u(composer2, ComposeUiNode.d, modifierU2);
            String internalCode = this.item.getInternalCode();
            // Without an internal code the client id is shown with a "C" added, so the row still
            // identifies the client.
            if (internalCode == null) {
                internalCode = StringFormatKt.i(this.item.getClientId(), "C");
            }
            TextKt.b(internalCode, LocalStyle.a.b(companion, 1.0f, false), this.style.f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer2.l(TypographyKt.a)).k, composer2, 0, 0, 65528);
            SpacerKt.b(composer2, SizeKt.o(8.0f));
            // Emitted inside the code row after an 8 wide spacer; the following end call closes
            // that row.
            StateFactory.g(this.item, composer2, 0);
            composer2.r(true);
            // Debt is shown only when strictly positive; zero or negative debt adds no line. The
            // group keys differ between branches so recomposition can tell which one ran.
            if (this.item.getTotalDebt() > 0.0d) {
                composer2.X(1933608180);
                ImageVector imageVectorP = FlowOps.p();
                double totalDebt = this.item.getTotalDebt();
                // Colombian peso format with no decimals, so a debt of 125000.75 is rounded to a
                // whole amount before display.
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("es", "CO"));
                numberFormat.setMaximumFractionDigits(0);
                String strFormat = numberFormat.format(totalDebt);
                StateFactory.c(imageVectorP, "Deuda: ".concat(strFormat), composer2, 0);
            } else {
                composer2.X(1918039360);
            }
            composer2.r(false);
            String address = this.item.getAddress();
            // The location line is only shown when a zone or an address is known
            location:
            {
                // Breaks out only when both address and zone are null or blank; if either has text
                // the line is drawn.
                if (address == null || StringUtils.R(address)) {
                    String zoneName = this.item.getZoneName();
                    if (zoneName == null || StringUtils.R(zoneName)) {
                        composer2.X(1918039360);
                        break location;
                    }
                }
                composer2.X(1933801124);
                ImageVector imageVectorG = Coroutines.G();
                String zoneName2 = this.item.getZoneName();
                // Blank parts are nulled so the joiner leaves them out. With zone "Norte" and a
                // blank address the text is just "Norte" and not "Norte · ".
                if (zoneName2 != null && StringUtils.R(zoneName2)) {
                    zoneName2 = null;
                }
                String address2 = this.item.getAddress();
                if (address2 != null && StringUtils.R(address2)) {
                    address2 = null;
                }
                StateFactory.c(imageVectorG, CollectionsKt.H0(ListsKt.j0(new String[]{zoneName2, address2}), " · ", null, null, null, 62), composer2, 0);
            }
            composer2.r(false);
            SpacerKt.b(composer2, SizeKt.f(companion, 4.0f));
            Object obj4 = ComposeState.a;
            // The button row is emitted only when at least one of the two buttons is enabled; each
            // button is also wrapped in its own group so keys stay stable.
            if (this.showCallButton || this.showMapButton) {
                composer2.X(1934212339);
                ColumnMeasurePolicyRow columnMeasurePolicyRowB2 = RowKt.b(new Dp(12.0f), Arrangement.Y, composer2, 6);
                int i4 = composer2.P;
                CompositionLocalMap localMap3 = composer2.n();
                Modifier2 modifierU3 = BoxKt.U(composer2, companion);
                composer2.b0();
                if (composer2.O) {
                    composer2.m(composeUiNode3);
                } else {
                    composer2.j0();
                }
                TaskPredicates.u(composer2, ComposeUiNode.f, columnMeasurePolicyRowB2);
                TaskPredicates.u(composer2, ComposeUiNode.e, localMap3);
                if (composer2.O || !Intrinsics.w(composer2.N(), Integer.valueOf(i4))) {
                    Composer.r(i4, composer2, i4, composeUiNode2);
                }
                TaskPredicates.u(composer2, ComposeUiNode.d, modifierU3);
                boolean z = this.showCallButton;
                Context context = this.context;
                if (z) {
                    composer2.X(-1923489189);
                    ImageVector imageVectorA = PhoneIcons.A();
                    Modifier2 modifier2B = LocalStyle.a.b(companion, 1.0f, true);
                    // The click lambda is rebuilt when the context or the item changes, so the
                    // call always goes to the current client.
                    boolean zI = composer2.i(context) | composer2.g(this.item);
                    Object objN = composer2.N();
                    if (zI || objN == obj4) {
                        objN = new ContextItemLambda(8, context, this.item);
                        composer2.g0(objN);
                    }
                    DrawButton.d("Llamar", (Function0) objN, modifier2B, imageVectorA, false, false, 0, composer2, 6, 112);
                } else {
                    composer2.X(-1939749929);
                }
                composer2.r(false);
                if (this.showMapButton) {
                    composer2.X(-1922951370);
                    ImageVector imageVectorW = DirectionsIcons.w();
                    Modifier2 modifier2B2 = LocalStyle.a.b(companion, 1.0f, true);
                    // Coordinates, item and context all invalidate the directions lambda, so a
                    // moved location is used on the next tap.
                    boolean zG = composer2.g(this.latitude) | composer2.g(this.longitude) | composer2.g(this.item) | composer2.i(context);
                    Object objN2 = composer2.N();
                    if (zG || objN2 == obj4) {
                        LocationLambda locationLambda = new LocationLambda(this.latitude, this.longitude, this.item, context, 2);
                        composer2.g0(locationLambda);
                        objN2 = locationLambda;
                    }
                    DrawButton.d("Cómo llegar", (Function0) objN2, modifier2B2, imageVectorW, false, false, 0, composer2, 6, 112);
                    composer2.r(false);
                } else {
                    composer2.X(-1939749929);
                    composer2.r(false);
                }
                composer2.r(true);
                composer2.r(false);
            } else {
                composer2.X(1918039360);
                composer2.r(false);
            }
            // The missing-GPS notice depends only on the map flag, so it shows whenever the map
            // button is hidden, even if the call button is visible.
            if (!this.showMapButton) {
                composer2.X(1935422362);
                StateFactory.c(LocationIcons.G(), "Sin ubicación GPS registrada", composer2, 48);
            } else {
                composer2.X(1918039360);
            }
            composer2.r(false);
            SpacerKt.b(composer2, SizeKt.f(companion, 12.0f));
            DelayKt.h("Resultado de la gestión", null, composer2, 6, 2);
            ImageVector imageVectorQ = ScopeProvider.q();
            Modifier2 modifier2D = SizeKt.d(companion, 1.0f);
            MutableStateFlow mutableStateFlow = this.onDelivered;
            Object objN3 = composer2.N();
            // These lambdas have no keys and are created once per position, so a new onDelivered
            // flow passed later would not replace the cached lambda.
            if (objN3 == obj4) {
                objN3 = new StateLambda(mutableStateFlow, 12);
                composer2.g0(objN3);
            }
            DrawButton.c("Cliente entregó el equipo", (Function0) objN3, modifier2D, imageVectorQ, false, false, 0, composer2, 438, 112);
            // The thumb-up icon is built once and cached
            ImageVector imageVector = ImageVectorCache.d;
            if (imageVector == null) {
                ImageVector2 imageVector2B = new ImageVector2("Outlined.ThumbUp", false);
                int i5 = ColorKt.a;
                SolidColor solidColor = new SolidColor(Colors.b);
                PathBuilder pathBuilderV = new PathBuilder((byte) 0, 1);
                pathBuilderV.o(9.0f, 21.0f);
                pathBuilderV.l(9.0f);
                pathBuilderV.h(0.83f, 0.0f, 1.54f, -0.5f, 1.84f, -1.22f);
                pathBuilderV.n(3.02f, -7.05f);
                pathBuilderV.h(0.09f, -0.23f, 0.14f, -0.47f, 0.14f, -0.73f);
                pathBuilderV.v(-2.0f);
                pathBuilderV.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilderV.l(-6.31f);
                pathBuilderV.n(0.95f, -4.57f);
                pathBuilderV.n(0.03f, -0.32f);
                pathBuilderV.h(0.0f, -0.41f, -0.17f, -0.79f, -0.44f, -1.06f);
                pathBuilderV.m(14.17f, 1.0f);
                pathBuilderV.m(7.58f, 7.59f);
                pathBuilderV.g(7.22f, 7.95f, 7.0f, 8.45f, 7.0f, 9.0f);
                pathBuilderV.v(10.0f);
                pathBuilderV.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilderV.e();
                pathBuilderV.o(9.0f, 9.0f);
                pathBuilderV.n(4.34f, -4.34f);
                pathBuilderV.m(12.0f, 10.0f);
                pathBuilderV.l(9.0f);
                pathBuilderV.v(2.0f);
                pathBuilderV.n(-3.0f, 7.0f);
                pathBuilderV.j(9.0f);
                pathBuilderV.u(9.0f);
                pathBuilderV.e();
                pathBuilderV.o(1.0f, 9.0f);
                pathBuilderV.l(4.0f);
                pathBuilderV.v(12.0f);
                pathBuilderV.j(1.0f);
                pathBuilderV.e();
                ImageVector2.a(imageVector2B, pathBuilderV.P, solidColor);
                imageVector = imageVector2B.b();
                ImageVectorCache.d = imageVector;
            }
            Modifier2 modifier2D2 = SizeKt.d(companion, 1.0f);
            boolean z2 = this.canReschedule;
            MutableStateFlow mutableStateFlow2 = this.onKeepService;
            MutableStateFlow mutableStateFlow3 = this.onDelivered;
            // Only the reschedule flag is a key here; the captured flows are kept from the first
            // composition unless the flag changes.
            boolean zH = composer2.h(z2);
            Object objN4 = composer2.N();
            if (zH || objN4 == obj4) {
                objN4 = new StatePairLambda(3, mutableStateFlow2, mutableStateFlow3, z2);
                composer2.g0(objN4);
            }
            DrawButton.d("Cliente decide seguir con el servicio", (Function0) objN4, modifier2D2, imageVector, false, false, 0, composer2, 390, 112);
            ImageVector imageVectorQ2 = NoAnswerIcons.q();
            Modifier2 modifier2D3 = SizeKt.d(companion, 1.0f);
            MutableStateFlow mutableStateFlow4 = this.onDelivered;
            Object objN5 = composer2.N();
            if (objN5 == obj4) {
                objN5 = new StateLambda(mutableStateFlow4, 13);
                composer2.g0(objN5);
            }
            DrawButton.d("No contesta", (Function0) objN5, modifier2D3, imageVectorQ2, false, false, 0, composer2, 438, 112);
            ImageVector imageVectorS = Alignment.s();
            Modifier2 modifier2D4 = SizeKt.d(companion, 1.0f);
            MutableStateFlow mutableStateFlow5 = this.onAlreadyDelivered;
            Object objN6 = composer2.N();
            if (objN6 == obj4) {
                objN6 = new StateLambda(mutableStateFlow5, 14);
                composer2.g0(objN6);
            }
            DrawButton.d("Dice que ya lo entregó", (Function0) objN6, modifier2D4, imageVectorS, false, false, 0, composer2, 438, 112);
            // The reschedule action is added only when rescheduling is allowed; otherwise an empty
            // group keeps the slot layout the same.
            if (this.canReschedule) {
                composer2.X(1937908748);
                ImageVector imageVectorG2 = ComposeUtils.G();
                Modifier2 modifier2D5 = SizeKt.d(companion, 1.0f);
                MutableStateFlow mutableStateFlow6 = this.onReschedule;
                Object objN7 = composer2.N();
                if (objN7 == obj4) {
                    objN7 = new StateLambda(mutableStateFlow6, 15);
                    composer2.g0(objN7);
                }
                DrawButton.d("Reprogramar", (Function0) objN7, modifier2D5, imageVectorG2, false, false, 0, composer2, 438, 112);
            } else {
                composer2.X(1918039360);
            }
            composer2.r(false);
            ImageVector imageVectorZ = RefuseIcons.z();
            Modifier2 modifier2D6 = SizeKt.d(companion, 1.0f);
            MutableStateFlow mutableStateFlow7 = this.onDelivered;
            Object objN8 = composer2.N();
            if (objN8 == obj4) {
                objN8 = new StateLambda(mutableStateFlow7, 16);
                composer2.g0(objN8);
            }
            // The refusal button uses a different button variant from the others, and its
            // onDelivered emission differs from theirs only by the lambda tag.
            DrawButton.b("No quiere entregar", (Function0) objN8, modifier2D6, imageVectorZ, false, false, 0, false, composer2, 438, 240);
            composer2.r(true);
        }
        return Unit.a;
    }
}
