/*
 * Packs six composable content lambdas into one Function3, picking a branch by caseIndex and
 * casting captured to that branch's type: client info rows from ClientStatusData, an installation
 * state badge from a Facility, label-sized text from a String, a wrapped composable lambda, a
 * support state badge from a Ticket, and an empty-zone message coloured from PaymentColors. Every
 * branch casts p0 to its layout scope, p1 to the Composer and p2 to Integer change flags, and
 * skips its body when the flags and composer allow. Optional parts open a replace group on both
 * sides of each condition, so the group structure matches whichever way the condition goes.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.HomeKt;
import androidx.compose.material.icons.outlined.LanguageKt;
import androidx.compose.material.icons.outlined.LocationOffKt;
import androidx.compose.material.icons.outlined.PersonKt;
import androidx.compose.material.icons.outlined.PhoneKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import com.android.system.nexus_isp.data.model.ClientStatusData;
import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.Ticket;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public final class SwitchableComposable implements Function3 {
    /**
     * Chooses the branch in invoke; 0 to 4 have their own cases and any other value falls to the
     * PaymentColors branch.
     */
    public final int caseIndex;
    /**
     * Read by the chosen branch; its runtime type must match caseIndex, or the cast in invoke
     * throws ClassCastException.
     */
    public final Object captured;

    public SwitchableComposable(Object obj, int i) {
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Each branch returns Unit, so the result of invoke never depends on which branch ran.
        switch (this.caseIndex) {
            case 0:
                ClientStatusData info = (ClientStatusData) this.captured;
                ColumnScope columnScope = (ColumnScope) p0;
                Composer composer = (Composer) p1;
                int flags = (Integer) p2;

                // Calling getClass on the scope throws NullPointerException when it is null,
                // before anything is drawn.
                columnScope.getClass();
                // Skips only when flags & 17 equals 16, meaning bit 4 set and bit 0 clear, and the
                // composer also reports it may skip; flags 16 can skip, while 17 or 0 always draw.
                if ((flags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // listOfNotNull drops a null part before joining with a space, so names "X"
                    // with null surnames gives "X", and both null gives an empty string; -1 sets
                    // no limit, so the "..." truncation never applies.
                    String fullName = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{info.getNames(), info.getSurnames()}), " ", "", "", -1, "...", null);
                    // An empty or all-space name turns into null, so the Cliente row gets null
                    // instead of a blank string.
                    if (StringsKt.isBlank(fullName)) {
                        fullName = null;
                    }
                    // The Cliente row is drawn on every pass, even when the name is null.
                    InfoRows.infoRow("Cliente", fullName, null, PersonKt.getPerson(Icons.Outlined.INSTANCE), composer, 6, 20);
                    String phone = info.getPhone();
                    // The phone row appears only for a non-null, non-blank phone; the other branch
                    // still opens a group, so each path opens exactly one.
                    if (phone != null && !StringsKt.isBlank(phone)) {
                        composer.startReplaceGroup(-1035852180);
                        InfoRows.infoRow("Teléfono", info.getPhone(), null, PhoneKt.getPhone(Icons.Outlined.INSTANCE), composer, 6, 20);
                    } else {
                        composer.startReplaceGroup(-1052937055);
                    }
                    // Closes whichever replace group the branch above opened; leaving it out would
                    // unbalance the composer's groups.
                    composer.endReplaceGroup();
                    String address = info.getAddress();
                    // The address row is drawn only when an address is present and not blank.
                    if (address == null || StringsKt.isBlank(address)) {
                        composer.startReplaceGroup(-1052937055);
                    } else {
                        composer.startReplaceGroup(-1035686454);
                        String address2 = info.getAddress();
                        // Icons.Outlined.Home (the first commit built and cached its path here).
                        ImageVector imageVector = HomeKt.getHome(Icons.Outlined.INSTANCE);
                        InfoRows.infoRow("Dirección", address2, null, imageVector, composer, 6, 20);
                    }
                    composer.endReplaceGroup();
                    String assignedIp = info.getAssignedIp();
                    // The IP row follows the same rule: skipped for a null or blank assigned IP.
                    if (assignedIp == null || StringsKt.isBlank(assignedIp)) {
                        composer.startReplaceGroup(-1052937055);
                    } else {
                        composer.startReplaceGroup(-1035515613);
                        InfoRows.infoRow("IP asignada", info.getAssignedIp(), null, LanguageKt.getLanguage(Icons.Outlined.INSTANCE), composer, 6, 20);
                    }
                    composer.endReplaceGroup();
                    String latitude = info.getLatitude();
                    String longitude;
                    // This row appears only when latitude or longitude is missing or blank, with a
                    // location-off icon and a null value; when both are present nothing is drawn.
                    // longitude is assigned inside the condition, so it is read only after
                    // latitude passed.
                    if (latitude == null || StringsKt.isBlank(latitude) || (longitude = info.getLongitude()) == null || StringsKt.isBlank(longitude)) {
                        composer.startReplaceGroup(-1035305495);
                        InfoRows.infoRow("Ubicación GPS", null, null, LocationOffKt.getLocationOff(Icons.Outlined.INSTANCE), composer, 54, 20);
                    } else {
                        composer.startReplaceGroup(-1052937055);
                    }
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            case 1:
                Facility facility = (Facility) this.captured;
                RowScope rowScope = (RowScope) p0;
                Composer composer2 = (Composer) p1;
                int flags2 = (Integer) p2;

                rowScope.getClass();
                if ((flags2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // A null facility draws nothing but still opens and closes an empty replace
                    // group.
                    if (facility != null) {
                        composer2.startReplaceGroup(1965824314);
                        // Shows the facility state under the INSTALACION category, with a padding
                        // of 12 given as the third of four padding values.
                        StatusBadges.stateBadge(facility.getState(), ServiceCategory.INSTALACION, LayoutModifiers.padding(Modifier.Companion, 0.0f, 0.0f, 12.0f, 0.0f), composer2, 432, 0);
                    } else {
                        composer2.startReplaceGroup(1960144215);
                    }
                    composer2.endReplaceGroup();
                }
                return Unit.INSTANCE;
            case 2:
                String text = (String) this.captured;
                RowScope textRowScope = (RowScope) p0;
                Composer textComposer = (Composer) p1;
                int textFlags = (Integer) p2;

                textRowScope.getClass();
                if ((textFlags & 17) == 16 && textComposer.getSkipping()) {
                    textComposer.skipToGroupEnd();
                } else {
                    // Reads the labelLarge style from the LocalTypography composition local and
                    // draws the captured string with it.
                    TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) textComposer.consume(TypographyKt.getLocalTypography())).getLabelLarge(), textComposer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            case 3:
                ComposableLambda content = (ComposableLambda) this.captured;
                BoxScope boxScope = (BoxScope) p0;
                Composer composer3 = (Composer) p1;
                int flags3 = (Integer) p2;

                boxScope.getClass();
                if ((flags3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Hands drawing to the captured lambda with the same composer and change flags
                    // 0, ignoring the box scope.
                    content.invoke(composer3, 0);
                }
                return Unit.INSTANCE;
            case 4:
                Ticket ticket = (Ticket) this.captured;
                RowScope rowScope2 = (RowScope) p0;
                Composer composer4 = (Composer) p1;
                int flags4 = (Integer) p2;

                rowScope2.getClass();
                if ((flags4 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Same layout as the facility badge, but it takes the ticket's display state
                    // and the SOPORTE category.
                    if (ticket != null) {
                        composer4.startReplaceGroup(-278557887);
                        StatusBadges.stateBadge(ticket.getDisplayState(), ServiceCategory.SOPORTE, LayoutModifiers.padding(Modifier.Companion, 0.0f, 0.0f, 12.0f, 0.0f), composer4, 432, 0);
                    } else {
                        composer4.startReplaceGroup(-288996641);
                    }
                    composer4.endReplaceGroup();
                }
                return Unit.INSTANCE;
            default:
                PaymentColors colors = (PaymentColors) this.captured;
                LazyItemScope itemScope = (LazyItemScope) p0;
                Composer composer5 = (Composer) p1;
                int flags5 = (Integer) p2;

                itemScope.getClass();
                if ((flags5 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Empty-state list item: a fixed message with padding 20, textSecondary from
                    // the captured colours and the bodyMedium style.
                    TextComposables.text("No hay zonas que mostrar", LayoutModifiers.padding(Modifier.Companion, 20.0f), colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer5.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer5, 54, 0, 65528);
                }
                return Unit.INSTANCE;
        }
    }
}
