package unnamed;

import android.net.Uri;

import com.android.system.nexus_isp.data.model.RetiralItem;
import com.android.system.nexus_isp.data.model.RetornoPrices;
import com.android.system.nexus_isp.data.model.RetornoQr;

import java.util.ArrayList;

// Contenido del paso de pago: precio, método de pago, QR de transferencia,
// foto del comprobante y nota.
public final class PaymentContent implements TwoArgFunction {
    public final RetiralItem item;
    public final PaymentColors styles;
    public final OneArgFunction onToggleQr;
    public final MutableValueState prices;
    public final MutableValueState priceError;
    public final MutableValueState paymentMethod;
    public final MutableValueState showQr;
    public final MutableValueState qrState;
    public final MutableValueState qrErrorState;
    public final MutableValueState photoUri;
    public final MutableValueState note;
    public final MutableValueState paymentError;

    public PaymentContent(RetiralItem item, PaymentColors styles, OneArgFunction onToggleQr, MutableValueState prices,
            MutableValueState priceError, MutableValueState paymentMethod, MutableValueState showQr,
            MutableValueState qrState, MutableValueState qrErrorState, MutableValueState photoUri,
            MutableValueState note, MutableValueState paymentError) {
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
        ComposeContext ctx = (ComposeContext) composer;
        // Low two bits equal to 2 mean no parameter changed; if the composer is also skipping, the
        // whole group is reused unchanged.
        if ((((Integer) changed).intValue() & 3) == 2 && ctx.isSkipping()) {
            ctx.skipGroup();
        } else {
            ScrollPosition scroll = ScrollModifiers.rememberScrollPosition(ctx);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier columnModifier = ScrollModifiers.verticalScroll(modifier, scroll);
            SpacedArrangement spacing = new SpacedArrangement(8.0F);
            HorizontalAlignment start = Alignments.START;
            // The trailing 6 is a changed-bits mask passed through to the layout helper, not a
            // size.
            ColumnLayout columnLayout = ColumnLayouts.measurePolicy(spacing, start, ctx, 6);
            int keyHash = ctx.compoundKey;
            LocalsMap locals = ctx.currentLocals();
            UiModifier materialized = ComposeUi.materialize(ctx, columnModifier);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // Every startNode must be matched by an endGroup(true) further down; here the outer
            // column closes at the final endGroup(true).
            ctx.startNode();
            // While inserting a node is created, otherwise the existing node is reused, so
            // composition stays aligned with the tree.
            if (ctx.inserting) {
                ctx.createNode(constructor);
            } else {
                ctx.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
            ComposeSupport.set(ctx, setMeasurePolicy, columnLayout);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            ComposeSupport.set(ctx, setLocals, locals);
            NodeSetter setKeyHash = NodeSetters.SET_KEY_HASH;
            // Key hash is only written when new or different, avoiding a node update on every
            // recomposition.
            if (ctx.inserting || !Equality.areEqual(ctx.rememberedValue(), keyHash)) {
                ComposeHelpers.updateKeyHash(keyHash, ctx, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            ComposeSupport.set(ctx, setModifier, materialized);
            // Tarjeta del cliente
            String fullName = item.getFullName();
            // A missing name falls back to the generic "Cliente" label so the card is never empty.
            String name = fullName == null ? "Cliente" : fullName;
            TextStyleSpec labelLarge = ThemeAccess.typography(ctx).labelLarge;
            PaymentColors colors = styles;
            TextComponents.Text(name, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelLarge,
                    ctx, 0, 0, 65530);
            // Three mutually exclusive states: prices loaded, price error, or still loading
            // (shimmer placeholder).
            RetornoPrices currentPrices = (RetornoPrices) prices.getValue();
            if (currentPrices != null) {
                // Each branch opens its own group with a distinct key so switching branches
                // replaces content instead of reusing slots.
                ctx.startGroup(-2049309463);
                ColumnLayout pricesLayout = ColumnLayouts.measurePolicy(Arrangements.CENTER, start, ctx, 0);
                int pricesKeyHash = ctx.compoundKey;
                LocalsMap pricesLocals = ctx.currentLocals();
                UiModifier pricesModifier = ComposeUi.materialize(ctx, modifier);
                ctx.startNode();
                if (ctx.inserting) {
                    ctx.createNode(constructor);
                } else {
                    ctx.useNode();
                }
                ComposeSupport.set(ctx, setMeasurePolicy, pricesLayout);
                ComposeSupport.set(ctx, setLocals, pricesLocals);
                if (ctx.inserting || !Equality.areEqual(ctx.rememberedValue(), pricesKeyHash)) {
                    ComposeHelpers.updateKeyHash(pricesKeyHash, ctx, pricesKeyHash, setKeyHash);
                }
                ComposeSupport.set(ctx, setModifier, pricesModifier);
                String planLine = ComposeHelpers.concat("Plan ", currentPrices.getPlanName(), ": ",
                        PriceFormat.toPrice(currentPrices.getPlanPrice()));
                TextStyleSpec labelSmall = ThemeAccess.typography(ctx).labelSmall;
                TextComponents.Text(planLine, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        labelSmall, ctx, 0, 0, 65530);
                String promoLine = "Paga este mes: ".concat(PriceFormat.toPrice(currentPrices.getPromoPrice()));
                TextStyleSpec promoStyle = ThemeAccess.typography(ctx).labelLarge;
                FontWeights bold = FontWeights.BOLD;
                TextComponents.Text(promoLine, null, colors.accentColor, 0L, null, bold, 0L, null, 0L, 0, false, 0, 0,
                        promoStyle, ctx, 196608, 0, 65498);
                TextStyleSpec bodySmall = ThemeAccess.typography(ctx).bodySmall;
                TextComponents.Text("Desde el mes siguiente vuelve a su tarifa normal.", null, colors.secondaryText, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, ctx, 6, 0, 65530);
                // Closes the price column node (true) and then the branch group (false); this
                // order must mirror the starts.
                ctx.endGroup(true);
                ctx.endGroup(false);
            } else if ((Boolean) priceError.getValue()) {
                ctx.startGroup(896709069);
                TextStyleSpec labelSmall = ThemeAccess.typography(ctx).labelSmall;
                TextComponents.Text("No se pudo calcular el precio. Revisa la conexión e intenta de nuevo.", null,
                        colors.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelSmall, ctx, 6, 0, 65530);
                ctx.endGroup(false);
            } else {
                ctx.startGroup(-2049276085);
                UiModifier loaderModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0F);
                Shimmers.ShimmerCard(0.0F, 0, 6, 24, colors.cardColor, colors.borderColor, ctx, loaderModifier);
                ctx.endGroup(false);
            }
            Spacers.Spacer(ctx, androidx.compose.foundation.layout.c.k(modifier, 4.0F));
            TextStyleSpec titleMedium = ThemeAccess.typography(ctx).titleMedium;
            TextComponents.Text("¿Cómo va a pagar?", null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, titleMedium, ctx, 6, 0, 65530);
            // Fila con los botones de método de pago
            RowLayout rowLayout = RowLayouts.measurePolicy(new SpacedArrangement(8.0F), Alignments.TOP, ctx, 6);
            int rowKeyHash = ctx.compoundKey;
            LocalsMap rowLocals = ctx.currentLocals();
            UiModifier rowModifier = ComposeUi.materialize(ctx, modifier);
            ctx.startNode();
            if (ctx.inserting) {
                ctx.createNode(constructor);
            } else {
                ctx.useNode();
            }
            ComposeSupport.set(ctx, setMeasurePolicy, rowLayout);
            ComposeSupport.set(ctx, setLocals, rowLocals);
            if (ctx.inserting || !Equality.areEqual(ctx.rememberedValue(), rowKeyHash)) {
                ComposeHelpers.updateKeyHash(rowKeyHash, ctx, rowKeyHash, setKeyHash);
            }
            ComposeSupport.set(ctx, setModifier, rowModifier);
            MutableValueState method = paymentMethod;
            // Selection is compared against the literal strings "efectivo" and "transferencia";
            // any other value selects neither button.
            boolean cashSelected = Equality.areEqual((String) method.getValue(), "efectivo");
            // Click handlers are remembered once per slot; since the state object never changes,
            // they are never rebuilt.
            Object cashClick = ctx.rememberedValue();
            EmptyMarker empty = ComposeSentinels.EMPTY;
            if (cashClick == empty) {
                // The second argument picks the value the lambda writes; 18 and 19 distinguish
                // cash from transfer.
                cashClick = new SelectionLambda(method, 18);
                ctx.updateRememberedValue(cashClick);
            }
            ComposeUi.PaymentMethodButton("Efectivo", cashSelected, (NoArgFunction) cashClick, null, null, false, null,
                    ctx, 390, 120);
            boolean transferSelected = Equality.areEqual((String) method.getValue(), "transferencia");
            Object transferClick = ctx.rememberedValue();
            if (transferClick == empty) {
                transferClick = new SelectionLambda(method, 19);
                ctx.updateRememberedValue(transferClick);
            }
            ComposeUi.PaymentMethodButton("Transferencia", transferSelected, (NoArgFunction) transferClick, null, null,
                    false, null, ctx, 390, 120);
            // Ends the payment button row node opened before the buttons.
            ctx.endGroup(true);
            // Cash hint only; when not cash an empty group with another key keeps the slot count
            // stable.
            if (Equality.areEqual((String) method.getValue(), "efectivo")) {
                ctx.startGroup(897829967);
                TextStyleSpec bodySmall = ThemeAccess.typography(ctx).bodySmall;
                TextComponents.Text(
                        "Recibe el efectivo y entrégalo en la oficina. Oficina registra el pago y el servicio vuelve solo.",
                        null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodySmall, ctx, 6, 0,
                        65530);
            } else {
                // Key 889384265 is reused by several empty branches; each is a placeholder so
                // start/end pairs stay balanced.
                ctx.startGroup(889384265);
            }
            ctx.endGroup(false);
            if (Equality.areEqual((String) method.getValue(), "transferencia")) {
                ctx.startGroup(898248219);
                ValueState qrVisible = showQr;
                String toggleLabel = ((Boolean) qrVisible.getValue()).booleanValue() ? "Ocultar QR" : "Mostrar QR de pago";
                // Icono del QR, se construye una sola vez y queda en caché
                VectorIcon qrIcon = ComposeSupport.qrCode2Icon;
                if (qrIcon == null) {
                    VectorIconBuilder builder = new VectorIconBuilder("Outlined.QrCode2", false);
                    int fillType = VectorDefaults.FILL_TYPE;
                    SolidFill fill = new SolidFill(Colors.BLACK);
                    VectorPath path = new VectorPath((byte) 0, 1);
                    path.moveTo(15.0F, 21.0F);
                    path.horizontalBy(-2.0F);
                    path.verticalBy(-2.0F);
                    path.horizontalBy(2.0F);
                    path.verticalTo(21.0F);
                    path.close();
                    path.moveTo(13.0F, 14.0F);
                    path.horizontalBy(-2.0F);
                    path.verticalBy(5.0F);
                    path.horizontalBy(2.0F);
                    path.verticalTo(14.0F);
                    path.close();
                    path.moveTo(21.0F, 12.0F);
                    path.horizontalBy(-2.0F);
                    path.verticalBy(4.0F);
                    path.horizontalBy(2.0F);
                    path.verticalTo(12.0F);
                    path.close();
                    path.moveTo(19.0F, 10.0F);
                    path.horizontalBy(-2.0F);
                    path.verticalBy(2.0F);
                    path.horizontalBy(2.0F);
                    path.verticalTo(10.0F);
                    path.close();
                    path.moveTo(7.0F, 12.0F);
                    path.horizontalTo(5.0F);
                    path.verticalBy(2.0F);
                    path.horizontalBy(2.0F);
                    path.verticalTo(12.0F);
                    path.close();
                    path.moveTo(5.0F, 10.0F);
                    path.horizontalTo(3.0F);
                    path.verticalBy(2.0F);
                    path.horizontalBy(2.0F);
                    path.verticalTo(10.0F);
                    path.close();
                    path.moveTo(12.0F, 5.0F);
                    path.horizontalBy(2.0F);
                    path.verticalTo(3.0F);
                    path.horizontalBy(-2.0F);
                    path.verticalTo(5.0F);
                    path.close();
                    path.moveTo(4.5F, 4.5F);
                    path.verticalBy(3.0F);
                    path.horizontalBy(3.0F);
                    path.verticalBy(-3.0F);
                    path.horizontalTo(4.5F);
                    path.close();
                    path.moveTo(9.0F, 9.0F);
                    path.horizontalTo(3.0F);
                    path.verticalTo(3.0F);
                    path.horizontalBy(6.0F);
                    path.verticalTo(9.0F);
                    path.close();
                    path.moveTo(4.5F, 16.5F);
                    path.verticalBy(3.0F);
                    path.horizontalBy(3.0F);
                    path.verticalBy(-3.0F);
                    path.horizontalTo(4.5F);
                    path.close();
                    path.moveTo(9.0F, 21.0F);
                    path.horizontalTo(3.0F);
                    path.verticalBy(-6.0F);
                    path.horizontalBy(6.0F);
                    path.verticalTo(21.0F);
                    path.close();
                    path.moveTo(16.5F, 4.5F);
                    path.verticalBy(3.0F);
                    path.horizontalBy(3.0F);
                    path.verticalBy(-3.0F);
                    path.horizontalTo(16.5F);
                    path.close();
                    path.moveTo(21.0F, 9.0F);
                    path.horizontalBy(-6.0F);
                    path.verticalTo(3.0F);
                    path.horizontalBy(6.0F);
                    path.verticalTo(9.0F);
                    path.close();
                    path.moveTo(19.0F, 19.0F);
                    path.verticalBy(-3.0F);
                    path.lineBy(-4.0F, 0.0F);
                    path.verticalBy(2.0F);
                    path.horizontalBy(2.0F);
                    path.verticalBy(3.0F);
                    path.horizontalBy(4.0F);
                    path.verticalBy(-2.0F);
                    path.horizontalTo(19.0F);
                    path.close();
                    path.moveTo(17.0F, 12.0F);
                    path.lineBy(-4.0F, 0.0F);
                    path.verticalBy(2.0F);
                    path.horizontalBy(4.0F);
                    path.verticalTo(12.0F);
                    path.close();
                    path.moveTo(13.0F, 10.0F);
                    path.horizontalTo(7.0F);
                    path.verticalBy(2.0F);
                    path.horizontalBy(2.0F);
                    path.verticalBy(2.0F);
                    path.horizontalBy(2.0F);
                    path.verticalBy(-2.0F);
                    path.horizontalBy(2.0F);
                    path.verticalTo(10.0F);
                    path.close();
                    path.moveTo(14.0F, 9.0F);
                    path.verticalTo(7.0F);
                    path.horizontalBy(-2.0F);
                    path.verticalTo(5.0F);
                    path.horizontalBy(-2.0F);
                    path.verticalBy(4.0F);
                    path.lineTo(14.0F, 9.0F);
                    path.close();
                    path.moveTo(6.75F, 5.25F);
                    path.horizontalBy(-1.5F);
                    path.verticalBy(1.5F);
                    path.horizontalBy(1.5F);
                    path.verticalTo(5.25F);
                    path.close();
                    path.moveTo(6.75F, 17.25F);
                    path.horizontalBy(-1.5F);
                    path.verticalBy(1.5F);
                    path.horizontalBy(1.5F);
                    path.verticalTo(17.25F);
                    path.close();
                    path.moveTo(18.75F, 5.25F);
                    path.horizontalBy(-1.5F);
                    path.verticalBy(1.5F);
                    path.horizontalBy(1.5F);
                    path.verticalTo(5.25F);
                    path.close();
                    VectorIconBuilder.addPath(builder, path.nodes, fill);
                    qrIcon = builder.build();
                    ComposeSupport.qrCode2Icon = qrIcon;
                }
                UiModifier buttonModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0F);
                OneArgFunction toggle = onToggleQr;
                // Handler is rebuilt when the toggle callback changes, since the remembered lambda
                // captures it.
                boolean toggleChanged = ctx.changed(toggle);
                Object toggleClick = ctx.rememberedValue();
                ValueState qr = qrState;
                ValueState qrError = qrErrorState;
                // The lambda also captures the QR and QR error states, so pressing it can act on
                // visibility and loading together.
                if (toggleChanged || toggleClick == empty) {
                    QrClickLambda click = new QrClickLambda(toggle, qrVisible, qr, qrError, 3);
                    ctx.updateRememberedValue(click);
                    toggleClick = click;
                }
                ActionButtons.ActionButton(toggleLabel, (NoArgFunction) toggleClick, buttonModifier, qrIcon, false, false,
                        0, ctx, 384, 112);
                // QR body shows only while visible, again choosing between data, error message and
                // loading shimmer.
                if ((Boolean) qrVisible.getValue()) {
                    ctx.startGroup(898888307);
                    RetornoQr currentQr = (RetornoQr) qr.getValue();
                    if (currentQr != null) {
                        ctx.startGroup(898965373);
                        UiModifier qrColumnModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0F);
                        HorizontalAlignment center = Alignments.CENTER_HORIZONTALLY;
                        ColumnLayout qrLayout = ColumnLayouts.measurePolicy(new SpacedArrangement(4.0F), center, ctx, 54);
                        int qrKeyHash = ctx.compoundKey;
                        LocalsMap qrLocals = ctx.currentLocals();
                        UiModifier qrMaterialized = ComposeUi.materialize(ctx, qrColumnModifier);
                        ctx.startNode();
                        if (ctx.inserting) {
                            ctx.createNode(constructor);
                        } else {
                            ctx.useNode();
                        }
                        ComposeSupport.set(ctx, setMeasurePolicy, qrLayout);
                        ComposeSupport.set(ctx, setLocals, qrLocals);
                        if (ctx.inserting || !Equality.areEqual(ctx.rememberedValue(), qrKeyHash)) {
                            ComposeHelpers.updateKeyHash(qrKeyHash, ctx, qrKeyHash, setKeyHash);
                        }
                        ComposeSupport.set(ctx, setModifier, qrMaterialized);
                        // A blank title shows nothing; the empty group keeps the group structure
                        // identical either way.
                        if (!StringChecks.isBlank(currentQr.getTitle())) {
                            ctx.startGroup(-820927838);
                            String title = currentQr.getTitle();
                            TextStyleSpec titleStyle = ThemeAccess.typography(ctx).titleMedium;
                            TextComponents.Text(title, null, colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                    0, titleStyle, ctx, 0, 0, 65530);
                        } else {
                            ctx.startGroup(-830766866);
                        }
                        ctx.endGroup(false);
                        // Image is 240 wide, clipped rounded, filled with the QR background and
                        // padded 8 around.
                        CoroutineLauncher.Image(ImageLoaders.rememberPainter(currentQr.getQrUrl(), ctx, 0), "QR de pago",
                                androidx.compose.foundation.layout.b.g(androidx.compose.foundation.a.a(ClipModifiers.clip(androidx.compose.foundation.layout.c.k(modifier,
                                240.0F), Shapes.ROUNDED), colors.qrBackground, ShapeDefaults.RECTANGLE), 8.0F), null,
                                ContentScales.FIT, 0.0F, ctx, 24624, 104);
                        // Banco · tipo de cuenta · número, omitiendo los vacíos
                        Iterable accountParts = Lists.listOf(new String[]{currentQr.getBankName(),
                                currentQr.getAccountType(), currentQr.getAccountNumber()});
                        ArrayList list = new ArrayList<>();
                        for (Object part : accountParts) {
                            if (!StringChecks.isBlank((String) part)) {
                                list.add(part);
                            }
                        }
                        // If every part is blank the joined line is empty and no text is drawn.
                        String linea = CollectionText.joinToString(list, " \u00b7 ", null, null, null, 62);
                        if (!StringChecks.isBlank(linea)) {
                            ctx.startGroup(-819858400);
                            TextStyleSpec bodySmall = ((TypographySet) ctx.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodySmall;
                            TextComponents.Text(linea, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, bodySmall, ctx, 0, 0, 65530);
                        } else {
                            ctx.startGroup(-830766866);
                        }
                        ctx.endGroup(false);
                        if (!StringChecks.isBlank(currentQr.getAccountHolder())) {
                            ctx.startGroup(-819654730);
                            String accountHolder = currentQr.getAccountHolder();
                            TextStyleSpec bodySmall = ((TypographySet) ctx.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodySmall;
                            TextComponents.Text(accountHolder, null, colors.secondaryText, 0L, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, bodySmall, ctx, 0, 0, 65530);
                            ctx.endGroup(false);
                        } else {
                            ctx.startGroup(-830766866);
                            ctx.endGroup(false);
                        }
                        // Closes the QR column node, then the group of the loaded-QR branch.
                        ctx.endGroup(true);
                        ctx.endGroup(false);
                    } else if ((String) qrError.getValue() != null) {
                        ctx.startGroup(900717927);
                        String errorValue = (String) qrError.getValue();
                        // Defensive empty fallback, though the branch already requires a non-null
                        // error.
                        String errorText = errorValue == null ? "" : errorValue;
                        TextStyleSpec labelSmall = ThemeAccess.typography(ctx).labelSmall;
                        TextComponents.Text(errorText, null, colors.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0,
                                0, labelSmall, ctx, 0, 0, 65530);
                        ctx.endGroup(false);
                    } else {
                        ctx.startGroup(-2049147285);
                        UiModifier loaderModifier = androidx.compose.foundation.layout.c.d(modifier, 1.0F);
                        Shimmers.ShimmerCard(0.0F, 0, 6, 24, colors.cardColor, colors.borderColor, ctx, loaderModifier);
                        ctx.endGroup(false);
                    }
                } else {
                    ctx.startGroup(889384265);
                }
                ctx.endGroup(false);
                // The receipt photo picker appears only for transfer payments.
                MutableValueState photo = photoUri;
                Uri currentPhoto = (Uri) photo.getValue();
                Object photoChange = ctx.rememberedValue();
                if (photoChange == empty) {
                    photoChange = new ValueLambda(photo, 10);
                    ctx.updateRememberedValue(photoChange);
                }
                ImagePickers.ImagePicker("Foto del comprobante (opcional)", currentPhoto, (OneArgFunction) photoChange,
                        null, ctx, 390, 8);
            } else {
                ctx.startGroup(889384265);
            }
            ctx.endGroup(false);
            // The note field is always shown, whatever the payment method.
            MutableValueState noteState = note;
            String currentNote = (String) noteState.getValue();
            Object noteChange = ctx.rememberedValue();
            if (noteChange == empty) {
                noteChange = new ValueLambda(noteState, 11);
                ctx.updateRememberedValue(noteChange);
            }
            CoroutineLauncher.OutlinedTextField(currentNote, (OneArgFunction) noteChange, "Nota (opcional)", null, false,
                    null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null,
                    ctx, 432, 48, 0, 8386552);
            // The error group keys differ by one so showing or hiding the error changes slots
            // cleanly.
            String shownError = (String) paymentError.getValue();
            if (shownError == null) {
                ctx.startGroup(901666619);
            } else {
                ctx.startGroup(901666620);
                TextStyleSpec labelSmall = ((TypographySet) ctx.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelSmall;
                TextComponents.Text(shownError, null, colors.errorColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        labelSmall, ctx, 0, 0, 65530);
            }
            ctx.endGroup(false);
            // Closes the outer column node opened at the start of the content.
            ctx.endGroup(true);
        }
        return UnitResult.INSTANCE;
    }
}
