package unnamed;

import com.android.system.nexus_isp.data.model.Plan;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Renders one of two layouts, picked by the constructor used. Argument order alone decides:
 * (OnuSession, PaymentColors) gives variant 0, and (PaymentColors, OnuSession) gives variant 1.
 * Any variant other than 0 takes the default branch.
 */
public final class SubscriberInfoContent implements hb1 {
    public final int variant;
    public final PaymentColors styles;
    public final OnuSession subscriber;

    public SubscriberInfoContent(OnuSession onuSession, PaymentColors paymentColors) {
        this.variant = 0;
        this.subscriber = onuSession;
        this.styles = paymentColors;
    }

    public SubscriberInfoContent(PaymentColors paymentColors, OnuSession onuSession) {
        this.variant = 1;
        this.styles = paymentColors;
        this.subscriber = onuSession;
    }

    /**
     * receiver must be a k23 for variant 0 and a b70 otherwise, and changedArg must be a non-null
     * Integer. Otherwise the casts or the unboxing throw. Both branches always return py3.a.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.variant;
        py3 unit = py3.a;
        OnuSession onuSession = this.subscriber;
        PaymentColors paymentColors = this.styles;
        switch (i) {
            case 0: {
                k23 scope = (k23) receiver;
                kb0 composer = (kb0) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Only S() runs when bit 0 of changedArg is clear, bit 4 is set and composer.E()
                // holds. For example, 16 or 48 qualify; 17 and 0 do not.
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else if (onuSession.isLoading || onuSession.isSending) {
                    composer.X(-1307239426);
                    v22 modifier = androidx.compose.foundation.layout.c.k(androidx.compose.foundation.layout.b.k(s22.c, 0.0f, 0.0f, 16.0f, 0.0f, 11), 24.0f);
                    vr2.a(2.0f, 0, 390, 24, paymentColors.progressColor, 0L, composer, modifier);
                    composer.r(false);
                } else {
                    // Both branches call X with their own key, then r(false). The calls stay
                    // paired whichever branch runs, so keep them together when editing either
                    // side.
                    composer.X(-1321321207);
                    composer.r(false);
                }
                return unit;
            }
            default: {
                b70 contentScope = (b70) receiver;
                kb0 composer = (kb0) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    xq3 textStyle = ((fy3) composer.l(gy3.a)).i;
                    hq3.b("Datos enviados al supervisor", null, paymentColors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 0, 65530);
                    // planId is read once. It is used both to find the matching plan and as the
                    // fallback text for the Plan row.
                    String planId = onuSession.planId;
                    // String concatenation turns a null firstName or lastName into the text "null"
                    // before di3.i0 is applied.
                    InfoRowKt.e("Titular", di3.i0(onuSession.firstName + " " + onuSession.lastName).toString(), null, f04.w(), composer, 6, 20);
                    String idNumber = onuSession.idNumber;
                    // Lazily build and cache the badge icon
                    ai1 badgeIcon = kz1.h_2;
                    // The icon is built only while the static field is null. Every later call
                    // reuses the stored instance, so edits to these paths show only when the field
                    // starts out null.
                    if (badgeIcon == null) {
                        zh1 badgeBuilder = new zh1("Outlined.Badge", false);
                        int fillType = g14.a;
                        tf3 topLineFill = new tf3(j60.b);
                        ArrayList topLine = new ArrayList(32);
                        topLine.add(new gk2(14.0f, 12.0f));
                        topLine.add(new kk2(4.0f));
                        topLine.add(new ok2(1.5f));
                        topLine.add(new kk2(-4.0f));
                        topLine.add(ck2.b);
                        zh1.a(badgeBuilder, topLine, topLineFill);
                        tf3 bottomLineFill = new tf3(j60.b);
                        ArrayList bottomLine = new ArrayList(32);
                        bottomLine.add(new gk2(14.0f, 15.0f));
                        bottomLine.add(new kk2(4.0f));
                        bottomLine.add(new ok2(1.5f));
                        bottomLine.add(new kk2(-4.0f));
                        bottomLine.add(ck2.b);
                        zh1.a(badgeBuilder, bottomLine, bottomLineFill);
                        tf3 cardFill = new tf3(j60.b);
                        nk0 cardPath = new nk0((byte) 0, 1);
                        cardPath.o(20.0f, 7.0f);
                        cardPath.l(-5.0f);
                        cardPath.u(4.0f);
                        cardPath.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        cardPath.l(-2.0f);
                        cardPath.g(9.9f, 2.0f, 9.0f, 2.9f, 9.0f, 4.0f);
                        cardPath.v(3.0f);
                        cardPath.j(4.0f);
                        cardPath.g(2.9f, 7.0f, 2.0f, 7.9f, 2.0f, 9.0f);
                        cardPath.v(11.0f);
                        cardPath.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        cardPath.l(16.0f);
                        cardPath.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        cardPath.u(9.0f);
                        cardPath.g(22.0f, 7.9f, 21.1f, 7.0f, 20.0f, 7.0f);
                        cardPath.e();
                        cardPath.o(11.0f, 7.0f);
                        cardPath.u(4.0f);
                        cardPath.l(2.0f);
                        cardPath.v(3.0f);
                        cardPath.v(2.0f);
                        cardPath.l(-2.0f);
                        cardPath.u(7.0f);
                        cardPath.e();
                        cardPath.o(20.0f, 20.0f);
                        cardPath.j(4.0f);
                        cardPath.u(9.0f);
                        cardPath.l(5.0f);
                        cardPath.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        cardPath.l(2.0f);
                        cardPath.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        cardPath.l(5.0f);
                        cardPath.u(20.0f);
                        cardPath.e();
                        zh1.a(badgeBuilder, cardPath.P, cardFill);
                        tf3 circleFill = new tf3(j60.b);
                        ArrayList circlePath = new ArrayList(32);
                        circlePath.add(new gk2(9.0f, 13.5f));
                        circlePath.add(new mk2(-1.5f, 0.0f));
                        circlePath.add(new ik2(1.5f, 1.5f, true, true, 3.0f, 0.0f));
                        circlePath.add(new ik2(1.5f, 1.5f, true, true, -3.0f, 0.0f));
                        zh1.a(badgeBuilder, circlePath, circleFill);
                        tf3 bustFill = new tf3(j60.b);
                        nk0 bustPath = jp0.h(11.08f, 16.18f);
                        bustPath.g(10.44f, 15.9f, 9.74f, 15.75f, 9.0f, 15.75f);
                        bustPath.r(-1.44f, 0.15f, -2.08f, 0.43f);
                        bustPath.g(6.36f, 16.42f, 6.0f, 16.96f, 6.0f, 17.57f);
                        bustPath.u(18.0f);
                        bustPath.l(6.0f);
                        bustPath.v(-0.43f);
                        bustPath.g(12.0f, 16.96f, 11.64f, 16.42f, 11.08f, 16.18f);
                        bustPath.e();
                        zh1.a(badgeBuilder, bustPath.P, bustFill);
                        badgeIcon = badgeBuilder.b();
                        kz1.h_2 = badgeIcon;
                    }
                    InfoRowKt.e("Cédula", idNumber, null, badgeIcon, composer, 6, 20);
                    InfoRowKt.e("Teléfono", onuSession.phone, null, xl2.m(), composer, 6, 20);
                    InfoRowKt.e("Zona", onuSession.zone, null, r8.G(), composer, 6, 20);
                    qx1.k(androidx.compose.foundation.layout.b.i(s22.c, 0.0f, 4.0f, 1), 0.0f, paymentColors.dividerColor, composer, 6, 2);
                    // Show the name of the plan whose id matches, or the raw id when none does
                    Iterator it = onuSession.plans.iterator();
                    Object match;
                    while (true) {
                        if (it.hasNext()) {
                            match = it.next();
                            // Each plan's id is converted to text before the comparison with
                            // planId. The loop stops at the first plan that passes, so later plans
                            // with the same id are never reached.
                            if (kl1.w(String.valueOf(((Plan) match).getId()), planId)) {
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    Plan plan = (Plan) match;
                    String planName;
                    // A matched plan whose name is null also falls back to showing planId.
                    if (plan == null || (planName = plan.getName()) == null) {
                        planName = planId;
                    }
                    InfoRowKt.e("Plan", planName, null, InfoRowKt.s(), composer, 6, 20);
                    String ip = onuSession.ip;
                    // Lazily build and cache the language (globe) icon
                    ai1 languageIcon = wj.j;
                    // As with the badge, the build runs only while wj.j is null, and the result is
                    // stored for reuse.
                    if (languageIcon == null) {
                        zh1 languageBuilder = new zh1("Outlined.Language", false);
                        int fillType = g14.a;
                        tf3 globeFill = new tf3(j60.b);
                        nk0 globePath = jp0.h(11.99f, 2.0f);
                        globePath.g(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        globePath.r(4.47f, 10.0f, 9.99f, 10.0f);
                        globePath.g(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        globePath.q(17.52f, 2.0f, 11.99f, 2.0f);
                        globePath.e();
                        globePath.o(18.92f, 8.0f);
                        globePath.l(-2.95f);
                        globePath.h(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f);
                        globePath.h(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f);
                        globePath.e();
                        globePath.o(12.0f, 4.04f);
                        globePath.h(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f);
                        globePath.l(-3.82f);
                        globePath.h(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f);
                        globePath.e();
                        globePath.o(4.26f, 14.0f);
                        globePath.g(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f);
                        globePath.r(0.1f, -1.36f, 0.26f, -2.0f);
                        globePath.l(3.38f);
                        globePath.h(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f);
                        globePath.r(0.06f, 1.34f, 0.14f, 2.0f);
                        globePath.m(4.26f, 14.0f);
                        globePath.e();
                        globePath.o(5.08f, 16.0f);
                        globePath.l(2.95f);
                        globePath.h(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f);
                        globePath.h(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f);
                        globePath.e();
                        globePath.o(8.03f, 8.0f);
                        globePath.m(5.08f, 8.0f);
                        globePath.h(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f);
                        globePath.g(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f);
                        globePath.e();
                        globePath.o(12.0f, 19.96f);
                        globePath.h(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f);
                        globePath.l(3.82f);
                        globePath.h(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f);
                        globePath.e();
                        globePath.o(14.34f, 14.0f);
                        globePath.m(9.66f, 14.0f);
                        globePath.h(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f);
                        globePath.r(0.07f, -1.35f, 0.16f, -2.0f);
                        globePath.l(4.68f);
                        globePath.h(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f);
                        globePath.r(-0.07f, 1.34f, -0.16f, 2.0f);
                        globePath.e();
                        globePath.o(14.59f, 19.56f);
                        globePath.h(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f);
                        globePath.l(2.95f);
                        globePath.h(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f);
                        globePath.e();
                        globePath.o(16.36f, 14.0f);
                        globePath.h(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f);
                        globePath.r(-0.06f, -1.34f, -0.14f, -2.0f);
                        globePath.l(3.38f);
                        globePath.h(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f);
                        globePath.r(-0.1f, 1.36f, -0.26f, 2.0f);
                        globePath.l(-3.38f);
                        globePath.e();
                        zh1.a(languageBuilder, globePath.P, globeFill);
                        languageIcon = languageBuilder.b();
                        wj.j = languageIcon;
                    }
                    InfoRowKt.e("IP", ip, null, languageIcon, composer, 6, 20);
                    InfoRowKt.e("GPS", jp0.l(onuSession.latitude, ", ", onuSession.longitude), null, j84.H(), composer, 6, 20);
                }
                return unit;
            }
        }
    }
}
