package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.android.system.nexus_isp.data.model.Plan;
import com.android.system.nexus_isp.data.model.Router;
import com.android.system.nexus_isp.data.model.Vlan;

import java.util.Iterator;
import java.util.List;

/**
 * Composable body of the provisioning form: plan, router, ONU search, VLAN, credentials, IP and
 * GPS location, each derived from the current OnuSession snapshot.
 */
public final class ProvisionFormContent implements Function3 {
    public final OnuSession formState;
    public final RetryController actions;
    public final LaunchScope scope;
    public final PaymentColors colors;
    public final MessageSink onuSearch;
    public final n52 selectedRouter;
    public final PermissionRequester routerActions;
    public final LocationProvider vlanActions;
    public final n52 locationState;

    public ProvisionFormContent(OnuSession formState, RetryController actions, LaunchScope scope, PaymentColors colors, MessageSink onuSearch, n52 selectedRouter, PermissionRequester routerActions, LocationProvider vlanActions, n52 locationState) {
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

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        OnuSession formState = this.formState;
        String connectionType = formState.connectionType;
        String latitude = formState.latitude;
        PaymentColors colors = this.colors;
        long accentColor = colors.accent;
        long warningColor = colors.warning;
        ColumnScope columnScope = (ColumnScope) arg1;
        Composer composer = (Composer) arg2;
        int changedFlags = (Integer) arg3;
        RowArrangement rowArrangement = LayoutArrangements.START;
        VerticalAlign verticalAlign = mw0.Z;
        columnScope.getClass();
        // Bits 0x11 equal to 16 mean no parameter changed and the slot is not forced, so the whole
        // body can be skipped when the composer allows it.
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

            // Linear search for the plan whose id, as text, equals selectedPlanId; if none
            // matches, planItem ends null and the field shows its placeholder.
            Iterator planIterator = planItems.iterator();
            Object planItem;
            do {
                if (!planIterator.hasNext()) {
                    planItem = null;
                    break;
                }
                planItem = planIterator.next();
            } while (!kl1.w(String.valueOf(((Plan) planItem).getId()), formState.selectedPlanId));
            Plan plan = (Plan) planItem;
            String planName = plan != null ? plan.getName() : null;
            List planList = formState.plans;
            // Label mappers hold no captured state, so they are remembered once and never rebuilt.
            Object planLabels = composer.rememberedValue();
            SentinelValue empty = ComposerSentinel.EMPTY;
            if (planLabels == empty) {
                planLabels = new OptionLabels(18);
                composer.updateRememberedValue(planLabels);
            }
            Function1 planLabel = (Function1) planLabels;
            RetryController actions = this.actions;
            boolean planActionsChanged = composer.changedInstance(actions);
            Object onPlanSelected = composer.rememberedValue();
            // Selection callbacks capture actions, so they are rebuilt whenever the actions
            // instance changes; otherwise a stale controller would receive events.
            if (planActionsChanged || onPlanSelected == empty) {
                onPlanSelected = new FormCallbacks(actions, 2);
                composer.updateRememberedValue(onPlanSelected);
            }
            // The integer arguments are Compose changed and default bitmasks; they must stay
            // consistent with the argument list passed.
            DropdownField.render("Plan contratado", planName, "Toca para seleccionar un plan", planList, planLabel, (Function1) onPlanSelected, null, true, false, false,
                    null, composer, 12607878, 1856);

            // Same lookup as for plans, but matched against selectedRouterId.
            Iterator routerIterator = formState.routers.iterator();
            Object routerItem;
            do {
                if (!routerIterator.hasNext()) {
                    routerItem = null;
                    break;
                }
                routerItem = routerIterator.next();
            } while (!kl1.w(String.valueOf(((Router) routerItem).getId()), routerId));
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
            DropdownField.render("Router / Nodo", routerName, "Seleccionar router", routerList, routerLabel, (Function1) onRouterSelected, null, true, false, false, null, composer,
                    12607878, 1856);

            String searchLabel = formState.searchingOnu ? "Buscando..." : "Buscar ONU";
            IconImage searchIcon = FlowOps.searchIcon();
            boolean searching = formState.searchingOnu;
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            Modifier fullWidth = androidx.compose.foundation.layout.c.d(modifier, 1.0F);
            LaunchScope scope = this.scope;
            // The search action captures scope, actions and formState, so a change to any of them
            // replaces the remembered callback.
            boolean searchInputsChanged = composer.changedInstance(scope) | composer.changedInstance(actions) | composer.changedInstance(formState);
            Object onSearch = composer.rememberedValue();
            if (searchInputsChanged || onSearch == empty) {
                onSearch = new FormActions(scope, actions, onuSearch, formState, selectedRouter);
                composer.updateRememberedValue(onSearch);
            }
            ActionButton.render(searchLabel, (Function0) onSearch, fullWidth, searchIcon, false, searching, 0, composer, 384, 80);

            // Replace groups with distinct keys let the composer swap the serial row in and out
            // without mismatching the slots that follow.
            if (!StringChecks.isBlank(serialNumber)) {
                composer.startReplaceGroup(-2105979987);
                // Row with a check icon and the selected serial number
                RowPolicy rowPolicy = RowLayouts.measurePolicy(rowArrangement, verticalAlign, composer, 48);
                int keyHash = composer.compoundKeyHash;
                hl2 localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = lv1.U(composer, modifier);
                cb0.h_2.getClass();
                NodeConstructor constructor = ComposeUiNode.Constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                CursorColumns.set(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy);
                CursorColumns.set(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap);
                KeyHashUpdater setKeyHash = ComposeUiNode.SetCompositeKeyHash;
                // The composite key hash is only written when the node is new or the stored hash
                // differs, which avoids a redundant update on recomposition.
                if (composer.inserting || !kl1.w(composer.rememberedValue(), keyHash)) {
                    StringFormat.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                CursorColumns.set(composer, ComposeUiNode.SetModifier, materialized);
                IconImage checkIcon = StatusIcons.check();
                IconView.render(432, 0, colors.accent, composer, checkIcon, androidx.compose.foundation.layout.c.k(modifier, 18.0F), null);
                LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.o(6.0F));
                String serialText = "SN seleccionado: ".concat(serialNumber);
                TextAppearance captionStyle = ((TextStyles) composer.consume(StyleLocals.TEXT_STYLES)).caption;
                StyledText.render(serialText, null, colors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                // end(true) closes the node opened by startReusableNode; end(false) closes the
                // replace group.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-2127870730);
                composer.end(false);
            }

            String vlanLabel;
            // A VLAN label is shown only once a router is chosen, loading has finished without
            // error, the list is not empty and a VLAN id is set. Example: name "Clientes" with a
            // null number gives "Clientes (VLAN -)".
            if (routerId.length() > 0 && !vlansLoading && vlanLoadError == null && !vlans.isEmpty() && !StringChecks.isBlank(vlanId)) {
                Iterator vlanIterator = vlans.iterator();
                Object vlanItem;
                do {
                    if (!vlanIterator.hasNext()) {
                        vlanItem = null;
                        break;
                    }
                    vlanItem = vlanIterator.next();
                } while (!kl1.w(String.valueOf(((Vlan) vlanItem).getId()), vlanId));
                Vlan vlan = (Vlan) vlanItem;
                if (vlan != null) {
                    String name = vlan.getName();
                    String vlanNumber = vlan.getVlanNumber();
                    vlanLabel = name + " (VLAN " + (vlanNumber == null ? "-" : vlanNumber) + ")";
                } else {
                    vlanLabel = null;
                }
            } else {
                vlanLabel = null;
            }
            // Placeholder priority: no router first, then loading, then load error, then empty
            // list.
            String vlanPlaceholder = routerId.length() == 0 ? "Primero selecciona un Router"
                    : vlansLoading ? "Cargando VLANs..."
                    : vlanLoadError != null ? "Error cargando VLANs"
                    : vlans.isEmpty() ? "No hay VLANs para este router" : "Seleccionar VLAN";
            List vlanList = formState.vlans;
            // The dropdown stays disabled while loading or when empty, but stays enabled after a
            // load error that still left items in the list.
            boolean vlanEnabled = routerId.length() > 0 && !vlansLoading && !vlans.isEmpty();
            // The error text is hidden while a reload is in progress, so a previous error does not
            // show during loading.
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
            DropdownField.render("VLAN", vlanLabel, vlanPlaceholder, vlanList, vlanLabelMapper, (Function1) onVlanSelected, null, true, vlanEnabled, false, vlanError, composer, 12607494, 576);

            String errorMessage = formState.errorMessage;
            if (errorMessage == null) {
                composer.startReplaceGroup(-2103789001);
            } else {
                composer.startReplaceGroup(-2103789000);
                MessageBanner.render(errorMessage, colors.warning, null, LayoutHelpers.warningIcon(), null, null, composer, 0, 52);
            }
            composer.end(false);

            // Credential fields appear only after a VLAN is chosen.
            if (!StringChecks.isBlank(vlanId)) {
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
                CredentialsSection.render(connectionType, connectionUser, connectionPassword, passwordVisible, userCallback, passwordCallback, (Function1) onVisibilityToggle, null, composer, 0);
            } else {
                // This key is also used by the other empty branches; each empty group opens and
                // closes straight away.
                composer.startReplaceGroup(-2127870730);
            }
            composer.end(false);

            // The IP stays unselected until the VLAN's IP list has loaded without error and is not
            // empty; a blank selectedIp shows the placeholder.
            boolean ipSelectable = vlanId.length() > 0 && !ipsLoading && ipLoadError == null && !availableIps.isEmpty();
            // The title depends on connectionType: "pppoe" and "dhcp" get specific wording, and
            // any other value gets the generic one.
            String ipTitle = connectionType.equals("pppoe") ? "IP fija del PPPoE (remote-address)"
                    : connectionType.equals("dhcp") ? "IP de la reserva DHCP" : "IP disponible";
            String ipLabel;
            if (ipSelectable) {
                String selectedIp = formState.selectedIp;
                ipLabel = StringChecks.isBlank(selectedIp) ? null : selectedIp;
            } else {
                ipLabel = null;
            }
            String ipPlaceholder = vlanId.length() == 0 ? "Primero selecciona una VLAN"
                    : ipsLoading ? "Cargando IPs..."
                    : ipLoadError != null ? "Error cargando IPs" : availableIps.isEmpty() ? "No hay IPs disponibles" : "Seleccionar IP";
            List ipList = formState.availableIps;
            boolean ipEnabled = vlanId.length() > 0 && !ipsLoading && !availableIps.isEmpty();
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
            DropdownField.render(ipTitle, ipLabel, ipPlaceholder, ipList, ipLabelMapper, (Function1) onIpSelected, null, true, ipEnabled, false, ipError, composer, 12607488, 576);

            long dividerColor = colors.divider;
            Dividers.horizontal(androidx.compose.foundation.layout.b.i(modifier, 0.0F, 4.0F, 1), 0.0F, dividerColor, composer, 6, 2);
            SectionHeader.render("Ubicaci\u00f3n GPS", composer, 6);

            // Row with the location icon, the coordinates and the locate button
            RowPolicy locationRowPolicy = RowLayouts.measurePolicy(rowArrangement, verticalAlign, composer, 48);
            int locationKeyHash = composer.compoundKeyHash;
            hl2 locationLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier locationModifier = lv1.U(composer, modifier);
            cb0.h_2.getClass();
            NodeConstructor locationConstructor = ComposeUiNode.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(locationConstructor);
            } else {
                composer.useNode();
            }
            CursorColumns.set(composer, ComposeUiNode.SetMeasurePolicy, locationRowPolicy);
            CursorColumns.set(composer, ComposeUiNode.SetResolvedCompositionLocals, locationLocalMap);
            KeyHashUpdater locationSetKeyHash = ComposeUiNode.SetCompositeKeyHash;
            if (composer.inserting || !kl1.w(composer.rememberedValue(), locationKeyHash)) {
                StringFormat.updateKeyHash(locationKeyHash, composer, locationKeyHash, locationSetKeyHash);
            }
            CursorColumns.set(composer, ComposeUiNode.SetModifier, locationModifier);
            IconImage pinIcon = LocationIcons.pin();
            // An empty latitude is treated as "location not yet known", and both the icon and the
            // text switch to the warning colour.
            IconView.render(432, 0, latitude.length() == 0 ? warningColor : accentColor, composer, pinIcon, androidx.compose.foundation.layout.c.k(modifier, 18.0F), null);
            LayoutHelpers.spacer(composer, androidx.compose.foundation.layout.c.o(8.0F));
            String locationText;
            if (latitude.length() == 0) {
                locationText = "Obteniendo ubicaci\u00f3n...";
            } else {
                locationText = TextJoin.join(latitude, ", ", formState.longitude);
            }
            // The weight is constant at 1.0, so this check never fails; the value is also capped
            // at Float.MAX_VALUE.
            if (!(1.0F > 0.0)) {
                Checks.fail(StringFormat.join("invalid weight ", 1.0F, "; must be greater than zero"));
                return null;
            }
            // Weight 1 with fill true makes the coordinates text take the row's remaining width,
            // so the locate button stays at the end.
            LayoutWeightElement element = new LayoutWeightElement(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE,
                    true);
            LocalKey textStylesLocal = StyleLocals.TEXT_STYLES;
            TextAppearance bodyStyle = ((TextStyles) composer.consume(textStylesLocal)).body;
            StyledText.render(locationText, element, latitude.length() == 0 ? warningColor : accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0,
                    65528);
            boolean scopeChanged = composer.changedInstance(scope);
            PermissionRequester routerActions = this.routerActions;
            // routerActions is compared with changed (equality), while the other inputs use
            // changedInstance (identity).
            boolean requesterChanged = scopeChanged | composer.changed(routerActions);
            LocationProvider vlanActions = this.vlanActions;
            boolean locateInputsChanged = requesterChanged | composer.changedInstance(vlanActions) | composer.changedInstance(actions);
            Object onLocate = composer.rememberedValue();
            ValueState locationState = this.locationState;
            if (locateInputsChanged || onLocate == empty) {
                onLocate = new FormActions(scope, routerActions, vlanActions, actions, locationState, 0);
                composer.updateRememberedValue(onLocate);
            }
            // The locate button is disabled while locationState holds true.
            FormButton.render((Function0) onLocate, null, !(Boolean) locationState.getValue(), null, kl1.P(232528203, new StateContent(4, colors, locationState), composer), composer, 196608,
                    26);
            // Closes the location row node opened above.
            composer.end(true);

            // The unavailable message takes priority over the low-precision warning; only one of
            // them is shown.
            if (formState.locationUnavailable) {
                composer.startReplaceGroup(-2099098297);
                StyledText.render("Ubicaci\u00f3n no disponible", null, colors.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        ((TextStyles) composer.consume(textStylesLocal)).caption, composer, 6, 0, 65530);
                composer.end(false);
            } else {
                if (formState.lowPrecision) {
                    composer.startReplaceGroup(-2098925565);
                    StyledText.render("Ubicaci\u00f3n de baja precisi\u00f3n", null, colors.warning, 0L, null, null, 0L, null, 0L, 0, false,
                            0, 0, ((TextStyles) composer.consume(textStylesLocal)).caption, composer, 6, 0, 65530);
                } else {
                    composer.startReplaceGroup(-2127870730);
                }
                composer.end(false);
            }
            composer.startReplaceGroup(-2098602980);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
