/*
 * Renders one of two Compose panel bodies into a ColumnScope: the neighbours sharing the client's
 * NAP box, or a chart and summary of the client's ONU receive-power history. The variant field
 * picks the body. Both bodies follow the same order. First the composer may skip the whole body.
 * Otherwise a loading message wins over an error, and an error wins over the data. Each data row
 * is built by hand as a Row or Box node. A node is started, then created or reused, then given its
 * measure policy, locals, key and modifier, and only then filled with children before endNode
 * closes it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.android.system.nexus_isp.data.model.NapNeighborClient;
import com.android.system.nexus_isp.data.model.NapNeighbors;
import com.android.system.nexus_isp.data.model.OnuSignalHistory;
import com.android.system.nexus_isp.data.model.OnuSignalPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Composable content: variant 0 renders the neighbours of the client's NAP box,
 * any other variant renders the ONU signal history.
 */
public final class SignalPanelContent implements Function3 {
    /**
     * Chooses the body: 0 casts data to NapNeighbors and draws the NAP box neighbours, and every
     * other value casts data to OnuSignalHistory and draws the signal history.
     */
    public final int variant;
    /**
     * When true, only the loading line is drawn, even if error or data are also set.
     */
    public final boolean loading;
    public final PaymentColors colors;
    /**
     * Shown verbatim in secondary colour in place of the data whenever it is non-null and loading
     * is false.
     */
    public final String error;
    /**
     * Untyped so one class can serve both variants. A value of the wrong type for the variant
     * fails with ClassCastException at the cast, and null is handled separately in each branch.
     */
    public final Object data;

    /**
     * Parameters arrive in a different order from the field declarations (loading, colors, error,
     * data, variant), so callers must match this order rather than the field order.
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
        Unit unit = Unit.INSTANCE;
        Object data = this.data;
        PaymentColors paymentColors = this.colors;
        boolean loading = this.loading;
        switch (variant) {
            case 0: {
                NapNeighbors napNeighbors = (NapNeighbors) data;
                ColumnScope composeScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                // The change flags arrive boxed. Unboxing a null here would throw
                // NullPointerException before anything is drawn.
                int changed = (Integer) obj3;
                composeScope.getClass();
                // When the changed flags equal 16 and composer2.getSkipping() agrees, the whole body is
                // skipped with S(). Any new input must reach this lambda through the constructor
                // fields, or a change to it could be skipped.
                if ((changed & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (loading) {
                    composer2.startReplaceGroup(-880064181);
                    TextStyle loadingStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    TextComposables.text("Cargando caja NAP…", null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, loadingStyle, composer2, 6, 0, 65530);
                    composer2.endReplaceGroup();
                } else {
                    String error = this.error;
                    // An error replaces the whole panel body. Each outcome opens its own replace
                    // group with a distinct key, so switching between states swaps whole groups.
                    if (error != null) {
                        composer2.startReplaceGroup(-879942630);
                        TextStyle errorStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        TextComposables.text(error, null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer2, 0, 0, 65530);
                        composer2.endReplaceGroup();
                    } else {
                        if (napNeighbors != null) {
                            composer2.startReplaceGroup(-879731520);
                            String boxName = napNeighbors.getBoxName();
                            // Falls back to the box id when there is no name. For example, a null
                            // name with id 7 and client port "3" gives the prefix "Caja 7 · puerto
                            // 3".
                            String boxLabel = boxName == null ? "Caja " + napNeighbors.getBoxId() : boxName;
                            String clientPort = napNeighbors.getClientPort();
                            String port = clientPort == null ? "?" : clientPort;
                            Number ports = napNeighbors.getPorts();
                            // The " de N" suffix appears only when the port count is known. For
                            // example, 8 ports makes the header "Caja 7 · puerto 3 de 8", and null
                            // ports leaves "Caja 7 · puerto 3".
                            String str3 = boxLabel + " · puerto " + port + (ports != null ? " de " + ports.intValue() : "");
                            CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                            TextStyle headerStyle = ((Typography) composer2.consume(typographyLocal)).getTitleSmall();
                            TextComposables.text(str3, null, paymentColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle, composer2, 0, 0, 65530);
                            String location = napNeighbors.getLocation();
                            // A blank location (spaces only) is treated like a missing one, so no
                            // empty line is drawn.
                            if (location == null || StringsKt.isBlank(location)) {
                                location = null;
                            }
                            if (location == null) {
                                composer2.startReplaceGroup(-879502896);
                            } else {
                                composer2.startReplaceGroup(-879502895);
                                TextStyle locationStyle = ((Typography) composer2.consume(typographyLocal)).getBodySmall();
                                TextComposables.text(location, null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, locationStyle, composer2, 0, 0, 65530);
                            }
                            composer2.endReplaceGroup();
                            // The three counts are joined as-is. For example, 5 online, 1 offline
                            // and 2 weak reads "5 en línea · 1 caídas · 2 con potencia baja".
                            String str4 = napNeighbors.getOnline() + " en línea · " + napNeighbors.getOffline() + " caídas · " + napNeighbors.getWeak() + " con potencia baja";
                            TextStyle countsStyle = ((Typography) composer2.consume(typographyLocal)).getBodyMedium();
                            TextComposables.text(str4, null, paymentColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, countsStyle, composer2, 0, 0, 65530);
                            String diagnosis = napNeighbors.getDiagnosis();
                            if (diagnosis == null) {
                                composer2.startReplaceGroup(-879107026);
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(-879107025);
                                // Case-sensitive substring test. A diagnosis containing this
                                // phrase is drawn in the error colour and any other diagnosis in
                                // the warning colour, both semibold.
                                boolean restOfBoxFine = StringsKt.contains(diagnosis, "El resto de la caja esta bien", false);
                                TextStyle diagnosisStyle = ((Typography) composer2.consume(typographyLocal)).getBodyMedium();
                                FontWeight diagnosisWeight = FontWeight.Companion.getSemiBold();
                                TextComposables.text(diagnosis, null, restOfBoxFine ? paymentColors.error : paymentColors.warning, 0L, null, diagnosisWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, diagnosisStyle, composer2, 196608, 0, 65498);
                                composer2.endReplaceGroup();
                            }
                            // The bare Modifier.Companion is reused as the base for the spacer,
                            // the row padding, the dot and the footnote padding below.
                            Modifier modifier = Modifier.Companion;
                            SpacerKt.Spacer(LayoutModifiers.height(modifier, 4.0F), composer2, 0);
                            composer2.startReplaceGroup(-1968008350);
                            // Clients are drawn in the order the list returns them. An empty list
                            // yields no rows, but the header, counts and footnote still appear.
                            for (NapNeighborClient napNeighborClient : napNeighbors.getClients()) {
                                Boolean online = napNeighborClient.getOnline();
                                long statusColor;
                                // The three states map to fixed colours: TRUE gives success, FALSE
                                // gives warning and null (no ONU) gives neutral. A non-null
                                // Boolean always matches one of the first two, so the NoWhenBranchMatchedException path
                                // is not taken for real data.
                                if (Intrinsics.areEqual(online, Boolean.TRUE)) {
                                    statusColor = paymentColors.success;
                                } else if (Intrinsics.areEqual(online, Boolean.FALSE)) {
                                    statusColor = paymentColors.warning;
                                } else {
                                    if (online != null) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    statusColor = paymentColors.neutral;
                                }
                                Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                                // Each client row gets 3 units of vertical padding and centres its
                                // children vertically.
                                Modifier rowModifier = LayoutModifiers.padding(modifier, 0.0F, 3.0F);
                                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer2, 48);
                                int rowKey = composer2.getCompoundKeyHash();
                                CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                                Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                                composer2.startReusableNode();
                                // When composer2.getInserting() is set, a new node is created with nodeFactory;
                                // otherwise j0() is called. The setters below then apply the
                                // measure policy, locals, key and modifier in that order.
                                if (composer2.getInserting()) {
                                    composer2.createNode(nodeFactory);
                                } else {
                                    composer2.useNode();
                                }
                                Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                                NodeUpdater.set(composer2, setMeasurePolicy, rowPolicy);
                                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                                NodeUpdater.set(composer2, setLocals, rowLocals);
                                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                // The compound key hash is pushed to the node only when the node
                                // is new or the remembered hash differs. An unchanged row skips
                                // the update on recomposition.
                                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), rowKey)) {
                                    composer2.updateRememberedValue(rowKey);
                                    composer2.apply(rowKey, setCompositeKey);
                                }
                                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                                NodeUpdater.set(composer2, setModifier, rowMaterialized);
                                String port2 = napNeighborClient.getPort();
                                if (port2 == null) {
                                    port2 = "?";
                                }
                                // The port label is "P" plus the port, for example "P12", or "P?"
                                // when the client has no port.
                                String portLabel = "P".concat(port2);
                                CompositionLocal rowTypography = TypographyKt.getLocalTypography();
                                TextStyle portStyle = ((Typography) composer2.consume(rowTypography)).getLabelMedium();
                                long textColor = paymentColors.textPrimary;
                                // A fixed width of 34 keeps the dot and name columns lined up
                                // across rows, whatever the port label length.
                                TextComposables.text(portLabel, LayoutModifiers.width(Modifier.Companion, 34.0F), textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, portStyle, composer2, 48, 0, 65528);
                                Modifier dotBoxModifier = LayoutModifiers.width(Modifier.Companion, 18.0F);
                                MeasurePolicy dotBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                                int dotBoxKey = composer2.getCompoundKeyHash();
                                CompositionLocalMap dotBoxLocals = composer2.getCurrentCompositionLocalMap();
                                Modifier dotBoxMaterialized = ComposedModifierKt.materializeModifier(composer2, dotBoxModifier);
                                composer2.startReusableNode();
                                if (composer2.getInserting()) {
                                    composer2.createNode(nodeFactory);
                                } else {
                                    composer2.useNode();
                                }
                                NodeUpdater.set(composer2, setMeasurePolicy, dotBoxPolicy);
                                NodeUpdater.set(composer2, setLocals, dotBoxLocals);
                                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), dotBoxKey)) {
                                    composer2.updateRememberedValue(dotBoxKey);
                                    composer2.apply(dotBoxKey, setCompositeKey);
                                }
                                NodeUpdater.set(composer2, setModifier, dotBoxMaterialized);
                                // The dot uses the statusColor chosen above. That colour is read
                                // here before it may be overwritten for the status text further
                                // down.
                                Modifier dotModifier = LayoutModifiers.size(modifier, 10.0F);
                                // Offline clients get an outlined dot, the others a filled one
                                BoxKt.Box(dotModifier.then(Intrinsics.areEqual(napNeighborClient.getOnline(), Boolean.FALSE) ? LayoutModifiers.border(modifier, 2.0F, statusColor, RoundedCornerShapeKt.getCircleShape()) : LayoutModifiers.background(modifier, statusColor, RoundedCornerShapeKt.getCircleShape())), composer2, 0);
                                composer2.endNode();
                                String name = napNeighborClient.getName();
                                // "—" is the default status. It stays only for an online client
                                // whose rxPower is null.
                                String status = "—";
                                String nameText = name == null ? "—" : name;
                                TextStyle nameStyle = ((Typography) composer2.consume(rowTypography)).getBodySmall();
                                // The row for the client being viewed is bold, so it stands out
                                // among its neighbours.
                                FontWeight nameWeight = napNeighborClient.isThisClient() ? FontWeight.Companion.getBold() : FontWeight.Companion.getNormal();
                                long nameColor = paymentColors.textPrimary;
                                if (1.0F > 0.0) {
                                    // A weight of 1 with fill lets the name take all width left
                                    // after the fixed port and dot columns, which pushes the
                                    // status text to the row's end.
                                    TextComposables.text(nameText, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), nameColor, 0L, null, nameWeight, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle, composer2, 0, 3120, 55256);
                                    // The status text follows the online state: null gives "sin
                                    // ONU" and FALSE gives "caída". An online client shows its rx
                                    // power with one decimal, but if that client has
                                    // no power it keeps "—".
                                    if (napNeighborClient.getOnline() == null) {
                                        status = "sin ONU";
                                    } else if (Intrinsics.areEqual(napNeighborClient.getOnline(), Boolean.FALSE)) {
                                        status = "caída";
                                    } else {
                                        Number rxPower = napNeighborClient.getRxPower();
                                        if (rxPower != null) {
                                            status = SignalLevelUtils.formatDecimal(1, rxPower.doubleValue());
                                        }
                                    }
                                    // The status uses a tabular variant of the small body style,
                                    // so power values line up from row to row.
                                    TextStyle statusStyle = TextStyles.tabular(((Typography) composer2.consume(rowTypography)).getBodySmall());
                                    // Online clients show their power in the colour of its signal quality
                                    if (Intrinsics.areEqual(napNeighborClient.getOnline(), Boolean.TRUE)) {
                                        composer2.startReplaceGroup(68062761);
                                        // Only online clients are recoloured, by the quality
                                        // derived from their rxPower. Offline and no-ONU rows keep
                                        // the warning or neutral colour that their dot used.
                                        statusColor = SignalLevelUtils.colorFor(SignalLevelUtils.qualityOf(napNeighborClient.getRxPower()), composer2, 0);
                                    } else {
                                        composer2.startReplaceGroup(68063638);
                                    }
                                    // Closes whichever of the two groups was opened, so the
                                    // conditional colour lookup always sits inside its own keyed
                                    // group.
                                    composer2.endReplaceGroup();
                                    TextComposables.text(status, null, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer2, 0, 0, 65530);
                                    composer2.endNode();
                                    continue;
                                }
                                throw new IllegalArgumentException("invalid weight " + 1.0F + "; must be greater than zero");
                            }
                            composer2.endReplaceGroup();
                            TextStyle footnoteStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                            long footnoteColor = paymentColors.textSecondary;
                            // The footnote has 6 units of top padding and says the powers come
                            // from the last poll, not from a live reading.
                            TextComposables.text("Potencias del último sondeo (no en vivo, para no cargar la OLT).", LayoutModifiers.padding(modifier, 0.0F, 6.0F, 0.0F, 0.0F), footnoteColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footnoteStyle, composer2, 54, 0, 65528);
                        } else {
                            composer2.startReplaceGroup(-905910648);
                        }
                        composer2.endReplaceGroup();
                    }
                }
                return unit;
            }
            default: {
                // In this variant data must be an OnuSignalHistory or null.
                OnuSignalHistory onuSignalHistory = (OnuSignalHistory) data;
                ColumnScope composeScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed = (Integer) obj3;
                composeScope.getClass();
                // Same skip test as in variant 0. The mask keeps bits 0x10 and 0x01, so for
                // example changed 0x12 masks to 16 and may skip, while 0x11 masks to 17 and always
                // redraws.
                if ((changed & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else if (loading) {
                    composer2.startReplaceGroup(-642429425);
                    TextStyle loadingStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    TextComposables.text("Cargando historial…", null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, loadingStyle, composer2, 6, 0, 65530);
                    composer2.endReplaceGroup();
                } else {
                    String error = this.error;
                    if (error != null) {
                        composer2.startReplaceGroup(-642306913);
                        TextStyle errorStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        TextComposables.text(error, null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, errorStyle, composer2, 0, 0, 65530);
                        composer2.endReplaceGroup();
                    } else if (onuSignalHistory != null && onuSignalHistory.getPoints().size() >= 2) {
                        composer2.startReplaceGroup(-641967401);
                        List<OnuSignalPoint> points = onuSignalHistory.getPoints();
                        Iterator<OnuSignalPoint> it = points.iterator();
                        if (it.hasNext()) {
                            // Worst is the minimum rx over all points. For example, readings
                            // -21.4, -23.0 and -19.9 give worst -23.0.
                            double worst = it.next().getRx();
                            while (it.hasNext()) {
                                worst = Math.min(worst, it.next().getRx());
                            }
                            Iterator<OnuSignalPoint> it2 = points.iterator();
                            if (it2.hasNext()) {
                                // Best is the maximum rx. For the same readings it is -19.9.
                                double best = it2.next().getRx();
                                while (it2.hasNext()) {
                                    best = Math.max(best, it2.next().getRx());
                                }
                                // Current is the last point's rx, so the list is taken to be in
                                // time order. In the example it is -19.9, equal to best.
                                double current = ((OnuSignalPoint) CollectionsKt.last(points)).getRx();
                                // Copies the rx values in list order into a new list of boxed
                                // doubles for the chart. The chart receives only the values, not
                                // the timestamps.
                                ArrayList arrayList = new ArrayList<>(points.size());
                                Iterator<OnuSignalPoint> it3 = points.iterator();
                                while (it3.hasNext()) {
                                    arrayList.add(Double.valueOf(it3.next().getRx()));
                                }
                                SignalGraphicsKt.SignalHistoryChart(arrayList, null, composer2, 0, 2);
                                // This row holds the two time labels under the chart, aligned to
                                // the top. It uses the same create-or-reuse and setter sequence as
                                // the neighbour rows.
                                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer2, 0);
                                int rowKey = composer2.getCompoundKeyHash();
                                CompositionLocalMap rowLocals = composer2.getCurrentCompositionLocalMap();
                                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer2, Modifier.Companion);
                                Function0<ComposeUiNode> nodeFactory = ComposeUiNode.Companion.getConstructor();
                                composer2.startReusableNode();
                                if (composer2.getInserting()) {
                                    composer2.createNode(nodeFactory);
                                } else {
                                    composer2.useNode();
                                }
                                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), rowLocals);
                                Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), rowKey)) {
                                    composer2.updateRememberedValue(rowKey);
                                    composer2.apply(rowKey, setCompositeKey);
                                }
                                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), rowMaterialized);
                                // The left label shows the first point's time and the right label
                                // shows the last point's. Both are cut to their first 10 characters (the date).
                                String firstTime = StringsKt.take(((OnuSignalPoint) CollectionsKt.first(points)).getT(), 10);
                                CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                                TextStyle firstTimeStyle = ((Typography) composer2.consume(typographyLocal)).getLabelSmall();
                                long firstTimeColor = paymentColors.textSecondary;
                                if (1.0F > 0.0) {
                                    // The first label takes weight 1 and fills the row, which
                                    // pushes the last label to the right edge under the end of the
                                    // chart.
                                    TextComposables.text(firstTime, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), firstTimeColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstTimeStyle, composer2, 0, 0, 65528);
                                    // take(10) keeps at most the first 10 characters of the
                                    // timestamp. A shorter string is kept whole.
                                    String lastTime = StringsKt.take(((OnuSignalPoint) CollectionsKt.last(points)).getT(), 10);
                                    TextStyle lastTimeStyle = ((Typography) composer2.consume(typographyLocal)).getLabelSmall();
                                    TextComposables.text(lastTime, null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, lastTimeStyle, composer2, 0, 0, 65530);
                                    // Closes the time-label Row before the summary, so the summary
                                    // and diagnosis stack in the column below it.
                                    composer2.endNode();
                                    // The summary lists current, best and worst in that order,
                                    // each passed through formatDbm.
                                    String str = "Actual " + SignalLevelUtils.formatDbm(current) + " · mejor " + SignalLevelUtils.formatDbm(best) + " · peor " + SignalLevelUtils.formatDbm(worst);
                                    TextStyle summaryStyle = TextStyles.tabular(((Typography) composer2.consume(typographyLocal)).getBodySmall());
                                    TextComposables.text(str, null, paymentColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, summaryStyle, composer2, 0, 0, 65530);
                                    String diagnosis2 = onuSignalHistory.getDiagnosis();
                                    if (diagnosis2 == null) {
                                        composer2.startReplaceGroup(-641170206);
                                    } else {
                                        composer2.startReplaceGroup(-641170205);
                                        long diagnosisColor;
                                        // The tests run from the most specific phrase to the
                                        // least. A stable-power diagnosis takes the colour of the
                                        // current reading's quality.
                                        if (StringsKt.contains(diagnosis2, "Potencia estable", false)) {
                                            composer2.startReplaceGroup(-322312605);
                                            diagnosisColor = SignalLevelUtils.colorFor(SignalLevelUtils.qualityOf(current), composer2, 0);
                                            composer2.endReplaceGroup();
                                        } else if (StringsKt.contains(diagnosis2, "Estable pero MALA", false)) {
                                            composer2.startReplaceGroup(-322309063);
                                            diagnosisColor = SignalLevelUtils.colorFor(SignalLevel.MALA, composer2, 0);
                                            composer2.endReplaceGroup();
                                        } else if (StringsKt.contains(diagnosis2, "Estable pero", false)) {
                                            composer2.startReplaceGroup(-322306407);
                                            composer2.endReplaceGroup();
                                            diagnosisColor = paymentColors.warning;
                                        } else {
                                            composer2.startReplaceGroup(-322304873);
                                            composer2.endReplaceGroup();
                                            diagnosisColor = paymentColors.error;
                                        }
                                        TextStyle diagnosisStyle = ((Typography) composer2.consume(typographyLocal)).getBodyMedium();
                                        // The diagnosis is drawn semibold in the colour picked
                                        // above. A null diagnosis draws nothing, but its empty
                                        // group still opens and closes.
                                        TextComposables.text(diagnosis2, null, diagnosisColor, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, diagnosisStyle, composer2, 196608, 0, 65498);
                                    }
                                    composer2.endReplaceGroup();
                                    composer2.endReplaceGroup();
                                    return unit;
                                }
                                throw new IllegalArgumentException("invalid weight " + 1.0F + "; must be greater than zero");
                            } else {
                                throw new NoSuchElementException();
                            }
                        } else {
                            throw new NoSuchElementException();
                        }
                    } else {
                        // Shown for a null history and for one with fewer than two points, both
                        // told apart from loading and error by the earlier checks.
                        composer2.startReplaceGroup(-642153711);
                        TextStyle emptyStyle = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall();
                        TextComposables.text("Sin suficientes lecturas guardadas para graficar.", null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, emptyStyle, composer2, 6, 0, 65530);
                        composer2.endReplaceGroup();
                    }
                }
                return unit;
            }
        }
    }
}
