package unnamed;

import com.android.system.nexus_isp.data.model.ClientStatusData;
import com.android.system.nexus_isp.data.model.RetiralItem;
import com.android.system.nexus_isp.data.model.Ticket;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.KFunction;

/**
 * One Compose content lambda for several screens; caseId picks the branch and sets how payload and
 * owner are cast.
 */
public final class ScreenContentLambda implements ThreeArgFunction {
    public final int caseId;
    public final Object payload;
    public final Object owner;

    /**
     * Only this constructor fixes caseId at 5, which expects a PaymentColors owner and a String
     * payload.
     */
    public ScreenContentLambda(PaymentColors colors, String demoSubdomain) {
        this.caseId = 5;
        this.owner = colors;
        this.payload = demoSubdomain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0: {
                ClientStatusData status = (ClientStatusData) this.payload;
                PaymentColors colors = (PaymentColors) this.owner;
                Scope animatedVisibility = (Scope) obj;
                Composer2 composer = (Composer2) obj2;
                int intValue = (Integer) obj3;
                // Bit 0 clear with bit 4 set means no parameters changed, so a skipping composer
                // may reuse the last output.
                if ((intValue & 17) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ColumnPolicy columnPolicy = ColumnMeasurePolicy.columnMeasurePolicy(new SpacedArrangement(2.0f), Alignments.columnAlignment, composer, 6);
                    int keyHash = composer.compositeKeyHash;
                    LocalMap localMap = composer.currentCompositionLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE);
                    NodeConstructor nodeConstructor = NodeSetters.constructor;
                    composer.startReusableNode();
                    // On first composition the node is created; on recomposition the existing node
                    // is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, NodeSetters.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = NodeSetters.setKeyHash;
                    // The key hash is rewritten only when inserting or when it differs from the
                    // remembered value.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    NodeUpdater.set(composer, NodeSetters.setModifier, materialized);

                    String ticketNumber = status.getLastTicketNumber();
                    String ticketStatus = status.getLastTicketStatus();
                    // A null status becomes an empty string, giving e.g. "#123 · " instead of
                    // "#123 · null".
                    String str = ComposeHelpers.concat("#", ticketNumber, " · ", ticketStatus == null ? "" : ticketStatus);
                    LocalKey typographyKey = TypographyLocals.key;
                    TextAppearance titleStyle = ((TypographyValues) composer.consume(typographyKey)).titleStyle;
                    TextViews.text(str, null, colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530);

                    String incident = status.getLastTicketIncident();
                    if (incident != null && !StringUtils.isBlank(incident)) {
                        // Each branch opens its own replaceable group so that toggling the
                        // incident line does not shift slots for later content.
                        composer.startReplaceableGroup(-1978961821);
                        String incident2 = status.getLastTicketIncident();
                        TextAppearance bodyStyle = ((TypographyValues) composer.consume(typographyKey)).bodyStyle;
                        TextViews.text(incident2, null, colors.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                    } else {
                        composer.startReplaceableGroup(-1998243418);
                    }
                    composer.endGroup(false);
                    String resolvedTime = status.getLastTicketDate();
                    if (resolvedTime != null && !StringUtils.isBlank(resolvedTime)) {
                        composer.startReplaceableGroup(-1978640413);
                        String resolvedTime2 = status.getLastTicketDate();
                        TextAppearance captionStyle = ((TypographyValues) composer.consume(typographyKey)).captionStyle;
                        TextViews.text(resolvedTime2, null, colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530);
                    } else {
                        composer.startReplaceableGroup(-1998243418);
                    }
                    composer.endGroup(false);
                    // Closes the reusable column node opened by startReusableNode.
                    composer.endGroup(true);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                OnuSession s = (OnuSession) this.payload;
                RetryController controller = (RetryController) this.owner;
                Scope wizardSuspendStep = (Scope) obj;
                Composer2 composer = (Composer2) obj2;
                int changed = (Integer) obj3;
                if ((changed & 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String nombres = s.firstNames;
                    // Each lambda is rebuilt only when the controller instance changes or the slot
                    // is still empty, keeping callbacks stable across recompositions.
                    boolean invalidInstance = composer.changed(controller);
                    Object remembered = composer.rememberedValue();
                    if (invalidInstance || remembered == SlotDefaults.EMPTY) {
                        remembered = new FieldChangeLambda(controller, 17);
                        composer.updateRememberedValue(remembered);
                    }
                    CoroutineLauncher.textField(nombres, (OneArgFunction) remembered, "Nombres", null, true, null, null, 0, 2, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 100688256, 0, 0, 8388328);
                    String apellidos = s.lastNames;
                    boolean invalidInstance2 = composer.changed(controller);
                    Object remembered2 = composer.rememberedValue();
                    if (invalidInstance2 || remembered2 == SlotDefaults.EMPTY) {
                        remembered2 = new FieldChangeLambda(controller, 18);
                        composer.updateRememberedValue(remembered2);
                    }
                    CoroutineLauncher.textField(apellidos, (OneArgFunction) remembered2, "Apellidos", null, true, null, null, 0, 2, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 100688256, 0, 0, 8388328);
                    String n = s.documentId;
                    boolean invalidInstance3 = composer.changed(controller);
                    Object remembered3 = composer.rememberedValue();
                    if (invalidInstance3 || remembered3 == SlotDefaults.EMPTY) {
                        remembered3 = new FieldChangeLambda(controller, 19);
                        composer.updateRememberedValue(remembered3);
                    }
                    CoroutineLauncher.textField(n, (OneArgFunction) remembered3, "Cédula / Documento de identidad", null, true, null, null, 3, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 113271168, 0, 0, 8388200);
                    String t = s.phone;
                    boolean invalidInstance4 = composer.changed(controller);
                    Object remembered4 = composer.rememberedValue();
                    if (invalidInstance4 || remembered4 == SlotDefaults.EMPTY) {
                        remembered4 = new FieldChangeLambda(controller, 20);
                        composer.updateRememberedValue(remembered4);
                    }
                    CoroutineLauncher.textField(t, (OneArgFunction) remembered4, "Teléfono / Celular", null, true, null, null, 4, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 113271168, 0, 0, 8388200);
                    String zone = s.zone;
                    // A blank zone is passed as null so the picker shows its placeholder instead
                    // of empty text.
                    String str2 = StringUtils.isBlank(zone) ? null : zone;
                    List zones = s.zones;
                    Object remembered5 = composer.rememberedValue();
                    // This label lambda has no captured state, so it is remembered once with no
                    // change key.
                    if (remembered5 == SlotDefaults.EMPTY) {
                        remembered5 = new PickerCallback(22);
                        composer.updateRememberedValue(remembered5);
                    }
                    OneArgFunction zoneLabel = (OneArgFunction) remembered5;
                    boolean invalidInstance5 = composer.changed(controller);
                    Object remembered6 = composer.rememberedValue();
                    if (invalidInstance5 || remembered6 == SlotDefaults.EMPTY) {
                        remembered6 = new FieldChangeLambda(controller, 21);
                        composer.updateRememberedValue(remembered6);
                    }
                    SelectionFields.selectionField("Zona", str2, "Toca para seleccionar una zona", zones, zoneLabel, (OneArgFunction) remembered6, null, true, false, false, null, composer, 12607878, 1856);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                DetailModel dp = (DetailModel) this.payload;
                DetailsState oltData = (DetailsState) this.owner;
                Scope cellItem = (Scope) obj;
                Composer2 composer2 = (Composer2) obj2;
                int changed2 = (Integer) obj3;
                if ((changed2 & 0x11) == 16 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String s2 = dp.details;
                    boolean invalidInstance6 = composer2.changed(oltData);
                    Object remembered7 = composer2.rememberedValue();
                    if (invalidInstance6 || remembered7 == SlotDefaults.EMPTY) {
                        remembered7 = new FormUpdateLambda(oltData, 4);
                        composer2.updateRememberedValue(remembered7);
                    }
                    CoroutineLauncher.textField(s2, (OneArgFunction) remembered7, "Detalles adicionales", null, false, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 3, false, false, null, null, composer2, 384, 100663344, 0, 8124408);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                RetiralItem it = (RetiralItem) this.payload;
                PaymentColors colors3 = (PaymentColors) this.owner;
                Scope dataHost = (Scope) obj;
                Composer2 composer3 = (Composer2) obj2;
                int changed3 = (Integer) obj3;
                if ((changed3 & 0x11) == 16 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The debt row appears only for a positive total; zero or negative debt shows
                    // nothing.
                    if (it.getTotalDebt() > 0.0) {
                        composer3.startReplaceableGroup(1410873878);
                        VerticalAlign verticalAlign = Alignments.rowAlignment;
                        RowPolicy rowPolicy = RowMeasurePolicy.rowMeasurePolicy(IndicatorDefaults.rowArrangement, verticalAlign, composer3, 48);
                        int keyHash = composer3.compositeKeyHash;
                        LocalMap localMap = composer3.currentCompositionLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer3, EmptyModifier.INSTANCE);
                        NodeConstructor nodeConstructor = NodeSetters.constructor;
                        composer3.startReusableNode();
                        if (composer3.inserting) {
                            composer3.createNode(nodeConstructor);
                        } else {
                            composer3.useNode();
                        }
                        NodeUpdater.set(composer3, NodeSetters.setMeasurePolicy, rowPolicy);
                        NodeUpdater.set(composer3, NodeSetters.setLocalMap, localMap);
                        KeyHashSetter keyHashSetter = NodeSetters.setKeyHash;
                        if (composer3.inserting || !Equality.areEqual(composer3.rememberedValue(), keyHash)) {
                            ComposeHelpers.applyKeyHash(keyHash, composer3, keyHash, keyHashSetter);
                        }
                        NodeUpdater.set(composer3, NodeSetters.setModifier, materialized);
                        IconImage icon = FlowOps.defaultIcon();
                        IconHelper.icon(432, 0, colors3.mutedColor, composer3, icon, androidx.compose.foundation.layout.c.k(EmptyModifier.INSTANCE, 16.0f), null);
                        SpacerHelper.spacer(composer3, androidx.compose.foundation.layout.c.o(6.0f));
                        double totalDebt = it.getTotalDebt();
                        // Colombian peso formatting with no decimals, so 15000.0 prints with no
                        // fractional digits.
                        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("es", "CO"));
                        currencyFormat.setMaximumFractionDigits(0);
                        String formatted = currencyFormat.format(totalDebt);
                        TextAppearance style = ((TypographyValues) composer3.consume(TypographyLocals.key)).bodyStyle;
                        TextViews.text(formatted, null, colors3.mutedColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style, composer3, 0, 3120, 55290);
                        composer3.endGroup(true);
                    } else {
                        composer3.startReplaceableGroup(1384149057);
                    }
                    composer3.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                SubdomainModel subdomain = (SubdomainModel) this.payload;
                SubdomainHolder holder = (SubdomainHolder) this.owner;
                Scope data = (Scope) obj;
                Composer2 composer4 = (Composer2) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 17) == 16 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    String value = subdomain.value;
                    boolean invalidInstance = composer4.changed(holder);
                    Object it2 = composer4.rememberedValue();
                    if (invalidInstance || it2 == SlotDefaults.EMPTY) {
                        MethodReference reference = new MethodReference(1, holder, SubdomainHolder.class, "onSubdomainChange", "onSubdomainChange(Ljava/lang/String;)V", 0, 10);
                        composer4.updateRememberedValue(reference);
                        it2 = reference;
                    }
                    CoroutineLauncher.textField(value, (OneArgFunction) (KFunction) it2, "Subdominio (ej: ejemplonet)", null, false, null, null, 0, 0, null, false, false, false, null, null, 7, null, null, 0, false, false, null, null, composer4, 100663296, 196608, 0, 8355576);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                PaymentColors colors4 = (PaymentColors) this.owner;
                String demoSubdomain = (String) this.payload;
                androidx.compose.foundation.lazy.a data2 = (androidx.compose.foundation.lazy.a) obj;
                Composer2 composer5 = (Composer2) obj2;
                int changed4 = (Integer) obj3;
                if ((changed4 & 17) == 16 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    long color = colors4.alertColor;
                    IconImage icon = ListDecor.headerIcon();
                    SectionHeaders.header(demoSubdomain, color, androidx.compose.foundation.layout.b.k(EmptyModifier.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13), icon, null, null, composer5, 384, 48);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                SelectionState uiState = (SelectionState) this.payload;
                SelectionViewModel tracker = (SelectionViewModel) this.owner;
                WeightScope animate = (WeightScope) obj;
                Composer2 composer6 = (Composer2) obj2;
                int i3 = 2;
                int changedFlags = (Integer) obj3;
                // When the caller gives no change flag for the scope, compare its instance here: 4
                // means changed, 2 means unchanged.
                if ((changedFlags & 6) == 0) {
                    if (composer6.changedInstance(animate)) {
                        i3 = 4;
                    }
                    changedFlags |= i3;
                }
                // The 19 mask also covers bit 1 for the scope, so skipping needs both the scope
                // and the parent to be unchanged.
                if ((changedFlags & 19) == 18 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Continue is enabled only when at least one item is present.
                    boolean z = !((Collection) uiState.items).isEmpty();
                    boolean loading = uiState.loading;
                    UiModifier fillMaxWidth = animate.weight(EmptyModifier.INSTANCE, 1.0f, true);
                    boolean invalidInstance2 = composer6.changed(tracker);
                    Object it3 = composer6.rememberedValue();
                    if (invalidInstance2 || it3 == SlotDefaults.EMPTY) {
                        it3 = new ContinueLambda(tracker, 15);
                        composer6.updateRememberedValue(it3);
                    }
                    ContinueButtonHost.button("Continuar", (NoArgFunction) it3, fillMaxWidth, null, z, loading, 0, composer6, 6, 72);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                Ticket ticket = (Ticket) this.payload;
                PaymentColors colors5 = (PaymentColors) this.owner;
                Scope dataHost2 = (Scope) obj;
                Composer2 composer7 = (Composer2) obj2;
                int changed6 = (Integer) obj3;
                if ((changed6 & 0x11) == 16 && composer7.isSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    String incident2 = ticket.getIncident();
                    LocalKey typographyKey = TypographyLocals.key;
                    TextAppearance headlineStyle = ((TypographyValues) composer7.consume(typographyKey)).headlineStyle;
                    TextViews.text(incident2, null, colors5.textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer7, 0, 0, 65530);

                    // Lowercase with ROOT locale so the label does not depend on device locale
                    // rules.
                    if (!StringUtils.isBlank(ticket.getPriority())) {
                        composer7.startReplaceableGroup(1010762694);
                        String priority = ticket.getPriority();
                        Locale locale = Locale.ROOT;
                        String lowerCase = priority.toLowerCase(locale);
                        String str4 = "Prioridad ".concat(lowerCase);
                        String upperCase = ticket.getPriority().toUpperCase(locale);
                        long color;
                        // Both English and Spanish priority words are matched; any other value
                        // gets the muted colour.
                        switch (upperCase) {
                            case "MEDIUM":
                                color = colors5.warningColor;
                                break;
                            case "ALTA":
                                color = colors5.alertColor;
                                break;
                            case "HIGH":
                                color = colors5.alertColor;
                                break;
                            case "MEDIA":
                                color = colors5.warningColor;
                                break;
                            default:
                                color = colors5.mutedColor;
                                break;
                        }
                        ListDecor.chip(0, 12, color, composer7, null, null, str4);
                    } else {
                        composer7.startReplaceableGroup(989234806);
                    }

                    composer7.endGroup(false);

                    IndicatorDefaults.labeledRow("Cliente", ticket.getDisplayClientName(), null, null, composer7, 6, 28);
                    String serialWithoutLabel = FlowOps.withoutLabel(ticket.getOnuSerial());
                    // A null serial (after label removal) renders no caption line but still opens
                    // a distinct group.
                    if (serialWithoutLabel == null) {
                        composer7.startReplaceableGroup(1010972346);
                    } else {
                        composer7.startReplaceableGroup(1010972347);
                        TextAppearance captionStyle = ((TypographyValues) composer7.consume(typographyKey)).captionStyle;
                        TextViews.text(serialWithoutLabel, null, colors5.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, captionStyle, composer7, 0, 3072, 57338);
                    }
                    composer7.endGroup(false);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * General constructor; caseId must match the payload and owner types each branch casts to, or
     * a ClassCastException follows.
     */
    public ScreenContentLambda(int caseId, Object payload, Object owner) {
        this.caseId = caseId;
        this.payload = payload;
        this.owner = owner;
    }
}
