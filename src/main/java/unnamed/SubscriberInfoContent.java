/*
 * Provides Compose slot content with two layouts, chosen by which constructor built the instance.
 * Variant 0 fills a row slot with a small progress indicator while the session is loading or
 * sending, and with nothing otherwise. Variant 1 fills a column slot with a title and labeled rows
 * for the subscriber: holder, ID number, phone, zone, a divider, then plan, IP and GPS. Both
 * variants read only the captured OnuSession and PaymentColors. In both, the composer may skip the
 * whole body.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BadgeKt;
import androidx.compose.material.icons.outlined.LanguageKt;
import androidx.compose.material.icons.outlined.MapKt;
import androidx.compose.material.icons.outlined.MyLocationKt;
import androidx.compose.material.icons.outlined.PersonKt;
import androidx.compose.material.icons.outlined.PhoneKt;
import androidx.compose.material.icons.outlined.SpeedKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import com.android.system.nexus_isp.data.model.Plan;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Iterator;

/**
 * invoke takes the scope receiver, the Composer and the changed-flags Integer as untyped arguments
 * and casts them for the variant in use.
 */
public final class SubscriberInfoContent implements Function3 {
    /**
     * The first constructor sets this to 0 and the second sets it to 1; invoke sends every value
     * other than 0 to the column layout.
     */
    public final int variant;
    /**
     * Supplies the progress color in variant 0 and the text and divider colors in variant 1.
     */
    public final PaymentColors styles;
    public final OnuSession subscriber;

    /**
     * The two constructors take the same types and differ only in parameter order, so swapping the
     * arguments silently switches the layout.
     */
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

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        OnuSession onuSession = this.subscriber;
        PaymentColors paymentColors = this.styles;
        switch (i) {
            case 0: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Only skipToGroupEnd() runs when bit 0 of changedArg is clear, bit 4 is set and composer.getSkipping()
                // holds. For example, 16 or 48 qualify; 17 and 0 do not.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (onuSession.isLoading || onuSession.isSending) {
                    composer.startReplaceGroup(-1307239426);
                    Modifier modifier = LayoutModifiers.size(LayoutModifiers.padding(Modifier.Companion, 0.0f, 0.0f, 16.0f, 0.0f), 24.0f);
                    MaterialParts.circularProgress(modifier, paymentColors.primary, 2.0f, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Both branches start a replace group with their own key, then end it. The calls stay
                    // paired whichever branch runs, so keep them together when editing either
                    // side.
                    composer.startReplaceGroup(-1321321207);
                    composer.endReplaceGroup();
                }
                return unit;
            }
            default: {
                ColumnScope contentScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title style comes from the LocalTypography composition local, so it
                    // follows whatever typography the surrounding theme provides.
                    TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                    TextComposables.text("Datos enviados al supervisor", null, paymentColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65530);
                    // The plan id is read once here, and the plan lookup below compares every
                    // candidate against this same value.
                    String planId = onuSession.planId;
                    // String concatenation turns a null firstName or lastName into the text "null"
                    // before the trim.
                    InfoRows.infoRow("Titular", StringsKt.trim((CharSequence) (onuSession.firstName + " " + onuSession.lastName)).toString(), null, PersonKt.getPerson(Icons.Outlined.INSTANCE), composer, 6, 20);
                    String idNumber = onuSession.idNumber;
                    // Icons.Outlined.Badge (the first commit built and cached its paths here).
                    ImageVector badgeIcon = BadgeKt.getBadge(Icons.Outlined.INSTANCE);
                    InfoRows.infoRow("Cédula", idNumber, null, badgeIcon, composer, 6, 20);
                    InfoRows.infoRow("Teléfono", onuSession.phone, null, PhoneKt.getPhone(Icons.Outlined.INSTANCE), composer, 6, 20);
                    InfoRows.infoRow("Zona", onuSession.zone, null, MapKt.getMap(Icons.Outlined.INSTANCE), composer, 6, 20);
                    MaterialParts.horizontalDivider(LayoutModifiers.padding(Modifier.Companion, 0.0f, 4.0f), paymentColors.divider, composer, 0);
                    // Show the name of the plan whose id matches, or the raw id when none does
                    Iterator it = onuSession.plans.iterator();
                    Object match;
                    while (true) {
                        if (it.hasNext()) {
                            match = it.next();
                            // Ids are compared as text through String.valueOf, so a plan whose id
                            // is 5 matches a planId of "5" but not "05". The first match in
                            // iteration order wins, and an empty plan list leaves match null.
                            if (Intrinsics.areEqual(String.valueOf(((Plan) match).getId()), planId)) {
                                break;
                            }
                        } else {
                            match = null;
                            break;
                        }
                    }
                    Plan plan = (Plan) match;
                    String planName;
                    // Falls back to the raw planId when no plan matches or the matching plan has
                    // no name. For example, with plans {3: "Fibra 50"}, a planId of "3" shows
                    // Fibra 50, while "9" shows 9.
                    if (plan == null || (planName = plan.getName()) == null) {
                        planName = planId;
                    }
                    InfoRows.infoRow("Plan", planName, null, SpeedKt.getSpeed(Icons.Outlined.INSTANCE), composer, 6, 20);
                    String ip = onuSession.ip;
                    // Icons.Outlined.Language, the globe (the first commit built and cached its path here).
                    ImageVector languageIcon = LanguageKt.getLanguage(Icons.Outlined.INSTANCE);
                    InfoRows.infoRow("IP", ip, null, languageIcon, composer, 6, 20);
                    // The coordinates are joined into a single text value in the form "latitude,
                    // longitude", not passed as separate rows.
                    InfoRows.infoRow("GPS", onuSession.latitude + ", " + onuSession.longitude, null, MyLocationKt.getMyLocation(Icons.Outlined.INSTANCE), composer, 6, 20);
                }
                return unit;
            }
        }
    }
}
