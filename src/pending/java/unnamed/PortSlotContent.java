package unnamed;

import android.net.Uri;

import androidx.compose.foundation.layout.FillElement;

import com.android.system.nexus_isp.data.model.CajaNap;
import com.android.system.nexus_isp.data.model.CajaNapPuerto;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Composable content blocks for the signature, dialog, web view, diagnostics and NAP port screens, picked by switchId.
public final class PortSlotContent implements Callback3 {
    public final int switchId;
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int switchId = this.switchId;
        ModifierRoot root = ModifierRoot.root;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = MediaProfileHelper.empty;
        Object second = secondCapture;
        Object third = thirdCapture;
        Object fourth = fourthCapture;
        Object first = firstCapture;
        switch (switchId) {
            case 0:
                {
                    OnuSession onuSession = (OnuSession) first;
                    Uri uri = onuSession.signatureUri;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    OltRepository oltRepository = (OltRepository) third;
                    MutableValue showSignature = (MutableValue) second;
                    ContentScope contentScope = (ContentScope) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    contentScope.getClass();
                    // Bits 0x11 with the value 16 mean the scope is known not to need
                    // recomposition. This block is skipped only when that holds and the composer
                    // also allows skipping.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        OnuWizardScreens.fieldLabel("Firma del cliente *", composer, 6);
                        // A replace group opens in both branches so that the single end(false)
                        // below always closes exactly one group, whether or not a signature
                        // exists.
                        if (uri != null) {
                            composer.startReplaceGroup(-1406217444);
                            UriPainter painter = IconsAndPainters.rememberPainter(uri, composer, 0);
                            UiModifier sized = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.d(root,
                                    1.0F), 120.0F);
                            CornerShape shape = CardShapes.rounded;
                            CoroutineLauncher.image(painter, "Firma del cliente",
                                    ComposeUtils.border(androidx.compose.foundation.a.a(AnimationSpecs.clip(sized, shape),
                                            paymentColors.inputBackground, UserRepository.rectangleShape), 1.0F,
                                            paymentColors.divider, shape),
                                    null, ContentScales.fit, 0.0F, composer, 24624, 104);
                        } else {
                            composer.startReplaceGroup(-1444604589);
                        }
                        composer.end(false);
                        // Without a signature the button asks the user to sign; once a signature
                        // is present it offers to sign again.
                        String label = uri == null ? "Toca aqu\u00ed para firmar" : "Volver a firmar";
                        VectorIcon signatureIcon = CardViews.signatureIcon();
                        UiModifier fullWidth = androidx.compose.foundation.layout.c.d(root, 1.0F);
                        // The action is remembered once with no keys. It captures showSignature,
                        // and a new showSignature state is not picked up until this slot is
                        // recomposed from scratch.
                        Object onSign = composer.rememberedValue();
                        if (onSign == empty) {
                            onSign = new StateAction(showSignature, 6);
                            composer.updateRememberedValue(onSign);
                        }
                        Buttons.outlinedButton(label, (Callback2) onSign, fullWidth, signatureIcon, false, false, 0, composer,
                                432, 112);
                        long dividerColor = paymentColors.divider;
                        LayoutPieces.divider(androidx.compose.foundation.layout.b.i(root, 0.0F, 4.0F, 1), 0.0F, dividerColor,
                                composer, 6, 2);
                        String comment = onuSession.comment;
                        boolean changedRepository = composer.changedInstance(oltRepository);
                        Object onCommentChange = composer.rememberedValue();
                        // The comment callback is rebuilt only when the repository instance
                        // changes, so each keystroke does not allocate a new lambda.
                        if (changedRepository || onCommentChange == empty) {
                            onCommentChange = new CommentAction(oltRepository, 0);
                            composer.updateRememberedValue(onCommentChange);
                        }
                        CoroutineLauncher.textField(comment, (Callback1) onCommentChange, "Comentario del trabajo realizado",
                                null, true, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 3, false,
                                false, null, null, composer, 24960, 100663344, 0, 8124392);
                    }
                    return unit;
                }
            case 1:
                {
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) first;
                    Callback2 onDismiss = (Callback2) third;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    MutableValue dialogState = (MutableValue) second;
                    ContentScope contentScope = (ContentScope) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    contentScope.getClass();
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ComposableBlock dismissBlock = UserRepository.dismissBlock;
                        // A bitwise OR is used so both changed checks always run. The composer
                        // expects every changed call in a fixed order on each recomposition.
                        boolean changedDismiss = composer.changedInstance(dashboardViewModel) | composer.changed(onDismiss);
                        Object dismissAction = composer.rememberedValue();
                        if (changedDismiss || dismissAction == empty) {
                            dismissAction = new DialogAction(dashboardViewModel, onDismiss, dialogState, 1);
                            composer.updateRememberedValue(dismissAction);
                        }
                        DialogButtons.textButton(dismissBlock, (Callback2) dismissAction, null, UserRepository.dismissTitle,
                                false, null, null, composer, 3078);
                        ComposableBlock confirmBlock = Equality.composableLambda(-1749584572,
                                new ColorContent(paymentColors, 3), composer);
                        // This check is separate from the one at 107 because the confirm action
                        // captures paymentColors, which the dismiss action does not.
                        boolean changedConfirm = composer.changedInstance(dashboardViewModel) | composer.changed(paymentColors);
                        Object confirmAction = composer.rememberedValue();
                        if (changedConfirm || confirmAction == empty) {
                            confirmAction = new TripleAction(dashboardViewModel, paymentColors, dialogState, 2);
                            composer.updateRememberedValue(confirmAction);
                        }
                        DialogButtons.textButton(confirmBlock, (Callback2) confirmAction, null,
                                Equality.composableLambda(1312102279, new ColorContent(paymentColors, 5), composer), false,
                                null, null, composer, 3078);
                    }
                    return unit;
                }
            case 2:
                {
                    String url = (String) first;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    ObservableValue loading = (MutableValue) second;
                    MutableValue pageState = (MutableValue) third;
                    InnerPadding padding = (InnerPadding) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    // Scope bits 6 are zero when the caller has not stated whether the padding
                    // changed. In that case the composer is asked: 4 means the padding changed and
                    // 2 means it did not. The block is skipped only when the combined mask under
                    // 0x13 equals 18, which means the padding is the same and nothing else is
                    // dirty.
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(padding) ? 2 : 4) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
                        UiModifier padded = androidx.compose.foundation.layout.b.f(fillMaxSize, padding);
                        BoxPolicy boxPolicy = BoxPolicies.box(Alignments.topStart, false);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap locals = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
                        NodeFactory.companion.getClass();
                        ComposeUiNode3 constructor = NodeSetters.constructor;
                        composer.startReusableNode();
                        // While the composer is inserting, a new layout node is created. Otherwise
                        // the existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        CursorColumns.set(composer, NodeSetters.setMeasurePolicy, boxPolicy);
                        CursorColumns.set(composer, NodeSetters.setLocals, locals);
                        ComposeUiNode2 setKeyHash = NodeSetters.setKeyHash;
                        // The compound key hash is written only on insert or when it differs from
                        // the stored value. This avoids a node update on every recomposition.
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            StringFormat.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        CursorColumns.set(composer, NodeSetters.setModifier, materialized);
                        // The view factory is keyed on the URL only. A new URL builds a new
                        // factory, while changes to loading or pageState reuse the old one.
                        boolean changedUrl = composer.changed(url);
                        Object factory = composer.rememberedValue();
                        if (changedUrl || factory == empty) {
                            factory = new ValueAction(url, loading, pageState, 5);
                            composer.updateRememberedValue(factory);
                        }
                        Callback1 viewFactory = (Callback1) factory;
                        // The update callback has no keys and is remembered once for the lifetime
                        // of this slot.
                        Object update = composer.rememberedValue();
                        if (update == empty) {
                            update = new ViewUpdate(28);
                            composer.updateRememberedValue(update);
                        }
                        androidx.compose.ui.viewinterop.a.b(viewFactory, fillMaxSize, (Callback1) update, null, composer, 3120,
                                20);
                        // The loading bar is drawn after the web view inside the same box, so it
                        // sits on top of the page, aligned to the bottom.
                        if ((Boolean) loading.getValue()) {
                            composer.startReplaceGroup(-847737990);
                            UiModifier bottomBar = androidx.compose.foundation.layout.a.a(
                                    androidx.compose.foundation.layout.c.d(root, 1.0F), Alignments.bottomCenter);
                            ProgressIndicators.linearIndeterminate(0.0F, 0, 0, 28, paymentColors.accent, 0L, composer,
                                    bottomBar);
                        } else {
                            composer.startReplaceGroup(-852318674);
                        }
                        composer.end(false);
                        // end(true) closes the box node opened by startReusableNode. It must pair
                        // with that call, not with a replace group.
                        composer.end(true);
                    }
                    return unit;
                }
            case 3:
                {
                    ProgressState progressState = (ProgressState) first;
                    MutableValue target = (MutableValue) second;
                    SpeedTester speedTester = (SpeedTester) third;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    InnerPadding padding = (InnerPadding) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    // This is the same skip rule as in the web-view block: padding bits 4 mean
                    // changed, 2 mean unchanged, and 18 under mask 0x13 means the block may be
                    // skipped.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        UiModifier content = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.f(
                                androidx.compose.foundation.layout.c.c, padding), 16.0F, 0.0F, 2);
                        VerticalArrangement top = Arrangements.top;
                        ColumnPolicy columnPolicy = ColumnPolicies.column(top, Alignments.startAlignment, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        LocalMap locals = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, content);
                        NodeFactory.companion.getClass();
                        ComposeUiNode3 constructor = NodeSetters.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposeUiNode2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        CursorColumns.set(composer, setMeasurePolicy, columnPolicy);
                        ComposeUiNode2 setLocals = NodeSetters.setLocals;
                        CursorColumns.set(composer, setLocals, locals);
                        ComposeUiNode2 setKeyHash = NodeSetters.setKeyHash;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            StringFormat.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        ComposeUiNode2 setModifier = NodeSetters.setModifier;
                        CursorColumns.set(composer, setModifier, materialized);
                        UiBits.spacer(composer, androidx.compose.foundation.layout.c.f(root, 12.0F));
                        String value = (String) target.getValue();
                        boolean running = progressState.running;
                        // While a tool is running, the target field and all four tool buttons are
                        // disabled.
                        boolean idle = !running;
                        boolean changedTarget = composer.changed(target);
                        Object onTargetChange = composer.rememberedValue();
                        if (changedTarget || onTargetChange == empty) {
                            onTargetChange = new TextChange(target, 5);
                            composer.updateRememberedValue(onTargetChange);
                        }
                        CoroutineLauncher.textField(value, (Callback1) onTargetChange, "Destino (IP o dominio)", null, false,
                                null, null, 5, 0, null, false, false, idle, null, null, 7, null, null, 0, false, false, null,
                                null, composer, 113246592, 196608, 0, 8351352);
                        UiBits.spacer(composer, androidx.compose.foundation.layout.c.f(root, 12.0F));
                        UiModifier firstRowModifier = androidx.compose.foundation.layout.c.d(root, 1.0F);
                        Spacing rowSpacing = new Spacing(12.0F);
                        VerticalAlign topAlignment = Alignments.topAlignment;
                        RowPolicy firstRowPolicy = RowPolicies.row(rowSpacing, topAlignment, composer, 6);
                        int firstRowKeyHash = composer.compoundKeyHash;
                        LocalMap firstRowLocals = composer.currentLocalMap();
                        UiModifier firstRowMaterialized = ModifierMaterializer.materialize(composer, firstRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        CursorColumns.set(composer, setMeasurePolicy, firstRowPolicy);
                        CursorColumns.set(composer, setLocals, firstRowLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), firstRowKeyHash)) {
                            StringFormat.applyKeyHash(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash);
                        }
                        CursorColumns.set(composer, setModifier, firstRowMaterialized);
                        VectorIcon pingIcon = ThemeAccess.pingIcon();
                        DefaultContentScope2 rowScope = DefaultContentScope2.instance;
                        UiModifier pingModifier = rowScope.weight(root, 1.0F, true);
                        // Ping and traceroute read the target, so their actions are rebuilt when
                        // the target state changes. Speed and devices depend only on the tester.
                        boolean changedPing = composer.changedInstance(speedTester) | composer.changed(target);
                        Object onPing = composer.rememberedValue();
                        if (changedPing || onPing == empty) {
                            onPing = new ToolAction(speedTester, target, 0);
                            composer.updateRememberedValue(onPing);
                        }
                        ToolButtons.toolButton("Ping", pingIcon, idle, pingModifier, (Callback2) onPing, composer, 6);
                        VectorIcon routeIcon = RouteIcons.routeIcon();
                        UiModifier traceModifier = rowScope.weight(root, 1.0F, true);
                        boolean changedTrace = composer.changedInstance(speedTester) | composer.changed(target);
                        Object onTrace = composer.rememberedValue();
                        if (changedTrace || onTrace == empty) {
                            onTrace = new ToolAction(speedTester, target, 1);
                            composer.updateRememberedValue(onTrace);
                        }
                        ToolButtons.toolButton("Traceroute", routeIcon, idle, traceModifier, (Callback2) onTrace, composer, 6);
                        // end(true) closes the first button row node. Every later node in this
                        // block reuses the constructor and setters fetched above.
                        composer.end(true);
                        UiBits.spacer(composer, androidx.compose.foundation.layout.c.f(root, 12.0F));
                        UiModifier secondRowModifier = androidx.compose.foundation.layout.c.d(root, 1.0F);
                        RowPolicy secondRowPolicy = RowPolicies.row(new Spacing(12.0F), topAlignment, composer, 6);
                        int secondRowKeyHash = composer.compoundKeyHash;
                        LocalMap secondRowLocals = composer.currentLocalMap();
                        UiModifier secondRowMaterialized = ModifierMaterializer.materialize(composer, secondRowModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        CursorColumns.set(composer, setMeasurePolicy, secondRowPolicy);
                        CursorColumns.set(composer, setLocals, secondRowLocals);
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), secondRowKeyHash)) {
                            StringFormat.applyKeyHash(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash);
                        }
                        CursorColumns.set(composer, setModifier, secondRowMaterialized);
                        VectorIcon speedIcon = IconsAndPainters.speedIcon();
                        UiModifier speedModifier = rowScope.weight(root, 1.0F, true);
                        boolean changedSpeed = composer.changedInstance(speedTester);
                        Object onSpeed = composer.rememberedValue();
                        if (changedSpeed || onSpeed == empty) {
                            onSpeed = new ToolRun(speedTester, 1);
                            composer.updateRememberedValue(onSpeed);
                        }
                        ToolButtons.toolButton("Velocidad", speedIcon, idle, speedModifier, (Callback2) onSpeed, composer, 6);
                        VectorIcon devicesIcon = IconsAndPainters.devicesIcon();
                        UiModifier devicesModifier = rowScope.weight(root, 1.0F, true);
                        boolean changedDevices = composer.changedInstance(speedTester);
                        Object onDevices = composer.rememberedValue();
                        if (changedDevices || onDevices == empty) {
                            onDevices = new ToolRun(speedTester, 0);
                            composer.updateRememberedValue(onDevices);
                        }
                        ToolButtons.toolButton("Dispositivos", devicesIcon, idle, devicesModifier, (Callback2) onDevices,
                                composer, 6);
                        composer.end(true);
                        UiBits.spacer(composer, androidx.compose.foundation.layout.c.f(root, 16.0F));
                        // The progress column is emitted only while a tool is running. The empty
                        // replace group in the else branch keeps the group count the same.
                        if (running) {
                            composer.startReplaceGroup(-66135771);
                            UiModifier progressModifier = androidx.compose.foundation.layout.c.d(root, 1.0F);
                            ColumnPolicy progressPolicy = ColumnPolicies.column(top, Alignments.centerHorizontally, composer,
                                    48);
                            int progressKeyHash = composer.compoundKeyHash;
                            LocalMap progressLocals = composer.currentLocalMap();
                            UiModifier progressMaterialized = ModifierMaterializer.materialize(composer, progressModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            CursorColumns.set(composer, setMeasurePolicy, progressPolicy);
                            CursorColumns.set(composer, setLocals, progressLocals);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), progressKeyHash)) {
                                StringFormat.applyKeyHash(progressKeyHash, composer, progressKeyHash, setKeyHash);
                            }
                            CursorColumns.set(composer, setModifier, progressMaterialized);
                            int progress = progressState.progress;
                            // a known percentage shows a determinate bar, anything else an indeterminate one
                            if (1 <= progress && progress < 101) {
                                composer.startReplaceGroup(-773285267);
                                // The progress lambda is remembered against the progressState
                                // instance, so the bar reads the current percentage from the
                                // object it was built with.
                                boolean changedProgress = composer.changedInstance(progressState);
                                Object progressValue = composer.rememberedValue();
                                if (changedProgress || progressValue == empty) {
                                    progressValue = new DispatchThunk(progressState, 4);
                                    composer.updateRememberedValue(progressValue);
                                }
                                ProgressIndicators.linear((Callback2) progressValue,
                                        androidx.compose.foundation.layout.c.d(root, 1.0F), paymentColors.accent,
                                        paymentColors.divider, 0, 0.0F, null, composer, 48);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-772958558);
                                UiModifier barModifier = androidx.compose.foundation.layout.c.d(root, 1.0F);
                                ProgressIndicators.linearIndeterminate(0.0F, 0, 6, 24, paymentColors.accent,
                                        paymentColors.divider, composer, barModifier);
                                composer.end(false);
                            }
                            UiBits.spacer(composer, androidx.compose.foundation.layout.c.f(root, 8.0F));
                            String message = progressState.message;
                            // A null or blank message shows the generic "Ejecutando..." text
                            // instead of an empty caption.
                            String status = TextChecks.isBlank(message) ? "Ejecutando..." : message;
                            TypeStyle captionStyle = ((Typography2) composer.consume(TypographyLocals.current)).captionStyle;
                            TextViews.text(status, null, paymentColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false,
                                    0, 0, captionStyle, composer, 0, 0, 65530);
                            composer.end(true);
                            UiBits.spacer(composer, androidx.compose.foundation.layout.c.f(root, 12.0F));
                        } else {
                            composer.startReplaceGroup(-72117531);
                        }
                        composer.end(false);
                        String error = progressState.error;
                        // An error banner appears whenever an error is set, whether or not a tool
                        // is running.
                        if (error == null) {
                            composer.startReplaceGroup(-64935204);
                        } else {
                            composer.startReplaceGroup(-64935203);
                            UiLists.banner(error, paymentColors.danger, null, UserRepository.infoIcon(), null, null, composer,
                                    0, 52);
                            UiBits.spacer(composer, androidx.compose.foundation.layout.c.f(root, 12.0F));
                        }
                        composer.end(false);
                        // The empty placeholder shows only when there are no results and nothing
                        // is running. A running tool with no results yet shows only progress.
                        ThemeAccess.emptyState(false, null, progressState.results.isEmpty() && !running, "Sin resultados",
                                "Ejecuta una herramienta para ver resultados", null, ContentScope.weightFill(root),
                                Equality.composableLambda(-621841323, new ResultsContent(progressState, 2), composer),
                                composer, 100887606);
                        // end(true) closes the outer content column opened at the start of this
                        // block.
                        composer.end(true);
                    }
                    return unit;
                }
            case 4:
                {
                    PortUiState portUiState = (PortUiState) first;
                    PortViewModel portViewModel = (PortViewModel) third;
                    String napId = (String) second;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    InnerPadding padding = (InnerPadding) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    // This is the same padding skip rule as in the other scaffold-content blocks.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        CajaNap cajaNap = portUiState.cajaNap;
                        // When the NAP box is known, the scrollable detail view is shown. When it
                        // is null, the block falls through to the lazy list keyed on napId.
                        if (cajaNap != null) {
                            composer.startReplaceGroup(-226073852);
                            // The group for this branch opens and closes immediately; the detail
                            // nodes that follow are emitted outside it.
                            composer.end(false);
                            UiModifier padded = androidx.compose.foundation.layout.b.f(androidx.compose.foundation.layout.c.c,
                                    padding);
                            ScrollConfig scrollConfig = ScrollDefaults.config;
                            // Insets are consumed from the padding before the IME padding and
                            // scroll are applied, so the keyboard does not add padding twice.
                            UiModifier scrolled = androidx.compose.foundation.layout.b.g(Layouts.verticalScroll(
                                    ScrollModifiers.imePadding(ModifierMaterializer.consumeInsets(padded,
                                            new InsetsAction(padding, 6))),
                                    Layouts.rememberScroll(composer)), 16.0F);
                            Spacing spacing = new Spacing(16.0F);
                            HorizontalAlign startAlignment = Alignments.startAlignment;
                            ColumnPolicy columnPolicy = ColumnPolicies.column(spacing, startAlignment, composer, 6);
                            int keyHash = composer.compoundKeyHash;
                            LocalMap locals = composer.currentLocalMap();
                            UiModifier materialized = ModifierMaterializer.materialize(composer, scrolled);
                            NodeFactory.companion.getClass();
                            ComposeUiNode3 constructor = NodeSetters.constructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposeUiNode2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                            CursorColumns.set(composer, setMeasurePolicy, columnPolicy);
                            ComposeUiNode2 setLocals = NodeSetters.setLocals;
                            CursorColumns.set(composer, setLocals, locals);
                            ComposeUiNode2 setKeyHash = NodeSetters.setKeyHash;
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                                StringFormat.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                            }
                            ComposeUiNode2 setModifier = NodeSetters.setModifier;
                            CursorColumns.set(composer, setModifier, materialized);
                            if (portUiState.loading) {
                                composer.startReplaceGroup(-349462230);
                                UiModifier barModifier = androidx.compose.foundation.layout.c.d(root, 1.0F);
                                ProgressIndicators.linearIndeterminate(0.0F, 0, 6, 24, paymentColors.accent,
                                        paymentColors.divider, composer, barModifier);
                            } else {
                                // Groups that draw nothing share the key -357711826 across
                                // branches. The key exists only to keep the group structure
                                // balanced.
                                composer.startReplaceGroup(-357711826);
                            }
                            composer.end(false);
                            CardViews.card(null, 4.0F, Equality.composableLambda(-1433387891,
                                    new NapDetailContent(cajaNap, paymentColors), composer), composer, 432, 1);
                            String foto_referencia = cajaNap.getFoto_referencia();
                            // The reference-photo card is shown only for a non-blank photo value.
                            if (foto_referencia != null && !TextChecks.isBlank(foto_referencia)) {
                                composer.startReplaceGroup(-348658369);
                                CardViews.card(null, 8.0F, Equality.composableLambda(1823884639,
                                        new NapDetailContent(paymentColors, cajaNap), composer), composer, 432, 1);
                            } else {
                                composer.startReplaceGroup(-357711826);
                            }
                            composer.end(false);
                            ColumnPolicy innerPolicy = ColumnPolicies.column(new Spacing(12.0F), startAlignment, composer, 6);
                            int innerKeyHash = composer.compoundKeyHash;
                            LocalMap innerLocals = composer.currentLocalMap();
                            UiModifier innerMaterialized = ModifierMaterializer.materialize(composer, root);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            CursorColumns.set(composer, setMeasurePolicy, innerPolicy);
                            CursorColumns.set(composer, setLocals, innerLocals);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), innerKeyHash)) {
                                StringFormat.applyKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
                            }
                            CursorColumns.set(composer, setModifier, innerMaterialized);
                            Object selected = null;
                            CardViews.hint("Toca el puerto donde conectaste el cliente", null, composer, 6, 2);
                            List puertos = portUiState.puertos;
                            String selectedPuerto = portUiState.selectedPuerto;
                            boolean changedViewModel = composer.changedInstance(portViewModel);
                            Object onSelect = composer.rememberedValue();
                            if (changedViewModel || onSelect == empty) {
                                onSelect = new PortInputAction(portViewModel, 1);
                                composer.updateRememberedValue(onSelect);
                            }
                            AnimationSpecs.portGrid(puertos, selectedPuerto, (Callback1) onSelect, cajaNap.getLayout(),
                                    cajaNap.getPuertos(), composer, 0);
                            AnimationSpecs.legend(0, composer);
                            // This closes the inner column holding the hint, the grid and the
                            // legend, before the details of the selected port are added under it.
                            composer.end(true);
                            // This finds the first port whose number equals selectedPuerto. If
                            // selectedPuerto is null or matches no port, selected stays null and
                            // no details are shown.
                            Iterator iterator = portUiState.puertos.iterator();
                            while (iterator.hasNext()) {
                                Object candidate = iterator.next();
                                if (Equality.areEqual(((CajaNapPuerto) candidate).getPuerto(), portUiState.selectedPuerto)) {
                                    selected = candidate;
                                    break;
                                }
                            }
                            CajaNapPuerto puerto = (CajaNapPuerto) selected;
                            if (puerto != null) {
                                composer.startReplaceGroup(-346634968);
                                AnimationSpecs.portDetails(puerto, portUiState, portViewModel, composer, 576);
                            } else {
                                composer.startReplaceGroup(-357711826);
                            }
                            composer.end(false);
                            composer.end(true);
                            // The detail branch returns here, so the code below runs only when
                            // cajaNap is null.
                            return unit;
                        }
                        composer.startReplaceGroup(-219118010);
                        UiModifier padded = androidx.compose.foundation.layout.b.f(androidx.compose.foundation.layout.c.c,
                                padding);
                        // The list content is rebuilt when the state, the view model or napId
                        // changes, because all three are captured in it.
                        boolean changedInputs = composer.changedInstance(portUiState) | composer.changedInstance(portViewModel)
                                | composer.changed(napId);
                        Object listContent = composer.rememberedValue();
                        if (changedInputs || listContent == empty) {
                            listContent = new ValueAction(portUiState, portViewModel, napId, 7);
                            composer.updateRememberedValue(listContent);
                        }
                        LayoutPieces.lazyColumn(0, 254, null, null, composer, null, (Callback1) listContent, null, padded,
                                null, false);
                        composer.end(false);
                    }
                    return unit;
                }
            case 5:
                return renderPortDetails(scopeArg, composerArg, changedArg);
            default:
                {
                    ContinueState continueState = (ContinueState) first;
                    ContinueHandler continueHandler = (ContinueHandler) fourth;
                    Callback2 onFirst = (Callback2) third;
                    Callback2 onSecond = (Callback2) second;
                    ContentScope2 rowScope = (ContentScope2) scopeArg;
                    Composer2 composer = (Composer2) composerArg;
                    int changed = (Integer) changedArg;
                    rowScope.getClass();
                    // The row scope is compared the same way as the padding in the other blocks: 4
                    // means changed, 2 means unchanged, 18 under 0x13 means skip.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(rowScope) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Continue is enabled only for non-blank text. While loading, the button
                        // shows progress but keeps its enabled value.
                        boolean enabled = !TextChecks.isBlank(continueState.text);
                        boolean loading = continueState.loading;
                        UiModifier weighted = rowScope.weight(root, 1.0F, true);
                        // The continue state is compared with changed, which uses equality, while
                        // the handler is compared by instance, because the action captures both.
                        boolean changedInputs = composer.changed(continueState) | composer.changedInstance(continueHandler)
                                | composer.changed(onFirst) | composer.changed(onSecond);
                        Object onContinue = composer.rememberedValue();
                        if (changedInputs || onContinue == empty) {
                            onContinue = new ContinueAction(continueState, continueHandler, onFirst, onSecond, 4);
                            composer.updateRememberedValue(onContinue);
                        }
                        Buttons.primaryButton("Continuar", (Callback2) onContinue, weighted, null, enabled, loading, 0,
                                composer, 6, 72);
                    }
                    return unit;
                }
        }
    }

    public PortSlotContent(DashboardViewModel dashboardViewModel, Callback2 onDismiss, PaymentColors paymentColors,
            MutableValue dialogState) {
        this.switchId = 1;
        this.firstCapture = dashboardViewModel;
        this.thirdCapture = onDismiss;
        this.fourthCapture = paymentColors;
        this.secondCapture = dialogState;
    }

    public PortSlotContent(ProgressState progressState, MutableValue target, SpeedTester speedTester,
            PaymentColors paymentColors) {
        this.switchId = 3;
        this.firstCapture = progressState;
        this.secondCapture = target;
        this.thirdCapture = speedTester;
        this.fourthCapture = paymentColors;
    }

    public PortSlotContent(PortUiState portUiState, PortViewModel portViewModel, String napId, PaymentColors paymentColors) {
        this.switchId = 4;
        this.firstCapture = portUiState;
        this.thirdCapture = portViewModel;
        this.secondCapture = napId;
        this.fourthCapture = paymentColors;
    }

    /**
     * The argument order is first, fourth, third, second, which differs from the slot numbering.
     * Callers must pass the values in this order for the casts in invoke to hold.
     */
    public PortSlotContent(Object first, Object fourth, Object third, Object second, int switchId) {
        this.switchId = switchId;
        this.firstCapture = first;
        this.fourthCapture = fourth;
        this.thirdCapture = third;
        this.secondCapture = second;
    }

    public PortSlotContent(String url, PaymentColors paymentColors, MutableValue loading, MutableValue pageState) {
        this.switchId = 2;
        this.firstCapture = url;
        this.fourthCapture = paymentColors;
        this.secondCapture = loading;
        this.thirdCapture = pageState;
    }

    /**
     * This renders the detail of one port inside a content scope: the port is in the first
     * capture, the view model in the second, the UI state in the third and the colors in the
     * fourth.
     */
    private final Object renderPortDetails(Object scopeArg, Object composerArg, Object changedArg) {
        CajaNapPuerto cajaNapPuerto = (CajaNapPuerto) this.firstCapture;
        PaymentColors paymentColors = (PaymentColors) this.fourthCapture;
        PortUiState portUiState = (PortUiState) this.thirdCapture;
        String statusMessage = portUiState.statusMessage;
        Integer clienteIdInput = portUiState.clienteIdInput;
        int instalacionId = portUiState.instalacionId;
        String targetName = portUiState.targetName;
        int ticketId = portUiState.ticketId;
        PortViewModel portViewModel = (PortViewModel) this.secondCapture;
        ContentScope contentScope = (ContentScope) scopeArg;
        Composer2 composer2 = (Composer2) composerArg;
        int changed = (Integer) changedArg;
        contentScope.getClass();
        // This uses the same skip rule as the other content-scope blocks: 16 under mask 0x11
        // together with a skipping composer skips the whole panel.
        if ((changed & 0x11) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            String title = StringFormat.concat("Puerto ", cajaNapPuerto.getPuerto());
            TypeStyle titleStyle = ThemeAccess.typography(composer2).titleStyle;
            long textColor = paymentColors.textPrimary;
            // Status colors start as success and danger. An unknown or "activo" status keeps the
            // success color.
            long estadoColor = paymentColors.success;
            long alertColor = paymentColors.danger;
            TextViews.text(title, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer2, 0,
                    0, 65530);
            boolean ocupado = cajaNapPuerto.getOcupado();
            ModifierRoot root = ModifierRoot.root;
            EmptyMarker empty = MediaProfileHelper.empty;
            // Full client details are shown only for an occupied port with a positive client id.
            // An occupied port without a client id gets the warning banner further down.
            if (ocupado && cajaNapPuerto.getCliente_id() > 0) {
                composer2.startReplaceGroup(1844335152);
                String cliente_estado = cajaNapPuerto.getCliente_estado();
                String estadoKey;
                if (cliente_estado != null) {
                    // The status is lowercased with Locale.ROOT, so matching does not depend on
                    // the device language. For example, "EN_MORA" becomes "en_mora".
                    estadoKey = cliente_estado.toLowerCase(Locale.ROOT);
                    estadoKey.getClass();
                } else {
                    estadoKey = null;
                }
                // status color: overdue or pending removal use the alert color, removed the neutral one
                if (estadoKey != null) {
                    // The hash switch is a string switch. Each case checks equals so that a hash
                    // collision with another string does not pick a wrong color.
                    switch (estadoKey.hashCode()) {
                        case -2140435100:
                            if (!estadoKey.equals("para_retiro")) {
                                break;
                            }
                            estadoColor = alertColor;
                            break;
                        case -1669291928:
                            if (!estadoKey.equals("en mora")) {
                                break;
                            }
                            estadoColor = alertColor;
                            break;
                        case -1611110105:
                            if (!estadoKey.equals("en_mora")) {
                                break;
                            }
                            estadoColor = alertColor;
                            break;
                        case -1422950640:
                            {
                                // "activo" deliberately leaves the color as success.
                                estadoKey.equals("activo");
                                break;
                            }
                        case -318082334:
                            if (!estadoKey.equals("retirado")) {
                                break;
                            }
                            estadoColor = paymentColors.extraColors.neutral;
                            break;
                        case 3016118:
                            if (!estadoKey.equals("baja")) {
                                break;
                            }
                            estadoColor = paymentColors.extraColors.neutral;
                            break;
                        case 3357521:
                            if (!estadoKey.equals("mora")) {
                                break;
                            }
                            estadoColor = alertColor;
                            break;
                        case 29113592:
                            if (!estadoKey.equals("suspendido")) {
                                break;
                            }
                            estadoColor = paymentColors.warning;
                            break;
                        case 29560797:
                            if (!estadoKey.equals("suspension")) {
                                break;
                            }
                            estadoColor = paymentColors.warning;
                            break;
                        case 2076375141:
                            if (!estadoKey.equals("para retiro")) {
                                break;
                            }
                            estadoColor = alertColor;
                            break;
                        default:
                            break;
                    }
                }
                String cliente_estado2 = cajaNapPuerto.getCliente_estado();
                String labelKey;
                if (cliente_estado2 != null) {
                    labelKey = cliente_estado2.toLowerCase(Locale.ROOT);
                    labelKey.getClass();
                } else {
                    labelKey = null;
                }
                String estadoLabel;
                if (labelKey != null) {
                    // Both spellings, with a space and with an underscore, map to the same label,
                    // and "mora" counts as "EN MORA". A null or unlisted status gives
                    // "DESCONOCIDO".
                    switch (labelKey) {
                        case "para_retiro":
                            estadoLabel = "PARA RETIRO";
                            break;
                        case "en mora":
                            estadoLabel = "EN MORA";
                            break;
                        case "en_mora":
                            estadoLabel = "EN MORA";
                            break;
                        case "activo":
                            estadoLabel = "ACTIVO";
                            break;
                        case "retirado":
                            estadoLabel = "RETIRADO";
                            break;
                        case "baja":
                            estadoLabel = "RETIRADO";
                            break;
                        case "mora":
                            estadoLabel = "EN MORA";
                            break;
                        case "suspendido":
                            estadoLabel = "SUSPENDIDO";
                            break;
                        case "suspension":
                            estadoLabel = "SUSPENDIDO";
                            break;
                        case "para retiro":
                            estadoLabel = "PARA RETIRO";
                            break;
                        default:
                            estadoLabel = "DESCONOCIDO";
                            break;
                    }
                } else {
                    estadoLabel = "DESCONOCIDO";
                }
                String cliente_estado3 = cajaNapPuerto.getCliente_estado();
                String activeKey;
                if (cliente_estado3 != null) {
                    activeKey = cliente_estado3.toLowerCase(Locale.ROOT);
                    activeKey.getClass();
                } else {
                    activeKey = null;
                }
                // The status banner appears for every status except exactly "activo", including a
                // null status.
                if (!Equality.areEqual(activeKey, "activo")) {
                    composer2.startReplaceGroup(1844410885);
                    LineList lines = UiLists.newLines();
                    // Debt is formatted with grouping and no decimals in the default locale. For
                    // example, 15000.4 becomes "Deuda: $15,000" in an English locale. A debt of
                    // zero or less adds no line.
                    if (cajaNapPuerto.getCliente_deuda() > 0.0) {
                        lines.add("Deuda: $"
                                .concat(String.format("%,.0f",
                                Arrays.copyOf(new Object[]{Double.valueOf(cajaNapPuerto.getCliente_deuda())}, 1))));
                    }
                    Number cliente_dias_retiro = cajaNapPuerto.getCliente_dias_retiro();
                    if (cliente_dias_retiro != null) {
                        int diasRetiro = cliente_dias_retiro.intValue();
                        // The day word is singular only for exactly one: 1 gives "1 día" and 3
                        // gives "3 días".
                        lines.add("En cola de retiro hace " + diasRetiro + " " + (diasRetiro == 1 ? "d\u00eda" : "d\u00edas"));
                    }
                    LineList builtLines = UiLists.build(lines);
                    // With no detail lines, the label itself is the banner text. With detail
                    // lines, the lines are joined with newlines and the label becomes the banner
                    // title.
                    if (builtLines.isEmpty()) {
                        composer2.startReplaceGroup(1844884689);
                        UiLists.banner(estadoLabel, estadoColor, null, AnimationSpecs.estadoIcon(cajaNapPuerto.getCliente_estado()),
                                null, null, composer2, 0, 52);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1845030296);
                        UiLists.banner(Joins.joinToString(builtLines, "\n", null, null, null, 62), estadoColor, null,
                                AnimationSpecs.estadoIcon(cajaNapPuerto.getCliente_estado()), estadoLabel, null, composer2, 0,
                                36);
                        composer2.end(false);
                    }
                } else {
                    composer2.startReplaceGroup(1832347545);
                }
                composer2.end(false);
                UiModifier cardWidth = androidx.compose.foundation.layout.c.d(root, 1.0F);
                CornerShape shape = CardShapes.rounded;
                UiModifier cardModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.a.a(
                        AnimationSpecs.clip(cardWidth, shape), paymentColors.cardBackground, UserRepository.rectangleShape),
                        12.0F);
                ColumnPolicy cardPolicy = ColumnPolicies.column(new Spacing(2.0F), Alignments.startAlignment, composer2, 6);
                int cardKeyHash = composer2.compoundKeyHash;
                LocalMap cardLocals = composer2.currentLocalMap();
                UiModifier cardMaterialized = ModifierMaterializer.materialize(composer2, cardModifier);
                NodeFactory.companion.getClass();
                ComposeUiNode3 constructor = NodeSetters.constructor;
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                CursorColumns.set(composer2, NodeSetters.setMeasurePolicy, cardPolicy);
                CursorColumns.set(composer2, NodeSetters.setLocals, cardLocals);
                ComposeUiNode2 setKeyHash = NodeSetters.setKeyHash;
                if (composer2.inserting || !Equality.areEqual(composer2.rememberedValue(), cardKeyHash)) {
                    StringFormat.applyKeyHash(cardKeyHash, composer2, cardKeyHash, setKeyHash);
                }
                CursorColumns.set(composer2, NodeSetters.setModifier, cardMaterialized);
                String cliente_nombre = cajaNapPuerto.getCliente_nombre();
                // A client with no name is shown as "Cliente " followed by its id.
                String clienteTitle = cliente_nombre == null
                        ? StringFormatKt.withNumber(cajaNapPuerto.getCliente_id(), "Cliente ")
                        : cliente_nombre;
                TypeStyle nameStyle = ThemeAccess.typography(composer2).titleStyle;
                TextViews.text(clienteTitle, null, paymentColors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        nameStyle, composer2, 0, 0, 65530);
                String signal = cajaNapPuerto.getSignal();
                // A blank signal counts as absent, so neither the row nor its group is drawn.
                if (signal == null || TextChecks.isBlank(signal)) {
                    signal = null;
                }
                if (signal == null) {
                    composer2.startReplaceGroup(191196308);
                } else {
                    composer2.startReplaceGroup(191196309);
                    // This takes the first negative number in the text and turns a decimal comma
                    // into a dot. For example, "-21,5 dBm" parses to -21.5. Text with no minus
                    // sign yields null.
                    Pattern pattern = Pattern.compile("-\\d+[.,]?\\d*");
                    pattern.getClass();
                    Matcher matcher = pattern.matcher(signal);
                    matcher.getClass();
                    RegexMatch match = Layouts.find(matcher, 0, signal);
                    Double signalValue;
                    if (match != null) {
                        String found = match.matcher.group();
                        found.getClass();
                        String normalized = found.replace(',', '.');
                        normalized.getClass();
                        signalValue = Numbers.toDoubleOrNull(normalized);
                    } else {
                        signalValue = null;
                    }
                    // a fallen signal keeps the alert color, an unparsed one the plain text color
                    if (StringsKt3.contains(signal, "ca\u00edda", true)) {
                        composer2.startReplaceGroup(1398318371);
                        composer2.end(false);
                    } else if (signalValue == null) {
                        composer2.startReplaceGroup(1398319969);
                        composer2.end(false);
                        alertColor = paymentColors.textPrimary;
                    } else {
                        composer2.startReplaceGroup(1398321699);
                        // Only a parsed value is classified into a signal color.
                        alertColor = SignalColors.colorFor(SignalColors.classify(signalValue), composer2);
                        composer2.end(false);
                    }
                    AnimationSpecs.infoRow(SignalIcons.signalIcon(), "Se\u00f1al ONU", signal, new ColorValue(alertColor),
                            true, composer2, 24624, 0);
                }
                composer2.end(false);
                String cliente_phone = cajaNapPuerto.getCliente_phone();
                // Phone, email, plan, speed and due date each add a row only when they are
                // non-blank. An empty group with a shared key keeps the structure the same when a
                // row is absent.
                if (cliente_phone != null && !TextChecks.isBlank(cliente_phone)) {
                    composer2.startReplaceGroup(191844860);
                    VectorIcon phoneIcon = UiBits.phoneIcon();
                    String cliente_phone2 = cajaNapPuerto.getCliente_phone();
                    cliente_phone2.getClass();
                    AnimationSpecs.infoRow(phoneIcon, "Tel\u00e9fono", cliente_phone2, null, false, composer2, 48, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.end(false);
                String cliente_email = cajaNapPuerto.getCliente_email();
                if (cliente_email != null && !TextChecks.isBlank(cliente_email)) {
                    composer2.startReplaceGroup(192039199);
                    VectorIcon emailIcon = CoroutineLauncher.emailIcon();
                    String cliente_email2 = cajaNapPuerto.getCliente_email();
                    cliente_email2.getClass();
                    AnimationSpecs.infoRow(emailIcon, "Email", cliente_email2, null, false, composer2, 48, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.end(false);
                long dividerColor = paymentColors.divider;
                LayoutPieces.divider(androidx.compose.foundation.layout.b.i(root, 0.0F, 6.0F, 1), 0.0F, dividerColor,
                        composer2, 6, 2);
                AnimationSpecs.infoRow(null, "Estado", estadoLabel, new ColorValue(estadoColor), true, composer2, 24630, 0);
                String cliente_plan = cajaNapPuerto.getCliente_plan();
                if (cliente_plan != null && !TextChecks.isBlank(cliente_plan)) {
                    composer2.startReplaceGroup(-1933456727);
                    String cliente_plan2 = cajaNapPuerto.getCliente_plan();
                    cliente_plan2.getClass();
                    AnimationSpecs.infoRow(null, "Plan", cliente_plan2, null, false, composer2, 54, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.endReplaceGroup();
                String cliente_velocidad = cajaNapPuerto.getCliente_velocidad();
                if (cliente_velocidad != null && !TextChecks.isBlank(cliente_velocidad)) {
                    composer2.startReplaceGroup(-1933453101);
                    String cliente_velocidad2 = cajaNapPuerto.getCliente_velocidad();
                    cliente_velocidad2.getClass();
                    AnimationSpecs.infoRow(null, "Velocidad", cliente_velocidad2, null, false, composer2, 54, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.endReplaceGroup();
                String cliente_vencimiento = cajaNapPuerto.getCliente_vencimiento();
                if (cliente_vencimiento != null && !TextChecks.isBlank(cliente_vencimiento)) {
                    composer2.startReplaceGroup(-1933449097);
                    String cliente_vencimiento2 = cajaNapPuerto.getCliente_vencimiento();
                    cliente_vencimiento2.getClass();
                    AnimationSpecs.infoRow(null, "Vencimiento", cliente_vencimiento2, null, false, composer2, 54, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.endReplaceGroup();
                // endNode closes the client card column before the test section, which sits
                // outside the card.
                composer2.endNode();
                TypeStyle sectionStyle = ThemeAccess.typography(composer2).labelStyle;
                TextViews.text("Prueba del cliente", null, paymentColors.labelColor(), 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, sectionStyle, composer2, 6, 0, 65530);
                String testMessage = portUiState.testMessage;
                if (testMessage == null) {
                    composer2.startReplaceGroup(1848019842);
                } else {
                    composer2.startReplaceGroup(1848019843);
                    UiLists.banner(testMessage, paymentColors.infoColor(), null, UserRepository.infoIcon(), null, null,
                            composer2, 0, 52);
                }
                composer2.endReplaceGroup();
                String testState = portUiState.testState;
                // "idle" offers the button to disable the service. "disabled" shows the testing
                // panel and the button to reactivate. Any other state shows neither.
                if (Equality.areEqual(testState, "idle")) {
                    composer2.startReplaceGroup(1848250049);
                    VectorIcon powerOffIcon = UiBits.powerOffIcon();
                    boolean busy = portUiState.isBusy();
                    UiModifier buttonModifier = androidx.compose.foundation.layout.c.e(root);
                    boolean changedDisable = composer2.changedInstance(portViewModel) | composer2.changed(cajaNapPuerto);
                    Object onDisable = composer2.rememberedValue();
                    if (changedDisable || onDisable == empty) {
                        onDisable = new PortSlotAction(portViewModel, cajaNapPuerto, 1);
                        composer2.updateRememberedValue(onDisable);
                    }
                    Buttons.dangerButton("Desactivar \u00b7 verificar cable", (Callback2) onDisable, buttonModifier,
                            powerOffIcon, false, true, 0, busy, composer2, 196998, 80);
                    composer2.endReplaceGroup();
                } else {
                    if (Equality.areEqual(testState, "disabled")) {
                        composer2.startReplaceGroup(1848792518);
                        UiModifier testingModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.a.a(
                                AnimationSpecs.clip(androidx.compose.foundation.layout.c.e(root), shape),
                                ColorValue.withAlpha(0.12F, paymentColors.infoColor()), UserRepository.rectangleShape), 12.0F);
                        HorizontalAlign centerHorizontally = Alignments.centerHorizontally;
                        ColumnPolicy testingPolicy = ColumnPolicies.column(new Spacing(6.0F), centerHorizontally, composer2,
                                54);
                        int testingKeyHash = CoroutineLauncher.keyHash(composer2);
                        LocalMap testingLocals = composer2.currentCompositionLocals();
                        UiModifier testingMaterialized = ModifierMaterializer.materialize(composer2, testingModifier);
                        ComposeUiNode3 testingConstructor = NodeSetters.constructorRef();
                        composer2.startReusableNode();
                        if (composer2.isInserting()) {
                            composer2.createNode(testingConstructor);
                        } else {
                            composer2.useNode();
                        }
                        CursorColumns.set(composer2, NodeSetters.measurePolicySetter(), testingPolicy);
                        CursorColumns.set(composer2, NodeSetters.localsSetter(), testingLocals);
                        ComposeUiNode2 testingKeyHashSetter = NodeSetters.keyHashSetter();
                        if (composer2.isInserting() || !Equality.areEqual(composer2.rememberedValue(), testingKeyHash)) {
                            StringFormat.applyKeyHash(testingKeyHash, composer2, testingKeyHash, testingKeyHashSetter);
                        }
                        CursorColumns.set(composer2, NodeSetters.modifierSetter(), testingMaterialized);
                        UiModifier circleModifier = androidx.compose.foundation.layout.c.k(root, 32.0F);
                        ProgressIndicators.circular(0.0F, 0, 6, 28, paymentColors.infoColor(), 0L, composer2, circleModifier);
                        VerticalAlign centerVertically = Alignments.centerVertically;
                        RowPolicy statusRowPolicy = RowPolicies.row(Arrangements.start, centerVertically, composer2, 48);
                        int statusRowKeyHash = CoroutineLauncher.keyHash(composer2);
                        LocalMap statusRowLocals = composer2.currentCompositionLocals();
                        UiModifier statusRowMaterialized = ModifierMaterializer.materialize(composer2, root);
                        ComposeUiNode3 statusRowConstructor = NodeSetters.constructorRef();
                        composer2.startReusableNode();
                        if (composer2.isInserting()) {
                            composer2.createNode(statusRowConstructor);
                        } else {
                            composer2.useNode();
                        }
                        CursorColumns.set(composer2, NodeSetters.measurePolicySetter(), statusRowPolicy);
                        CursorColumns.set(composer2, NodeSetters.localsSetter(), statusRowLocals);
                        ComposeUiNode2 statusRowKeyHashSetter = NodeSetters.keyHashSetter();
                        if (composer2.isInserting() || !Equality.areEqual(composer2.rememberedValue(), statusRowKeyHash)) {
                            StringFormat.applyKeyHash(statusRowKeyHash, composer2, statusRowKeyHash, statusRowKeyHashSetter);
                        }
                        CursorColumns.set(composer2, NodeSetters.modifierSetter(), statusRowMaterialized);
                        VectorIcon pendingIcon = CursorColumns.pendingIcon();
                        IconViews.icon(432, 0, paymentColors.infoColor(), composer2, pendingIcon,
                                androidx.compose.foundation.layout.c.k(root, 18.0F), null);
                        UiBits.spacer(composer2, androidx.compose.foundation.layout.c.o(6.0F));
                        TypeStyle testingStyle = ThemeAccess.typography(composer2).labelStyle;
                        TextViews.text("Probando...", null, paymentColors.infoColor(), 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, testingStyle, composer2, 6, 0, 65530);
                        // The first endNode closes the icon-and-text row and the second one closes
                        // the testing column.
                        composer2.endNode();
                        TypeStyle hintStyle = ThemeAccess.typography(composer2).smallStyle();
                        TextViews.text("Verifica en tu m\u00f3vil si se cae la velocidad", null, paymentColors.labelColor(),
                                0L, null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, hintStyle, composer2, 6, 0,
                                65018);
                        composer2.endNode();
                        // the power icon is built once and cached
                        VectorIcon powerIcon = PowerIcons.powerSettingsNew;
                        if (powerIcon == null) {
                            VectorBuilder builder = new VectorBuilder("Outlined.PowerSettingsNew", false);
                            int fillType = VectorDefaults.defaultFillType;
                            SolidFill fill = new SolidFill(ColorValue.black);
                            PathCommands path = new PathCommands((byte) 0, 1);
                            path.moveTo(13.0F, 3.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineToRelative(10.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.lineTo(13.0F, 3.0F);
                            path.close();
                            path.moveTo(17.83F, 5.17F);
                            path.lineToRelative(-1.42F, 1.42F);
                            path.curveTo(17.99F, 7.86F, 19.0F, 9.81F, 19.0F, 12.0F);
                            path.curveToRelative(0.0F, 3.87F, -3.13F, 7.0F, -7.0F, 7.0F);
                            path.reflectiveCurveToRelative(-7.0F, -3.13F, -7.0F, -7.0F);
                            path.curveToRelative(0.0F, -2.19F, 1.01F, -4.14F, 2.58F, -5.42F);
                            path.lineTo(6.17F, 5.17F);
                            path.curveTo(4.23F, 6.82F, 3.0F, 9.26F, 3.0F, 12.0F);
                            path.curveToRelative(0.0F, 4.97F, 4.03F, 9.0F, 9.0F, 9.0F);
                            path.reflectiveCurveToRelative(9.0F, -4.03F, 9.0F, -9.0F);
                            path.curveToRelative(0.0F, -2.74F, -1.23F, -5.18F, -3.17F, -6.83F);
                            path.close();
                            VectorBuilder.addPath(builder, path.nodes, fill);
                            powerIcon = builder.build();
                            PowerIcons.powerSettingsNew = powerIcon;
                        }
                        boolean busy = portUiState.isBusy();
                        UiModifier buttonModifier = androidx.compose.foundation.layout.c.e(root);
                        boolean changedReactivate = composer2.changedInstance(portViewModel) | composer2.changed(cajaNapPuerto);
                        Object onReactivate = composer2.rememberedValue();
                        if (changedReactivate || onReactivate == empty) {
                            onReactivate = new PortSlotAction(portViewModel, cajaNapPuerto, 2);
                            composer2.updateRememberedValue(onReactivate);
                        }
                        Buttons.primaryButton("Reactivar \u00b7 reconectar", (Callback2) onReactivate, buttonModifier,
                                powerIcon, false, busy, 0, composer2, 390, 80);
                    } else {
                        composer2.startReplaceGroup(1832347545);
                    }
                    composer2.endReplaceGroup();
                }
                TypeStyle questionStyle = ThemeAccess.typography(composer2).labelStyle;
                long questionColor = paymentColors.labelColor();
                TextViews.text("\u00bfAgarra este puerto?", androidx.compose.foundation.layout.c.e(root), questionColor, 0L,
                        null, null, 0L, new TextAlignValue(3), 0L, 0, false, 0, 0, questionStyle, composer2, 54, 0, 65016);
                boolean reserve;
                // An installation id takes priority over a ticket id. With both set, the port is
                // reserved for the installation, not connected for the ticket.
                if (instalacionId > 0) {
                    reserve = true;
                } else {
                    reserve = false;
                }
                String explanation;
                if (reserve) {
                    String destino = TextChecks.isBlank(targetName) ? "esta instalaci\u00f3n" : targetName;
                    String cliente_nombre1 = cajaNapPuerto.getCliente_nombre();
                    String actual = cliente_nombre1 == null ? "El cliente actual" : cliente_nombre1;
                    // For example, with targetName "Ana" and a current client named "Luis", the
                    // text reads "Se reservará para Ana. Luis se desconectará cuando se apruebe."
                    explanation = "Se reservar\u00e1 para " + destino + ". " + actual
                            + " se desconectar\u00e1 cuando se apruebe.";
                } else if (ticketId > 0) {
                    String destino = TextChecks.isBlank(targetName) ? "el cliente del ticket" : targetName;
                    String cliente_nombre1 = cajaNapPuerto.getCliente_nombre();
                    String actual = cliente_nombre1 == null ? "el actual" : cliente_nombre1;
                    explanation = "Se conectar\u00e1 " + destino + " y se desconectar\u00e1 " + actual;
                } else {
                    // Without an installation or a ticket there is nothing to connect, so the text
                    // tells the user where to come from, and the yes button stays disabled.
                    explanation = "Entra desde el ticket o la instalaci\u00f3n del cliente para poder conectarlo aqu\u00ed";
                }
                TypeStyle explanationStyle = ThemeAccess.typography(composer2).smallStyle();
                // The muted color marks the case where no action is possible.
                long explanationColor = !reserve && ticketId <= 0 ? paymentColors.textSecondary : paymentColors.labelColor();
                TextViews.text(explanation, androidx.compose.foundation.layout.c.e(root), explanationColor, 0L, null, null, 0L,
                        new TextAlignValue(3), 0L, 0, false, 0, 0, explanationStyle, composer2, 48, 0, 65016);
                UiModifier buttonRowModifier = androidx.compose.foundation.layout.c.e(root);
                RowPolicy buttonRowPolicy = RowPolicies.row(new Spacing(8.0F), Alignments.topAlignment, composer2, 6);
                int buttonRowKeyHash = CoroutineLauncher.keyHash(composer2);
                LocalMap buttonRowLocals = composer2.currentCompositionLocals();
                UiModifier buttonRowMaterialized = ModifierMaterializer.materialize(composer2, buttonRowModifier);
                ComposeUiNode3 buttonRowConstructor = NodeSetters.constructorRef();
                composer2.startReusableNode();
                if (composer2.isInserting()) {
                    composer2.createNode(buttonRowConstructor);
                } else {
                    composer2.useNode();
                }
                CursorColumns.set(composer2, NodeSetters.measurePolicySetter(), buttonRowPolicy);
                CursorColumns.set(composer2, NodeSetters.localsSetter(), buttonRowLocals);
                ComposeUiNode2 buttonRowKeyHashSetter = NodeSetters.keyHashSetter();
                if (composer2.isInserting() || !Equality.areEqual(composer2.rememberedValue(), buttonRowKeyHash)) {
                    StringFormat.applyKeyHash(buttonRowKeyHash, composer2, buttonRowKeyHash, buttonRowKeyHashSetter);
                }
                CursorColumns.set(composer2, NodeSetters.modifierSetter(), buttonRowMaterialized);
                VectorIcon closeIcon = CloseIcons.closeIcon();
                DefaultContentScope2 rowScope = DefaultContentScope2.instance;
                UiModifier noModifier = ContentScope2.weightOf(rowScope, root, 1.0F);
                boolean changedNo = composer2.changedInstance(portViewModel);
                Object onNo = composer2.rememberedValue();
                if (changedNo || onNo == empty) {
                    onNo = new PortAction(portViewModel, 2);
                    composer2.updateRememberedValue(onNo);
                }
                Buttons.outlinedButton("No", (Callback2) onNo, noModifier, closeIcon, false, false, 0, composer2, 6, 112);
                // changedBoolean on reserve is included because the yes action captures it, and
                // switching between reserving and connecting must rebuild it.
                boolean changedYes = composer2.changedBoolean(reserve) | composer2.changedInstance(portViewModel)
                        | composer2.changed(cajaNapPuerto);
                Object yesAction = composer2.rememberedValue();
                if (changedYes || yesAction == empty) {
                    yesAction = new FlagAction(2, portViewModel, cajaNapPuerto, reserve);
                    composer2.updateRememberedValue(yesAction);
                }
                Callback2 onYes = (Callback2) yesAction;
                String yesLabel = reserve ? "Reservar" : "S\u00ed";
                boolean yesEnabled;
                // Yes is enabled only when the view model is not busy and there is an installation
                // or a ticket to act for.
                if (!portUiState.isBusy() && (ticketId > 0 || reserve)) {
                    yesEnabled = true;
                } else {
                    yesEnabled = false;
                }
                // While the service is disabled for testing, yes drops to an outlined button so
                // that reactivating stays the primary action.
                if (Equality.areEqual(testState, "disabled")) {
                    composer2.startReplaceGroup(1943350024);
                    Buttons.outlinedButton(yesLabel, onYes, ContentScope2.weightOf(rowScope, root, 1.0F),
                            ComposeUtils.checkIcon(), yesEnabled, false, 0, composer2, 0, 96);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(1943500746);
                    Buttons.primaryButton(yesLabel, onYes, ContentScope2.weightOf(rowScope, root, 1.0F),
                            ComposeUtils.checkIcon(), yesEnabled, false, 0, composer2, 0, 96);
                    composer2.endReplaceGroup();
                }
                // endNode closes the No/Yes row and endReplaceGroup closes the occupied-client
                // branch.
                composer2.endNode();
                composer2.endReplaceGroup();
            } else if (cajaNapPuerto.getOcupado()) {
                composer2.startReplaceGroup(1853211568);
                UiLists.banner("Hay conexi\u00f3n activa pero sin datos del cliente", paymentColors.warning, null,
                        UiBits.warningIcon(), null, null, composer2, 6, 52);
                boolean changedClose = composer2.changedInstance(portViewModel);
                Object onClose = composer2.rememberedValue();
                if (changedClose || onClose == empty) {
                    onClose = new PortAction(portViewModel, 3);
                    composer2.updateRememberedValue(onClose);
                }
                Buttons.outlinedButton("Cerrar", (Callback2) onClose, androidx.compose.foundation.layout.c.e(root), null,
                        false, false, 0, composer2, 390, 120);
                composer2.endReplaceGroup();
            } else if (instalacionId > 0) {
                composer2.startReplaceGroup(1853719100);
                TypeStyle bodyStyle = ThemeAccess.typography(composer2).bodyStyle;
                TextViews.text("Se reservar\u00e1 este puerto para la instalaci\u00f3n de:", null, paymentColors.labelColor(),
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer2, 6, 0, 65530);
                // A blank target name falls back to "Instalación #" followed by the id.
                String instalacionName = TextChecks.isBlank(targetName)
                        ? StringFormatKt.withNumber(instalacionId, "Instalaci\u00f3n #")
                        : targetName;
                TypeStyle nameStyle = ThemeAccess.typography(composer2).titleStyle;
                TextViews.text(instalacionName, null, paymentColors.labelColor(), 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, nameStyle, composer2, 0, 0, 65530);
                TypeStyle noteStyle = ThemeAccess.typography(composer2).smallStyle();
                TextViews.text("El cliente se conectar\u00e1 autom\u00e1ticamente cuando se apruebe la instalaci\u00f3n.",
                        null, paymentColors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer2,
                        6, 0, 65530);
                boolean busy = portUiState.isBusy();
                boolean changedCancel = composer2.changedInstance(portViewModel);
                Object cancelAction = composer2.rememberedValue();
                if (changedCancel || cancelAction == empty) {
                    cancelAction = new PortAction(portViewModel, 4);
                    composer2.updateRememberedValue(cancelAction);
                }
                Callback2 onCancel = (Callback2) cancelAction;
                boolean changedReserve = composer2.changedInstance(portViewModel) | composer2.changed(cajaNapPuerto);
                Object onReserve = composer2.rememberedValue();
                if (changedReserve || onReserve == empty) {
                    onReserve = new PortSlotAction(portViewModel, cajaNapPuerto, 3);
                    composer2.updateRememberedValue(onReserve);
                }
                AnimationSpecs.actionButtons("Reservar puerto", true, busy, onCancel, (Callback2) onReserve, composer2, 54);
                composer2.endReplaceGroup();
            } else if (ticketId > 0) {
                composer2.startReplaceGroup(1854784012);
                TypeStyle bodyStyle = ThemeAccess.typography(composer2).bodyStyle;
                TextViews.text("Se conectar\u00e1 el cliente de este soporte:", null, paymentColors.labelColor(), 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer2, 6, 0, 65530);
                // A blank target name falls back to "Cliente del soporte #" followed by the ticket
                // id.
                String ticketName = TextChecks.isBlank(targetName)
                        ? StringFormatKt.withNumber(ticketId, "Cliente del soporte #")
                        : targetName;
                TypeStyle nameStyle = ThemeAccess.typography(composer2).titleStyle;
                TextViews.text(ticketName, null, paymentColors.labelColor(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        nameStyle, composer2, 0, 0, 65530);
                boolean busy = portUiState.isBusy();
                boolean changedCancel = composer2.changedInstance(portViewModel);
                Object cancelAction = composer2.rememberedValue();
                if (changedCancel || cancelAction == empty) {
                    cancelAction = new PortAction(portViewModel, 0);
                    composer2.updateRememberedValue(cancelAction);
                }
                Callback2 onCancel = (Callback2) cancelAction;
                boolean changedConnect = composer2.changedInstance(portViewModel) | composer2.changed(cajaNapPuerto);
                Object onConnect = composer2.rememberedValue();
                if (changedConnect || onConnect == empty) {
                    onConnect = new PortSlotAction(portViewModel, cajaNapPuerto, 0);
                    composer2.updateRememberedValue(onConnect);
                }
                AnimationSpecs.actionButtons("Conectar aqu\u00ed", true, busy, onCancel, (Callback2) onConnect, composer2, 54);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1855537529);
                String clienteIdText;
                // A missing client id shows an empty field rather than the text "null".
                if (clienteIdInput == null || (clienteIdText = clienteIdInput.toString()) == null) {
                    clienteIdText = "";
                }
                boolean changedInput = composer2.changedInstance(portViewModel);
                Object onInput = composer2.rememberedValue();
                if (changedInput || onInput == empty) {
                    onInput = new PortInputAction(portViewModel, 0);
                    composer2.updateRememberedValue(onInput);
                }
                CoroutineLauncher.textField(clienteIdText, (Callback1) onInput, "ID Cliente a conectar", null, false, null,
                        null, 3, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null,
                        composer2, 113246592, 0, 0, 8388216);
                // Vincular is enabled only after a client id has been entered.
                boolean hasClienteId = clienteIdInput != null;
                boolean busy = portUiState.isBusy();
                boolean changedCancel = composer2.changedInstance(portViewModel);
                Object cancelAction = composer2.rememberedValue();
                if (changedCancel || cancelAction == empty) {
                    cancelAction = new PortAction(portViewModel, 1);
                    composer2.updateRememberedValue(cancelAction);
                }
                Callback2 onCancel = (Callback2) cancelAction;
                boolean changedLink = composer2.changedInstance(portUiState) | composer2.changedInstance(portViewModel)
                        | composer2.changed(cajaNapPuerto);
                Object onLink = composer2.rememberedValue();
                if (changedLink || onLink == empty) {
                    onLink = new TripleAction(portUiState, portViewModel, cajaNapPuerto, 6);
                    composer2.updateRememberedValue(onLink);
                }
                AnimationSpecs.actionButtons("Vincular", hasClienteId, busy, onCancel, (Callback2) onLink, composer2, 6);
                composer2.endReplaceGroup();
            }
            // The status banner shows below every branch, including the warning and free-port
            // views, whenever a message is set.
            if (statusMessage != null) {
                composer2.startReplaceGroup(1856444775);
                statusMessage.getClass();
                UiLists.banner(statusMessage, paymentColors.success, null, StatusIcons.noticeIcon(), null, null, composer2, 0,
                        52);
            } else {
                composer2.startReplaceGroup(1832347545);
            }
            composer2.endReplaceGroup();
        }
        return UnitValue.INSTANCE;
    }
}
