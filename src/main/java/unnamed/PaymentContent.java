package unnamed;

import android.net.Uri;

import com.android.system.nexus_isp.data.model.RetiralItem;
import com.android.system.nexus_isp.data.model.RetornoPrices;
import com.android.system.nexus_isp.data.model.RetornoQr;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.QrCode2Kt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Contenido del paso de pago: precio, método de pago, QR de transferencia,
// foto del comprobante y nota.
public final class PaymentContent implements Function2 {
    public final RetiralItem item;
    public final PaymentColors styles;
    public final Function1 onToggleQr;
    public final MutableState prices;
    public final MutableState priceError;
    public final MutableState paymentMethod;
    public final MutableState showQr;
    public final MutableState qrState;
    public final MutableState qrErrorState;
    public final MutableState photoUri;
    public final MutableState note;
    public final MutableState paymentError;

    public PaymentContent(RetiralItem item, PaymentColors styles, Function1 onToggleQr, MutableState prices,
            MutableState priceError, MutableState paymentMethod, MutableState showQr,
            MutableState qrState, MutableState qrErrorState, MutableState photoUri,
            MutableState note, MutableState paymentError) {
        this.item = item;
        this.styles = styles;
        this.onToggleQr = onToggleQr;
        this.prices = prices;
        this.priceError = priceError;
        this.paymentMethod = paymentMethod;
        this.showQr = showQr;
        this.qrState = qrState;
        this.qrErrorState = qrErrorState;
        this.photoUri = photoUri;
        this.note = note;
        this.paymentError = paymentError;
    }

    /**
     * Builds the whole payment column; the returned value carries no data and exists only to
     * satisfy the two-argument function shape.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer ctx = (Composer) composer;
        // Low two bits equal to 2 mean no parameter changed; if the composer is also skipping, the
        // whole group is reused unchanged.
        if ((((Integer) changed).intValue() & 3) == 2 && ctx.getSkipping()) {
            ctx.skipToGroupEnd();
        } else {
            ScrollState scroll = ScrollKt.rememberScrollState(0, ctx, 0, 1);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = ScrollKt.verticalScroll(modifier, scroll, true, null, false);
            Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(8.0F);
            Alignment.Horizontal start = Alignment.Companion.getStart();
            // The trailing 6 is a changed-bits mask passed through to the layout helper, not a
            // size.
            MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(spacing, start, ctx, 6);
            int keyHash = ctx.getCompoundKeyHash();
            CompositionLocalMap locals = ctx.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(ctx, columnModifier);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // Every startNode must be matched by an endGroup(true) further down; here the outer
            // column closes at the final endGroup(true).
            ctx.startReusableNode();
            // While inserting a node is created, otherwise the existing node is reused, so
            // composition stays aligned with the tree.
            if (ctx.getInserting()) {
                ctx.createNode(constructor);
            } else {
                ctx.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(ctx, setMeasurePolicy, columnLayout);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(ctx, setLocals, locals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Key hash is only written when new or different, avoiding a node update on every
            // recomposition.
            if (ctx.getInserting() || !Intrinsics.areEqual(ctx.rememberedValue(), keyHash)) {
                ctx.updateRememberedValue(keyHash);
                ctx.apply(keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(ctx, setModifier, materialized);
            // Tarjeta del cliente
            String fullName = item.getFullName();
            // A missing name falls back to the generic "Cliente" label so the card is never empty.
            String name = fullName == null ? "Cliente" : fullName;
            TextStyle labelLarge = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getLabelLarge();
            PaymentColors colors = styles;
            TextComposables.text(name, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge,
                    ctx, 0, 0, 65530);
            // Three mutually exclusive states: prices loaded, price error, or still loading
            // (shimmer placeholder).
            RetornoPrices currentPrices = (RetornoPrices) prices.getValue();
            if (currentPrices != null) {
                // Each branch opens its own group with a distinct key so switching branches
                // replaces content instead of reusing slots.
                ctx.startReplaceGroup(-2049309463);
                MeasurePolicy pricesLayout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), start, ctx, 0);
                int pricesKeyHash = ctx.getCompoundKeyHash();
                CompositionLocalMap pricesLocals = ctx.getCurrentCompositionLocalMap();
                Modifier pricesModifier = ComposedModifierKt.materializeModifier(ctx, modifier);
                ctx.startReusableNode();
                if (ctx.getInserting()) {
                    ctx.createNode(constructor);
                } else {
                    ctx.useNode();
                }
                NodeUpdater.set(ctx, setMeasurePolicy, pricesLayout);
                NodeUpdater.set(ctx, setLocals, pricesLocals);
                if (ctx.getInserting() || !Intrinsics.areEqual(ctx.rememberedValue(), pricesKeyHash)) {
                    ctx.updateRememberedValue(pricesKeyHash);
                    ctx.apply(pricesKeyHash, setKeyHash);
                }
                NodeUpdater.set(ctx, setModifier, pricesModifier);
                String planLine = "Plan " + currentPrices.getPlanName() + ": "
                        + PriceFormat.toPrice(currentPrices.getPlanPrice());
                TextStyle labelSmall = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                TextComposables.text(planLine, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelSmall, ctx, 0, 0, 65530);
                String promoLine = "Paga este mes: ".concat(PriceFormat.toPrice(currentPrices.getPromoPrice()));
                TextStyle promoStyle = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getLabelLarge();
                FontWeight bold = FontWeight.Companion.getBold();
                TextComposables.text(promoLine, null, colors.primary, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        promoStyle, ctx, 196608, 0, 65498);
                TextStyle bodySmall = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getBodySmall();
                TextComposables.text("Desde el mes siguiente vuelve a su tarifa normal.", null, colors.textSecondary, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, ctx, 6, 0, 65530);
                // Closes the price column node (true) and then the branch group (false); this
                // order must mirror the starts.
                ctx.endNode();
                ctx.endReplaceGroup();
            } else if ((Boolean) priceError.getValue()) {
                ctx.startReplaceGroup(896709069);
                TextStyle labelSmall = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                TextComposables.text("No se pudo calcular el precio. Revisa la conexión e intenta de nuevo.", null,
                        colors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelSmall, ctx, 6, 0, 65530);
                ctx.endReplaceGroup();
            } else {
                ctx.startReplaceGroup(-2049276085);
                Modifier loaderModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                Shimmers.ShimmerCard(0.0F, 0, 6, 24, colors.surface, colors.outline, ctx, loaderModifier);
                ctx.endReplaceGroup();
            }
            SpacerKt.Spacer(LayoutModifiers.size(modifier, 4.0F), ctx, 0);
            TextStyle titleMedium = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getTitleMedium();
            TextComposables.text("¿Cómo va a pagar?", null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, titleMedium, ctx, 6, 0, 65530);
            // Fila con los botones de método de pago
            MeasurePolicy rowLayout = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(8.0F), Alignment.Companion.getTop(), ctx, 6);
            int rowKeyHash = ctx.getCompoundKeyHash();
            CompositionLocalMap rowLocals = ctx.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(ctx, modifier);
            ctx.startReusableNode();
            if (ctx.getInserting()) {
                ctx.createNode(constructor);
            } else {
                ctx.useNode();
            }
            NodeUpdater.set(ctx, setMeasurePolicy, rowLayout);
            NodeUpdater.set(ctx, setLocals, rowLocals);
            if (ctx.getInserting() || !Intrinsics.areEqual(ctx.rememberedValue(), rowKeyHash)) {
                ctx.updateRememberedValue(rowKeyHash);
                ctx.apply(rowKeyHash, setKeyHash);
            }
            NodeUpdater.set(ctx, setModifier, rowModifier);
            MutableState method = paymentMethod;
            // Selection is compared against the literal strings "efectivo" and "transferencia";
            // any other value selects neither button.
            boolean cashSelected = Intrinsics.areEqual((String) method.getValue(), "efectivo");
            // Click handlers are remembered once per slot; since the state object never changes,
            // they are never rebuilt.
            Object cashClick = ctx.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (cashClick == empty) {
                // The second argument picks the value the lambda writes; 18 and 19 distinguish
                // cash from transfer.
                cashClick = new SelectionLambda(method, 18);
                ctx.updateRememberedValue(cashClick);
            }
            Buttons.selectableChip("Efectivo", cashSelected, (Function0) cashClick, null, null,
                    ctx, 390, 120);
            boolean transferSelected = Intrinsics.areEqual((String) method.getValue(), "transferencia");
            Object transferClick = ctx.rememberedValue();
            if (transferClick == empty) {
                transferClick = new SelectionLambda(method, 19);
                ctx.updateRememberedValue(transferClick);
            }
            Buttons.selectableChip("Transferencia", transferSelected, (Function0) transferClick, null, null,
                    ctx, 390, 120);
            // Ends the payment button row node opened before the buttons.
            ctx.endNode();
            // Cash hint only; when not cash an empty group with another key keeps the slot count
            // stable.
            if (Intrinsics.areEqual((String) method.getValue(), "efectivo")) {
                ctx.startReplaceGroup(897829967);
                TextStyle bodySmall = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getBodySmall();
                TextComposables.text(
                        "Recibe el efectivo y entrégalo en la oficina. Oficina registra el pago y el servicio vuelve solo.",
                        null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, ctx, 6, 0,
                        65530);
            } else {
                // Key 889384265 is reused by several empty branches; each is a placeholder so
                // start/end pairs stay balanced.
                ctx.startReplaceGroup(889384265);
            }
            ctx.endReplaceGroup();
            if (Intrinsics.areEqual((String) method.getValue(), "transferencia")) {
                ctx.startReplaceGroup(898248219);
                MutableState qrVisible = showQr;
                String toggleLabel = ((Boolean) qrVisible.getValue()).booleanValue() ? "Ocultar QR" : "Mostrar QR de pago";
                // Icono del QR, se construye una sola vez y queda en caché
                ImageVector qrIcon = QrCode2Kt.getQrCode2(Icons.Outlined.INSTANCE);
                Modifier buttonModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                Function1 toggle = onToggleQr;
                // Handler is rebuilt when the toggle callback changes, since the remembered lambda
                // captures it.
                boolean toggleChanged = ctx.changed(toggle);
                Object toggleClick = ctx.rememberedValue();
                MutableState qr = qrState;
                MutableState qrError = qrErrorState;
                // The lambda also captures the QR and QR error states, so pressing it can act on
                // visibility and loading together.
                if (toggleChanged || toggleClick == empty) {
                    QrClickLambda click = new QrClickLambda(toggle, qrVisible, qr, qrError, 3);
                    ctx.updateRememberedValue(click);
                    toggleClick = click;
                }
                Buttons.labeledButton(toggleLabel, (Function0) toggleClick, buttonModifier, qrIcon, false, false,
                        0, ctx, 384, 112);
                // QR body shows only while visible, again choosing between data, error message and
                // loading shimmer.
                if ((Boolean) qrVisible.getValue()) {
                    ctx.startReplaceGroup(898888307);
                    RetornoQr currentQr = (RetornoQr) qr.getValue();
                    if (currentQr != null) {
                        ctx.startReplaceGroup(898965373);
                        Modifier qrColumnModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                        Alignment.Horizontal center = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy qrLayout = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(4.0F), center, ctx, 54);
                        int qrKeyHash = ctx.getCompoundKeyHash();
                        CompositionLocalMap qrLocals = ctx.getCurrentCompositionLocalMap();
                        Modifier qrMaterialized = ComposedModifierKt.materializeModifier(ctx, qrColumnModifier);
                        ctx.startReusableNode();
                        if (ctx.getInserting()) {
                            ctx.createNode(constructor);
                        } else {
                            ctx.useNode();
                        }
                        NodeUpdater.set(ctx, setMeasurePolicy, qrLayout);
                        NodeUpdater.set(ctx, setLocals, qrLocals);
                        if (ctx.getInserting() || !Intrinsics.areEqual(ctx.rememberedValue(), qrKeyHash)) {
                            ctx.updateRememberedValue(qrKeyHash);
                            ctx.apply(qrKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(ctx, setModifier, qrMaterialized);
                        // A blank title shows nothing; the empty group keeps the group structure
                        // identical either way.
                        if (!StringsKt.isBlank(currentQr.getTitle())) {
                            ctx.startReplaceGroup(-820927838);
                            String title = currentQr.getTitle();
                            TextStyle titleStyle = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                            TextComposables.text(title, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                    0, null, titleStyle, ctx, 0, 0, 65530);
                        } else {
                            ctx.startReplaceGroup(-830766866);
                        }
                        ctx.endReplaceGroup();
                        // Image is 240 wide, clipped rounded, filled with the QR background and
                        // padded 8 around.
                        ImageKt.Image(ImageLoaders.rememberPainter(currentQr.getQrUrl(), ctx, 0), "QR de pago",
                                LayoutModifiers.padding(LayoutModifiers.background(ClipKt.clip(LayoutModifiers.size(modifier,
                                240.0F), CardShapes.rounded), colors.surface, RectangleShapeKt.getRectangleShape()), 8.0F), null,
                                ContentScale.Companion.getFit(), 0.0F, null, ctx, 24624, 104);
                        // Banco · tipo de cuenta · número, omitiendo los vacíos
                        Iterable accountParts = CollectionsKt.listOf(new String[]{currentQr.getBankName(),
                                currentQr.getAccountType(), currentQr.getAccountNumber()});
                        ArrayList list = new ArrayList<>();
                        for (Object part : accountParts) {
                            if (!StringsKt.isBlank((String) part)) {
                                list.add(part);
                            }
                        }
                        // If every part is blank the joined line is empty and no text is drawn.
                        String linea = CollectionsKt.joinToString(list, " \u00b7 ", "", "", -1, "...", null);
                        if (!StringsKt.isBlank(linea)) {
                            ctx.startReplaceGroup(-819858400);
                            TextStyle bodySmall = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getBodySmall();
                            TextComposables.text(linea, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                                    0, 0, null, bodySmall, ctx, 0, 0, 65530);
                        } else {
                            ctx.startReplaceGroup(-830766866);
                        }
                        ctx.endReplaceGroup();
                        if (!StringsKt.isBlank(currentQr.getAccountHolder())) {
                            ctx.startReplaceGroup(-819654730);
                            String accountHolder = currentQr.getAccountHolder();
                            TextStyle bodySmall = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getBodySmall();
                            TextComposables.text(accountHolder, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, bodySmall, ctx, 0, 0, 65530);
                            ctx.endReplaceGroup();
                        } else {
                            ctx.startReplaceGroup(-830766866);
                            ctx.endReplaceGroup();
                        }
                        // Closes the QR column node, then the group of the loaded-QR branch.
                        ctx.endNode();
                        ctx.endReplaceGroup();
                    } else if ((String) qrError.getValue() != null) {
                        ctx.startReplaceGroup(900717927);
                        String errorValue = (String) qrError.getValue();
                        // Defensive empty fallback, though the branch already requires a non-null
                        // error.
                        String errorText = errorValue == null ? "" : errorValue;
                        TextStyle labelSmall = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                        TextComposables.text(errorText, null, colors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                                0, null, labelSmall, ctx, 0, 0, 65530);
                        ctx.endReplaceGroup();
                    } else {
                        ctx.startReplaceGroup(-2049147285);
                        Modifier loaderModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                        Shimmers.ShimmerCard(0.0F, 0, 6, 24, colors.surface, colors.outline, ctx, loaderModifier);
                        ctx.endReplaceGroup();
                    }
                } else {
                    ctx.startReplaceGroup(889384265);
                }
                ctx.endReplaceGroup();
                // The receipt photo picker appears only for transfer payments.
                MutableState photo = photoUri;
                Uri currentPhoto = (Uri) photo.getValue();
                Object photoChange = ctx.rememberedValue();
                if (photoChange == empty) {
                    photoChange = new StateSetter(photo, 10);
                    ctx.updateRememberedValue(photoChange);
                }
                PhotoCaptureUi.photoPicker("Foto del comprobante (opcional)", currentPhoto, (Function1) photoChange,
                        null, ctx, 390, 8);
            } else {
                ctx.startReplaceGroup(889384265);
            }
            ctx.endReplaceGroup();
            // The note field is always shown, whatever the payment method.
            MutableState noteState = note;
            String currentNote = (String) noteState.getValue();
            Object noteChange = ctx.rememberedValue();
            if (noteChange == empty) {
                noteChange = new StateSetter(noteState, 11);
                ctx.updateRememberedValue(noteChange);
            }
            CoroutineLauncher.OutlinedTextField(currentNote, (Function1) noteChange, "Nota (opcional)", null, false,
                    null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null,
                    ctx, 432, 48, 0, 8386552);
            // The error group keys differ by one so showing or hiding the error changes slots
            // cleanly.
            String shownError = (String) paymentError.getValue();
            if (shownError == null) {
                ctx.startReplaceGroup(901666619);
            } else {
                ctx.startReplaceGroup(901666620);
                TextStyle labelSmall = ((Typography) ctx.consume(TypographyKt.getLocalTypography())).getLabelSmall();
                TextComposables.text(shownError, null, colors.error, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        labelSmall, ctx, 0, 0, 65530);
            }
            ctx.endReplaceGroup();
            // Closes the outer column node opened at the start of the content.
            ctx.endNode();
        }
        return Unit.INSTANCE;
    }
}
