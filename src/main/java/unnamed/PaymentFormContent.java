/*
 * Supplies the body of a Compose column lambda, called with the column scope, the composer and the
 * change flags, and picks what to emit from the kind set by the constructor that was used. Kind 0
 * builds a payment form from an OnuSession: cash and transfer chips, a voucher photo picker shown
 * only for transfer, a switch that reveals old address, new address and reason fields, and two
 * evidence photo pickers. Kind 2 emits two dropdown menu items whose click handlers capture a
 * Context, three activity launchers and the address states, and kind 1 emits nothing. Click and
 * edit handlers are cached in composer slots, and the MutableState fields are shared with the
 * caller, so edits flow back into the next recomposition.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.outlined.SendKt;
import androidx.compose.material.icons.outlined.AccountBalanceKt;
import androidx.compose.material.icons.outlined.LightbulbKt;
import androidx.compose.material.icons.outlined.PaymentsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentFormContent implements Function3 {
    /**
     * Branch selector for invoke. The two session constructors set 0 and 1, and the Context
     * constructor sets 2. Invoke sends any value other than 0 or 1 to the dropdown branch.
     */
    public final int kind;
    /**
     * actions, colors, form and reason are typed Object because each kind stores different types
     * in them. Invoke casts them back per branch, so a field filled by one constructor and read
     * under another kind would throw ClassCastException.
     */
    public final Object actions;
    public final Object colors;
    public final Object form;
    public final MutableState newAddress;
    public final MutableState oldAddress;
    public final Object reason;
    public final MutableState transferring;

    /**
     * Kind 1 constructor. extraState is kept in colors and reason holds a MutableState, but the
     * kind 1 branch of invoke reads none of these fields.
     */
    public PaymentFormContent(OnuSession currentSession, OltRepository viewModel, MutableState transferring, MutableState oldAddress, MutableState newAddress, MutableState reason, MutableState extraState) {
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
     * Kind 0 constructor. Unlike kind 1, the third argument is the PaymentColors whose divider and
     * info colors feed the dividers and the tip banner.
     */
    public PaymentFormContent(OnuSession currentSession, OltRepository viewModel, PaymentColors paymentColors, MutableState transferring, MutableState oldAddress, MutableState newAddress, MutableState reason) {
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
        // Empty Modifier used as the base for the Row, fillMaxWidth and padding modifiers below.
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Composer's empty marker. rememberedValue returns it for a slot that was never written,
        // which is how each cached handler below gets created on first composition.
        Object composer0 = Composer.Companion.getEmpty();
        switch (this.kind) {
            case 0: {
                OnuSession onuSession = (OnuSession) this.form;
                OltRepository oltRepository = (OltRepository) this.actions;
                PaymentColors paymentColors = (PaymentColors) this.colors;
                MutableState reasonState = (MutableState) this.reason;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Throws NullPointerException at once if the scope passed in is null.
                columnScope.getClass();
                // Skips the whole body only when the flags have bit 16 set and bit 1 clear and the
                // composer allows skipping. For example, 16 & 17 is 16 and may skip, while 17 & 17
                // is 17 and always recomposes.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    OnuWizardScreens.Label("Forma de pago *", composer, 6);
                    // Row holding the two payment method chips
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(8.0f), Alignment.Companion.getTop(), composer, 6);
                    // The Row is emitted inline as a layout node, so its key hash, composition
                    // locals and materialized modifier are captured before the node is started.
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // First composition creates the node and later passes reuse the existing one.
                    // Either way the node is closed by endNode after the second chip.
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only on insertion or when it differs from the slot,
                    // so an unchanged hash causes no node update.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        composer.updateRememberedValue(keyHash);
                        composer.apply(keyHash, keyHashSetter);
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), rowModifier);
                    // The chips compare against the exact strings EFECTIVO and TRANSFERENCIA. Any
                    // other value leaves both chips unselected, and a null method throws
                    // NullPointerException here.
                    String paymentMethod = onuSession.paymentMethod;
                    boolean equals = paymentMethod.equals("EFECTIVO");
                    // Each chip handler is rebuilt when the repository instance changes or the
                    // slot is still empty, so the handler targets the current OltRepository.
                    boolean i1 = composer.changedInstance(oltRepository);
                    Object cashCallback = composer.rememberedValue();
                    if (i1 || cashCallback == composer0) {
                        cashCallback = new PaymentMethodCallback(oltRepository, 2);
                        composer.updateRememberedValue(cashCallback);
                    }
                    Chips.selectableChip("Efectivo", equals, (Function0) cashCallback, Modifier.Companion, PaymentsKt.getPayments(Icons.Outlined.INSTANCE), false, null, composer, 6, 104);
                    boolean equals2 = paymentMethod.equals("TRANSFERENCIA");
                    boolean i2 = composer.changedInstance(oltRepository);
                    Object transferCallback = composer.rememberedValue();
                    if (i2 || transferCallback == composer0) {
                        transferCallback = new PaymentMethodCallback(oltRepository, 3);
                        composer.updateRememberedValue(transferCallback);
                    }
                    Function0 paymentMethodCallback = (Function0) transferCallback;
                    // Icon is built once and cached
                    ImageVector imageVector = AccountBalanceKt.getAccountBalance(Icons.Outlined.INSTANCE);
                    Chips.selectableChip("Transferencia", equals2, paymentMethodCallback, Modifier.Companion, imageVector, false, null, composer, 6, 104);
                    // Closing the node here keeps the voucher picker, the dividers and the later
                    // sections outside the Row, stacked in the column.
                    composer.endNode();
                    // The voucher picker appears only for transfer. The two branches use different
                    // group keys, so switching the method drops the picker's slots instead of
                    // reusing them for another layout.
                    if (paymentMethod.equals("TRANSFERENCIA")) {
                        composer.startReplaceGroup(1223825532);
                        Uri voucherImageUri = onuSession.voucherImageUri;
                        boolean i3 = composer.changedInstance(oltRepository);
                        Object voucherCallback = composer.rememberedValue();
                        if (i3 || voucherCallback == composer0) {
                            voucherCallback = new PhotoUriSetter(oltRepository, 14);
                            composer.updateRememberedValue(voucherCallback);
                        }
                        PhotoCaptureUi.photoPicker("Foto del comprobante *", voucherImageUri, (Function1) voucherCallback,
                                SizeKt.fillMaxWidth(modifier, 1.0f), composer, 3078, 0);
                    } else {
                        composer.startReplaceGroup(1188453044);
                    }
                    // A single endReplaceGroup closes whichever group either branch opened, which
                    // keeps starts and ends balanced.
                    composer.endReplaceGroup();
                    long j = paymentColors.divider;
                    MaterialParts.horizontalDivider(LayoutModifiers.padding(modifier, 0.0f, 4.0f), j, composer, 0);
                    OnuWizardScreens.Label("Traslado de cliente", composer, 6);
                    MutableState transferringState = this.transferring;
                    boolean booleanValue = (Boolean) transferringState.getValue();
                    Object transferringSetter = composer.rememberedValue();
                    // This setter is guarded only by the empty-slot check, so it is created once
                    // for this slot and is not rebuilt when the state instance changes.
                    if (transferringSetter == composer0) {
                        transferringSetter = new StateSetter(transferringState, 1);
                        composer.updateRememberedValue(transferringSetter);
                    }
                    CheckboxRows.switchRow("¿Este cliente se está trasladando?", booleanValue, (Function1) transferringSetter, composer,
                            390);
                    // Reading the state during composition subscribes to it. Flipping the switch
                    // therefore recomposes this lambda and shows or removes the three move fields
                    // and the tip banner.
                    if ((Boolean) transferringState.getValue()) {
                        composer.startReplaceGroup(1224500743);
                        MutableState oldAddressState = this.oldAddress;
                        String oldValue = (String) oldAddressState.getValue();
                        Object oldAddressSetter = composer.rememberedValue();
                        if (oldAddressSetter == composer0) {
                            oldAddressSetter = new StateSetter(oldAddressState, 2);
                            composer.updateRememberedValue(oldAddressSetter);
                        }
                        TextFields.outlinedField(oldValue, (Function1) oldAddressSetter, "Dirección anterior (la que deja)", null, true, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 25008, 0, 0, 8388584);
                        MutableState newAddressState = this.newAddress;
                        String newValue = (String) newAddressState.getValue();
                        Object newAddressSetter = composer.rememberedValue();
                        if (newAddressSetter == composer0) {
                            newAddressSetter = new StateSetter(newAddressState, 3);
                            composer.updateRememberedValue(newAddressSetter);
                        }
                        TextFields.outlinedField(newValue, (Function1) newAddressSetter, "Dirección nueva (donde se muda)", null, true, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 25008, 0, 0, 8388584);
                        // reasonState is the reason field cast at the top of the branch. Its
                        // setter follows the same once-per-slot rule as the address setters.
                        String reasonValue = (String) reasonState.getValue();
                        Object reasonSetter = composer.rememberedValue();
                        if (reasonSetter == composer0) {
                            reasonSetter = new StateSetter(reasonState, 4);
                            composer.updateRememberedValue(reasonSetter);
                        }
                        TextFields.outlinedField(reasonValue, (Function1) reasonSetter, "Razón del traslado (opcional)", null, false, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 2, false, false, null, null, composer, 432, 100663344, 0, 8124408);
                        long j2 = paymentColors.info;
                        ImageVector imageVector2 = LightbulbKt.getLightbulb(Icons.Outlined.INSTANCE);
                        MessageBanners.messageBanner("Consejo: Si estás en el nuevo domicilio del cliente, toca Refrescar GPS para actualizar la ubicación",
                                j2, null, imageVector2, null, null, composer, 6, 52);
                    } else {
                        // Empty group for the not-moving case, closed by the shared
                        // endReplaceGroup below.
                        composer.startReplaceGroup(1188453044);
                    }
                    composer.endReplaceGroup();
                    long j3 = paymentColors.divider;
                    MaterialParts.horizontalDivider(LayoutModifiers.padding(modifier, 0.0f, 4.0f), j3, composer, 0);
                    OnuWizardScreens.Label("Evidencias", composer, 6);
                    // The evidence pickers sit outside any condition, so both appear for every
                    // payment method and every move setting.
                    Uri cedulaImageUri = onuSession.cedulaImageUri;
                    boolean i4 = composer.changedInstance(oltRepository);
                    Object cedulaCallback = composer.rememberedValue();
                    if (i4 || cedulaCallback == composer0) {
                        cedulaCallback = new PhotoUriSetter(oltRepository, 15);
                        composer.updateRememberedValue(cedulaCallback);
                    }
                    PhotoCaptureUi.photoPicker("Foto de Cédula *", cedulaImageUri, (Function1) cedulaCallback, SizeKt.fillMaxWidth(modifier, 1.0f),
                            composer, 3078, 0);
                    Uri equipmentImageUri = onuSession.equipmentImageUri;
                    boolean i5 = composer.changedInstance(oltRepository);
                    Object equipmentCallback = composer.rememberedValue();
                    if (i5 || equipmentCallback == composer0) {
                        equipmentCallback = new PhotoUriSetter(oltRepository, 16);
                        composer.updateRememberedValue(equipmentCallback);
                    }
                    PhotoCaptureUi.photoPicker("Foto del Equipo Instalado *", equipmentImageUri, (Function1) equipmentCallback,
                            SizeKt.fillMaxWidth(modifier, 1.0f), composer, 3078, 0);
                }
                // Unit is returned whether the body ran or was skipped.
                return unit;
            }
            case 1:
                // Left out of the build: see PaymentFormContentInternals.java in src/pending.
                return unit;
            // Kind 2. The fields hold a Context and three ActivityResultLaunchers, as set by the
            // last constructor.
            default: {
                Context context = (Context) this.form;
                ActivityResultLauncher firstLauncher = (ActivityResultLauncher) this.actions;
                ActivityResultLauncher secondLauncher = (ActivityResultLauncher) this.colors;
                ActivityResultLauncher thirdLauncher = (ActivityResultLauncher) this.reason;
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                columnScope2.getClass();
                if ((intValue3 & 17) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The label and icon composables for both menu items come from PhotoChoices
                    // fields.
                    Function2 contentSlot = (Function2) PhotoChoices.firstLabel;
                    boolean iM = composer3.changedInstance(context);
                    MutableState transferringState = this.transferring;
                    // The non-short-circuit | makes every changed and changedInstance call run on
                    // each pass. Each call consumes a composer slot, so skipping one would shift
                    // the later slots. The handler is rebuilt if any of the four inputs changed.
                    boolean z4 = iM | composer3.changed(transferringState) | composer3.changedInstance(firstLauncher) | composer3.changedInstance(secondLauncher);
                    Object firstCallback = composer3.rememberedValue();
                    MutableState oldAddressState = this.oldAddress;
                    MutableState newAddressState = this.newAddress;
                    if (z4 || firstCallback == composer0) {
                        // SendCallback also captures both address states, but they are not part of
                        // the change check above.
                        firstCallback = new SendCallback(oldAddressState, context, secondLauncher, firstLauncher, transferringState, newAddressState);
                        composer3.updateRememberedValue(firstCallback);
                    }
                    // Material3 DropdownMenuItem with firstIcon as the leading icon, no trailing
                    // icon, and enabled set to true.
                    AndroidMenu_androidKt.DropdownMenuItem(contentSlot, (Function0) firstCallback, Modifier.Companion, (Function2) PhotoChoices.firstIcon, null, true, null, null, null, composer3, 3078, 500);
                    Function2 contentSlot2 = (Function2) PhotoChoices.secondLabel;
                    boolean iM2 = composer3.changedInstance(thirdLauncher);
                    Object secondCallback = composer3.rememberedValue();
                    // Rebuilt only when thirdLauncher changes or the slot is empty. The address
                    // states it also captures are not checked.
                    if (iM2 || secondCallback == composer0) {
                        secondCallback = new ActionTask(oldAddressState, thirdLauncher, newAddressState);
                        composer3.updateRememberedValue(secondCallback);
                    }
                    AndroidMenu_androidKt.DropdownMenuItem(contentSlot2, (Function0) secondCallback, Modifier.Companion, (Function2) PhotoChoices.secondIcon, null, true, null, null, null, composer3, 3078, 500);
                }
                return unit;
            }
        }
    }

    /**
     * Kind 2 constructor. The three launchers go into actions, colors and reason and the context
     * into form, matching the casts in the default branch.
     */
    public PaymentFormContent(Context context, MutableState transferring, ActivityResultLauncher firstLauncher, ActivityResultLauncher secondLauncher, ActivityResultLauncher thirdLauncher, MutableState oldAddress, MutableState newAddress) {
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
