package unnamed;

import com.android.system.nexus_isp.data.model.ClientStatusData;
import com.android.system.nexus_isp.data.model.Facility;
import com.android.system.nexus_isp.data.model.Ticket;

public final class SwitchableComposable implements hb1 {
    public final int caseIndex;
    public final Object captured;

    public SwitchableComposable(Object obj, int i) {
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // One class serves several composable lambdas; caseIndex picks which body runs and what
        // captured holds.
        switch (this.caseIndex) {
            case 0:
                ClientStatusData info = (ClientStatusData) this.captured;
                b70 ColumnScope = (b70) p0;
                kb0 composer = (kb0) p1;
                int flags = (Integer) p2;

                ColumnScope.getClass();
                // Skips the body when the change flags show nothing changed and the composer
                // allows skipping.
                if ((flags & 17) == 16 && composer.E()) {
                    composer.S();
                } else {
                    // Names and surnames are joined with a space; a blank result is shown as a
                    // missing value rather than whitespace.
                    String fullName = d60.H0(qj.j0(new String[]{info.getNames(), info.getSurnames()}), " ", null, null, null, 62);
                    if (di3.R(fullName)) {
                        fullName = null;
                    }
                    InfoRows.infoRow("Cliente", fullName, null, f04.w(), composer, 6, 20);
                    String phone = info.getPhone();
                    // Each optional row opens a group keyed by its branch and closes it with
                    // r(false), so both branches must stay balanced.
                    if (phone != null && !di3.R(phone)) {
                        composer.X(-1035852180);
                        InfoRows.infoRow("Teléfono", info.getPhone(), null, xl2.m(), composer, 6, 20);
                    } else {
                        composer.X(-1052937055);
                    }
                    composer.r(false);
                    String address = info.getAddress();
                    if (address == null || di3.R(address)) {
                        composer.X(-1052937055);
                    } else {
                        composer.X(-1035686454);
                        String address2 = info.getAddress();
                        ai1 imageVector = UserRepository.homeIcon;
                        // The home icon is built once and cached in a static field for all later
                        // compositions.
                        if (imageVector == null) {
                            zh1 imageVector2 = new zh1("Outlined.Home", false);
                            int i = g14.a;
                            tf3 solidColor = new tf3(j60.b);
                            nk0 pathBuilder = new nk0((byte) 0, 1);
                            pathBuilder.o(12.0f, 5.69f);
                            pathBuilder.n(5.0f, 4.5f);
                            pathBuilder.u(18.0f);
                            pathBuilder.l(-2.0f);
                            pathBuilder.v(-6.0f);
                            pathBuilder.j(9.0f);
                            pathBuilder.v(6.0f);
                            pathBuilder.j(7.0f);
                            pathBuilder.v(-7.81f);
                            pathBuilder.n(5.0f, -4.5f);
                            pathBuilder.o(12.0f, 3.0f);
                            pathBuilder.m(2.0f, 12.0f);
                            pathBuilder.l(3.0f);
                            pathBuilder.v(8.0f);
                            pathBuilder.l(6.0f);
                            pathBuilder.v(-6.0f);
                            pathBuilder.l(2.0f);
                            pathBuilder.v(6.0f);
                            pathBuilder.l(6.0f);
                            pathBuilder.v(-8.0f);
                            pathBuilder.l(3.0f);
                            pathBuilder.m(12.0f, 3.0f);
                            pathBuilder.e();
                            zh1.a(imageVector2, pathBuilder.P, solidColor);
                            imageVector = imageVector2.b();
                            UserRepository.homeIcon = imageVector;
                        }
                        InfoRows.infoRow("Dirección", address2, null, imageVector, composer, 6, 20);
                    }
                    composer.r(false);
                    String assignedIp = info.getAssignedIp();
                    if (assignedIp == null || di3.R(assignedIp)) {
                        composer.X(-1052937055);
                    } else {
                        composer.X(-1035515613);
                        InfoRows.infoRow("IP asignada", info.getAssignedIp(), null, jm2.l(), composer, 6, 20);
                    }
                    composer.r(false);
                    String latitude = info.getLatitude();
                    String longitude;
                    // The GPS row appears only when latitude or longitude is missing or blank, and
                    // then shows no value.
                    if (latitude == null || di3.R(latitude) || (longitude = info.getLongitude()) == null || di3.R(longitude)) {
                        composer.X(-1035305495);
                        InfoRows.infoRow("Ubicación GPS", null, null, hc4.G(), composer, 54, 20);
                    } else {
                        composer.X(-1052937055);
                    }
                    composer.r(false);
                }
                return py3.a;
            case 1:
                Facility facility = (Facility) this.captured;
                k23 rowScope = (k23) p0;
                kb0 composer2 = (kb0) p1;
                int flags2 = (Integer) p2;

                rowScope.getClass();
                if ((flags2 & 17) == 16 && composer2.E()) {
                    composer2.S();
                } else {
                    // A null facility shows no badge but still opens and closes a group to keep
                    // the composition structure consistent.
                    if (facility != null) {
                        composer2.X(1965824314);
                        UserRepository.stateBadge(facility.getState(), ServiceCategory.INSTALACION, androidx.compose.foundation.layout.b.k(s22.c, 0.0f, 0.0f, 12.0f, 0.0f, 11), composer2, 432, 0);
                    } else {
                        composer2.X(1960144215);
                    }
                    composer2.r(false);
                }
                return py3.a;
            case 2:
                String text = (String) this.captured;
                k23 textRowScope = (k23) p0;
                kb0 textComposer = (kb0) p1;
                int textFlags = (Integer) p2;

                textRowScope.getClass();
                if ((textFlags & 17) == 16 && textComposer.E()) {
                    textComposer.S();
                } else {
                    // Text uses the theme typography from the current composition locals.
                    hq3.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fy3) textComposer.l(gy3.a)).m, textComposer, 0, 0, 65534);
                }
                return py3.a;
            case 3:
                z90 content = (z90) this.captured;
                androidx.compose.foundation.layout.a boxScope = (androidx.compose.foundation.layout.a) p0;
                kb0 composer3 = (kb0) p1;
                int flags3 = (Integer) p2;

                boxScope.getClass();
                if ((flags3 & 17) == 16 && composer3.E()) {
                    composer3.S();
                } else {
                    // Passes zero change flags, so the content cannot skip based on the caller's
                    // state.
                    content.invoke(composer3, 0);
                }
                return py3.a;
            case 4:
                Ticket ticket = (Ticket) this.captured;
                k23 rowScope2 = (k23) p0;
                kb0 composer4 = (kb0) p1;
                int flags4 = (Integer) p2;

                rowScope2.getClass();
                if ((flags4 & 17) == 16 && composer4.E()) {
                    composer4.S();
                } else {
                    // Ticket badges show the display state, not the raw state, under the support
                    // category.
                    if (ticket != null) {
                        composer4.X(-278557887);
                        UserRepository.stateBadge(ticket.getDisplayState(), ServiceCategory.SOPORTE, androidx.compose.foundation.layout.b.k(s22.c, 0.0f, 0.0f, 12.0f, 0.0f, 11), composer4, 432, 0);
                    } else {
                        composer4.X(-288996641);
                    }
                    composer4.r(false);
                }
                return py3.a;
            default:
                cb2 colors = (cb2) this.captured;
                androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a) p0;
                kb0 composer5 = (kb0) p1;
                int flags5 = (Integer) p2;

                itemScope.getClass();
                if ((flags5 & 17) == 16 && composer5.E()) {
                    composer5.S();
                } else {
                    // Empty-list message uses the captured colors with twenty units of padding.
                    hq3.b("No hay zonas que mostrar", androidx.compose.foundation.layout.b.g(s22.c, 20.0f), colors.f, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fy3) composer5.l(gy3.a)).k, composer5, 54, 0, 65528);
                }
                return py3.a;
        }
    }
}
