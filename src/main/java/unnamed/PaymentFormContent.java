package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * One Function3 that serves three composable bodies, and the kind set by the constructor picks
 * which one runs. The untyped fields change meaning by kind: form holds the session or a Context,
 * actions holds the repository or the first launcher, colors holds the palette, an extra flow or
 * the second launcher, and reason holds a flow or the third launcher.
 */
public final class PaymentFormContent implements Function3 {
    public final int kind;
    public final Object actions;
    public final Object colors;
    public final Object form;
    public final MutableStateFlow newAddress;
    public final MutableStateFlow oldAddress;
    public final Object reason;
    public final MutableStateFlow transferring;

    /**
     * Kind 1 builds the send-button row. Here colors holds an extra flow, and all five flows are
     * passed to the send callback.
     */
    public PaymentFormContent(OnuSession currentSession, OltRepository viewModel, MutableStateFlow transferring, MutableStateFlow oldAddress, MutableStateFlow newAddress, MutableStateFlow reason, MutableStateFlow extraState) {
        this.kind = 1;
        this.form = currentSession;
        this.actions = viewModel;
        this.transferring = transferring;
        this.oldAddress = oldAddress;
        this.newAddress = newAddress;
        this.reason = reason;
        this.colors = extraState;
    }

    /**
     * Kind 0 builds the payment and evidence column, and colors is the PaymentColors palette.
     */
    public PaymentFormContent(OnuSession currentSession, OltRepository viewModel, PaymentColors paymentColors, MutableStateFlow transferring, MutableStateFlow oldAddress, MutableStateFlow newAddress, MutableStateFlow reason) {
        this.kind = 0;
        this.form = currentSession;
        this.actions = viewModel;
        this.colors = paymentColors;
        this.transferring = transferring;
        this.oldAddress = oldAddress;
        this.newAddress = newAddress;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = Modifier.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // The composer returns this sentinel for an empty remembered slot. Each remember block
        // below creates its value when it sees it.
        Composer0 composer0 = Composer2.EMPTY;
        switch (this.kind) {
            case 0: {
                OnuSession onuSession = (OnuSession) this.form;
                OltRepository oltRepository = (OltRepository) this.actions;
                PaymentColors paymentColors = (PaymentColors) this.colors;
                MutableStateFlow reasonState = (MutableStateFlow) this.reason;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                columnScope.getClass();
                // The whole body is skipped only when the flags report no parameter change and the
                // composer allows skipping. Otherwise everything is emitted again.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    OnuWizardScreens.Label("Forma de pago *", composer, 6);
                    // Row holding the two payment method chips
                    MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(8.0f), AlignmentDefaults.verticalAlignment, composer, 6);
                    // On recomposition the existing row node is reused, and a new one is created
                    // only while inserting. The measure policy, locals and modifier are then
                    // pushed into it.
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    ModifierChain rowModifier = BoxKt.materializeModifier(composer, modifier);
                    UiNodeFactory.companion.getClass();
                    NodeConstructor nodeConstructor = UiNodeSetters.constructor;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, UiNodeSetters.setMeasurePolicy, measurePolicy);
                    Updater.set(composer, UiNodeSetters.setLocalMap, localMap);
                    KeyHashSetter keyHashSetter = UiNodeSetters.setCompositeKeyHash;
                    // The key hash is written only on insert or when it differs from the
                    // remembered one.
                    if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                        NodeHelpers.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(composer, UiNodeSetters.setModifier, rowModifier);
                    String paymentMethod = onuSession.paymentMethod;
                    // Chip selection is an exact, case-sensitive match on paymentMethod, which
                    // must not be null. Any other value leaves both chips unselected.
                    boolean equals = paymentMethod.equals("EFECTIVO");
                    // The callback is rebuilt whenever the repository instance changes. Slots are
                    // read in call order, so remember blocks must not be reordered or made
                    // conditional.
                    boolean i1 = composer.changedInstance(oltRepository);
                    Object cashCallback = composer.rememberedValue();
                    if (i1 || cashCallback == composer0) {
                        cashCallback = new PaymentMethodCallback(oltRepository, 2);
                        composer.updateRememberedValue(cashCallback);
                    }
                    BoxKt.selectableChip("Efectivo", equals, (Callback2) cashCallback, null, FlowOps.getPaymentsIcon(), false, null, composer, 6, 104);
                    boolean equals2 = paymentMethod.equals("TRANSFERENCIA");
                    boolean i2 = composer.changedInstance(oltRepository);
                    Object transferCallback = composer.rememberedValue();
                    if (i2 || transferCallback == composer0) {
                        transferCallback = new PaymentMethodCallback(oltRepository, 3);
                        composer.updateRememberedValue(transferCallback);
                    }
                    Callback2 paymentMethodCallback = (Callback2) transferCallback;
                    // Icon is built once and cached
                    ImageVector imageVector = SharedFlowFactory.accountBalanceIcon;
                    if (imageVector == null) {
                        ImageVector2 builder = new ImageVector2("Outlined.AccountBalance", false);
                        int tint = ImageVectorDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(ColorValue.black);
                        Extras extras = new Extras((byte) 0, 1);
                        extras.moveTo(6.5f, 10.0f);
                        extras.horizontalLineToRelative(-2.0f);
                        extras.verticalLineToRelative(7.0f);
                        extras.horizontalLineToRelative(2.0f);
                        extras.verticalLineToRelative(-7.0f);
                        extras.close();
                        extras.moveTo(12.5f, 10.0f);
                        extras.horizontalLineToRelative(-2.0f);
                        extras.verticalLineToRelative(7.0f);
                        extras.horizontalLineToRelative(2.0f);
                        extras.verticalLineToRelative(-7.0f);
                        extras.close();
                        extras.moveTo(21.0f, 19.0f);
                        extras.lineTo(2.0f, 19.0f);
                        extras.verticalLineToRelative(2.0f);
                        extras.horizontalLineToRelative(19.0f);
                        extras.verticalLineToRelative(-2.0f);
                        extras.close();
                        extras.moveTo(18.5f, 10.0f);
                        extras.horizontalLineToRelative(-2.0f);
                        extras.verticalLineToRelative(7.0f);
                        extras.horizontalLineToRelative(2.0f);
                        extras.verticalLineToRelative(-7.0f);
                        extras.close();
                        extras.moveTo(11.5f, 3.26f);
                        extras.lineTo(16.71f, 6.0f);
                        extras.lineTo(6.29f, 6.0f);
                        extras.lineToRelative(5.21f, -2.74f);
                        extras.moveToRelative(0.0f, -2.26f);
                        extras.lineTo(2.0f, 6.0f);
                        extras.verticalLineToRelative(2.0f);
                        extras.horizontalLineToRelative(19.0f);
                        extras.lineTo(21.0f, 6.0f);
                        extras.lineToRelative(-9.5f, -5.0f);
                        extras.close();
                        ImageVector2.addPath(builder, extras.nodes, fill);
                        imageVector = builder.build();
                        SharedFlowFactory.accountBalanceIcon = imageVector;
                    }
                    BoxKt.selectableChip("Transferencia", equals2, paymentMethodCallback, null, imageVector, false, null, composer, 6, 104);
                    // This closes the row node. Both chips must be emitted before this point to
                    // become its children.
                    composer.end(true);
                    // Each branch opens its own replace group, so switching the payment method
                    // swaps the voucher picker in or out without reusing its slots. The end(false)
                    // after the branch closes whichever group was opened.
                    if (paymentMethod.equals("TRANSFERENCIA")) {
                        composer.startReplaceGroup(1223825532);
                        Uri voucherImageUri = onuSession.voucherImageUri;
                        boolean i3 = composer.changedInstance(oltRepository);
                        Object voucherCallback = composer.rememberedValue();
                        if (i3 || voucherCallback == composer0) {
                            // Voucher, cedula and equipment pickers each remember a separate
                            // PhotoUriSetter kind (14, 15 and 16). Each one is rebuilt when the
                            // repository changes.
                            voucherCallback = new PhotoUriSetter(oltRepository, 14);
                            composer.updateRememberedValue(voucherCallback);
                        }
                        PhotoCaptureUi.PhotoPicker("Foto del comprobante *", voucherImageUri, (Function1) voucherCallback,
                                androidx.compose.foundation.layout.c.d(modifier, 1.0f), composer, 3078, 0);
                    } else {
                        composer.startReplaceGroup(1188453044);
                    }
                    composer.end(false);
                    // A divider coloured from the palette separates the payment section from the
                    // transfer section.
                    long j = paymentColors.dividerColor;
                    ComposeUiHelpers.renderColoredBox(androidx.compose.foundation.layout.b.i(modifier, 0.0f, 4.0f, 1), 0.0f, j, composer, 6, 2);
                    OnuWizardScreens.Label("Traslado de cliente", composer, 6);
                    MutableStateFlow transferringState = this.transferring;
                    // The switch shows the current flow value. Its setter is remembered without
                    // keys, so it stays bound to the flow seen on first composition.
                    boolean booleanValue = (Boolean) transferringState.getValue();
                    Object transferringSetter = composer.rememberedValue();
                    if (transferringSetter == composer0) {
                        transferringSetter = new StateSetter(transferringState, 1);
                        composer.updateRememberedValue(transferringSetter);
                    }
                    ComposeUtils.labeledSwitch("¿Este cliente se está trasladando?", booleanValue, null, false, (Function1) transferringSetter, composer,
                            24582);
                    // The address and reason fields appear only while the transfer switch is on.
                    // This state is read from the flow again rather than reusing booleanValue.
                    if ((Boolean) transferringState.getValue()) {
                        composer.startReplaceGroup(1224500743);
                        MutableStateFlow oldAddressState = this.oldAddress;
                        String oldValue = (String) oldAddressState.getValue();
                        Object oldAddressSetter = composer.rememberedValue();
                        if (oldAddressSetter == composer0) {
                            // The address and reason setters are also remembered once, keyed on
                            // nothing, and keep the flows captured on first composition.
                            oldAddressSetter = new StateSetter(oldAddressState, 2);
                            composer.updateRememberedValue(oldAddressSetter);
                        }
                        CoroutineLauncher.textField(oldValue, (Function1) oldAddressSetter, "Dirección anterior (la que deja)", null, true, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 25008, 0, 0, 8388584);
                        MutableStateFlow newAddressState = this.newAddress;
                        String newValue = (String) newAddressState.getValue();
                        Object newAddressSetter = composer.rememberedValue();
                        if (newAddressSetter == composer0) {
                            newAddressSetter = new StateSetter(newAddressState, 3);
                            composer.updateRememberedValue(newAddressSetter);
                        }
                        CoroutineLauncher.textField(newValue, (Function1) newAddressSetter, "Dirección nueva (donde se muda)", null, true, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 25008, 0, 0, 8388584);
                        String reasonValue = (String) reasonState.getValue();
                        Object reasonSetter = composer.rememberedValue();
                        if (reasonSetter == composer0) {
                            reasonSetter = new StateSetter(reasonState, 4);
                            composer.updateRememberedValue(reasonSetter);
                        }
                        CoroutineLauncher.textField(reasonValue, (Function1) reasonSetter, "Razón del traslado (opcional)", null, false, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 2, false, false, null, null, composer, 432, 100663344, 0, 8124408);
                        long j2 = paymentColors.tipColor;
                        // The lightbulb vector for the tip card is built once into a static field,
                        // the same way as the account-balance icon.
                        ImageVector imageVector2 = Equality.lightbulbIcon;
                        if (imageVector2 == null) {
                            ImageVector2 builder2 = new ImageVector2("Outlined.Lightbulb", false);
                            int tint2 = ImageVectorDefaults.defaultFillType;
                            SolidColor fill2 = new SolidColor(ColorValue.black);
                            Extras extras2 = RowKt.pathStartingAt(9.0f, 21.0f);
                            extras2.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            extras2.horizontalLineToRelative(4.0f);
                            extras2.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            extras2.verticalLineToRelative(-1.0f);
                            extras2.lineTo(9.0f, 20.0f);
                            extras2.verticalLineToRelative(1.0f);
                            extras2.close();
                            extras2.moveTo(12.0f, 2.0f);
                            extras2.curveTo(8.14f, 2.0f, 5.0f, 5.14f, 5.0f, 9.0f);
                            extras2.curveToRelative(0.0f, 2.38f, 1.19f, 4.47f, 3.0f, 5.74f);
                            extras2.lineTo(8.0f, 17.0f);
                            extras2.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            extras2.horizontalLineToRelative(6.0f);
                            extras2.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            extras2.verticalLineToRelative(-2.26f);
                            extras2.curveToRelative(1.81f, -1.27f, 3.0f, -3.36f, 3.0f, -5.74f);
                            extras2.curveToRelative(0.0f, -3.86f, -3.14f, -7.0f, -7.0f, -7.0f);
                            extras2.close();
                            extras2.moveTo(14.85f, 13.1f);
                            extras2.lineToRelative(-0.85f, 0.6f);
                            extras2.lineTo(14.0f, 16.0f);
                            extras2.horizontalLineToRelative(-4.0f);
                            extras2.verticalLineToRelative(-2.3f);
                            extras2.lineToRelative(-0.85f, -0.6f);
                            extras2.curveTo(7.8f, 12.16f, 7.0f, 10.63f, 7.0f, 9.0f);
                            extras2.curveToRelative(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f);
                            extras2.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                            extras2.curveToRelative(0.0f, 1.63f, -0.8f, 3.16f, -2.15f, 4.1f);
                            extras2.close();
                            ImageVector2.addPath(builder2, extras2.nodes, fill2);
                            imageVector2 = builder2.build();
                            Equality.lightbulbIcon = imageVector2;
                        }
                        ListsKt.infoCard("Consejo: Si estás en el nuevo domicilio del cliente, toca Refrescar GPS para actualizar la ubicación",
                                j2, null, imageVector2, null, null, composer, 6, 52);
                    } else {
                        composer.startReplaceGroup(1188453044);
                    }
                    composer.end(false);
                    // A second divider separates the transfer section from the evidence pickers.
                    long j3 = paymentColors.dividerColor;
                    ComposeUiHelpers.renderColoredBox(androidx.compose.foundation.layout.b.i(modifier, 0.0f, 4.0f, 1), 0.0f, j3, composer, 6, 2);
                    OnuWizardScreens.Label("Evidencias", composer, 6);
                    Uri cedulaImageUri = onuSession.cedulaImageUri;
                    boolean i4 = composer.changedInstance(oltRepository);
                    Object cedulaCallback = composer.rememberedValue();
                    if (i4 || cedulaCallback == composer0) {
                        cedulaCallback = new PhotoUriSetter(oltRepository, 15);
                        composer.updateRememberedValue(cedulaCallback);
                    }
                    PhotoCaptureUi.PhotoPicker("Foto de Cédula *", cedulaImageUri, (Function1) cedulaCallback, androidx.compose.foundation.layout.c.d(modifier, 1.0f),
                            composer, 3078, 0);
                    Uri equipmentImageUri = onuSession.equipmentImageUri;
                    boolean i5 = composer.changedInstance(oltRepository);
                    Object equipmentCallback = composer.rememberedValue();
                    if (i5 || equipmentCallback == composer0) {
                        equipmentCallback = new PhotoUriSetter(oltRepository, 16);
                        composer.updateRememberedValue(equipmentCallback);
                    }
                    PhotoCaptureUi.PhotoPicker("Foto del Equipo Instalado *", equipmentImageUri, (Function1) equipmentCallback,
                            androidx.compose.foundation.layout.c.d(modifier, 1.0f), composer, 3078, 0);
                }
                return unit;
            }
            case 1: {
                OnuSession onuSession = (OnuSession) this.form;
                OltRepository oltRepository = (OltRepository) this.actions;
                MutableStateFlow reasonState = (MutableStateFlow) this.reason;
                MutableStateFlow extraState = (MutableStateFlow) this.colors;
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                rowScope.getClass();
                // If the caller did not supply the rowScope change bit, it is computed from
                // composer.changed before the skip test.
                if ((((intValue2 & 6) == 0 ? intValue2 | (composer2.changed(rowScope) ? 4 : 2) : intValue2) & 0x13) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The send icon is also built on first use and kept in a static field.
                    ImageVector sendIcon = SendIcons.send;
                    if (sendIcon == null) {
                        ImageVector2 builder3 = new ImageVector2("AutoMirrored.Outlined.Send", true);
                        int tint3 = ImageVectorDefaults.defaultFillType;
                        SolidColor fill3 = new SolidColor(ColorValue.black);
                        Extras extras3 = new Extras((byte) 0, 1);
                        extras3.moveTo(4.01f, 6.03f);
                        extras3.lineToRelative(7.51f, 3.22f);
                        extras3.lineToRelative(-7.52f, -1.0f);
                        extras3.lineToRelative(0.01f, -2.22f);
                        extras3.moveToRelative(7.5f, 8.72f);
                        extras3.lineTo(4.0f, 17.97f);
                        extras3.verticalLineToRelative(-2.22f);
                        extras3.lineToRelative(7.51f, -1.0f);
                        extras3.moveTo(2.01f, 3.0f);
                        extras3.lineTo(2.0f, 10.0f);
                        extras3.lineToRelative(15.0f, 2.0f);
                        extras3.lineToRelative(-15.0f, 2.0f);
                        extras3.lineToRelative(0.01f, 7.0f);
                        extras3.lineTo(23.0f, 12.0f);
                        extras3.lineTo(2.01f, 3.0f);
                        extras3.close();
                        ImageVector2.addPath(builder3, extras3.nodes, fill3);
                        sendIcon = builder3.build();
                        SendIcons.send = sendIcon;
                    }
                    // The button receives the negated areReasonsSafe flag and the submitting flag,
                    // both read from the session on every composition.
                    boolean z3 = !onuSession.areReasonsSafe;
                    boolean submitting = onuSession.submitting;
                    // Weight with fill set to true lets the button take all remaining row width.
                    ModifierChain modifierB = rowScope.weight(modifier, 1.0f, true);
                    boolean i11 = composer2.changedInstance(oltRepository);
                    Object sendCallback = composer2.rememberedValue();
                    if (i11 || sendCallback == composer0) {
                        // The send callback captures the repository and all five flows. It is
                        // rebuilt only when the repository changes, not when this instance holds
                        // different flows.
                        sendCallback = new SendCallback(oltRepository, this.transferring, this.oldAddress, this.newAddress, reasonState, extraState, 0);
                        composer2.updateRememberedValue(sendCallback);
                    }
                    IconChipButton.button("Enviar a revisión", (Callback2) sendCallback, modifierB, sendIcon, z3, submitting, 0, composer2, 6, 64);
                }
                return unit;
            }
            default: {
                Context context = (Context) this.form;
                ActivityLauncher firstLauncher = (ActivityLauncher) this.actions;
                ActivityLauncher secondLauncher = (ActivityLauncher) this.colors;
                ActivityLauncher thirdLauncher = (ActivityLauncher) this.reason;
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                columnScope2.getClass();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ContentSlot contentSlot = BoxKt.firstLabel;
                    boolean iM = composer3.changedInstance(context);
                    MutableStateFlow transferringState = this.transferring;
                    // The first callback is rebuilt when the context, the transferring flow, or
                    // the first or second launcher changes. The address flows it captures are not
                    // part of that check.
                    boolean z4 = iM | composer3.changed(transferringState) | composer3.changedInstance(firstLauncher) | composer3.changedInstance(secondLauncher);
                    Object firstCallback = composer3.rememberedValue();
                    MutableStateFlow oldAddressState = this.oldAddress;
                    MutableStateFlow newAddressState = this.newAddress;
                    if (z4 || firstCallback == composer0) {
                        firstCallback = new SendCallback(oldAddressState, context, secondLauncher, firstLauncher, transferringState, newAddressState);
                        composer3.updateRememberedValue(firstCallback);
                    }
                    ButtonKt.slotButton(contentSlot, (Callback2) firstCallback, null, BoxKt.firstIcon, false, null, null, composer3, 3078);
                    ContentSlot contentSlot2 = BoxKt.secondLabel;
                    // The second callback is keyed only on the third launcher.
                    boolean iM2 = composer3.changedInstance(thirdLauncher);
                    Object secondCallback = composer3.rememberedValue();
                    if (iM2 || secondCallback == composer0) {
                        secondCallback = new ActionTask(oldAddressState, thirdLauncher, newAddressState);
                        composer3.updateRememberedValue(secondCallback);
                    }
                    ButtonKt.slotButton(contentSlot2, (Callback2) secondCallback, null, BoxKt.secondIcon, false, null, null, composer3, 3078);
                }
                return unit;
            }
        }
    }

    /**
     * Kind 2 builds the two launcher buttons. Here reason holds the third launcher, not a flow.
     */
    public PaymentFormContent(Context context, MutableStateFlow transferring, ActivityLauncher firstLauncher, ActivityLauncher secondLauncher, ActivityLauncher thirdLauncher, MutableStateFlow oldAddress, MutableStateFlow newAddress) {
        this.kind = 2;
        this.form = context;
        this.transferring = transferring;
        this.actions = firstLauncher;
        this.colors = secondLauncher;
        this.reason = thirdLauncher;
        this.oldAddress = oldAddress;
        this.newAddress = newAddress;
    }
}
