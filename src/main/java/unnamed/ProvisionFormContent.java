/*
 * Renders the body of the ONU provisioning form inside a column: plan and router pickers, an ONU
 * search button, the selected serial number, a VLAN picker that depends on the router, an error
 * banner, connection credentials once a VLAN is chosen, an IP picker that depends on the VLAN, and
 * a GPS row with a locate button and precision warnings. Every value shown is read from the
 * OnuSession snapshot in formState. Picker selections go through FormCallbacks objects that wrap
 * the OltRepository, while search and locate go through FormActions objects that also capture the
 * coroutine scope. Each callback is cached in the composer's remembered slots, and those slots are
 * read in a fixed order on each pass.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CheckKt;
import androidx.compose.material.icons.outlined.LocationOnKt;
import androidx.compose.material.icons.outlined.SearchKt;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import com.google.accompanist.permissions.PermissionState;

import com.android.system.nexus_isp.data.model.Plan;
import com.android.system.nexus_isp.data.model.Router;
import com.android.system.nexus_isp.data.model.Vlan;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compose content lambda taking a ColumnScope, a Composer and the changed-flags int; all
 * collaborators are captured once in the constructor and read on every invoke.
 */
public final class ProvisionFormContent implements Function3 {
    /**
     * Snapshot of the form; each recomposition reads its current fields rather than caching them.
     */
    public final OnuSession formState;
    public final OltRepository actions;
    public final CoroutineScope scope;
    public final PaymentColors colors;
    /**
     * Handed to the search action together with selectedRouter so the search can report results
     * and update the chosen router.
     */
    public final SnackbarHostState onuSearch;
    public final MutableState selectedRouter;
    public final PermissionState routerActions;
    public final LocationProvider vlanActions;
    /**
     * Boolean state read by the locate button: while its value is true the button is disabled, and
     * it is also handed to the button content built by StateContent.locate.
     */
    public final MutableState locationState;

    public ProvisionFormContent(OnuSession formState, OltRepository actions, CoroutineScope scope, PaymentColors colors, SnackbarHostState onuSearch, MutableState selectedRouter, PermissionState routerActions, LocationProvider vlanActions, MutableState locationState) {
        this.formState = formState;
        this.actions = actions;
        this.scope = scope;
        this.colors = colors;
        this.onuSearch = onuSearch;
        this.selectedRouter = selectedRouter;
        this.routerActions = routerActions;
        this.vlanActions = vlanActions;
        this.locationState = locationState;
    }

    /**
     * Emits the whole form on one composition pass; arg1 is the column scope, arg2 the Composer
     * and arg3 the changed bits.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        OnuSession formState = this.formState;
        String connectionType = formState.connectionType;
        String latitude = formState.latitude;
        PaymentColors colors = this.colors;
        long accentColor = colors.primary;
        long warningColor = colors.warning;
        ColumnScope columnScope = (ColumnScope) arg1;
        Composer composer = (Composer) arg2;
        int changedFlags = (Integer) arg3;
        Arrangement.Horizontal rowArrangement = Arrangement.INSTANCE.getStart();
        Alignment.Vertical verticalAlign = Alignment.Companion.getCenterVertically();
        // getClass on the scope throws NullPointerException if a null scope is passed.
        columnScope.getClass();
        // Following the Compose convention, the body is skipped via skipToGroupEnd only when the
        // masked flags equal 16 and the composer allows skipping; otherwise everything below is
        // re-emitted.
        if ((changedFlags & 0x11) != 16 || !composer.getSkipping()) {
            Iterable planItems = formState.plans;
            String serialNumber = formState.serialNumber;
            List availableIps = formState.availableIps;
            String ipLoadError = formState.ipLoadError;
            String vlanLoadError = formState.vlanLoadError;
            boolean ipsLoading = formState.ipsLoading;
            List vlans = formState.vlans;
            boolean vlansLoading = formState.vlansLoading;
            String routerId = formState.selectedRouterId;
            String vlanId = formState.selectedVlanId;

            // Linear search for the first plan whose id, rendered as a string, equals planId; when
            // nothing matches, planItem ends as null, so the picker gets a null name and shows its
            // hint. For example, planId "7" matches a plan with id 7, while an empty planId
            // matches nothing.
            Iterator planIterator = planItems.iterator();
            Object planItem;
            do {
                if (!planIterator.hasNext()) {
                    planItem = null;
                    break;
                }
                planItem = planIterator.next();
            } while (!Intrinsics.areEqual(String.valueOf(((Plan) planItem).getId()), formState.planId));
            Plan plan = (Plan) planItem;
            String planName = plan != null ? plan.getName() : null;
            List planList = formState.plans;
            // The label mapper captures no inputs, so it is created on first composition and
            // reused on every later pass.
            Object planLabels = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (planLabels == empty) {
                planLabels = new OptionLabels(18);
                composer.updateRememberedValue(planLabels);
            }
            Function1 planLabel = (Function1) planLabels;
            OltRepository actions = this.actions;
            // The selection callback is rebuilt only when the repository instance changes, so a
            // new repository always receives the selections.
            boolean planActionsChanged = composer.changedInstance(actions);
            Object onPlanSelected = composer.rememberedValue();
            if (planActionsChanged || onPlanSelected == empty) {
                onPlanSelected = new FormCallbacks(actions, 2);
                composer.updateRememberedValue(onPlanSelected);
            }
            Pickers.selectionField("Plan contratado", planName, "Toca para seleccionar un plan", planList, planLabel, (Function1) onPlanSelected, null, true, false, false,
                    null, composer, 0, 0, 1856);

            // Same first-match lookup as for plans, keyed by selectedRouterId; no match leaves the
            // router field empty.
            Iterator routerIterator = formState.routers.iterator();
            Object routerItem;
            do {
                if (!routerIterator.hasNext()) {
                    routerItem = null;
                    break;
                }
                routerItem = routerIterator.next();
            } while (!Intrinsics.areEqual(String.valueOf(((Router) routerItem).getId()), routerId));
            Router router = (Router) routerItem;
            String routerName = router != null ? router.getName() : null;
            List routerList = formState.routers;
            Object routerLabels = composer.rememberedValue();
            if (routerLabels == empty) {
                routerLabels = new OptionLabels(20);
                composer.updateRememberedValue(routerLabels);
            }
            Function1 routerLabel = (Function1) routerLabels;
            boolean routerActionsChanged = composer.changedInstance(actions);
            Object onRouterSelected = composer.rememberedValue();
            if (routerActionsChanged || onRouterSelected == empty) {
                onRouterSelected = new FormCallbacks(actions, 3);
                composer.updateRememberedValue(onRouterSelected);
            }
            Pickers.selectionField("Router / Nodo", routerName, "Seleccionar router", routerList, routerLabel, (Function1) onRouterSelected, null, true, false, false, null, composer, 0, 0, 1856);

            // Both the button text and its busy flag come from searchingOnu, so the label switches
            // to "Buscando..." exactly while the button shows as busy.
            String searchLabel = formState.searchingOnu ? "Buscando..." : "Buscar ONU";
            ImageVector searchIcon = SearchKt.getSearch(Icons.Outlined.INSTANCE);
            boolean searching = formState.searchingOnu;
            Modifier modifier = Modifier.Companion;
            Modifier fullWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
            CoroutineScope scope = this.scope;
            // Non-short-circuit | makes each changedInstance call run on every pass, which keeps
            // the composer's slot sequence identical; with || a true first check would skip the
            // later reads.
            boolean searchInputsChanged = composer.changedInstance(scope) | composer.changedInstance(actions) | composer.changedInstance(formState);
            Object onSearch = composer.rememberedValue();
            if (searchInputsChanged || onSearch == empty) {
                onSearch = new FormActions(scope, actions, onuSearch, formState, selectedRouter);
                composer.updateRememberedValue(onSearch);
            }
            Buttons.labeledButton(searchLabel, (Function0) onSearch, fullWidth, searchIcon, false, searching, 0, composer, 384, 80);

            // The confirmation row appears only for a non-blank serial; the two branches use
            // different replace-group keys so their contents are never mixed up on recomposition.
            if (!StringsKt.isBlank(serialNumber)) {
                composer.startReplaceGroup(-2105979987);
                // Row with a check icon and the selected serial number
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlign, composer, 48);
                // The row node is built by hand: the key hash, the composition locals and the
                // materialized modifier are captured before the node starts.
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                // A new node is created on the first composition; on later passes the existing
                // node is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only when the node is being inserted or the remembered
                // hash differs, which avoids re-applying an unchanged value.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    composer.updateRememberedValue(keyHash);
                    composer.apply(keyHash, setKeyHash);
                }
                NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                ImageVector checkIcon = CheckKt.getCheck(Icons.Outlined.INSTANCE);
                MaterialParts.icon(checkIcon, null, LayoutModifiers.size(modifier, 18.0F), colors.primary, composer, 432);
                SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 6.0F), composer, 0);
                // For a serial "ABC123" this yields "SN seleccionado: ABC123".
                String serialText = "SN seleccionado: ".concat(serialNumber);
                TextStyle captionStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                TextComposables.text(serialText, null, colors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
                // Closes the row node, so the icon, spacer and text above become its children.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2127870730);
                composer.endReplaceGroup();
            }

            String vlanLabel;
            // A VLAN label is resolved only once a router is chosen, loading has finished without
            // error, the list is non-empty and a VLAN id is set; in every other case the label
            // stays null and the placeholder shows instead.
            if (routerId.length() > 0 && !vlansLoading && vlanLoadError == null && !vlans.isEmpty() && !StringsKt.isBlank(vlanId)) {
                Iterator vlanIterator = vlans.iterator();
                Object vlanItem;
                do {
                    if (!vlanIterator.hasNext()) {
                        vlanItem = null;
                        break;
                    }
                    vlanItem = vlanIterator.next();
                } while (!Intrinsics.areEqual(String.valueOf(((Vlan) vlanItem).getId()), vlanId));
                Vlan vlan = (Vlan) vlanItem;
                if (vlan != null) {
                    String name = vlan.getName();
                    String vlanNumber = vlan.getVlanNumber();
                    // A VLAN named "Main" with number "100" gives "Main (VLAN 100)"; a null number
                    // gives "Main (VLAN -)".
                    vlanLabel = name + " (VLAN " + (vlanNumber == null ? "-" : vlanNumber) + ")";
                } else {
                    vlanLabel = null;
                }
            } else {
                vlanLabel = null;
            }
            // The checks are ordered: a missing router wins, then loading, then error, then an
            // empty list. With a router set, loading true and an error present, the text is
            // "Cargando VLANs..." because loading is checked first.
            String vlanPlaceholder = routerId.length() == 0 ? "Primero selecciona un Router"
                    : vlansLoading ? "Cargando VLANs..."
                    : vlanLoadError != null ? "Error cargando VLANs"
                    : vlans.isEmpty() ? "No hay VLANs para este router" : "Seleccionar VLAN";
            List vlanList = formState.vlans;
            // Enabling does not look at the load error, so a failed load with a non-empty list
            // leaves the picker enabled.
            boolean vlanEnabled = routerId.length() > 0 && !vlansLoading && !vlans.isEmpty();
            // The error text is passed on only after a router is chosen and loading has stopped,
            // so a stale error is hidden while a reload runs.
            String vlanError = vlanLoadError != null && routerId.length() > 0 && !vlansLoading ? vlanLoadError : null;
            Object vlanLabels = composer.rememberedValue();
            if (vlanLabels == empty) {
                vlanLabels = new OptionLabels(21);
                composer.updateRememberedValue(vlanLabels);
            }
            Function1 vlanLabelMapper = (Function1) vlanLabels;
            boolean vlanActionsChanged = composer.changedInstance(actions);
            Object onVlanSelected = composer.rememberedValue();
            if (vlanActionsChanged || onVlanSelected == empty) {
                onVlanSelected = new FormCallbacks(actions, 4);
                composer.updateRememberedValue(onVlanSelected);
            }
            Pickers.selectionField("VLAN", vlanLabel, vlanPlaceholder, vlanList, vlanLabelMapper, (Function1) onVlanSelected, null, true, vlanEnabled, false, vlanError, composer, 0, 0, 576);

            // The banner is emitted only when errorMessage is non-null; the two group keys keep
            // the branches apart, and the endReplaceGroup below closes whichever group was opened.
            String errorMessage = formState.errorMessage;
            if (errorMessage == null) {
                composer.startReplaceGroup(-2103789001);
            } else {
                composer.startReplaceGroup(-2103789000);
                MessageBanners.messageBanner(errorMessage, colors.warning, null, WarningKt.getWarning(Icons.Outlined.INSTANCE), null, null, composer, 0, 52);
            }
            composer.endReplaceGroup();

            // Credentials are asked for only after a VLAN is chosen; user, password and visibility
            // each have their own remembered callback, rebuilt when the repository instance
            // changes.
            if (!StringsKt.isBlank(vlanId)) {
                composer.startReplaceGroup(-2103505598);
                String connectionUser = formState.connectionUser;
                String connectionPassword = formState.connectionPassword;
                boolean passwordVisible = formState.passwordVisible;
                boolean userActionsChanged = composer.changedInstance(actions);
                Object onUserChange = composer.rememberedValue();
                if (userActionsChanged || onUserChange == empty) {
                    onUserChange = new FormCallbacks(actions, 5);
                    composer.updateRememberedValue(onUserChange);
                }
                Function1 userCallback = (Function1) onUserChange;
                boolean passwordActionsChanged = composer.changedInstance(actions);
                Object onPasswordChange = composer.rememberedValue();
                if (passwordActionsChanged || onPasswordChange == empty) {
                    onPasswordChange = new FormCallbacks(actions, 6);
                    composer.updateRememberedValue(onPasswordChange);
                }
                Function1 passwordCallback = (Function1) onPasswordChange;
                boolean visibilityActionsChanged = composer.changedInstance(actions);
                Object onVisibilityToggle = composer.rememberedValue();
                if (visibilityActionsChanged || onVisibilityToggle == empty) {
                    onVisibilityToggle = new FormCallbacks(actions, 7);
                    composer.updateRememberedValue(onVisibilityToggle);
                }
                // The connection type is passed along with the current values, so the section
                // renders against the same type that picks the IP title below.
                CredentialsSection.render(connectionType, connectionUser, connectionPassword, passwordVisible, userCallback, passwordCallback, (Function1) onVisibilityToggle, null, composer, 0);
            } else {
                composer.startReplaceGroup(-2127870730);
            }
            composer.endReplaceGroup();

            // Mirrors the VLAN rules one level down: an IP can be picked only once a VLAN is set,
            // loading has finished without error and the list is non-empty.
            boolean ipSelectable = vlanId.length() > 0 && !ipsLoading && ipLoadError == null && !availableIps.isEmpty();
            // Matching is exact and case-sensitive, so "PPPoE" falls through to the generic "IP
            // disponible" title.
            String ipTitle = connectionType.equals("pppoe") ? "IP fija del PPPoE (remote-address)"
                    : connectionType.equals("dhcp") ? "IP de la reserva DHCP" : "IP disponible";
            String ipLabel;
            if (ipSelectable) {
                String selectedIp = formState.ip;
                // A blank stored IP becomes null, so the picker shows its placeholder instead of
                // an empty value.
                ipLabel = StringsKt.isBlank(selectedIp) ? null : selectedIp;
            } else {
                ipLabel = null;
            }
            // Same precedence as the VLAN placeholder: a missing VLAN, then loading, then error,
            // then an empty list.
            String ipPlaceholder = vlanId.length() == 0 ? "Primero selecciona una VLAN"
                    : ipsLoading ? "Cargando IPs..."
                    : ipLoadError != null ? "Error cargando IPs" : availableIps.isEmpty() ? "No hay IPs disponibles" : "Seleccionar IP";
            List ipList = formState.availableIps;
            boolean ipEnabled = vlanId.length() > 0 && !ipsLoading && !availableIps.isEmpty();
            // As with VLANs, the error is shown only once a VLAN is set and loading has finished.
            String ipError = ipLoadError != null && vlanId.length() > 0 && !ipsLoading ? ipLoadError : null;
            Object ipLabels = composer.rememberedValue();
            if (ipLabels == empty) {
                ipLabels = new OptionLabels(19);
                composer.updateRememberedValue(ipLabels);
            }
            Function1 ipLabelMapper = (Function1) ipLabels;
            boolean ipActionsChanged = composer.changedInstance(actions);
            Object onIpSelected = composer.rememberedValue();
            if (ipActionsChanged || onIpSelected == empty) {
                onIpSelected = new FormCallbacks(actions, 1);
                composer.updateRememberedValue(onIpSelected);
            }
            Pickers.selectionField(ipTitle, ipLabel, ipPlaceholder, ipList, ipLabelMapper, (Function1) onIpSelected, null, true, ipEnabled, false, ipError, composer, 0, 0, 576);

            long dividerColor = colors.divider;
            MaterialParts.horizontalDivider(LayoutModifiers.padding(modifier, 0.0F, 4.0F), dividerColor, composer, 0);
            SectionHeader.render("Ubicaci\u00f3n GPS", null, composer, 6, 2);

            // Row with the location icon, the coordinates and the locate button
            MeasurePolicy locationRowPolicy = RowKt.rowMeasurePolicy(rowArrangement, verticalAlign, composer, 48);
            // The location row is built the same way as the serial row, but unconditionally.
            int locationKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locationLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier locationModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0<ComposeUiNode> locationConstructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(locationConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), locationRowPolicy);
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locationLocalMap);
            Function2 locationSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), locationKeyHash)) {
                composer.updateRememberedValue(locationKeyHash);
                    composer.apply(locationKeyHash, locationSetKeyHash);
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), locationModifier);
            ImageVector pinIcon = LocationOnKt.getLocationOn(Icons.Outlined.INSTANCE);
            // An empty latitude means no fix has arrived yet, so both the pin and the text switch
            // to the warning color until one does.
            MaterialParts.icon(pinIcon, null, LayoutModifiers.size(modifier, 18.0F), latitude.length() == 0 ? warningColor : accentColor, composer, 432);
            SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 8.0F), composer, 0);
            String locationText;
            if (latitude.length() == 0) {
                locationText = "Obteniendo ubicaci\u00f3n...";
            } else {
                // With a fix, the text reads "latitude, longitude", for example "-12.04, -77.03".
                locationText = latitude + ", " + formState.longitude;
            }
            // With the constant 1.0 the weight check passes, and the element gets weight 1 with
            // fill true, so the coordinate text takes the row width left over and pushes the
            // locate button to the end.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight " + 1.0F + "; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                    true);
            CompositionLocal textStylesLocal = TypographyKt.getLocalTypography();
            TextStyle bodyStyle = ((Typography) composer.consume(textStylesLocal)).getBodyMedium();
            TextComposables.text(locationText, element, latitude.length() == 0 ? warningColor : accentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65528);
            boolean scopeChanged = composer.changedInstance(scope);
            PermissionState routerActions = this.routerActions;
            // PermissionState is compared with changed, the equality check, while the other
            // captured objects use changedInstance.
            boolean requesterChanged = scopeChanged | composer.changed(routerActions);
            LocationProvider vlanActions = this.vlanActions;
            boolean locateInputsChanged = requesterChanged | composer.changedInstance(vlanActions) | composer.changedInstance(actions);
            Object onLocate = composer.rememberedValue();
            MutableState locationState = this.locationState;
            // The locate action is rebuilt when the scope, permission state, location provider or
            // repository changes; locationState is captured but not part of the check.
            if (locateInputsChanged || onLocate == empty) {
                onLocate = new FormActions(scope, routerActions, vlanActions, actions, locationState, 0);
                composer.updateRememberedValue(onLocate);
            }
            // The button is enabled only while locationState holds false, and its content lambda
            // is remembered under a fixed key so it is not rebuilt on every pass.
            ButtonKt.TextButton((Function0) onLocate, null, !(Boolean) locationState.getValue(), null, null, null, null, null, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(232528203, true, StateContent.locate(colors, locationState), composer, 54), composer, 805306368, 506);
            // Closes the location row begun by createNode or useNode above.
            composer.endNode();

            // "Unavailable" takes precedence over "low precision", so at most one of the two
            // warnings is shown.
            if (formState.locationUnavailable) {
                composer.startReplaceGroup(-2099098297);
                TextComposables.text("Ubicaci\u00f3n no disponible", null, colors.warning, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(textStylesLocal)).getBodySmall(), composer, 6, 0, 65530);
                composer.endReplaceGroup();
            } else {
                if (formState.lowPrecision) {
                    composer.startReplaceGroup(-2098925565);
                    TextComposables.text("Ubicaci\u00f3n de baja precisi\u00f3n", null, colors.warning, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(textStylesLocal)).getBodySmall(), composer, 6, 0, 65530);
                } else {
                    composer.startReplaceGroup(-2127870730);
                }
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-2098602980);
            composer.endReplaceGroup();
        } else {
            // Skipped pass: the composer jumps past this group and keeps the nodes it emitted
            // earlier.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
