package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.android.system.nexus_isp.data.model.NapNeighborClient;
import com.android.system.nexus_isp.data.model.NapNeighbors;
import com.android.system.nexus_isp.data.model.OnuSignalHistory;
import com.android.system.nexus_isp.data.model.OnuSignalPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composable content: variant 0 renders the neighbours of the client's NAP box,
 * any other variant renders the ONU signal history.
 */
public final class SignalPanelContent implements hb1 {
    public final int variant;
    public final boolean loading;
    public final PaymentColors colors;
    public final String error;
    public final Object data;

    /**
     * The variant decides how data is cast. Variant 0 expects NapNeighbors and every other variant
     * expects OnuSignalHistory. Data of the other type fails the cast in invoke, while null data
     * is allowed and handled.
     */
    public SignalPanelContent(boolean loading, PaymentColors colors, String error, Object data, int variant) {
        this.variant = variant;
        this.loading = loading;
        this.colors = colors;
        this.error = error;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        py3 unit = py3.a;
        Object data = this.data;
        PaymentColors paymentColors = this.colors;
        boolean loading = this.loading;
        switch (variant) {
            case 0: {
                NapNeighbors napNeighbors = (NapNeighbors) data;
                b70 composeScope = (b70) obj;
                kb0 composer2 = (kb0) obj2;
                int changed = (Integer) obj3;
                composeScope.getClass();
                // When the changed flags equal 16 and composer2.E() agrees, the whole body is
                // skipped with S(). Any new input must reach this lambda through the constructor
                // fields, or a change to it could be skipped.
                if ((changed & 0x11) == 16 && composer2.E()) {
                    composer2.S();
                } else if (loading) {
                    // Each X(key) opens a group that a matching r(false) must close on the same
                    // path. The keys differ per branch so the composer can tell which branch was
                    // drawn before.
                    composer2.X(-880064181);
                    xq3 loadingStyle = ((fy3) composer2.l(gy3.a)).l;
                    hq3.b("Cargando caja NAP…", null, paymentColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, loadingStyle, composer2, 6, 0, 65530);
                    composer2.r(false);
                } else {
                    String error = this.error;
                    if (error != null) {
                        composer2.X(-879942630);
                        xq3 errorStyle = ((fy3) composer2.l(gy3.a)).l;
                        hq3.b(error, null, paymentColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer2, 0, 0, 65530);
                        composer2.r(false);
                    } else {
                        if (napNeighbors != null) {
                            composer2.X(-879731520);
                            String boxName = napNeighbors.getBoxName();
                            // A box without a name falls back to its id. With id 12, port "3" and
                            // 16 ports, the header reads "Caja 12 · puerto 3 de 16". Without a
                            // port count, the " de …" part is dropped.
                            String boxLabel = boxName == null ? "Caja " + napNeighbors.getBoxId() : boxName;
                            String clientPort = napNeighbors.getClientPort();
                            String port = clientPort == null ? "?" : clientPort;
                            Number ports = napNeighbors.getPorts();
                            String str3 = boxLabel + " · puerto " + port + (ports != null ? " de " + ports.intValue() : "");
                            sh3 typographyLocal = gy3.a;
                            xq3 headerStyle = ((fy3) composer2.l(typographyLocal)).i;
                            hq3.b(str3, null, paymentColors.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer2, 0, 0, 65530);
                            String location = napNeighbors.getLocation();
                            // A blank location is treated as missing, so no empty line is drawn.
                            if (location == null || di3.R(location)) {
                                location = null;
                            }
                            if (location == null) {
                                // The two keys differ by one, so showing or hiding the location
                                // swaps groups instead of shifting later content. Both branches
                                // are closed by the single r(false) below.
                                composer2.X(-879502896);
                            } else {
                                composer2.X(-879502895);
                                xq3 locationStyle = ((fy3) composer2.l(typographyLocal)).l;
                                hq3.b(location, null, paymentColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, locationStyle, composer2, 0, 0, 65530);
                            }
                            composer2.r(false);
                            // The three counts come straight from the model and are not checked
                            // against the client list.
                            String str4 = napNeighbors.getOnline() + " en línea · " + napNeighbors.getOffline() + " caídas · " + napNeighbors.getWeak() + " con potencia baja";
                            xq3 countsStyle = ((fy3) composer2.l(typographyLocal)).k;
                            hq3.b(str4, null, paymentColors.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, countsStyle, composer2, 0, 0, 65530);
                            String diagnosis = napNeighbors.getDiagnosis();
                            if (diagnosis == null) {
                                // An empty group is still opened for a missing diagnosis, so the
                                // group structure stays the same whether or not one is present.
                                composer2.X(-879107026);
                                composer2.r(false);
                            } else {
                                composer2.X(-879107025);
                                // A diagnosis containing "El resto de la caja esta bien" is drawn
                                // in the error colour and any other diagnosis in the warning
                                // colour. The text match is the only thing that picks the colour,
                                // so rewording the server message changes it.
                                boolean restOfBoxFine = ki3.G(diagnosis, "El resto de la caja esta bien", false);
                                xq3 diagnosisStyle = ((fy3) composer2.l(typographyLocal)).k;
                                m81 diagnosisWeight = m81.U;
                                hq3.b(diagnosis, null, restOfBoxFine ? paymentColors.error : paymentColors.warning, 0L, null, diagnosisWeight, 0L, null, 0L, 0, false, 0, 0, diagnosisStyle, composer2, 196608, 0, 65498);
                                composer2.r(false);
                            }
                            s22 modifier = s22.c;
                            xl2.b(composer2, androidx.compose.foundation.layout.c.f(modifier, 4.0F));
                            composer2.X(-1968008350);
                            // The group opened just before this loop is closed by the r(false)
                            // after it, so every client row must end balanced. A client with an
                            // empty list draws no rows.
                            for (NapNeighborClient napNeighborClient : napNeighbors.getClients()) {
                                Boolean online = napNeighborClient.getOnline();
                                long statusColor;
                                // The three states map to fixed colours: TRUE gives success, FALSE
                                // gives warning and null (no ONU) gives neutral. A non-null
                                // Boolean always matches one of the first two, so the h.b() path
                                // is not taken for real data.
                                if (kl1.w(online, Boolean.TRUE)) {
                                    statusColor = paymentColors.success;
                                } else if (kl1.w(online, Boolean.FALSE)) {
                                    statusColor = paymentColors.warning;
                                } else {
                                    if (online != null) {
                                        h.b();
                                        return null;
                                    }
                                    statusColor = paymentColors.neutral;
                                }
                                qq verticalAlignment = mw0.Z;
                                v22 rowModifier = androidx.compose.foundation.layout.b.i(modifier, 0.0F, 3.0F, 1);
                                j23 rowPolicy = i23.b(px1.b_2, verticalAlignment, composer2, 48);
                                int rowKey = composer2.P;
                                hl2 rowLocals = composer2.n();
                                v22 rowMaterialized = lv1.U(composer2, rowModifier);
                                cb0.h_2.getClass();
                                vb0 nodeFactory = bb0.b;
                                composer2.b0();
                                // When composer2.O is set, a new node is created with nodeFactory;
                                // otherwise j0() is called. The setters below then apply the
                                // measure policy, locals, key and modifier in that order.
                                if (composer2.O) {
                                    composer2.m(nodeFactory);
                                } else {
                                    composer2.j0();
                                }
                                tc setMeasurePolicy = bb0.f;
                                rr1.u(composer2, setMeasurePolicy, rowPolicy);
                                tc setLocals = bb0.e;
                                rr1.u(composer2, setLocals, rowLocals);
                                tc setCompositeKey = bb0.g;
                                // The composite key is written only while O is set or when the
                                // stored value differs from rowKey. This avoids rewriting it on
                                // every recomposition.
                                if (composer2.O || !kl1.w(composer2.N(), rowKey)) {
                                    cw.r(rowKey, composer2, rowKey, setCompositeKey);
                                }
                                tc setModifier = bb0.d;
                                rr1.u(composer2, setModifier, rowMaterialized);
                                String port2 = napNeighborClient.getPort();
                                if (port2 == null) {
                                    port2 = "?";
                                }
                                // A client on port "7" is labelled "P7", and a missing port gives
                                // "P?".
                                String portLabel = "P".concat(port2);
                                sh3 rowTypography = gy3.a;
                                xq3 portStyle = ((fy3) composer2.l(rowTypography)).n;
                                long textColor = paymentColors.text;
                                hq3.b(portLabel, androidx.compose.foundation.layout.c.o(34.0F), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, portStyle, composer2, 48, 0, 65528);
                                v22 dotBoxModifier = androidx.compose.foundation.layout.c.o(18.0F);
                                qz1 dotBoxPolicy = ss.e(mw0.P, false);
                                int dotBoxKey = composer2.P;
                                hl2 dotBoxLocals = composer2.n();
                                v22 dotBoxMaterialized = lv1.U(composer2, dotBoxModifier);
                                composer2.b0();
                                if (composer2.O) {
                                    composer2.m(nodeFactory);
                                } else {
                                    composer2.j0();
                                }
                                rr1.u(composer2, setMeasurePolicy, dotBoxPolicy);
                                rr1.u(composer2, setLocals, dotBoxLocals);
                                if (composer2.O || !kl1.w(composer2.N(), dotBoxKey)) {
                                    cw.r(dotBoxKey, composer2, dotBoxKey, setCompositeKey);
                                }
                                rr1.u(composer2, setModifier, dotBoxMaterialized);
                                v22 dotModifier = androidx.compose.foundation.layout.c.k(modifier, 10.0F);
                                // Offline clients get an outlined dot, the others a filled one
                                ss.a(dotModifier.k(kl1.w(napNeighborClient.getOnline(), Boolean.FALSE) ? gk1.x(modifier, 2.0F, statusColor, e23.a) : androidx.compose.foundation.a.a(modifier, statusColor, e23.a)), composer2, 0);
                                // This closes the dot box node, and the r(true) after the status
                                // text closes the whole row node.
                                composer2.r(true);
                                String name = napNeighborClient.getName();
                                String status = "—";
                                String nameText = name == null ? "—" : name;
                                xq3 nameStyle = ((fy3) composer2.l(rowTypography)).l;
                                // The row for the subscriber's own client uses a different font
                                // weight so it stands out among the neighbours.
                                m81 nameWeight = napNeighborClient.isThisClient() ? m81.V : m81.S;
                                long nameColor = paymentColors.text;
                                if (1.0F > 0.0) {
                                    hq3.b(nameText, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), nameColor, 0L, null, nameWeight, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer2, 0, 3120, 55256);
                                    // The status text follows the online state: null gives "sin
                                    // ONU" and FALSE gives "caída". An online client shows its rx
                                    // power through Formatter.format(1, …), but if that client has
                                    // no power it keeps "—".
                                    if (napNeighborClient.getOnline() == null) {
                                        status = "sin ONU";
                                    } else if (kl1.w(napNeighborClient.getOnline(), Boolean.FALSE)) {
                                        status = "caída";
                                    } else {
                                        Number rxPower = napNeighborClient.getRxPower();
                                        if (rxPower != null) {
                                            status = Formatter.format(1, rxPower.doubleValue());
                                        }
                                    }
                                    xq3 statusStyle = xq3.a(((fy3) composer2.l(rowTypography)).l, 0L, 0L, null, null, 0L, 0L, null, 16777151);
                                    // Online clients show their power in the colour of its signal quality
                                    if (kl1.w(napNeighborClient.getOnline(), Boolean.TRUE)) {
                                        composer2.X(68062761);
                                        // Only online clients have statusColor replaced by the
                                        // colour for their signal quality. The others keep the
                                        // state colour chosen at the top of the loop.
                                        statusColor = SignalColors.colorFor(SignalColors.qualityOf(napNeighborClient.getRxPower()), composer2);
                                    } else {
                                        composer2.X(68063638);
                                    }
                                    composer2.r(false);
                                    hq3.b(status, null, statusColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer2, 0, 0, 65530);
                                    composer2.r(true);
                                    continue;
                                }
                                h.h(cw.h("invalid weight ", 1.0F, "; must be greater than zero"));
                                return null;
                            }
                            composer2.r(false);
                            xq3 footnoteStyle = ((fy3) composer2.l(gy3.a)).o;
                            long footnoteColor = paymentColors.textMuted;
                            // The footnote warns that the powers shown come from the last poll
                            // rather than a live reading.
                            hq3.b("Potencias del último sondeo (no en vivo, para no cargar la OLT).", androidx.compose.foundation.layout.b.k(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), footnoteColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, footnoteStyle, composer2, 54, 0, 65528);
                        } else {
                            // With no error and no data, only an empty group is drawn. It is
                            // closed by the r(false) after this if/else.
                            composer2.X(-905910648);
                        }
                        composer2.r(false);
                    }
                }
                return unit;
            }
            default: {
                OnuSignalHistory onuSignalHistory = (OnuSignalHistory) data;
                b70 composeScope = (b70) obj;
                kb0 composer2 = (kb0) obj2;
                int changed = (Integer) obj3;
                composeScope.getClass();
                // This uses the same skip rule as the NAP branch. The loading, error and data
                // fields are the only inputs.
                if ((changed & 0x11) == 16 && composer2.E()) {
                    composer2.S();
                } else if (loading) {
                    composer2.X(-642429425);
                    xq3 loadingStyle = ((fy3) composer2.l(gy3.a)).l;
                    hq3.b("Cargando historial…", null, paymentColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, loadingStyle, composer2, 6, 0, 65530);
                    composer2.r(false);
                } else {
                    String error = this.error;
                    if (error != null) {
                        composer2.X(-642306913);
                        xq3 errorStyle = ((fy3) composer2.l(gy3.a)).l;
                        hq3.b(error, null, paymentColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer2, 0, 0, 65530);
                        composer2.r(false);
                    } else if (onuSignalHistory != null && onuSignalHistory.getPoints().size() >= 2) {
                        composer2.X(-641967401);
                        List<OnuSignalPoint> points = onuSignalHistory.getPoints();
                        Iterator<OnuSignalPoint> it = points.iterator();
                        if (it.hasNext()) {
                            // Worst and best are the minimum and maximum rx over all points, and
                            // current is the last point's rx. For rx values -20, -25 and -22,
                            // worst is -25, best is -20 and current is -22.
                            double worst = it.next().getRx();
                            while (it.hasNext()) {
                                worst = Math.min(worst, it.next().getRx());
                            }
                            Iterator<OnuSignalPoint> it2 = points.iterator();
                            if (it2.hasNext()) {
                                double best = it2.next().getRx();
                                while (it2.hasNext()) {
                                    best = Math.max(best, it2.next().getRx());
                                }
                                // The last point is taken as the current reading. It is also the
                                // source of the right-hand timestamp, so points are expected in
                                // time order.
                                double current = ((OnuSignalPoint) d60.J0(points)).getRx();
                                ArrayList arrayList = new ArrayList<>(e60.j0(points, 10));
                                Iterator<OnuSignalPoint> it3 = points.iterator();
                                while (it3.hasNext()) {
                                    arrayList.add(Double.valueOf(it3.next().getRx()));
                                }
                                // The chart receives only the rx values, in the same order as the
                                // points.
                                lv1.s(arrayList, composer2, 0);
                                j23 rowPolicy = i23.b(px1.b_2, mw0.Y, composer2, 0);
                                int rowKey = composer2.P;
                                hl2 rowLocals = composer2.n();
                                v22 rowMaterialized = lv1.U(composer2, s22.c);
                                cb0.h_2.getClass();
                                vb0 nodeFactory = bb0.b;
                                composer2.b0();
                                if (composer2.O) {
                                    composer2.m(nodeFactory);
                                } else {
                                    composer2.j0();
                                }
                                rr1.u(composer2, bb0.f, rowPolicy);
                                rr1.u(composer2, bb0.e, rowLocals);
                                tc setCompositeKey = bb0.g;
                                if (composer2.O || !kl1.w(composer2.N(), rowKey)) {
                                    cw.r(rowKey, composer2, rowKey, setCompositeKey);
                                }
                                rr1.u(composer2, bb0.d, rowMaterialized);
                                // The left label shows the first point's time and the right label
                                // shows the last point's. Both are passed through di3.g0 with 10.
                                String firstTime = di3.g0(10, ((OnuSignalPoint) d60.A0(points)).getT());
                                sh3 typographyLocal = gy3.a;
                                xq3 firstTimeStyle = ((fy3) composer2.l(typographyLocal)).o;
                                long firstTimeColor = paymentColors.textMuted;
                                if (1.0F > 0.0) {
                                    hq3.b(firstTime, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), firstTimeColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, firstTimeStyle, composer2, 0, 0, 65528);
                                    String lastTime = di3.g0(10, ((OnuSignalPoint) d60.J0(points)).getT());
                                    xq3 lastTimeStyle = ((fy3) composer2.l(typographyLocal)).o;
                                    hq3.b(lastTime, null, paymentColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lastTimeStyle, composer2, 0, 0, 65530);
                                    composer2.r(true);
                                    String str = "Actual " + lv1.H(current) + " · mejor " + lv1.H(best) + " · peor " + lv1.H(worst);
                                    xq3 summaryStyle = xq3.a(((fy3) composer2.l(typographyLocal)).l, 0L, 0L, null, null, 0L, 0L, null, 16777151);
                                    hq3.b(str, null, paymentColors.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer2, 0, 0, 65530);
                                    String diagnosis2 = onuSignalHistory.getDiagnosis();
                                    if (diagnosis2 == null) {
                                        composer2.X(-641170206);
                                    } else {
                                        composer2.X(-641170205);
                                        long diagnosisColor;
                                        // The checks run in order and the first match wins.
                                        // "Estable pero MALA" must be tested before "Estable
                                        // pero", because the longer phrase contains the shorter
                                        // one and would otherwise fall into the warning branch.
                                        // Text matching none of the phrases gets the error colour.
                                        if (ki3.G(diagnosis2, "Potencia estable", false)) {
                                            composer2.X(-322312605);
                                            // Only "Potencia estable" takes its colour from the
                                            // latest reading's quality. "Estable pero MALA" is
                                            // always drawn with the MALA colour, whatever the
                                            // current value.
                                            diagnosisColor = SignalColors.colorFor(SignalColors.qualityOf(current), composer2);
                                            composer2.r(false);
                                        } else if (ki3.G(diagnosis2, "Estable pero MALA", false)) {
                                            composer2.X(-322309063);
                                            diagnosisColor = SignalColors.colorFor(SignalQuality.MALA, composer2);
                                            composer2.r(false);
                                        } else if (ki3.G(diagnosis2, "Estable pero", false)) {
                                            composer2.X(-322306407);
                                            composer2.r(false);
                                            diagnosisColor = paymentColors.warning;
                                        } else {
                                            composer2.X(-322304873);
                                            composer2.r(false);
                                            diagnosisColor = paymentColors.error;
                                        }
                                        xq3 diagnosisStyle = ((fy3) composer2.l(typographyLocal)).k;
                                        hq3.b(diagnosis2, null, diagnosisColor, 0L, null, m81.U, 0L, null, 0L, 0, false, 0, 0, diagnosisStyle, composer2, 196608, 0, 65498);
                                    }
                                    // The first r(false) closes the diagnosis group, and the
                                    // second closes the group opened for the chart branch.
                                    composer2.r(false);
                                    composer2.r(false);
                                    return unit;
                                }
                                h.h(cw.h("invalid weight ", 1.0F, "; must be greater than zero"));
                            } else {
                                vv3.c();
                            }
                        } else {
                            vv3.c();
                        }
                        unit = null;
                    } else {
                        composer2.X(-642153711);
                        xq3 emptyStyle = ((fy3) composer2.l(gy3.a)).l;
                        hq3.b("Sin suficientes lecturas guardadas para graficar.", null, paymentColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer2, 6, 0, 65530);
                        composer2.r(false);
                    }
                }
                return unit;
            }
        }
    }
}
