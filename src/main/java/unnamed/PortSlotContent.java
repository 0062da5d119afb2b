/*
 * Renders one of several Compose UI blocks, chosen by the switchId set at construction: a client
 * signature and job comment section (0), a web page with a loading bar (2), a network diagnostics
 * panel (3), a NAP box with its port grid (4), and the detail and action panel of one port (5).
 * Any other id composes nothing. The four capture fields hold each case's inputs as plain Objects,
 * and each case casts them to the types it needs, so a constructor and the switchId it sets must
 * agree on what goes in which field. Every block skips when the caller's change flags and the
 * composer allow it, emits layout nodes by hand, and pairs each replace group start with an end.
 * Callbacks are cached in the composer's remembered slots and rebuilt only when the values they
 * capture change.
 */
package unnamed;

import android.net.Uri;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.CheckCircleKt;
import androidx.compose.material.icons.outlined.CheckKt;
import androidx.compose.material.icons.outlined.CloseKt;
import androidx.compose.material.icons.outlined.DevicesKt;
import androidx.compose.material.icons.outlined.DrawKt;
import androidx.compose.material.icons.outlined.EmailKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material.icons.outlined.NetworkPingKt;
import androidx.compose.material.icons.outlined.PendingKt;
import androidx.compose.material.icons.outlined.PhoneKt;
import androidx.compose.material.icons.outlined.PowerOffKt;
import androidx.compose.material.icons.outlined.PowerSettingsNewKt;
import androidx.compose.material.icons.outlined.RouteKt;
import androidx.compose.material.icons.outlined.SignalCellularAltKt;
import androidx.compose.material.icons.outlined.SpeedKt;
import androidx.compose.material.icons.outlined.WarningKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.android.system.nexus_isp.data.model.CajaNap;
import com.android.system.nexus_isp.data.model.CajaNapPuerto;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

// Composable content blocks for the signature, dialog, web view, diagnostics and NAP port screens, picked by switchId.
public final class PortSlotContent implements Function3 {
    /**
     * Selects the branch that invoke runs and never changes after construction. Ids 0, 2, 3, 4 and
     * 5 have bodies. The four-argument constructors set 2, 3 and 4 themselves, and the
     * five-argument constructor takes the id from its caller.
     */
    public final int switchId;
    /**
     * The capture fields have no fixed type; their meaning depends on switchId. For example,
     * firstCapture is an OnuSession for 0, a url String for 2, a ProgressState for 3, a
     * PortUiState for 4 and a CajaNapPuerto for 5. A value of the wrong type for the chosen id
     * fails with a ClassCastException inside invoke, not when the object is built.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;
    public final Object fourthCapture;

    /**
     * Called with the enclosing scope, the Composer and the caller's change flags boxed as an
     * Integer. The scope is a ColumnScope for cases 0 and 5 and a PaddingValues for cases 2, 3 and
     * 4. All four captures are copied into locals first and cast inside the case that uses them,
     * and every path returns Unit.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int switchId = this.switchId;
        Modifier.Companion root = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        // Composer.Companion.getEmpty() is the value a remembered slot holds before anything has
        // been stored in it. Each remember block below compares against it to detect the first
        // composition, and otherwise reuses the cached object.
        Object empty = Composer.Companion.getEmpty();
        Object second = secondCapture;
        Object third = thirdCapture;
        Object fourth = fourthCapture;
        Object first = firstCapture;
        switch (switchId) {
            case 0:
                {
                    // Case 0 expects first = OnuSession, second = the MutableState set to true
                    // when the sign button is tapped, third = OltRepository and fourth =
                    // PaymentColors. Only the five-argument constructor can set this id.
                    OnuSession onuSession = (OnuSession) first;
                    Uri uri = onuSession.signatureUri;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    OltRepository oltRepository = (OltRepository) third;
                    MutableState showSignature = (MutableState) second;
                    ColumnScope contentScope = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Calling getClass on the scope throws a NullPointerException for a null scope
                    // before anything is composed. The scope itself is not used in this case.
                    contentScope.getClass();
                    // The low bit of the flags forces recomposition. Only when the masked value is
                    // exactly 16 and the composer reports it may skip does the block keep its
                    // previous output. For example, changed = 16 can skip, while 17, which has the
                    // low bit set, always recomposes.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        OnuWizardScreens.SectionLabel("Firma del cliente *", composer, 6);
                        // The signature image appears only after a Uri has been stored in the
                        // session. Each branch opens a replace group with its own key so the
                        // composer can tell the two shapes of this section apart, and both
                        // branches close at the shared endReplaceGroup below.
                        if (uri != null) {
                            composer.startReplaceGroup(-1406217444);
                            // The painter comes from SlotParts.rememberUriPainter for the stored
                            // uri. The image sits in a full-width box 120 dp high, clipped to
                            // CardShapes.rounded, with the surface colour behind it and a 1 dp
                            // divider-coloured border of the same shape. ContentScale.Fit scales
                            // the image to fit inside that box without cropping.
                            Painter painter = SlotParts.rememberUriPainter(uri, composer, 0);
                            Modifier sized = LayoutModifiers.height(SizeKt.fillMaxWidth(root,
                                    1.0F), 120.0F);
                            Shape shape = CardShapes.rounded;
                            ImageKt.Image(painter, "Firma del cliente", LayoutModifiers.border(LayoutModifiers.background(ClipKt.clip(sized, shape),
                                            paymentColors.surface, RectangleShapeKt.getRectangleShape()), 1.0F,
                                            paymentColors.divider, shape), null, ContentScale.Companion.getFit(), 0.0F, null, composer, 24624, 104);
                        } else {
                            composer.startReplaceGroup(-1444604589);
                        }
                        composer.endReplaceGroup();
                        // Both labels belong to the same button and the same onSign callback. Only
                        // the wording changes once a signature exists.
                        String label = uri == null ? "Toca aqu\u00ed para firmar" : "Volver a firmar";
                        ImageVector signatureIcon = DrawKt.getDraw(Icons.Outlined.INSTANCE);
                        Modifier fullWidth = SizeKt.fillMaxWidth(root, 1.0F);
                        // onSign is remembered without any key. It is therefore built on the first
                        // composition only and keeps the showSignature state object captured at
                        // that time. Tapping the button sets that state to true.
                        Object onSign = composer.rememberedValue();
                        if (onSign == empty) {
                            onSign = (Function0<Unit>) () -> {
                                showSignature.setValue(true);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onSign);
                        }
                        Buttons.labeledButton(label, (Function0) onSign, fullWidth, signatureIcon, false, false, 0, composer,
                                432, 112);
                        // The divider uses LayoutModifiers.padding with 0 and 4 and separates the
                        // signature controls from the comment field.
                        long dividerColor = paymentColors.divider;
                        MaterialParts.horizontalDivider(LayoutModifiers.padding(root, 0.0F, 4.0F), dividerColor, composer, 0);
                        String comment = onuSession.comment;
                        // The comment setter is rebuilt whenever a different OltRepository
                        // instance arrives, because changedInstance compares by identity, so edits
                        // go to the current repository. The field displays onuSession.comment
                        // rather than a local copy, so it shows whatever the session holds on the
                        // next composition.
                        boolean changedRepository = composer.changedInstance(oltRepository);
                        Object onCommentChange = composer.rememberedValue();
                        if (changedRepository || onCommentChange == empty) {
                            onCommentChange = SlotParts.commentSetter(oltRepository);
                            composer.updateRememberedValue(onCommentChange);
                        }
                        TextFields.outlinedField(comment, (Function1) onCommentChange, "Comentario del trabajo realizado",
                                null, true, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 3, false,
                                false, null, null, composer, 24960, 100663344, 0, 8124392);
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2, built by the url constructor: first = page url, second = loading
                    // flag state, third = page state, fourth = colours. The scope argument is the
                    // PaddingValues that this content must apply.
                    String url = (String) first;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    MutableState loading = (MutableState) second;
                    MutableState pageState = (MutableState) third;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    // When bits 1–2 of the flags are zero, the padding's change state is unknown,
                    // so the code asks the composer: 2 means the padding is the same and 4 means
                    // it changed. Masking with 0x13 and comparing to 18 then requires "same
                    // padding", the 16 bit, and no forcing. For example, changed = 16 with equal
                    // padding becomes 18 and may skip, while changed padding gives 20 and
                    // recomposes.
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(padding) ? 2 : 4) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The box fills the whole area inset by the padding. The web view inside
                        // gets a plain fillMaxSize, so it fills that already padded box, and the
                        // progress bar is aligned to the box's bottom edge.
                        Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                        Modifier padded = PaddingKt.padding(fillMaxSize, padding);
                        // This hand-emitted Box node uses a top-start policy that does not
                        // propagate minimum constraints. The key hash, composition locals and
                        // materialized modifier are read before startReusableNode. The node is
                        // then created on first insertion or reused on recomposition, and its
                        // policy, locals, key hash and modifier are applied in that order.
                        // Everything composed before the endNode below becomes a child of this
                        // box.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), boxPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The compound key hash is applied to the node only on insertion or when
                        // it differs from the remembered value, which avoids an apply on every
                        // recomposition. The remembered value is updated at the same time, so the
                        // next comparison sees what was applied.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash);
                            composer.apply(keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The view factory is keyed on the url through composer.changed, which
                        // compares by equality, so the same url text keeps the cached factory. A
                        // different url builds a new factory with the same loading and page
                        // states.
                        boolean changedUrl = composer.changed(url);
                        Object factory = composer.rememberedValue();
                        if (changedUrl || factory == empty) {
                            factory = SlotParts.webViewFactory(url, loading, pageState);
                            composer.updateRememberedValue(factory);
                        }
                        Function1 viewFactory = (Function1) factory;
                        // The release callback from SlotParts.webViewRelease is remembered without
                        // a key and passed in AndroidView's onRelease position, with onReset left
                        // null. The update slot gets the library's no-op, so nothing is pushed to
                        // the existing view on recomposition.
                        Object update = composer.rememberedValue();
                        if (update == empty) {
                            update = SlotParts.webViewRelease();
                            composer.updateRememberedValue(update);
                        }
                        AndroidView_androidKt.AndroidView(viewFactory, fillMaxSize, null, (Function1) update,
                                AndroidView_androidKt.getNoOpUpdate(), composer, 3120, 20);
                        // loading is read during composition, so this block recomposes when that
                        // state changes. While it is true, a full-width linear bar is emitted
                        // after the web view inside the same box, which draws it over the bottom
                        // of the page.
                        if ((Boolean) loading.getValue()) {
                            composer.startReplaceGroup(-847737990);
                            Modifier bottomBar = BoxScopeInstance.INSTANCE.align(
                                    SizeKt.fillMaxWidth(root, 1.0F), Alignment.Companion.getBottomCenter());
                            MaterialParts.linearProgress(bottomBar, paymentColors.primary, paymentColors.divider, composer, 0);
                        } else {
                            composer.startReplaceGroup(-852318674);
                        }
                        composer.endReplaceGroup();
                        // endNode closes the box opened above, so the web view and the optional
                        // bar are its only children.
                        composer.endNode();
                    }
                    return unit;
                }
            case 3:
                {
                    // Case 3, built by the ProgressState constructor: first = progress state,
                    // second = the target host text state, third = the SpeedTester passed to every
                    // tool action, fourth = colours.
                    ProgressState progressState = (ProgressState) first;
                    MutableState target = (MutableState) second;
                    SpeedTester speedTester = (SpeedTester) third;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // This column fills the padded area with a further LayoutModifiers.padding
                        // of 16 and 0, and stacks its children from the top. Its node constructor
                        // and setter functions are read once here and reused for the nested rows
                        // and the progress column below.
                        Modifier content = LayoutModifiers.padding(PaddingKt.padding(
                                SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding), 16.0F, 0.0F);
                        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getStart(), composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, content);
                        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, setLocals, locals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash);
                            composer.apply(keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer, setModifier, materialized);
                        SpacerKt.Spacer(LayoutModifiers.height(root, 12.0F), composer, 0);
                        // value is read from target during composition, so typing recomposes this
                        // block. idle is the negation of isRunning and is passed to the field and
                        // to each MetricBlock, so all of them receive false while a tool runs.
                        String value = (String) target.getValue();
                        boolean running = progressState.isRunning();
                        boolean idle = !running;
                        boolean changedTarget = composer.changed(target);
                        Object onTargetChange = composer.rememberedValue();
                        // The text callback is keyed on the target state and writes the typed text
                        // straight into it. The field therefore always shows target's current
                        // value.
                        if (changedTarget || onTargetChange == empty) {
                            onTargetChange = (Function1<String, Unit>) text -> {
                                target.setValue(text);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(onTargetChange);
                        }
                        TextFields.outlinedField(value, (Function1) onTargetChange, "Destino (IP o dominio)", null, false,
                                null, null, 5, 0, null, false, false, idle, null, null, 7, null, null, 0, false, false, null,
                                null, composer, 113246592, 196608, 0, 8351352);
                        SpacerKt.Spacer(LayoutModifiers.height(root, 12.0F), composer, 0);
                        // Two rows each hold two blocks of equal weight, 12 dp apart. The Ping and
                        // Traceroute actions receive the target state, while the Velocidad and
                        // Dispositivos actions receive only the tester.
                        Modifier firstRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                        Arrangement.HorizontalOrVertical rowSpacing = LayoutModifiers.spacedBy(12.0F);
                        Alignment.Vertical topAlignment = Alignment.Companion.getTop();
                        MeasurePolicy firstRowPolicy = RowKt.rowMeasurePolicy(rowSpacing, topAlignment, composer, 6);
                        int firstRowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap firstRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier firstRowMaterialized = ComposedModifierKt.materializeModifier(composer, firstRowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, firstRowPolicy);
                        NodeUpdater.set(composer, setLocals, firstRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), firstRowKeyHash)) {
                            composer.updateRememberedValue(firstRowKeyHash);
                            composer.apply(firstRowKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, firstRowMaterialized);
                        ImageVector pingIcon = NetworkPingKt.getNetworkPing(Icons.Outlined.INSTANCE);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        Modifier pingModifier = rowScope.weight(root, 1.0F, true);
                        // The ping action is keyed on both the tester instance and the target
                        // state, because ToolAction captures both. Its trailing number selects the
                        // behaviour inside ToolAction: 0 here and 1 for traceroute. The
                        // rememberedValue calls run in the same order on every composition, which
                        // is how each call finds its own slot.
                        boolean changedPing = composer.changedInstance(speedTester) | composer.changed(target);
                        Object onPing = composer.rememberedValue();
                        if (changedPing || onPing == empty) {
                            onPing = new ToolAction(speedTester, target, 0);
                            composer.updateRememberedValue(onPing);
                        }
                        NetworkTestComponents.MetricBlock("Ping", pingIcon, idle, pingModifier, (Function0) onPing, composer, 6);
                        ImageVector routeIcon = RouteKt.getRoute(Icons.Outlined.INSTANCE);
                        Modifier traceModifier = rowScope.weight(root, 1.0F, true);
                        boolean changedTrace = composer.changedInstance(speedTester) | composer.changed(target);
                        Object onTrace = composer.rememberedValue();
                        if (changedTrace || onTrace == empty) {
                            onTrace = new ToolAction(speedTester, target, 1);
                            composer.updateRememberedValue(onTrace);
                        }
                        NetworkTestComponents.MetricBlock("Traceroute", routeIcon, idle, traceModifier, (Function0) onTrace, composer, 6);
                        composer.endNode();
                        SpacerKt.Spacer(LayoutModifiers.height(root, 12.0F), composer, 0);
                        Modifier secondRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                        MeasurePolicy secondRowPolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(12.0F), topAlignment, composer, 6);
                        int secondRowKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap secondRowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier secondRowMaterialized = ComposedModifierKt.materializeModifier(composer, secondRowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, setMeasurePolicy, secondRowPolicy);
                        NodeUpdater.set(composer, setLocals, secondRowLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), secondRowKeyHash)) {
                            composer.updateRememberedValue(secondRowKeyHash);
                            composer.apply(secondRowKeyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, setModifier, secondRowMaterialized);
                        ImageVector speedIcon = SpeedKt.getSpeed(Icons.Outlined.INSTANCE);
                        Modifier speedModifier = rowScope.weight(root, 1.0F, true);
                        // The speed and devices actions capture only the tester, so only a new
                        // tester instance rebuilds them. ToolRun gets 1 for speed and 0 for
                        // devices.
                        boolean changedSpeed = composer.changedInstance(speedTester);
                        Object onSpeed = composer.rememberedValue();
                        if (changedSpeed || onSpeed == empty) {
                            onSpeed = new ToolRun(speedTester, 1);
                            composer.updateRememberedValue(onSpeed);
                        }
                        NetworkTestComponents.MetricBlock("Velocidad", speedIcon, idle, speedModifier, (Function0) onSpeed, composer, 6);
                        ImageVector devicesIcon = DevicesKt.getDevices(Icons.Outlined.INSTANCE);
                        Modifier devicesModifier = rowScope.weight(root, 1.0F, true);
                        boolean changedDevices = composer.changedInstance(speedTester);
                        Object onDevices = composer.rememberedValue();
                        if (changedDevices || onDevices == empty) {
                            onDevices = new ToolRun(speedTester, 0);
                            composer.updateRememberedValue(onDevices);
                        }
                        NetworkTestComponents.MetricBlock("Dispositivos", devicesIcon, idle, devicesModifier, (Function0) onDevices,
                                composer, 6);
                        composer.endNode();
                        SpacerKt.Spacer(LayoutModifiers.height(root, 16.0F), composer, 0);
                        // The progress block appears only while a tool runs: a centred column with
                        // a bar and a status line, followed by a 12 dp gap. When no tool is
                        // running, an empty group with a different key takes its place.
                        if (running) {
                            composer.startReplaceGroup(-66135771);
                            Modifier progressModifier = SizeKt.fillMaxWidth(root, 1.0F);
                            MeasurePolicy progressPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composer,
                                    48);
                            int progressKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap progressLocals = composer.getCurrentCompositionLocalMap();
                            Modifier progressMaterialized = ComposedModifierKt.materializeModifier(composer, progressModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, progressPolicy);
                            NodeUpdater.set(composer, setLocals, progressLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), progressKeyHash)) {
                                composer.updateRememberedValue(progressKeyHash);
                            composer.apply(progressKeyHash, setKeyHash);
                            }
                            NodeUpdater.set(composer, setModifier, progressMaterialized);
                            int progress = progressState.getProgress();
                            // a known percentage shows a determinate bar, anything else an indeterminate one
                            if (1 <= progress && progress < 101) {
                                composer.startReplaceGroup(-773285267);
                                // The progress lambda is keyed on the ProgressState instance. It
                                // reads getProgress each time it is called rather than capturing a
                                // number, so the bar follows updates without being rebuilt.
                                boolean changedProgress = composer.changedInstance(progressState);
                                Object progressValue = composer.rememberedValue();
                                if (changedProgress || progressValue == empty) {
                                    // The lambda turns a percentage into a fraction. For example,
                                    // 45 gives 0.45 and 100 gives 1.0, while 0 or 101 would have
                                    // taken the indeterminate branch instead.
                                    progressValue = (Function0<Float>) () -> progressState.getProgress() / 100.0F;
                                    composer.updateRememberedValue(progressValue);
                                }
                                SlotParts.determinateProgress((Function0) progressValue, SizeKt.fillMaxWidth(root, 1.0F), paymentColors.primary, paymentColors.divider, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-772958558);
                                Modifier barModifier = SizeKt.fillMaxWidth(root, 1.0F);
                                MaterialParts.linearProgress(barModifier, paymentColors.primary, paymentColors.divider, composer, 0);
                                composer.endReplaceGroup();
                            }
                            SpacerKt.Spacer(LayoutModifiers.height(root, 8.0F), composer, 0);
                            // A blank or whitespace-only message falls back to the generic running
                            // text. The caption uses the bodySmall style from LocalTypography in
                            // the secondary text colour.
                            String message = progressState.getMessage();
                            String status = StringsKt.isBlank(message) ? "Ejecutando..." : message;
                            TextStyle captionStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                            TextComposables.text(status, null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
                            composer.endNode();
                            SpacerKt.Spacer(LayoutModifiers.height(root, 12.0F), composer, 0);
                        } else {
                            composer.startReplaceGroup(-72117531);
                        }
                        composer.endReplaceGroup();
                        // Any non-null error shows a banner with an info icon in the error colour,
                        // followed by a 12 dp gap. This happens whether or not a tool is running.
                        // The two group keys differ only in the last digit, one per branch.
                        String error = progressState.getError();
                        if (error == null) {
                            composer.startReplaceGroup(-64935204);
                        } else {
                            composer.startReplaceGroup(-64935203);
                            MessageBanners.messageBanner(error, paymentColors.error, null, InfoKt.getInfo(Icons.Outlined.INSTANCE), null, null, composer,
                                    0, 52);
                            SpacerKt.Spacer(LayoutModifiers.height(root, 12.0F), composer, 0);
                        }
                        composer.endReplaceGroup();
                        // The empty placeholder shows only when there are no results and nothing
                        // is running. A running tool with no results yet shows only progress.
                        // The results scroll in their area; the placeholder stays centred in it.
                        boolean noResults = progressState.getResults().isEmpty() && !running;
                        // resultsArea takes the column's remaining height by weight 1 with fill.
                        // The scroll state is remembered on every composition, even when the
                        // placeholder is shown, so the remember order stays fixed and the scroll
                        // position survives switching between the two views.
                        Modifier resultsArea = ColumnScopeInstance.INSTANCE.weight(root, 1.0F, true);
                        Modifier scrolling = ScrollKt.verticalScroll(resultsArea, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // noResults decides both what emptyState is told and which modifier it
                        // gets: the plain weighted area for the placeholder, or the scrolling one
                        // for the results.
                        SlotParts.emptyState(false, null, noResults, "Sin resultados", "Ejecuta una herramienta para ver resultados", null,
                                noResults ? resultsArea : scrolling,
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-621841323, true, (Function2<Composer, Integer, Unit>) (c, ch) -> {
                                    // one card per result, in the order they were run
                                    for (DiagnosticEntry entry : progressState.getResults()) {
                                        // Results are read inside the composable lambda, so the
                                        // cards follow the current list when that lambda
                                        // recomposes. An empty list composes no cards.
                                        NetworkTestComponents.ResultCard(entry, c, 0);
                                    }
                                    return Unit.INSTANCE;
                                }, composer, 54),
                                composer, 100887606);
                        composer.endNode();
                    }
                    return unit;
                }
            case 4:
                {
                    // Case 4 is built by the PortUiState constructor. That constructor stores
                    // napId in secondCapture and the view model in thirdCapture, the reverse of
                    // its parameter order.
                    PortUiState portUiState = (PortUiState) first;
                    PortViewModel portViewModel = (PortViewModel) third;
                    String napId = (String) second;
                    PaymentColors paymentColors = (PaymentColors) fourth;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    padding.getClass();
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // There are two layouts. With a loaded box, a scrolling column of cards
                        // and the port grid is composed, and the branch returns early. Without a
                        // box, a single-item LazyColumn shows the empty state.
                        CajaNap cajaNap = portUiState.cajaNap;
                        if (cajaNap != null) {
                            // The group is opened and closed at once, which only marks this branch
                            // in the slot table. The content below is emitted in the surrounding
                            // group.
                            composer.startReplaceGroup(-226073852);
                            composer.endReplaceGroup();
                            Modifier padded = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                                    padding);
                            // The padding is consumed from the window insets before imePadding is
                            // added, so the keyboard inset is not counted again on top of the
                            // padding already applied. verticalScroll lets the column grow past
                            // the screen, and the 16 dp padding added after it sits inside the
                            // scrolled content.
                            Modifier scrolled = LayoutModifiers.padding(ScrollKt.verticalScroll(
                                    WindowInsetsPadding_androidKt.imePadding(WindowInsetsPaddingKt.consumeWindowInsets(padded, padding)),
                                    ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16.0F);
                            Arrangement.HorizontalOrVertical spacing = LayoutModifiers.spacedBy(16.0F);
                            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                            // The outer column places its children 16 dp apart and aligned to the
                            // start. Every card, the loading bar, the inner port column, the
                            // result and the detail card are its children until the endNode just
                            // before the early return.
                            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, startAlignment, composer, 6);
                            int keyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrolled);
                            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                            NodeUpdater.set(composer, setLocals, locals);
                            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                composer.updateRememberedValue(keyHash);
                            composer.apply(keyHash, setKeyHash);
                            }
                            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                            NodeUpdater.set(composer, setModifier, materialized);
                            // While the box is reloading, a bar appears at the top of the column.
                            // The previously loaded box details stay visible below it.
                            if (portUiState.isLoading) {
                                composer.startReplaceGroup(-349462230);
                                Modifier barModifier = SizeKt.fillMaxWidth(root, 1.0F);
                                MaterialParts.linearProgress(barModifier, paymentColors.primary, paymentColors.divider, composer, 0);
                            } else {
                                composer.startReplaceGroup(-357711826);
                            }
                            composer.endReplaceGroup();
                            // The details card always shows. A second card is added only when the
                            // box has a non-blank foto_referencia. The two NapDetailContent calls
                            // differ only in argument order, which selects the constructor used
                            // and therefore the content each card gets.
                            SectionCards.sectionCard(Modifier.Companion, 4.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(-1433387891, true,
                                    new NapDetailContent(cajaNap, paymentColors), composer, 54), composer, 432, 1);
                            String foto_referencia = cajaNap.getFoto_referencia();
                            if (foto_referencia != null && !StringsKt.isBlank(foto_referencia)) {
                                composer.startReplaceGroup(-348658369);
                                SectionCards.sectionCard(Modifier.Companion, 8.0F, (Function3) ComposableLambdaKt.rememberComposableLambda(1823884639, true,
                                        new NapDetailContent(paymentColors, cajaNap), composer, 54), composer, 432, 1);
                            } else {
                                composer.startReplaceGroup(-357711826);
                            }
                            composer.endReplaceGroup();
                            // The inner column spaces its children 12 dp apart and has no modifier
                            // of its own. It holds the hint, the port grid and the legend, and its
                            // endNode comes right after the legend.
                            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(12.0F), startAlignment, composer, 6);
                            int innerKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, root);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, innerPolicy);
                            NodeUpdater.set(composer, setLocals, innerLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                                composer.updateRememberedValue(innerKeyHash);
                            composer.apply(innerKeyHash, setKeyHash);
                            }
                            NodeUpdater.set(composer, setModifier, innerMaterialized);
                            Object selected = null;
                            SlotParts.hint("Toca el puerto donde conectaste el cliente", Modifier.Companion, composer, 6, 2);
                            List puertos = portUiState.ports;
                            String selectedPuerto = portUiState.selectedPort;
                            // Port taps go through SlotParts.portInput with the view model and 1,
                            // and the callback is rebuilt only for a new view model instance. The
                            // grid receives the state's ports list and selected port, along with
                            // the box's own layout and puertos.
                            boolean changedViewModel = composer.changedInstance(portViewModel);
                            Object onSelect = composer.rememberedValue();
                            if (changedViewModel || onSelect == empty) {
                                onSelect = SlotParts.portInput(portViewModel, 1);
                                composer.updateRememberedValue(onSelect);
                            }
                            PortUi.NapBoxView(puertos, selectedPuerto, (Function1) onSelect, cajaNap.getLayout(),
                                    cajaNap.getPuertos(), composer, 0);
                            PortUi.PortLegend(composer, 0);
                            composer.endNode();
                            // portResult reads the whole UI state. It is placed between the grid
                            // column and the selected port's detail card.
                            SlotParts.portResult(portUiState, composer, 0);
                            // A linear search finds the selected port: the first entry whose
                            // getPuerto equals selectedPort under Intrinsics.areEqual wins. A null
                            // selectedPort would therefore match an entry with a null port. With
                            // no match, selected stays null and no detail card is shown.
                            Iterator iterator = portUiState.ports.iterator();
                            while (iterator.hasNext()) {
                                Object candidate = iterator.next();
                                if (Intrinsics.areEqual(((CajaNapPuerto) candidate).getPuerto(), portUiState.selectedPort)) {
                                    selected = candidate;
                                    break;
                                }
                            }
                            CajaNapPuerto puerto = (CajaNapPuerto) selected;
                            if (puerto != null) {
                                composer.startReplaceGroup(-346634968);
                                PortUi.PortDetailCard(puerto, portUiState, portViewModel, composer, 576);
                            } else {
                                composer.startReplaceGroup(-357711826);
                            }
                            composer.endReplaceGroup();
                            // endNode closes the outer column. The early return skips the no-box
                            // branch below, and every group opened in this branch has been closed
                            // by now.
                            composer.endNode();
                            return unit;
                        }
                        composer.startReplaceGroup(-219118010);
                        Modifier padded = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                                padding);
                        // The list content is keyed on the state, the view model and napId,
                        // because the single item reads the error and retries with napId. Any
                        // change among them builds a new lambda for LazyColumn.
                        boolean changedInputs = composer.changedInstance(portUiState) | composer.changedInstance(portViewModel)
                                | composer.changed(napId);
                        Object listContent = composer.rememberedValue();
                        if (changedInputs || listContent == empty) {
                            listContent = (Function1<LazyListScope, Unit>) list -> {
                                // the box is not known (not found or still loading): one item, the
                                // loading, error and retry view of the code
                                list.item(null, null, (Function3) ComposableLambdaKt.composableLambdaInstance(-1045512214, true,
                                        (Function3<LazyItemScope, Composer, Integer, Unit>) (item, c, ch) -> {
                                            // emptyState's first argument is true exactly when
                                            // error is null, and the error text is passed along
                                            // with it. The retry callback reloads the same napId,
                                            // and fillParentMaxSize makes the only item fill the
                                            // whole list viewport.
                                            SlotParts.emptyState(portUiState.error == null, portUiState.error, true, "Sin datos",
                                                    "No se encontr\u00f3 la caja NAP", () -> {
                                                        portViewModel.load(napId);
                                                        return Unit.INSTANCE;
                                                    }, item.fillParentMaxSize(Modifier.Companion, 1.0F),
                                                    (Function2<Composer, Integer, Unit>) (c2, ch2) -> Unit.INSTANCE, c, 100691328);
                                            return Unit.INSTANCE;
                                        }));
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(listContent);
                        }
                        LazyDslKt.LazyColumn(padded, null, null, false, null, null, null, true, (Function1) listContent, composer, 0,
                                254);
                        composer.endReplaceGroup();
                    }
                    return unit;
                }
            case 5:
                // Case 5 reads its own captures and is long enough to live in renderPortDetails.
                // The scope, composer and flags are passed through unchanged.
                return renderPortDetails(scopeArg, composerArg, changedArg);
            // Any id without its own case, including 1, composes nothing and returns Unit.
            default:
                // Case 1 and the first commit's default are in src/pending PortSlotContentInternals.java.
                return unit;
        }
    }

    /**
     * Builds case 3. The fields receive the progress state, the target text state, the tester and
     * the colours, in that order.
     */
    public PortSlotContent(ProgressState progressState, MutableState target, SpeedTester speedTester,
            PaymentColors paymentColors) {
        this.switchId = 3;
        this.firstCapture = progressState;
        this.secondCapture = target;
        this.thirdCapture = speedTester;
        this.fourthCapture = paymentColors;
    }

    /**
     * Builds case 4. napId goes to secondCapture and the view model to thirdCapture, which is
     * where case 4 reads them.
     */
    public PortSlotContent(PortUiState portUiState, PortViewModel portViewModel, String napId, PaymentColors paymentColors) {
        this.switchId = 4;
        this.firstCapture = portUiState;
        this.thirdCapture = portViewModel;
        this.secondCapture = napId;
        this.fourthCapture = paymentColors;
    }

    /**
     * General constructor for the ids that have no dedicated one, which are 0 and 5 in invoke.
     * Parameters come in the order first, fourth, third, second. For case 5, a caller passes the
     * port, the colours, the UI state and then the view model.
     */
    public PortSlotContent(Object first, Object fourth, Object third, Object second, int switchId) {
        this.switchId = switchId;
        this.firstCapture = first;
        this.fourthCapture = fourth;
        this.thirdCapture = third;
        this.secondCapture = second;
    }

    /**
     * Builds case 2. The url, colours, loading state and page state go to first, fourth, second
     * and third respectively.
     */
    public PortSlotContent(String url, PaymentColors paymentColors, MutableState loading, MutableState pageState) {
        this.switchId = 2;
        this.firstCapture = url;
        this.fourthCapture = paymentColors;
        this.secondCapture = loading;
        this.thirdCapture = pageState;
    }

    /**
     * Composes the panel for one NAP port into the caller's ColumnScope. It reads the port, view
     * model, UI state and colours from the four captures. After a title, exactly one of five
     * branches runs: a known client on an occupied port, an occupied port without client data, a
     * pending installation, a support ticket, or manual client-id entry. A success banner may
     * follow any of them.
     */
    private final Object renderPortDetails(Object scopeArg, Object composerArg, Object changedArg) {
        CajaNapPuerto cajaNapPuerto = (CajaNapPuerto) this.firstCapture;
        PaymentColors paymentColors = (PaymentColors) this.fourthCapture;
        PortUiState portUiState = (PortUiState) this.thirdCapture;
        // These state fields are read once per composition. Most callbacks below capture only the
        // view model and the port. The Vincular action also captures the whole state.
        String statusMessage = portUiState.successMessage;
        Integer clienteIdInput = portUiState.clienteIdInput;
        int instalacionId = portUiState.instalacionId;
        String targetName = portUiState.targetName;
        int ticketId = portUiState.ticketId;
        PortViewModel portViewModel = (PortViewModel) this.secondCapture;
        ColumnScope contentScope = (ColumnScope) scopeArg;
        Composer composer2 = (Composer) composerArg;
        int changed = (Integer) changedArg;
        contentScope.getClass();
        // The skip rule is the same as case 0: the masked flags must equal 16 and the composer
        // must allow skipping. Otherwise the whole panel is composed again.
        if ((changed & 0x11) == 16 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // The title joins the port's getPuerto text to a fixed prefix. For example, port "3"
            // reads "Puerto 3".
            String title = "Puerto " + cajaNapPuerto.getPuerto();
            TextStyle titleStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleMedium();
            long textColor = paymentColors.textPrimary;
            // estadoColor starts as the success colour. It keeps that colour for "activo" and for
            // any status the switch below does not list. alertColor starts as the error colour and
            // is later reused for the signal row.
            long estadoColor = paymentColors.success;
            long alertColor = paymentColors.error;
            TextComposables.text(title, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 0, 0, 65530);
            boolean ocupado = cajaNapPuerto.getOcupado();
            Modifier.Companion root = Modifier.Companion;
            Object empty = Composer.Companion.getEmpty();
            // A port has a known client only when it is occupied and cliente_id is positive. An
            // occupied port with an id of 0 or less falls to the warning branch further down.
            if (ocupado && cajaNapPuerto.getCliente_id() > 0) {
                composer2.startReplaceGroup(1844335152);
                String cliente_estado = cajaNapPuerto.getCliente_estado();
                String estadoKey;
                if (cliente_estado != null) {
                    // The status is lowercased with Locale.ROOT so the comparison does not depend
                    // on the device language; for example, "En Mora" becomes "en mora". A null
                    // status skips both switches and ends as "DESCONOCIDO" with the success
                    // colour.
                    estadoKey = cliente_estado.toLowerCase(Locale.ROOT);
                    estadoKey.getClass();
                } else {
                    estadoKey = null;
                }
                // status color: overdue or pending removal use the alert color, removed the neutral one
                if (estadoKey != null) {
                    // Each case confirms the exact text with equals because different strings can
                    // share a hash code. Spaced and underscored spellings are both accepted. The
                    // mora forms and "para retiro" map to the alert colour, the suspension forms
                    // to warning, and "retirado" and "baja" to neutral. The "activo" case changes
                    // nothing, so it keeps success.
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
                                estadoKey.equals("activo");
                                break;
                            }
                        case -318082334:
                            if (!estadoKey.equals("retirado")) {
                                break;
                            }
                            estadoColor = paymentColors.neutral;
                            break;
                        case 3016118:
                            if (!estadoKey.equals("baja")) {
                                break;
                            }
                            estadoColor = paymentColors.neutral;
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
                    // The same keys map to display labels, and several spellings share one label.
                    // For example, "baja" shows "RETIRADO" and "suspension" shows "SUSPENDIDO".
                    // Any other text shows "DESCONOCIDO".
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
                // Every status other than exactly "activo" after lowercasing gets a banner,
                // including null and unknown statuses.
                if (!Intrinsics.areEqual(activeKey, "activo")) {
                    composer2.startReplaceGroup(1844410885);
                    List lines = CollectionsKt.createListBuilder();
                    // A debt line appears only for a positive debt. It is formatted with %,.0f in
                    // the default locale, so it has no decimals but does have grouping. For
                    // example, 12345.6 gives "Deuda: $12,346" under an English locale.
                    if (cajaNapPuerto.getCliente_deuda() > 0.0) {
                        lines.add("Deuda: $"
                                .concat(String.format("%,.0f",
                                Arrays.copyOf(new Object[]{Double.valueOf(cajaNapPuerto.getCliente_deuda())}, 1))));
                    }
                    // A null days value adds no line. A count of 1 uses the singular word and any
                    // other count the plural, so 0 gives "0 días".
                    Number cliente_dias_retiro = cajaNapPuerto.getCliente_dias_retiro();
                    if (cliente_dias_retiro != null) {
                        int diasRetiro = cliente_dias_retiro.intValue();
                        lines.add("En cola de retiro hace " + diasRetiro + " " + (diasRetiro == 1 ? "d\u00eda" : "d\u00edas"));
                    }
                    List builtLines = CollectionsKt.build(lines);
                    // With no extra lines, the banner text is the status label itself. Otherwise
                    // the lines are joined with newlines, and the label is passed as a separate
                    // banner argument. The limit of -1 means joinToString never truncates, so the
                    // "..." marker never appears.
                    if (builtLines.isEmpty()) {
                        composer2.startReplaceGroup(1844884689);
                        MessageBanners.messageBanner(estadoLabel, estadoColor, null, PortUi.iconForStatus(cajaNapPuerto.getCliente_estado()),
                                null, null, composer2, 0, 52);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1845030296);
                        MessageBanners.messageBanner(CollectionsKt.joinToString(builtLines, "\n", "", "", -1, "...", null), estadoColor, null,
                                PortUi.iconForStatus(cajaNapPuerto.getCliente_estado()), estadoLabel, null, composer2, 0,
                                36);
                        composer2.endReplaceGroup();
                    }
                } else {
                    composer2.startReplaceGroup(1832347545);
                }
                composer2.endReplaceGroup();
                // The client card is full width, clipped to CardShapes.rounded, filled with the
                // surface colour, and has 12 dp inner padding with 2 dp between rows. Everything
                // up to the endNode after the due-date row is its content.
                Modifier cardWidth = SizeKt.fillMaxWidth(root, 1.0F);
                Shape shape = CardShapes.rounded;
                Modifier cardModifier = LayoutModifiers.padding(LayoutModifiers.background(
                        ClipKt.clip(cardWidth, shape), paymentColors.surface, RectangleShapeKt.getRectangleShape()),
                        12.0F);
                MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(2.0F), Alignment.Companion.getStart(), composer2, 6);
                int cardKeyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap cardLocals = composer2.getCurrentCompositionLocalMap();
                Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer2, cardModifier);
                Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), cardPolicy);
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), cardLocals);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), cardKeyHash)) {
                    composer2.updateRememberedValue(cardKeyHash);
                            composer2.apply(cardKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), cardMaterialized);
                String cliente_nombre = cajaNapPuerto.getCliente_nombre();
                // Only a null name falls back to "Cliente <id>", for example "Cliente 42". An
                // empty but non-null name is shown as it is.
                String clienteTitle = cliente_nombre == null
                        ? "Cliente " + cajaNapPuerto.getCliente_id()
                        : cliente_nombre;
                TextStyle nameStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleMedium();
                TextComposables.text(clienteTitle, null, paymentColors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer2, 0, 0, 65530);
                String signal = cajaNapPuerto.getSignal();
                // Blank signal text is treated the same as no signal, so the signal row and its
                // group content are left out.
                if (signal == null || StringsKt.isBlank(signal)) {
                    signal = null;
                }
                if (signal == null) {
                    composer2.startReplaceGroup(191196308);
                } else {
                    composer2.startReplaceGroup(191196309);
                    // The pattern finds the first negative number in the text, with an optional
                    // comma or dot decimal. For example, "-23,5 dBm" yields "-23,5", which is
                    // normalized to "-23.5" and parsed as -23.5. Text without a leading minus,
                    // such as "5 dBm", gives no match and so no value.
                    Pattern pattern = Pattern.compile("-\\d+[.,]?\\d*");
                    pattern.getClass();
                    Matcher matcher = pattern.matcher(signal);
                    matcher.getClass();
                    MatchResult match = new Regex(pattern).find(signal, 0);
                    Double signalValue;
                    if (match != null) {
                        String found = match.getValue();
                        found.getClass();
                        String normalized = found.replace(',', '.');
                        normalized.getClass();
                        signalValue = StringsKt.toDoubleOrNull(normalized);
                    } else {
                        signalValue = null;
                    }
                    // a fallen signal keeps the alert color, an unparsed one the plain text color
                    if (StringsKt.contains(signal, "ca\u00edda", true)) {
                        composer2.startReplaceGroup(1398318371);
                        composer2.endReplaceGroup();
                    } else if (signalValue == null) {
                        composer2.startReplaceGroup(1398319969);
                        composer2.endReplaceGroup();
                        alertColor = paymentColors.textPrimary;
                    } else {
                        composer2.startReplaceGroup(1398321699);
                        alertColor = SignalLevelUtils.colorFor(SignalLevelUtils.qualityOf(signalValue), composer2, 0);
                        composer2.endReplaceGroup();
                    }
                    // The signal row shows the original text, not the parsed number, coloured
                    // through SlotParts.boxColor with the colour chosen above.
                    PortUi.InfoRow(SignalCellularAltKt.getSignalCellularAlt(Icons.Outlined.INSTANCE), "Se\u00f1al ONU", signal, SlotParts.boxColor(alertColor),
                            true, composer2, 24624, 0);
                }
                composer2.endReplaceGroup();
                String cliente_phone = cajaNapPuerto.getCliente_phone();
                // The phone and email rows appear only for non-blank values. The empty branches of
                // these optional rows all use the group key 177411880.
                if (cliente_phone != null && !StringsKt.isBlank(cliente_phone)) {
                    composer2.startReplaceGroup(191844860);
                    ImageVector phoneIcon = PhoneKt.getPhone(Icons.Outlined.INSTANCE);
                    String cliente_phone2 = cajaNapPuerto.getCliente_phone();
                    cliente_phone2.getClass();
                    PortUi.InfoRow(phoneIcon, "Tel\u00e9fono", cliente_phone2, null, false, composer2, 48, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.endReplaceGroup();
                String cliente_email = cajaNapPuerto.getCliente_email();
                if (cliente_email != null && !StringsKt.isBlank(cliente_email)) {
                    composer2.startReplaceGroup(192039199);
                    ImageVector emailIcon = EmailKt.getEmail(Icons.Outlined.INSTANCE);
                    String cliente_email2 = cajaNapPuerto.getCliente_email();
                    cliente_email2.getClass();
                    PortUi.InfoRow(emailIcon, "Email", cliente_email2, null, false, composer2, 48, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.endReplaceGroup();
                long dividerColor = paymentColors.divider;
                // A divider separates the contact rows from the account rows. The status row below
                // always appears, coloured with estadoColor and labelled with estadoLabel.
                MaterialParts.horizontalDivider(LayoutModifiers.padding(root, 0.0F, 6.0F), dividerColor, composer2, 0);
                PortUi.InfoRow(null, "Estado", estadoLabel, SlotParts.boxColor(estadoColor), true, composer2, 24630, 0);
                // The plan, speed and due-date rows follow the same rule as the contact rows: each
                // appears only when its value is non-blank.
                String cliente_plan = cajaNapPuerto.getCliente_plan();
                if (cliente_plan != null && !StringsKt.isBlank(cliente_plan)) {
                    composer2.startReplaceGroup(-1933456727);
                    String cliente_plan2 = cajaNapPuerto.getCliente_plan();
                    cliente_plan2.getClass();
                    PortUi.InfoRow(null, "Plan", cliente_plan2, null, false, composer2, 54, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.endReplaceGroup();
                String cliente_velocidad = cajaNapPuerto.getCliente_velocidad();
                if (cliente_velocidad != null && !StringsKt.isBlank(cliente_velocidad)) {
                    composer2.startReplaceGroup(-1933453101);
                    String cliente_velocidad2 = cajaNapPuerto.getCliente_velocidad();
                    cliente_velocidad2.getClass();
                    PortUi.InfoRow(null, "Velocidad", cliente_velocidad2, null, false, composer2, 54, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.endReplaceGroup();
                String cliente_vencimiento = cajaNapPuerto.getCliente_vencimiento();
                if (cliente_vencimiento != null && !StringsKt.isBlank(cliente_vencimiento)) {
                    composer2.startReplaceGroup(-1933449097);
                    String cliente_vencimiento2 = cajaNapPuerto.getCliente_vencimiento();
                    cliente_vencimiento2.getClass();
                    PortUi.InfoRow(null, "Vencimiento", cliente_vencimiento2, null, false, composer2, 54, 24);
                } else {
                    composer2.startReplaceGroup(177411880);
                }
                composer2.endReplaceGroup();
                // endNode closes the client card. The test section and the take-port controls that
                // follow are children of the caller's column, not of the card.
                composer2.endNode();
                TextStyle sectionStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getLabelLarge();
                TextComposables.text("Prueba del cliente", null, paymentColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sectionStyle, composer2, 6, 0, 65530);
                // Any non-null test message appears as an info banner above the test controls,
                // whatever state the test is in.
                String testMessage = portUiState.testMessage;
                if (testMessage == null) {
                    composer2.startReplaceGroup(1848019842);
                } else {
                    composer2.startReplaceGroup(1848019843);
                    MessageBanners.messageBanner(testMessage, paymentColors.info, null, InfoKt.getInfo(Icons.Outlined.INSTANCE), null, null,
                            composer2, 0, 52);
                }
                composer2.endReplaceGroup();
                // testState drives the test controls. "idle" offers the disable-and-check-cable
                // button, and "disabled" shows the testing panel and a reactivate button. Any
                // other value, including null, shows neither.
                String testState = portUiState.testState;
                if (Intrinsics.areEqual(testState, "idle")) {
                    composer2.startReplaceGroup(1848250049);
                    ImageVector powerOffIcon = PowerOffKt.getPowerOff(Icons.Outlined.INSTANCE);
                    boolean busy = portUiState.isBusy();
                    Modifier buttonModifier = SizeKt.fillMaxWidth(root, 1.0F);
                    // The disable action is SlotParts.portAction with kind 1, rebuilt for a new
                    // view model or a changed port. The button receives true and isBusy().
                    boolean changedDisable = composer2.changedInstance(portViewModel) | composer2.changed(cajaNapPuerto);
                    Object onDisable = composer2.rememberedValue();
                    if (changedDisable || onDisable == empty) {
                        onDisable = SlotParts.portAction(portViewModel, cajaNapPuerto, 1);
                        composer2.updateRememberedValue(onDisable);
                    }
                    Buttons.primaryButton("Desactivar \u00b7 verificar cable", (Function0) onDisable, buttonModifier,
                            powerOffIcon, true, busy, 1, composer2, 0, 80);
                    composer2.endReplaceGroup();
                } else {
                    if (Intrinsics.areEqual(testState, "disabled")) {
                        composer2.startReplaceGroup(1848792518);
                        // The testing panel is a full-width rounded box tinted with the info
                        // colour at 12% alpha. It holds a centred column spaced 6 dp containing a
                        // 32 dp spinner, a row with a pending icon and "Probando...", and a
                        // centred hint line.
                        Modifier testingModifier = LayoutModifiers.padding(LayoutModifiers.background(
                                ClipKt.clip(SizeKt.fillMaxWidth(root, 1.0F), shape),
                                SlotParts.withAlpha(0.12F, paymentColors.info), RectangleShapeKt.getRectangleShape()), 12.0F);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy testingPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(6.0F), centerHorizontally, composer2,
                                54);
                        int testingKeyHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap testingLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier testingMaterialized = ComposedModifierKt.materializeModifier(composer2, testingModifier);
                        Function0<ComposeUiNode> testingConstructor = ComposeUiNode.Companion.getConstructor();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(testingConstructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), testingPolicy);
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), testingLocals);
                        Function2 testingKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), testingKeyHash)) {
                            composer2.updateRememberedValue(testingKeyHash);
                            composer2.apply(testingKeyHash, testingKeyHashSetter);
                        }
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), testingMaterialized);
                        Modifier circleModifier = LayoutModifiers.size(root, 32.0F);
                        MaterialParts.circularProgress(circleModifier, paymentColors.info, 4.0F, composer2, 0);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy statusRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
                        int statusRowKeyHash = composer2.getCompoundKeyHash();
                        CompositionLocalMap statusRowLocals = composer2.getCurrentCompositionLocalMap();
                        Modifier statusRowMaterialized = ComposedModifierKt.materializeModifier(composer2, root);
                        Function0<ComposeUiNode> statusRowConstructor = ComposeUiNode.Companion.getConstructor();
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(statusRowConstructor);
                        } else {
                            composer2.useNode();
                        }
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), statusRowPolicy);
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), statusRowLocals);
                        Function2 statusRowKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), statusRowKeyHash)) {
                            composer2.updateRememberedValue(statusRowKeyHash);
                            composer2.apply(statusRowKeyHash, statusRowKeyHashSetter);
                        }
                        NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), statusRowMaterialized);
                        ImageVector pendingIcon = PendingKt.getPending(Icons.Outlined.INSTANCE);
                        MaterialParts.icon(pendingIcon, null, LayoutModifiers.size(root, 18.0F), paymentColors.info, composer2, 432);
                        SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 6.0F), composer2, 0);
                        TextStyle testingStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getLabelLarge();
                        TextComposables.text("Probando...", null, paymentColors.info, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, testingStyle, composer2, 6, 0, 65530);
                        // The first endNode closes the icon-and-text row and the second closes the
                        // tinted panel. The reactivate button therefore sits below the panel, not
                        // inside it.
                        composer2.endNode();
                        TextStyle hintStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodySmall();
                        TextComposables.text("Verifica en tu m\u00f3vil si se cae la velocidad", null, paymentColors.primary, 0L, null, null, null, 0L, null, SlotParts.textAlignCenter(), 0L, 0, false, 0, 0, null, hintStyle, composer2, 6, 0, 65018);
                        composer2.endNode();
                        // the power icon is built once and cached
                        // the power icon (material-icons' Outlined.PowerSettingsNew)
                        ImageVector powerIcon = PowerSettingsNewKt.getPowerSettingsNew(Icons.Outlined.INSTANCE);
                        boolean busy = portUiState.isBusy();
                        Modifier buttonModifier = SizeKt.fillMaxWidth(root, 1.0F);
                        // The reactivate action is portAction with kind 2 and the same keys as the
                        // disable action. The button passes false and isBusy().
                        boolean changedReactivate = composer2.changedInstance(portViewModel) | composer2.changed(cajaNapPuerto);
                        Object onReactivate = composer2.rememberedValue();
                        if (changedReactivate || onReactivate == empty) {
                            onReactivate = SlotParts.portAction(portViewModel, cajaNapPuerto, 2);
                            composer2.updateRememberedValue(onReactivate);
                        }
                        Buttons.primaryButton("Reactivar \u00b7 reconectar", (Function0) onReactivate, buttonModifier,
                                powerIcon, false, busy, 0, composer2, 390, 80);
                    } else {
                        composer2.startReplaceGroup(1832347545);
                    }
                    composer2.endReplaceGroup();
                }
                TextStyle questionStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getLabelLarge();
                long questionColor = paymentColors.primary;
                TextComposables.text("\u00bfAgarra este puerto?", SizeKt.fillMaxWidth(root, 1.0F), questionColor, 0L, null, null, null, 0L, null, SlotParts.textAlignCenter(), 0L, 0, false, 0, 0, null, questionStyle, composer2, 54, 0, 65016);
                boolean reserve;
                // reserve is true for any positive instalacionId and then takes precedence over a
                // ticket. For example, instalacionId 7 with a blank targetName and no client name
                // gives "Se reservará para esta instalación. El cliente actual se desconectará
                // cuando se apruebe."
                if (instalacionId > 0) {
                    reserve = true;
                } else {
                    reserve = false;
                }
                String explanation;
                if (reserve) {
                    String destino = StringsKt.isBlank(targetName) ? "esta instalaci\u00f3n" : targetName;
                    String cliente_nombre1 = cajaNapPuerto.getCliente_nombre();
                    String actual = cliente_nombre1 == null ? "El cliente actual" : cliente_nombre1;
                    explanation = "Se reservar\u00e1 para " + destino + ". " + actual
                            + " se desconectar\u00e1 cuando se apruebe.";
                } else if (ticketId > 0) {
                    String destino = StringsKt.isBlank(targetName) ? "el cliente del ticket" : targetName;
                    String cliente_nombre1 = cajaNapPuerto.getCliente_nombre();
                    String actual = cliente_nombre1 == null ? "el actual" : cliente_nombre1;
                    explanation = "Se conectar\u00e1 " + destino + " y se desconectar\u00e1 " + actual;
                } else {
                    explanation = "Entra desde el ticket o la instalaci\u00f3n del cliente para poder conectarlo aqu\u00ed";
                }
                TextStyle explanationStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodySmall();
                // The text is shown in the muted colour only when neither an installation nor a
                // ticket applies. That is also the case in which the Yes button is never enabled.
                long explanationColor = !reserve && ticketId <= 0 ? paymentColors.textSecondary : paymentColors.primary;
                TextComposables.text(explanation, SizeKt.fillMaxWidth(root, 1.0F), explanationColor, 0L, null, null, null, 0L, null, SlotParts.textAlignCenter(), 0L, 0, false, 0, 0, null, explanationStyle, composer2, 48, 0, 65016);
                Modifier buttonRowModifier = SizeKt.fillMaxWidth(root, 1.0F);
                MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(8.0F), Alignment.Companion.getTop(), composer2, 6);
                int buttonRowKeyHash = composer2.getCompoundKeyHash();
                CompositionLocalMap buttonRowLocals = composer2.getCurrentCompositionLocalMap();
                Modifier buttonRowMaterialized = ComposedModifierKt.materializeModifier(composer2, buttonRowModifier);
                Function0<ComposeUiNode> buttonRowConstructor = ComposeUiNode.Companion.getConstructor();
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(buttonRowConstructor);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetMeasurePolicy(), buttonRowPolicy);
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), buttonRowLocals);
                Function2 buttonRowKeyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), buttonRowKeyHash)) {
                    composer2.updateRememberedValue(buttonRowKeyHash);
                            composer2.apply(buttonRowKeyHash, buttonRowKeyHashSetter);
                }
                NodeUpdater.set(composer2, ComposeUiNode.Companion.getSetModifier(), buttonRowMaterialized);
                ImageVector closeIcon = CloseKt.getClose(Icons.Outlined.INSTANCE);
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                Modifier noModifier = rowScope.weight(root, 1.0F, true);
                // The No action is SlotParts.closePort, rebuilt only for a new view model
                // instance. The same close action backs the cancel buttons of the other branches.
                boolean changedNo = composer2.changedInstance(portViewModel);
                Object onNo = composer2.rememberedValue();
                if (changedNo || onNo == empty) {
                    onNo = SlotParts.closePort(portViewModel);
                    composer2.updateRememberedValue(onNo);
                }
                Buttons.labeledButton("No", (Function0) onNo, noModifier, closeIcon, false, false, 0, composer2, 6, 112);
                // The Yes action is keyed on reserve as well, because takePort captures it. Yes is
                // enabled only when the state is not busy and there is an installation or ticket
                // to take the port for. For example, ticketId 0 and instalacionId 0 leave it
                // disabled whatever isBusy says.
                boolean changedYes = composer2.changed(reserve) | composer2.changedInstance(portViewModel)
                        | composer2.changed(cajaNapPuerto);
                Object yesAction = composer2.rememberedValue();
                if (changedYes || yesAction == empty) {
                    yesAction = SlotParts.takePort(portViewModel, cajaNapPuerto, reserve);
                    composer2.updateRememberedValue(yesAction);
                }
                Function0 onYes = (Function0) yesAction;
                String yesLabel = reserve ? "Reservar" : "S\u00ed";
                boolean yesEnabled;
                if (!portUiState.isBusy() && (ticketId > 0 || reserve)) {
                    yesEnabled = true;
                } else {
                    yesEnabled = false;
                }
                // Yes is drawn with Buttons.labeledButton while testState is "disabled", and with
                // Buttons.primaryButton otherwise. Both calls pass the same label, action, weight,
                // icon and enabled flag.
                if (Intrinsics.areEqual(testState, "disabled")) {
                    composer2.startReplaceGroup(1943350024);
                    Buttons.labeledButton(yesLabel, onYes, rowScope.weight(root, 1.0F, true),
                            CheckKt.getCheck(Icons.Outlined.INSTANCE), yesEnabled, false, 0, composer2, 0, 96);
                    composer2.endReplaceGroup();
                } else {
                    composer2.startReplaceGroup(1943500746);
                    Buttons.primaryButton(yesLabel, onYes, rowScope.weight(root, 1.0F, true),
                            CheckKt.getCheck(Icons.Outlined.INSTANCE), yesEnabled, false, 0, composer2, 0, 96);
                    composer2.endReplaceGroup();
                }
                composer2.endNode();
                composer2.endReplaceGroup();
            } else if (cajaNapPuerto.getOcupado()) {
                composer2.startReplaceGroup(1853211568);
                MessageBanners.messageBanner("Hay conexi\u00f3n activa pero sin datos del cliente", paymentColors.warning, null,
                        WarningKt.getWarning(Icons.Outlined.INSTANCE), null, null, composer2, 6, 52);
                boolean changedClose = composer2.changedInstance(portViewModel);
                Object onClose = composer2.rememberedValue();
                if (changedClose || onClose == empty) {
                    onClose = SlotParts.closePort(portViewModel);
                    composer2.updateRememberedValue(onClose);
                }
                Buttons.labeledButton("Cerrar", (Function0) onClose, SizeKt.fillMaxWidth(root, 1.0F), null,
                        false, false, 0, composer2, 390, 120);
                composer2.endReplaceGroup();
            } else if (instalacionId > 0) {
                composer2.startReplaceGroup(1853719100);
                TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodyMedium();
                TextComposables.text("Se reservar\u00e1 este puerto para la instalaci\u00f3n de:", null, paymentColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer2, 6, 0, 65530);
                String instalacionName = StringsKt.isBlank(targetName)
                        ? "Instalaci\u00f3n #" + instalacionId
                        : targetName;
                TextStyle nameStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleMedium();
                TextComposables.text(instalacionName, null, paymentColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer2, 0, 0, 65530);
                TextStyle noteStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodySmall();
                TextComposables.text("El cliente se conectar\u00e1 autom\u00e1ticamente cuando se apruebe la instalaci\u00f3n.", null, paymentColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer2, 6, 0, 65530);
                boolean busy = portUiState.isBusy();
                boolean changedCancel = composer2.changedInstance(portViewModel);
                Object cancelAction = composer2.rememberedValue();
                if (changedCancel || cancelAction == empty) {
                    cancelAction = SlotParts.closePort(portViewModel);
                    composer2.updateRememberedValue(cancelAction);
                }
                Function0 onCancel = (Function0) cancelAction;
                boolean changedReserve = composer2.changedInstance(portViewModel) | composer2.changed(cajaNapPuerto);
                Object onReserve = composer2.rememberedValue();
                if (changedReserve || onReserve == empty) {
                    onReserve = SlotParts.portAction(portViewModel, cajaNapPuerto, 3);
                    composer2.updateRememberedValue(onReserve);
                }
                PortUi.LinkActionsRow("Reservar puerto", true, busy, onCancel, (Function0) onReserve, composer2, 54);
                composer2.endReplaceGroup();
            } else if (ticketId > 0) {
                composer2.startReplaceGroup(1854784012);
                TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getBodyMedium();
                TextComposables.text("Se conectar\u00e1 el cliente de este soporte:", null, paymentColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer2, 6, 0, 65530);
                String ticketName = StringsKt.isBlank(targetName)
                        ? "Cliente del soporte #" + ticketId
                        : targetName;
                TextStyle nameStyle = MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getTitleMedium();
                TextComposables.text(ticketName, null, paymentColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, nameStyle, composer2, 0, 0, 65530);
                boolean busy = portUiState.isBusy();
                boolean changedCancel = composer2.changedInstance(portViewModel);
                Object cancelAction = composer2.rememberedValue();
                if (changedCancel || cancelAction == empty) {
                    cancelAction = SlotParts.closePort(portViewModel);
                    composer2.updateRememberedValue(cancelAction);
                }
                Function0 onCancel = (Function0) cancelAction;
                boolean changedConnect = composer2.changedInstance(portViewModel) | composer2.changed(cajaNapPuerto);
                Object onConnect = composer2.rememberedValue();
                if (changedConnect || onConnect == empty) {
                    onConnect = SlotParts.portAction(portViewModel, cajaNapPuerto, 0);
                    composer2.updateRememberedValue(onConnect);
                }
                PortUi.LinkActionsRow("Conectar aqu\u00ed", true, busy, onCancel, (Function0) onConnect, composer2, 54);
                composer2.endReplaceGroup();
            } else {
                // A free port with neither an installation nor a ticket takes the client id typed
                // by hand. A null input shows an empty field, and the Vincular button is enabled
                // only once clienteIdInput is non-null.
                composer2.startReplaceGroup(1855537529);
                String clienteIdText;
                if (clienteIdInput == null || (clienteIdText = clienteIdInput.toString()) == null) {
                    clienteIdText = "";
                }
                boolean changedInput = composer2.changedInstance(portViewModel);
                Object onInput = composer2.rememberedValue();
                if (changedInput || onInput == empty) {
                    onInput = SlotParts.portInput(portViewModel, 0);
                    composer2.updateRememberedValue(onInput);
                }
                TextFields.outlinedField(clienteIdText, (Function1) onInput, "ID Cliente a conectar", null, false, null,
                        null, 3, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null,
                        composer2, 113246592, 0, 0, 8388216);
                boolean hasClienteId = clienteIdInput != null;
                boolean busy = portUiState.isBusy();
                boolean changedCancel = composer2.changedInstance(portViewModel);
                Object cancelAction = composer2.rememberedValue();
                if (changedCancel || cancelAction == empty) {
                    cancelAction = SlotParts.closePort(portViewModel);
                    composer2.updateRememberedValue(cancelAction);
                }
                Function0 onCancel = (Function0) cancelAction;
                // The Vincular action, ActionTask with kind 6, is keyed on the whole UI state as
                // well as the view model and the port. A new state instance therefore rebuilds it.
                boolean changedLink = composer2.changedInstance(portUiState) | composer2.changedInstance(portViewModel)
                        | composer2.changed(cajaNapPuerto);
                Object onLink = composer2.rememberedValue();
                if (changedLink || onLink == empty) {
                    onLink = new ActionTask(portUiState, portViewModel, cajaNapPuerto, 6);
                    composer2.updateRememberedValue(onLink);
                }
                PortUi.LinkActionsRow("Vincular", hasClienteId, busy, onCancel, (Function0) onLink, composer2, 6);
                composer2.endReplaceGroup();
            }
            // Any non-null successMessage adds a success banner with a check icon after whichever
            // branch ran, including the client branch.
            if (statusMessage != null) {
                composer2.startReplaceGroup(1856444775);
                statusMessage.getClass();
                MessageBanners.messageBanner(statusMessage, paymentColors.success, null, CheckCircleKt.getCheckCircle(Icons.Outlined.INSTANCE), null, null, composer2, 0,
                        52);
            } else {
                composer2.startReplaceGroup(1832347545);
            }
            composer2.endReplaceGroup();
        }
        // Both the skipped path and the composed path end here with Unit, which satisfies invoke's
        // Object return.
        return Unit.INSTANCE;
    }
}
