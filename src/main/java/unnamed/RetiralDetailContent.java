/*
 * Renders the detail column for one retiral item as a Compose lambda: a title, a code row with a
 * badge, optional debt and location lines, optional call and map buttons, then a list of outcome
 * buttons. invoke emits the layout nodes directly and caches each button action in the composer's
 * remembered slots. These slots are read in a fixed order, so the order of the remembered reads
 * must stay the same across recompositions. The outcome actions write only into the four flows
 * passed to the constructor, and whoever collects those flows reacts to them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BlockKt;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.material.icons.outlined.DirectionsKt;
import androidx.compose.material.icons.outlined.Inventory2Kt;
import androidx.compose.material.icons.outlined.LocationOffKt;
import androidx.compose.material.icons.outlined.LocationOnKt;
import androidx.compose.material.icons.outlined.PaymentsKt;
import androidx.compose.material.icons.outlined.PhoneKt;
import androidx.compose.material.icons.outlined.PhoneMissedKt;
import androidx.compose.material.icons.outlined.ScheduleKt;
import androidx.compose.material.icons.outlined.ThumbUpKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.android.system.nexus_isp.data.model.RetiralItem;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Column body for one retiral item: name, code, debt, location, contact buttons and the outcome
 * actions. Each outcome button only emits into the flow it was given: onDelivered takes the
 * outcome code of route retiros/save (1 delivered, 3 refuses, 4 no answer), the other three flows
 * turn true (ComposeState.bindClient opens the matching dialog).
 */
public final class RetiralDetailContent implements Function3 {
    /**
     * Source of every text shown: name, code, client id, debt, address, zone, and the mobile
     * number used by the call button.
     */
    public final RetiralItem item;
    /**
     * Colour set for the texts; only textPrimary and textSecondary are read here.
     */
    public final PaymentColors style;
    /**
     * Together with showMapButton, decides whether the contact row is emitted at all; when both
     * are false, no row node exists.
     */
    public final boolean showCallButton;
    public final boolean showMapButton;
    /**
     * Adds the Reprogramar button, and also keys the remembered action of the keep-service button.
     */
    public final boolean canReschedule;
    public final Context context;
    /**
     * Boxed coordinates passed to the map action and compared with changed(), so a null is a valid
     * value here.
     */
    public final Double latitude;
    public final Double longitude;
    /**
     * Receives outcome codes 1, 4 and 3 from three different buttons; the other three flows only
     * ever receive true.
     */
    public final MutableStateFlow onDelivered;
    public final MutableStateFlow onKeepService;
    public final MutableStateFlow onAlreadyDelivered;
    public final MutableStateFlow onReschedule;

    /**
     * Only stores its arguments; the composable work happens in invoke.
     */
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

    @Override // unnamed.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope columnScope = (ColumnScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        // If the mask reports no changed input and the composer allows skipping, the whole body is
        // skipped and the previous output stays on screen.
        if ((intValue & 17) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Modifiers apply from the inside out: full width, vertical scroll, 20 of horizontal
            // padding, 24 of bottom padding, then the navigation bar insets outermost.
            Modifier d = WindowInsetsPadding_androidKt.navigationBarsPadding(LayoutModifiers.padding(LayoutModifiers.padding(ScrollKt.verticalScroll(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), ScrollKt.rememberScrollState(0, composer2, 0, 1), true, null, false), 20.0f, 0.0f), 0.0f, 0.0f, 0.0f, 24.0f));
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(8.0f), Alignment.Companion.getStart(), composer2, 6);
            int i2 = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier modifierU = ComposedModifierKt.materializeModifier(composer2, d);
            // The same node constructor is reused for the column and for both rows emitted below.
            Function0<ComposeUiNode> composeUiNode3 = ComposeUiNode.Companion.getConstructor();
            composer2.startReusableNode();
            // A fresh node is created on first composition; afterwards the existing node is reused
            // and only its properties are updated.
            if (composer2.getInserting()) {
                composer2.createNode(composeUiNode3);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicyA);
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 composeUiNode2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is applied only when it differs from the remembered one, which
            // avoids resetting it on every recomposition.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i2))) {
                composer2.updateRememberedValue(Integer.valueOf(i2));
                composer2.apply(Integer.valueOf(i2), composeUiNode2);
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), modifierU);
            String fullName = this.item.getFullName();
            // A missing name falls back to the literal Cliente; a blank name is shown as it is.
            if (fullName == null) {
                fullName = "Cliente";
            }
            TextComposables.text(fullName, null, this.style.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getTitleLarge(), composer2, 0, 0, 65530);
            Modifier companion = Modifier.Companion;
            // The row centres its children vertically, so the badge lines up with the code text.
            MeasurePolicy columnMeasurePolicyRowB = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer2, 48);
            int i3 = composer2.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer2.getCurrentCompositionLocalMap();
            Modifier modifierU2 = ComposedModifierKt.materializeModifier(composer2, companion);
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(composeUiNode3);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicyRowB);
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap2);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i3))) {
                composer2.updateRememberedValue(Integer.valueOf(i3));
                composer2.apply(Integer.valueOf(i3), composeUiNode2);
            }
            NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), modifierU2);
            String internalCode = this.item.getInternalCode();
            // Without an internal code, the client id is prefixed with C; for example, client id
            // 42 shows as C42.
            if (internalCode == null) {
                internalCode = "C" + this.item.getClientId();
            }
            // The weight pushes the spacer and the badge to the row's end, whatever the code's
            // length.
            TextComposables.text(internalCode, RowScopeInstance.INSTANCE.weight(companion, 1.0f, false), this.style.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer2, 0, 0, 65528);
            SpacerKt.Spacer(LayoutModifiers.width(companion, 8.0f), composer2, 0);
            ComposeState.retiroBadge(this.item, composer2, 0);
            // Closes the code row so that the following lines go back into the column.
            composer2.endNode();
            // Only a strictly positive debt is shown; zero or negative totals produce an empty
            // group under the shared empty key.
            if (this.item.getTotalDebt() > 0.0d) {
                composer2.startReplaceGroup(1933608180);
                ImageVector imageVectorP = PaymentsKt.getPayments(Icons.Outlined.INSTANCE);
                double totalDebt = this.item.getTotalDebt();
                // Colombian Spanish currency format with no fraction digits, so 125000.75 appears
                // rounded to whole units with local grouping.
                NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale("es", "CO"));
                numberFormat.setMaximumFractionDigits(0);
                String strFormat = numberFormat.format(totalDebt);
                ComposeState.detailLine(imageVectorP, "Deuda: ".concat(strFormat), composer2, 0);
            } else {
                composer2.startReplaceGroup(1918039360);
            }
            composer2.endReplaceGroup();
            String address = this.item.getAddress();
            // The location line is only shown when a zone or an address is known
            location:
            {
                // The block is skipped only when the address and the zone are both null or blank;
                // either one alone is enough to show the line.
                if (address == null || StringsKt.isBlank(address)) {
                    String zoneName = this.item.getZoneName();
                    if (zoneName == null || StringsKt.isBlank(zoneName)) {
                        composer2.startReplaceGroup(1918039360);
                        break location;
                    }
                }
                composer2.startReplaceGroup(1933801124);
                ImageVector imageVectorG = LocationOnKt.getLocationOn(Icons.Outlined.INSTANCE);
                String zoneName2 = this.item.getZoneName();
                // Blank parts become null so that filterNotNull drops them; zone Norte with a
                // blank address gives Norte, and both present give Norte · address.
                if (zoneName2 != null && StringsKt.isBlank(zoneName2)) {
                    zoneName2 = null;
                }
                String address2 = this.item.getAddress();
                if (address2 != null && StringsKt.isBlank(address2)) {
                    address2 = null;
                }
                ComposeState.detailLine(imageVectorG, CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{zoneName2, address2}), " · ", "", "", -1, "...", null), composer2, 0);
            }
            // Closes whichever replace group was opened above, including the one started just
            // before the break.
            composer2.endReplaceGroup();
            SpacerKt.Spacer(LayoutModifiers.height(companion, 4.0f), composer2, 0);
            // This sentinel is what rememberedValue returns for a slot that has never been filled,
            // so it marks a first composition.
            Object obj4 = Composer.Companion.getEmpty();
            if (this.showCallButton || this.showMapButton) {
                composer2.startReplaceGroup(1934212339);
                // Buttons sit 12 apart, and each one takes weight 1, so a single visible button
                // fills the whole row.
                MeasurePolicy columnMeasurePolicyRowB2 = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(12.0f), Alignment.Companion.getTop(), composer2, 6);
                int i4 = composer2.getCompoundKeyHash();
                CompositionLocalMap localMap3 = composer2.getCurrentCompositionLocalMap();
                Modifier modifierU3 = ComposedModifierKt.materializeModifier(composer2, companion);
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(composeUiNode3);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicyRowB2);
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap3);
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(i4))) {
                    composer2.updateRememberedValue(Integer.valueOf(i4));
                    composer2.apply(Integer.valueOf(i4), composeUiNode2);
                }
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), modifierU3);
                boolean z = this.showCallButton;
                Context context = this.context;
                if (z) {
                    composer2.startReplaceGroup(-1923489189);
                    ImageVector imageVectorA = PhoneKt.getPhone(Icons.Outlined.INSTANCE);
                    Modifier modifier2B = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                    // The dial action is rebuilt when the context instance or the item changes;
                    // otherwise the cached lambda is reused.
                    boolean zI = composer2.changedInstance(context) | composer2.changed(this.item);
                    Object objN = composer2.rememberedValue();
                    if (zI || objN == obj4) {
                        // The item is captured here so that the lambda dials the number of the
                        // item it was built for.
                        RetiralItem callItem = this.item;
                        // The dialer opens with the client's number; with no dialer the button
                        // does nothing, as the other dialer actions.
                        objN = (Function0<Unit>) () -> {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callItem.getMobile())));
                            } catch (Exception e) {
                            }
                            return Unit.INSTANCE;
                        };
                        composer2.updateRememberedValue(objN);
                    }
                    Buttons.labeledButton("Llamar", (Function0) objN, modifier2B, imageVectorA, false, false, 0, composer2, 6, 112);
                } else {
                    composer2.startReplaceGroup(-1939749929);
                }
                composer2.endReplaceGroup();
                if (this.showMapButton) {
                    composer2.startReplaceGroup(-1922951370);
                    ImageVector imageVectorW = DirectionsKt.getDirections(Icons.Outlined.INSTANCE);
                    Modifier modifier2B2 = RowScopeInstance.INSTANCE.weight(companion, 1.0f, true);
                    // The map action is rebuilt when either coordinate, the item or the context
                    // changes.
                    boolean zG = composer2.changed(this.latitude) | composer2.changed(this.longitude) | composer2.changed(this.item) | composer2.changedInstance(context);
                    Object objN2 = composer2.rememberedValue();
                    if (zG || objN2 == obj4) {
                        // The remembered slot holds this action object, which is then cast to
                        // Function0 for the button.
                        RetiroActions locationLambda = new RetiroActions(() -> Unit.INSTANCE, this.latitude, this.longitude, context, this.item);
                        composer2.updateRememberedValue(locationLambda);
                        objN2 = locationLambda;
                    }
                    Buttons.labeledButton("Cómo llegar", (Function0) objN2, modifier2B2, imageVectorW, false, false, 0, composer2, 6, 112);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(-1939749929);
                    composer2.endReplaceGroup();
                }
                // Closes the button row before its replace group ends; the two calls must stay in
                // this order.
                composer2.endNode();
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1918039360);
                composer2.endReplaceGroup();
            }
            // Independent of the call button: with a phone but no map button, the call button row
            // still appears above this no-GPS line.
            if (!this.showMapButton) {
                composer2.startReplaceGroup(1935422362);
                ComposeState.detailLine(LocationOffKt.getLocationOff(Icons.Outlined.INSTANCE), "Sin ubicación GPS registrada", composer2, 48);
            } else {
                composer2.startReplaceGroup(1918039360);
            }
            composer2.endReplaceGroup();
            SpacerKt.Spacer(LayoutModifiers.height(companion, 12.0f), composer2, 0);
            OnuWizardScreens.SectionLabel("Resultado de la gestión", composer2, 6);
            ImageVector imageVectorQ = CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE);
            Modifier modifier2D = SizeKt.fillMaxWidth(companion, 1.0f);
            MutableStateFlow mutableStateFlow = this.onDelivered;
            // The action is keyed on nothing, so it is built on the first composition and reused
            // as it is afterwards.
            Object objN3 = composer2.rememberedValue();
            if (objN3 == obj4) {
                objN3 = emit(mutableStateFlow, 1);
                composer2.updateRememberedValue(objN3);
            }
            Buttons.primaryButton("Cliente entregó el equipo", (Function0) objN3, modifier2D, imageVectorQ, false, false, 0, composer2, 438, 112);
            // The thumb-up icon
            ImageVector imageVector = ThumbUpKt.getThumbUp(Icons.Outlined.INSTANCE);
            Modifier modifier2D2 = SizeKt.fillMaxWidth(companion, 1.0f);
            boolean z2 = this.canReschedule;
            MutableStateFlow mutableStateFlow2 = this.onKeepService;
            // Rebuilt whenever canReschedule changes, although the action itself only sends true
            // to onKeepService.
            boolean zH = composer2.changed(z2);
            Object objN4 = composer2.rememberedValue();
            if (zH || objN4 == obj4) {
                objN4 = emit(mutableStateFlow2, Boolean.TRUE);
                composer2.updateRememberedValue(objN4);
            }
            Buttons.labeledButton("Cliente decide seguir con el servicio", (Function0) objN4, modifier2D2, imageVector, false, false, 0, composer2, 390, 112);
            ImageVector imageVectorQ2 = PhoneMissedKt.getPhoneMissed(Icons.Outlined.INSTANCE);
            Modifier modifier2D3 = SizeKt.fillMaxWidth(companion, 1.0f);
            // No answer uses the same flow as delivered, and only the code differs: 4 here, 1
            // above and 3 for refuses.
            MutableStateFlow mutableStateFlow4 = this.onDelivered;
            Object objN5 = composer2.rememberedValue();
            if (objN5 == obj4) {
                objN5 = emit(mutableStateFlow4, 4);
                composer2.updateRememberedValue(objN5);
            }
            Buttons.labeledButton("No contesta", (Function0) objN5, modifier2D3, imageVectorQ2, false, false, 0, composer2, 438, 112);
            ImageVector imageVectorS = Inventory2Kt.getInventory2(Icons.Outlined.INSTANCE);
            Modifier modifier2D4 = SizeKt.fillMaxWidth(companion, 1.0f);
            MutableStateFlow mutableStateFlow5 = this.onAlreadyDelivered;
            Object objN6 = composer2.rememberedValue();
            if (objN6 == obj4) {
                objN6 = emit(mutableStateFlow5, Boolean.TRUE);
                composer2.updateRememberedValue(objN6);
            }
            Buttons.labeledButton("Dice que ya lo entregó", (Function0) objN6, modifier2D4, imageVectorS, false, false, 0, composer2, 438, 112);
            // Reprogramar has its own replace group, so toggling canReschedule only inserts or
            // removes this one button.
            if (this.canReschedule) {
                composer2.startReplaceGroup(1937908748);
                ImageVector imageVectorG2 = ScheduleKt.getSchedule(Icons.Outlined.INSTANCE);
                Modifier modifier2D5 = SizeKt.fillMaxWidth(companion, 1.0f);
                MutableStateFlow mutableStateFlow6 = this.onReschedule;
                Object objN7 = composer2.rememberedValue();
                if (objN7 == obj4) {
                    objN7 = emit(mutableStateFlow6, Boolean.TRUE);
                    composer2.updateRememberedValue(objN7);
                }
                Buttons.labeledButton("Reprogramar", (Function0) objN7, modifier2D5, imageVectorG2, false, false, 0, composer2, 438, 112);
            } else {
                composer2.startReplaceGroup(1918039360);
            }
            composer2.endReplaceGroup();
            ImageVector imageVectorZ = BlockKt.getBlock(Icons.Outlined.INSTANCE);
            Modifier modifier2D6 = SizeKt.fillMaxWidth(companion, 1.0f);
            MutableStateFlow mutableStateFlow7 = this.onDelivered;
            Object objN8 = composer2.rememberedValue();
            if (objN8 == obj4) {
                // Sends code 3; pressing the same outcome twice in a row leaves the flow's value
                // unchanged.
                objN8 = emit(mutableStateFlow7, 3);
                composer2.updateRememberedValue(objN8);
            }
            Buttons.labeledButton("No quiere entregar", (Function0) objN8, modifier2D6, imageVectorZ, false, false, 0, composer2, 438, 112);
            // Closes the outer column node opened at the top of the body.
            composer2.endNode();
        }
        return Unit.INSTANCE;
    }

    /** A button's action: [value] goes into [flow] (the outcome code, or true to open a dialog). */
    private static Function0<Unit> emit(MutableStateFlow flow, Object value) {
        return () -> {
            // A MutableStateFlow conflates equal values, so writing the value it already holds
            // (for example true a second time) produces no new emission for collectors.
            flow.setValue(value);
            return Unit.INSTANCE;
        };
    }
}
