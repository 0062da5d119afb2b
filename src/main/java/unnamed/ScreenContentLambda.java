/*
 * Draws the body of several Compose screens from one Function3, and the constructor's variant
 * picks the layout. The layouts are a login form, the cancel/save row of the caja form, a
 * searchable pull-to-refresh list and a settings page. There are also smaller blocks: a client
 * status summary, a person form, a details field, a debt row, a subdomain field, a warning banner,
 * a continue button and a ticket header. Compose calls invoke with the scope, the Composer and a
 * changed bit mask. Each case skips its group when the mask allows it; otherwise it emits layout
 * nodes inline and keeps its callbacks in the composer's remembered slots. The settings case nests
 * another instance of this class, built with caseId 4, for its ISP section.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.AddLocationAltKt;
import androidx.compose.material.icons.outlined.CloseKt;
import androidx.compose.material.icons.outlined.InfoKt;
import androidx.compose.material.icons.outlined.LightbulbKt;
import androidx.compose.material.icons.outlined.MyLocationKt;
import androidx.compose.material.icons.outlined.PaymentsKt;
import androidx.compose.material.icons.outlined.SearchKt;
import androidx.compose.material.icons.outlined.WarningAmberKt;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.TextStyle;

import com.android.system.nexus_isp.data.model.ClientStatusData;
import com.android.system.nexus_isp.data.model.NapZona;
import com.android.system.nexus_isp.data.model.Zone;
import com.android.system.nexus_isp.data.model.RetiralItem;
import com.android.system.nexus_isp.data.model.Ticket;

import java.text.NumberFormat;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

/**
 * Composable body shared by several screens; the constructor used sets variant, and each case casts
 * the five stored fields back to the types that constructor took. A field holds a different type
 * in each variant, so the casts only agree with the matching constructor.
 */
public final class ScreenContentLambda implements Function3 {
    /**
     * Picks the case in invoke. Constructors set it to 0 to 3, to 9, or to 4 plus caseId.
     */
    public final int variant;
    /**
     * Holds the screen state for variants 0 to 3 and the payload for 4 and up. Variant 9 keeps its
     * banner text here.
     */
    public final Object state;
    /**
     * Holds the username callback in 0, the Context in 1, the view model in 2 and 3, and the
     * colors or owner object from 4 on.
     */
    public final Object target;
    /**
     * Holds the colors in 0, 2 and 3 and the caja view model in 1. It is null from 4 on.
     */
    public final Object style;
    /**
     * Holds the login action in 0, the cancel action in 1, the item list MutableState in 2 and the
     * demo action in 3. It is null from 4 on.
     */
    public final Object action;
    /**
     * Holds the password callback in 0, onSaved in 1, the FocusManager in 2 and the security
     * action in 3. It is null from 4 on.
     */
    public final Object extra;

    /**
     * Builds variant 1, the button row of the caja form. The view model goes into style and the
     * Context into target, and case 1 casts them back from those same fields.
     */
    public ScreenContentLambda(Function0 onCancel, Function0 onSaved, CajaFormState formState, CajaFormViewModel viewModel, Context context) {
        this.variant = 1;
        this.action = onCancel;
        this.state = formState;
        this.style = viewModel;
        this.target = context;
        this.extra = onSaved;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Empty modifier chain that every child modifier below starts from.
        Modifier modifier = Modifier.Companion;
        // Sentinel that rememberedValue returns for a slot never written. Comparing against it
        // tells a first composition from a later one.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object action = this.action;
        Object style = this.style;
        Object target = this.target;
        Object state = this.state;
        // Value OR-ed into the mask when the scope argument has changed; 2 is used when it has
        // not.
        int changedBit = 4;
        // Variants 0 to 3 are the first piece's (the settings constructor sets 3); 4 and up are
        // the second piece's caseId + 4, and any variant above 10 falls to the default case.
        switch (variant) {
            case 0:
                {
                    // Case 0 is the login screen. A scrolling column, centered both ways, holds a
                    // logo or brand text, the title, two fields, up to three banners, the login
                    // button and a version caption.
                    BusinessUiState loginState = (BusinessUiState) state;
                    PaymentColors colors = (PaymentColors) style;
                    Function1 onUsernameChange = (Function1) target;
                    Function1 onPasswordChange = (Function1) extra;
                    Function0 onLogin = (Function0) action;
                    PaddingValues padding = (PaddingValues) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Centered box alignment shared by the logo branch and the brand-text branch.
                    Alignment boxAlignment = Alignment.Companion.getCenter();
                    // Skip recomposition when the padding is unchanged and the composer allows skipping
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(padding) ? 2 : changedBit) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Modifier order matters here. The column fills the screen, is inset by
                        // the given padding, is then inset by the IME padding so it clears the
                        // keyboard, then scrolls, and finally gets 24 of padding inside the scroll
                        // area.
                        Modifier columnModifier = LayoutModifiers.padding(ScrollKt.verticalScroll(WindowInsetsPadding_androidKt.imePadding(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                                padding)), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24.0F);
                        Arrangement.Vertical centerArrangement = Arrangement.INSTANCE.getCenter();
                        Alignment.Horizontal centerAlignment = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(centerArrangement, centerAlignment, composer, 54);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        // Inline column emission. It starts a reusable node, creates it only while
                        // inserting and reuses it otherwise, then pushes the measure policy,
                        // composition locals, key hash and modifier into it. The endNode at the
                        // end of the branch closes the node, so everything emitted in between
                        // becomes its children.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        // NodeUpdater.set pushes each value into the current node. The same setter
                        // functions are reused for the logo box below.
                        NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        NodeUpdater.set(composer, setLocals, localMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is remembered in a slot and reapplied to the node only on
                        // insertion or when it differs from the stored one. Ordinary
                        // recompositions therefore skip that node update.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        NodeUpdater.set(composer, setModifier, materialized);
                        // A non-blank logo URL shows the image in a framed box, and a blank one
                        // falls back to the brand text. Each branch opens a replace group with its
                        // own key, so switching branches replaces the old slots instead of reading
                        // them as the other branch's.
                        if (!StringsKt.isBlank(loginState.getLogoUrl())) {
                            composer.startReplaceGroup(-633171103);
                            RoundedCornerShape logoShape = CardShapes.rounded;
                            // The logo box is 104 high and 104 to 240 wide. It is clipped to the
                            // rounded card shape, filled with the surface color, given a 1-wide
                            // outline border on the same shape, and padded by 12 inside.
                            Modifier logoModifier = LayoutModifiers.padding(LayoutModifiers.border(LayoutModifiers.background(ClipKt.clip(LayoutModifiers.widthIn(LayoutModifiers.height(modifier,
                                    104.0F), 104.0F, 240.0F), logoShape), colors.surface, RectangleShapeKt.getRectangleShape()), 1.0F, colors.outline, logoShape), 12.0F);
                            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                            int boxKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, logoModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                            NodeUpdater.set(composer, setLocals, boxLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash);
                            }
                            NodeUpdater.set(composer, setModifier, boxMaterialized);
                            // The image fills the framed box, and the business name is passed
                            // along with the URL.
                            LogoImages.logo(loginState.getLogoUrl(), loginState.getName(), SizeKt.fillMaxSize(modifier, 1.0F), composer, 0);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-632394212);
                            // Using the same 104 height as the logo box means the title below
                            // starts at the same place whichever branch runs.
                            Modifier brandModifier = LayoutModifiers.height(modifier, 104.0F);
                            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                            int boxKeyHash = composer.getCompoundKeyHash();
                            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, brandModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
                            NodeUpdater.set(composer, setLocals, boxLocals);
                            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setKeyHash);
                            }
                            NodeUpdater.set(composer, setModifier, boxMaterialized);
                            TextStyle brandStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getHeadlineMedium();
                            TextComposables.text("VENTRA", null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, brandStyle, composer, 6, 0,
                                    65530);
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        SpacerKt.Spacer(LayoutModifiers.height(modifier, 20.0F), composer, 0);
                        CompositionLocal typographyLocal = TypographyKt.getLocalTypography();
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).getTitleLarge();
                        long titleColor = colors.textPrimary;
                        // The heading semantics lambda captures nothing, so it is remembered once
                        // without keys and reused on every recomposition.
                        Object headingSemantics = composer.rememberedValue();
                        if (headingSemantics == empty) {
                            headingSemantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> {
                                SemanticsPropertiesKt.heading(receiver);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(headingSemantics);
                        }
                        // The title is marked as a heading for accessibility services through the
                        // remembered semantics block.
                        TextComposables.text("Iniciar sesi\u00f3n", SemanticsModifierKt.semantics(modifier, false, (Function1) headingSemantics), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65528);
                        SpacerKt.Spacer(LayoutModifiers.height(modifier, 24.0F), composer, 0);
                        // The username text comes from loginState, and each edit is sent to
                        // onUsernameChange.
                        TextFields.outlinedField(loginState.getUsername(), onUsernameChange, "Usuario", null, false, null, null, 0, 0, null, false, false, false, null, null,
                                6, null, null, 0, false, false, null, null, composer, 100663680, 196608, 0, 8355576);
                        SpacerKt.Spacer(LayoutModifiers.height(modifier, 12.0F), composer, 0);
                        TextFields.outlinedField(loginState.getPassword(), onPasswordChange, "Contrase\u00f1a", null, false, null, null, 0, 0, null, true, false, false,
                                null, null, 7, null, null, 0, false, false, null, null, composer, 384, 196614, 0, 8354808);
                        // Each optional banner below keeps a replace group even when it draws
                        // nothing. Shown and hidden states use different keys, so the slots of
                        // later calls do not depend on which messages exist.
                        String error = loginState.getErrorMessage();
                        if (error == null) {
                            composer.startReplaceGroup(-631098413);
                        } else {
                            composer.startReplaceGroup(-631098412);
                            SpacerKt.Spacer(LayoutModifiers.height(modifier, 12.0F), composer, 0);
                            // A non-null error appears as an info-icon banner in the error color.
                            // An empty string still produces a banner.
                            MessageBanners.messageBanner(error, colors.error, null, InfoKt.getInfo(Icons.Outlined.INSTANCE), null, null, composer, 0, 52);
                        }
                        composer.endReplaceGroup();
                        // The demo hint appears only while isDemo is true, with its own title and
                        // a lightbulb icon.
                        if (loginState.isDemo()) {
                            composer.startReplaceGroup(-630898307);
                            SpacerKt.Spacer(LayoutModifiers.height(modifier, 12.0F), composer, 0);
                            MessageBanners.messageBanner("Entra con usuario prueba y clave prueba.", colors.info, null, LightbulbKt.getLightbulb(Icons.Outlined.INSTANCE), "Demo de VENTRANET",
                                    null, composer, 24582, 36);
                        } else {
                            composer.startReplaceGroup(-639058406);
                        }
                        composer.endReplaceGroup();
                        // The getSession value is shown as banner text. Null hides the banner, and
                        // any other string is shown as it is.
                        String message = loginState.getSession();
                        if (message == null) {
                            composer.startReplaceGroup(-630561679);
                        } else {
                            composer.startReplaceGroup(-630561678);
                            SpacerKt.Spacer(LayoutModifiers.height(modifier, 12.0F), composer, 0);
                            MessageBanners.messageBanner(message, colors.info, null, InfoKt.getInfo(Icons.Outlined.INSTANCE), null, null, composer, 0, 52);
                        }
                        composer.endReplaceGroup();
                        SpacerKt.Spacer(LayoutModifiers.height(modifier, 20.0F), composer, 0);
                        // isChecking is passed in the button's loading position, so it is re-read
                        // on every recomposition.
                        boolean loading = loginState.isChecking();
                        // onLogin is passed through without remembering, so the caller decides
                        // when the click target changes.
                        Buttons.primaryButton("Ingresar", onLogin, SizeKt.fillMaxWidth(modifier, 1.0F), null, false, loading, 0, composer,
                                390, 88);
                        SpacerKt.Spacer(LayoutModifiers.height(modifier, 24.0F), composer, 0);
                        TextStyle captionStyle = ((Typography) composer.consume(typographyLocal)).getBodySmall();
                        long versionColor = colors.textSecondary;
                        // The version caption is pinned to the horizontal center through its own
                        // align element.
                        TextComposables.text("v1.15.41 (57)", new HorizontalAlignElement(centerAlignment), versionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65528);
                        // Closes the column node opened at the top of this case.
                        composer.endNode();
                    }
                    return unit;
                }
            case 1:
                {
                    // Case 1 draws two buttons inside the caller's Row. Each has weight 1, so they
                    // share the width equally.
                    Function0 onCancel = (Function0) action;
                    CajaFormState formState = (CajaFormState) state;
                    CajaFormViewModel viewModel = (CajaFormViewModel) style;
                    Context context = (Context) target;
                    Function0 onSaved = (Function0) extra;
                    RowScope row = (RowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // A worked trace of the skip check. With changed 0 and an unchanged row, the
                    // mask becomes 0|2 = 2, and 2 & 0x13 = 2, so the body is drawn. With changed
                    // 16 and an unchanged row, 16|2 = 18, so the body is skipped if the composer
                    // allows it. With changed 17, 17|2 = 19, so the 1 bit forces drawing.
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(row) ? 2 : changedBit) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ImageVector cancelIcon = CloseKt.getClose(Icons.Outlined.INSTANCE);
                        Buttons.labeledButton("Cancelar", onCancel, row.weight(modifier, 1.0F, true), cancelIcon, false, false, 0, composer, 6, 112);
                        ImageVector addLocationIcon = AddLocationAltKt.getAddLocationAlt(Icons.Outlined.INSTANCE);
                        // Save is enabled only when both the NAP name and the zone hold
                        // non-whitespace text. For example, name "NAP-3" with zone "  " keeps it
                        // disabled.
                        boolean canSave = !StringsKt.isBlank(formState.getNapName()) && !StringsKt.isBlank(formState.getZone());
                        boolean saving = formState.isLoading();
                        Modifier saveModifier = row.weight(modifier, 1.0F, true);
                        // The non-short-circuit | makes all three change checks run every time.
                        // Each check reads a slot, so skipping one would shift every slot read
                        // after it.
                        boolean inputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changed(onSaved);
                        Object saveAction = composer.rememberedValue();
                        if (inputsChanged || saveAction == empty) {
                            // The remembered save task is rebuilt whenever the view model, context
                            // or onSaved changes, so it holds the current ones.
                            saveAction = new ActionTask(viewModel, context, onSaved, 9, false);
                            composer.updateRememberedValue(saveAction);
                        }
                        // The loading state of the form goes in the button's loading position,
                        // next to canSave.
                        Buttons.primaryButton("Registrar caja", (Function0) saveAction, saveModifier, addLocationIcon, canSave, saving, 0, composer, 6, 64);
                    }
                    return unit;
                }
            case 2:
                {
                    // Case 2 stacks a search field, a GPS filter row, an optional progress bar and
                    // a pull-to-refresh area. They sit in a column that fills the padded space.
                    RetiroUiState listState = (RetiroUiState) state;
                    RetiroViewModel viewModel = (RetiroViewModel) target;
                    FocusManager focusManager = (FocusManager) extra;
                    PaymentColors colors = (PaymentColors) style;
                    MutableState itemListState = (MutableState) action;
                    PaddingValues padding = (PaddingValues) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Uses the same skip rule as case 1, tested on the padding. It skips only when
                    // the padding is unchanged, the 1 bit is clear and the 16 bit is set.
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(padding) ? 2 : changedBit) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column does not scroll as a whole. Scrolling is left to the content
                        // placed inside the refresh box.
                        Modifier columnModifier = PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The field shows listState.query, and each edit goes to setQuery on the
                        // view model.
                        String query = listState.query;
                        // Each callback that calls the view model is remembered in its own slot
                        // keyed on the view model instance. All of them are rebuilt when a new
                        // instance arrives and reused otherwise.
                        boolean queryTargetChanged = composer.changedInstance(viewModel);
                        Object setQuery = composer.rememberedValue();
                        if (queryTargetChanged || setQuery == empty) {
                            setQuery = (Function1<String, Unit>) newQuery -> {
                                viewModel.setQuery(newQuery);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(setQuery);
                        }
                        Function1 setQueryFunction = (Function1) setQuery;
                        ImageVector searchIcon = SearchKt.getSearch(Icons.Outlined.INSTANCE);
                        boolean focusChanged = composer.changed(focusManager);
                        Object searchAction = composer.rememberedValue();
                        if (focusChanged || searchAction == empty) {
                            // The keyboard search action only clears focus from the field. The
                            // query already reaches the view model on every edit.
                            searchAction = (Function1<KeyboardActionScope, Unit>) actionScope -> {
                                focusManager.clearFocus(false);
                                return Unit.INSTANCE;
                            };
                            composer.updateRememberedValue(searchAction);
                        }
                        Function1 onSearch = (Function1) searchAction;
                        // The action sits in the fifth position of KeyboardActions, which is
                        // onSearch; the other keyboard actions stay null.
                        KeyboardActions keyboardActions = new KeyboardActions(null, null, null, null, onSearch, null);
                        Modifier fieldModifier = LayoutModifiers.padding(modifier, 16.0F, 8.0F);
                        Function1 onQueryChange = (Function1) setQueryFunction;
                        boolean clearTargetChanged = composer.changedInstance(viewModel);
                        Object clearAction = composer.rememberedValue();
                        if (clearTargetChanged || clearAction == empty) {
                            // RetiroViewModelAction case 1 is passed to the field as its extra
                            // Function0 action.
                            clearAction = new RetiroViewModelAction(viewModel, 1);
                            composer.updateRememberedValue(clearAction);
                        }
                        TextFields.outlinedField(query, onQueryChange, "Buscar nombre, c\u00f3digo, tel\u00e9fono o zona", fieldModifier, false, null, null, 0, 0,
                                null, false, false, false, searchIcon, (Function0) clearAction, 3, keyboardActions, null, 0, false, false, null, null, composer,
                                100666752, 196608, 0, 8265456);
                        // The label shows the count. For example, a gpsCount of 12 gives "Con
                        // ubicación GPS (12)".
                        String gpsLabel = "Con ubicaci\u00f3n GPS (" + listState.gpsCount + ")";
                        boolean gpsOnly = listState.gpsOnly;
                        ImageVector locationIcon = MyLocationKt.getMyLocation(Icons.Outlined.INSTANCE);
                        Modifier checkboxModifier = LayoutModifiers.padding(modifier, 16.0F, 0.0F);
                        boolean toggleTargetChanged = composer.changedInstance(viewModel);
                        Object toggleAction = composer.rememberedValue();
                        if (toggleTargetChanged || toggleAction == empty) {
                            // Tapping the row runs RetiroViewModelAction case 2. The checked state
                            // comes from listState.gpsOnly, not from the row.
                            toggleAction = new RetiroViewModelAction(viewModel, 2);
                            composer.updateRememberedValue(toggleAction);
                        }
                        CheckboxRows.checkboxRow(gpsLabel, gpsOnly, (Function0) toggleAction, checkboxModifier, locationIcon, false, null, composer, 3072, 96);
                        // Show a progress bar while reloading a list that already has items
                        if (listState.loading && !listState.refreshing && !listState.items.isEmpty()) {
                            composer.startReplaceGroup(-1385019457);
                            Modifier progressModifier = LayoutModifiers.padding(SizeKt.fillMaxWidth(modifier,
                                    1.0F), 16.0F, 2.0F);
                            MaterialParts.linearProgress(progressModifier, colors.primary, colors.outline, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1393234736);
                        }
                        composer.endReplaceGroup();
                        // The refresh indicator follows listState.refreshing. The separate bar
                        // above covers loads that are not refreshes and only appears once items
                        // exist.
                        boolean refreshing = listState.refreshing;
                        boolean refreshTargetChanged = composer.changedInstance(viewModel);
                        Object refreshAction = composer.rememberedValue();
                        if (refreshTargetChanged || refreshAction == empty) {
                            refreshAction = new RetiroViewModelAction(viewModel, 3);
                            composer.updateRememberedValue(refreshAction);
                        }
                        // The box takes all the height left in the column through weight 1.
                        // rememberComposableLambda keeps its content lambda under key -565888395
                        // across recompositions and updates it with the latest ContentLambda2 for
                        // the same state, view model and item list state.
                        MaterialParts.pullToRefreshBox(refreshing, (Function0) refreshAction, SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true), 1.0F),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-565888395, true, new ContentLambda2(listState, viewModel, itemListState, 8), composer, 0), composer, 3072);
                        composer.endNode();
                    }
                    return unit;
                }
            case 3:
                {
                    // Case 3 is the settings page. A scrolling column with 20 between children
                    // holds three sections and an optional message banner.
                    SettingsState settingsState = (SettingsState) state;
                    SettingsViewModel viewModel = (SettingsViewModel) target;
                    PaymentColors colors = (PaymentColors) style;
                    Function0 onDemoAction = (Function0) action;
                    Function0 onSecurityAction = (Function0) extra;
                    PaddingValues padding = (PaddingValues) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The same skip rule as the other padding cases, with the 4 and 2 values
                    // written inline.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier columnModifier = LayoutModifiers.padding(ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                                padding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 16.0F);
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(20.0F), Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                        Function0 constructor = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
                        }
                        NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                        // The ISP section content is another instance of this class with caseId 4.
                        // Its variant is therefore 4 + 4 = 8, the subdomain field case.
                        SettingsSections.section("ISP", null, (Function3) ComposableLambdaKt.rememberComposableLambda(501908724, true, new ScreenContentLambda(4, settingsState, viewModel), composer, 0), composer, 390);
                        composer.startReplaceGroup(-1176906475);
                        // The Demo and security sections both use SettingsSectionContent. The
                        // order of the view model and colors arguments selects which of its
                        // constructors runs.
                        SettingsSections.section("Demo", null, (Function3) ComposableLambdaKt.rememberComposableLambda(-843102833, true, new SettingsSectionContent(settingsState, colors, viewModel, onDemoAction), composer, 0), composer, 390);
                        composer.endReplaceGroup();
                        SettingsSections.section("Apariencia y seguridad", null, (Function3) ComposableLambdaKt.rememberComposableLambda(595906155, true, new SettingsSectionContent(settingsState, viewModel, colors, onSecurityAction), composer, 0), composer, 390);
                        // A null message draws nothing. Unlike the other cases, each branch closes
                        // its own replace group.
                        String message = settingsState.getMessage();
                        if (message == null) {
                            composer.startReplaceGroup(-1174645987);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1174645986);
                            MessageBanners.messageBanner(message, colors.info, null, InfoKt.getInfo(Icons.Outlined.INSTANCE), null, null, composer, 0, 52);
                            composer.endReplaceGroup();
                        }
                        composer.endNode();
                    }
                    return unit;
                }
            case 4: {
                // Case 4 summarizes a client's latest ticket in a column with 2 between lines. It
                // shows a title line, then the incident and the date only when they are present.
                ClientStatusData status = (ClientStatusData) this.state;
                PaymentColors colors = (PaymentColors) this.target;
                Object animatedVisibility = scope;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // From case 4 on, the scope is not inspected. The body is skipped only when the 16
                // bit is set and the 1 bit is clear. For example, changed 16 skips when allowed,
                // while 17 always draws.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(2.0f), Alignment.Companion.getStart(), composer, 6);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                    Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                    Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, keyHashSetter);
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);

                    String ticketNumber = status.getLastTicketNumber();
                    String ticketStatus = status.getLastTicketStatus();
                    // The title joins number and status. For example, number "1024" with status
                    // "Abierto" gives "#1024 · Abierto", and a null status leaves "#1024 · " with
                    // the separator still present.
                    String str = "#" + ticketNumber + " · " + (ticketStatus == null ? "" : ticketStatus);
                    CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                    TextStyle titleStyle = ((Typography) composer.consume(typographyKey)).getTitleMedium();
                    TextComposables.text(str, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);

                    String incident = status.getLastTicketIncident();
                    // A null or blank incident skips the line, leaving an empty replace group in
                    // its place.
                    if (incident != null && !StringsKt.isBlank(incident)) {
                        composer.startReplaceGroup(-1978961821);
                        String incident2 = status.getLastTicketIncident();
                        TextStyle bodyStyle = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                        TextComposables.text(incident2, null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65530);
                    } else {
                        composer.startReplaceGroup(-1998243418);
                    }
                    composer.endReplaceGroup();
                    // The date line follows the same null-or-blank rule and uses the secondary
                    // color with the small body style.
                    String resolvedTime = status.getLastTicketDate();
                    if (resolvedTime != null && !StringsKt.isBlank(resolvedTime)) {
                        composer.startReplaceGroup(-1978640413);
                        String resolvedTime2 = status.getLastTicketDate();
                        TextStyle captionStyle = ((Typography) composer.consume(typographyKey)).getBodySmall();
                        TextComposables.text(resolvedTime2, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65530);
                    } else {
                        composer.startReplaceGroup(-1998243418);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // Case 5 renders the person form of an OnuSession: four text fields and a zone
                // picker, each writing back through a FormCallbacks instance on the repository.
                OnuSession s = (OnuSession) this.state;
                OltRepository controller = (OltRepository) this.target;
                Object wizardSuspendStep = scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ((changed & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String nombres = s.firstName;
                    // Each field's callback sits in its own slot and is rebuilt when the
                    // controller changes. FormCallbacks 17 to 20 serve the four text fields in
                    // order, and 21 serves the zone picker.
                    boolean invalidInstance = composer.changed(controller);
                    Object remembered = composer.rememberedValue();
                    if (invalidInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = new FormCallbacks(controller, 17);
                        composer.updateRememberedValue(remembered);
                    }
                    TextFields.outlinedField(nombres, (Function1) remembered, "Nombres", null, true, null, null, 0, 2, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 100688256, 0, 0, 8388328);
                    String apellidos = s.lastName;
                    boolean invalidInstance2 = composer.changed(controller);
                    Object remembered2 = composer.rememberedValue();
                    if (invalidInstance2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new FormCallbacks(controller, 18);
                        composer.updateRememberedValue(remembered2);
                    }
                    TextFields.outlinedField(apellidos, (Function1) remembered2, "Apellidos", null, true, null, null, 0, 2, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 100688256, 0, 0, 8388328);
                    String n = s.idNumber;
                    boolean invalidInstance3 = composer.changed(controller);
                    Object remembered3 = composer.rememberedValue();
                    if (invalidInstance3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new FormCallbacks(controller, 19);
                        composer.updateRememberedValue(remembered3);
                    }
                    TextFields.outlinedField(n, (Function1) remembered3, "Cédula / Documento de identidad", null, true, null, null, 3, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 113271168, 0, 0, 8388200);
                    String t = s.phone;
                    boolean invalidInstance4 = composer.changed(controller);
                    Object remembered4 = composer.rememberedValue();
                    if (invalidInstance4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new FormCallbacks(controller, 20);
                        composer.updateRememberedValue(remembered4);
                    }
                    TextFields.outlinedField(t, (Function1) remembered4, "Teléfono / Celular", null, true, null, null, 4, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 113271168, 0, 0, 8388200);
                    String zone = s.zone;
                    // A blank zone is passed as null, so the picker treats it as no selection and
                    // falls back to its hint text.
                    String str2 = StringsKt.isBlank(zone) ? null : zone;
                    List zones = s.zones;
                    Object remembered5 = composer.rememberedValue();
                    // The label function captures nothing, so it is remembered once with no key.
                    // It labels a NapZona by getNombre, a Zone by getName, and anything else
                    // through String.valueOf, so a null entry shows as "null".
                    if (remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = (Function1<Object, String>) zoneItem -> zoneItem instanceof NapZona ? ((NapZona) zoneItem).getNombre() : zoneItem instanceof Zone ? ((Zone) zoneItem).getName() : String.valueOf(zoneItem);
                        composer.updateRememberedValue(remembered5);
                    }
                    Function1 zoneLabel = (Function1) remembered5;
                    boolean invalidInstance5 = composer.changed(controller);
                    Object remembered6 = composer.rememberedValue();
                    if (invalidInstance5 || remembered6 == Composer.Companion.getEmpty()) {
                        remembered6 = new FormCallbacks(controller, 21);
                        composer.updateRememberedValue(remembered6);
                    }
                    // The picker lists s.zones labelled through zoneLabel, and a pick goes to the
                    // remembered callback.
                    Pickers.selectionField("Zona", str2, "Toca para seleccionar una zona", zones, zoneLabel, (Function1) remembered6, null, true, false, false, null, composer, 0, 0, 1856);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Case 6 is the details field of the caja form. FormUpdateLambda case 4 sends each
                // edit to updateField with the key "observaciones".
                CajaFormState dp = (CajaFormState) this.state;
                CajaFormViewModel oltData = (CajaFormViewModel) this.target;
                Object cellItem = scope;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                if ((changed2 & 0x11) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    String s2 = dp.getDetails();
                    boolean invalidInstance6 = composer2.changed(oltData);
                    Object remembered7 = composer2.rememberedValue();
                    if (invalidInstance6 || remembered7 == Composer.Companion.getEmpty()) {
                        remembered7 = new FormUpdateLambda(oltData, 4);
                        composer2.updateRememberedValue(remembered7);
                    }
                    TextFields.outlinedField(s2, (Function1) remembered7, "Detalles adicionales", null, false, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 3, false, false, null, null, composer2, 384, 100663344, 0, 8124408);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Case 7 shows a debt row only when totalDebt is above zero. A debt of zero or
                // less leaves just the empty replace group.
                RetiralItem it = (RetiralItem) this.state;
                PaymentColors colors3 = (PaymentColors) this.target;
                Object dataHost = scope;
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                if ((changed3 & 0x11) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (it.getTotalDebt() > 0.0) {
                        composer3.startReplaceGroup(1410873878);
                        Alignment.Vertical verticalAlign = Alignment.Companion.getTop();
                        // The row holds a 16-size payments icon, a 6-wide spacer and the amount,
                        // all in the secondary color.
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlign, composer3, 48);
                        int keyHash = composer3.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer3, Modifier.Companion);
                        Function0 nodeConstructor = ComposeUiNode.Companion.getConstructor();
                        composer3.startReusableNode();
                        if (composer3.getInserting()) {
                            composer3.createNode(nodeConstructor);
                        } else {
                            composer3.useNode();
                        }
                        NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                        NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                        Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), keyHash)) {
                            composer3.updateRememberedValue(keyHash); composer3.apply(keyHash, keyHashSetter);
                        }
                        NodeUpdater.set(composer3, ComposeUiNode.Companion.getSetModifier(), materialized);
                        ImageVector icon = PaymentsKt.getPayments(Icons.Outlined.INSTANCE);
                        MaterialParts.icon(icon, null, LayoutModifiers.size(Modifier.Companion, 16.0f), colors3.textSecondary, composer3, 432);
                        SpacerKt.Spacer(LayoutModifiers.width(Modifier.Companion, 6.0f), composer3, 0);
                        double totalDebt = it.getTotalDebt();
                        // Formats in the es-CO currency style, rounded to no decimals. For
                        // example, a debt of 125000.4 shows as a whole amount with no fraction.
                        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(new Locale("es", "CO"));
                        currencyFormat.setMaximumFractionDigits(0);
                        String formatted = currencyFormat.format(totalDebt);
                        TextStyle debtStyle = ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium();
                        TextComposables.text(formatted, null, colors3.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, debtStyle, composer3, 0, 3120, 55290);
                        composer3.endNode();
                    } else {
                        composer3.startReplaceGroup(1384149057);
                    }
                    composer3.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Case 8 is reached through caseId 4 from the settings page and edits the
                // subdomain. Each edit goes to onSubdomainChange, and the callback is rebuilt only
                // when the view model changes.
                SettingsState subdomain = (SettingsState) this.state;
                SettingsViewModel holder = (SettingsViewModel) this.target;
                Object data = scope;
                Composer composer4 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                if ((intValue2 & 17) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    String value = subdomain.getSubdomain();
                    boolean invalidInstance = composer4.changed(holder);
                    Object it2 = composer4.rememberedValue();
                    if (invalidInstance || it2 == Composer.Companion.getEmpty()) {
                        Function1<String, Unit> reference = newSubdomain -> {
                            holder.onSubdomainChange(newSubdomain);
                            return Unit.INSTANCE;
                        };
                        composer4.updateRememberedValue(reference);
                        it2 = reference;
                    }
                    TextFields.outlinedField(value, (Function1) it2, "Subdominio (ej: ejemplonet)", null, false, null, null, 0, 0, null, false, false, false, null, null, 7, null, null, 0, false, false, null, null, composer4, 100663296, 196608, 0, 8355576);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Case 9 is built only by the two-argument constructor. It shows the stored text
                // as a warning banner in the error color, padded by 0, 8, 0, 0.
                PaymentColors colors4 = (PaymentColors) this.target;
                String demoSubdomain = (String) this.state;
                LazyItemScope data2 = (LazyItemScope) scope;
                Composer composer5 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                if ((changed4 & 17) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    long color = colors4.error;
                    ImageVector icon = WarningAmberKt.getWarningAmber(Icons.Outlined.INSTANCE);
                    MessageBanners.messageBanner(demoSubdomain, color, LayoutModifiers.padding(Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f), icon, null, null, composer5, 384, 48);
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Case 10 places a Continuar button in the caller's Row. The flag in canSave's
                // position from case 1 is true only when technicians is non-empty, and isSaving
                // goes in the loading position.
                SelectionState uiState = (SelectionState) this.state;
                SelectionViewModel tracker = (SelectionViewModel) this.target;
                RowScope animate = (RowScope) scope;
                Composer composer6 = (Composer) composerArg;
                int i3 = 2;
                int changedFlags = (Integer) changedArg;
                // Here the scope is tested with changedInstance rather than the equality check of
                // case 1. After that, the same 18 rule decides whether to skip.
                if ((changedFlags & 6) == 0) {
                    if (composer6.changedInstance(animate)) {
                        i3 = 4;
                    }
                    changedFlags |= i3;
                }
                if ((changedFlags & 19) == 18 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    boolean z = !((Collection) uiState.technicians).isEmpty();
                    boolean loading = uiState.isSaving;
                    Modifier fillMaxWidth = animate.weight(Modifier.Companion, 1.0f, true);
                    boolean invalidInstance2 = composer6.changed(tracker);
                    Object it3 = composer6.rememberedValue();
                    if (invalidInstance2 || it3 == Composer.Companion.getEmpty()) {
                        // The continue callback is DispatchThunk case 15 on the tracker, rebuilt
                        // when the tracker changes.
                        it3 = new DispatchThunk(tracker, 15);
                        composer6.updateRememberedValue(it3);
                    }
                    Buttons.primaryButton("Continuar", (Function0) it3, fillMaxWidth, null, z, loading, 0, composer6, 6, 72);
                }
                return Unit.INSTANCE;
            }
            // The second piece's default: variant 11 and up (its constructor with caseId 7 and up).
            default: {
                // Draws a ticket header: the incident as a headline, an optional priority badge,
                // the client row and an optional formatted serial.
                Ticket ticket = (Ticket) this.state;
                PaymentColors colors5 = (PaymentColors) this.target;
                Object dataHost2 = scope;
                Composer composer7 = (Composer) composerArg;
                int changed6 = (Integer) changedArg;
                if ((changed6 & 0x11) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    String incident2 = ticket.getIncident();
                    CompositionLocal typographyKey = TypographyKt.getLocalTypography();
                    TextStyle headlineStyle = ((Typography) composer7.consume(typographyKey)).getHeadlineSmall();
                    TextComposables.text(incident2, null, colors5.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer7, 0, 0, 65530);

                    if (!StringsKt.isBlank(ticket.getPriority())) {
                        composer7.startReplaceGroup(1010762694);
                        String priority = ticket.getPriority();
                        Locale locale = Locale.ROOT;
                        String lowerCase = priority.toLowerCase(locale);
                        // The badge text uses the lowercase form. For example, priority "ALTA"
                        // gives "Prioridad alta".
                        String str4 = "Prioridad ".concat(lowerCase);
                        String upperCase = ticket.getPriority().toUpperCase(locale);
                        long color;
                        // Matching is case-insensitive because it runs on the uppercase copy. ALTA
                        // or HIGH get the error color, MEDIA or MEDIUM get the warning color, and
                        // any other value, such as "baja", gets the secondary text color.
                        switch (upperCase) {
                            case "MEDIUM":
                                color = colors5.warning;
                                break;
                            case "ALTA":
                                color = colors5.error;
                                break;
                            case "HIGH":
                                color = colors5.error;
                                break;
                            case "MEDIA":
                                color = colors5.warning;
                                break;
                            default:
                                color = colors5.textSecondary;
                                break;
                        }
                        StatusBadges.statusBadge(str4, color, null, null, composer7, 0, 12);
                    } else {
                        composer7.startReplaceGroup(989234806);
                    }

                    composer7.endReplaceGroup();

                    InfoRows.infoRow("Cliente", ticket.getDisplayClientName(), null, null, composer7, 6, 28);
                    // A null result from formatSerialNumber hides the serial line. Any other
                    // string is shown in small secondary text.
                    String serialWithoutLabel = FlowOps.formatSerialNumber(ticket.getOnuSerial());
                    if (serialWithoutLabel == null) {
                        composer7.startReplaceGroup(1010972346);
                    } else {
                        composer7.startReplaceGroup(1010972347);
                        TextStyle captionStyle = ((Typography) composer7.consume(typographyKey)).getBodySmall();
                        TextComposables.text(serialWithoutLabel, null, colors5.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, captionStyle, composer7, 0, 3072, 57338);
                    }
                    composer7.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 0, the login form. The username callback goes into target and the password
     * callback into extra, which is where case 0 reads them.
     */
    public ScreenContentLambda(BusinessUiState loginState, PaymentColors colors, Function1 onUsernameChange, Function1 onPasswordChange, Function0 onLogin) {
        this.variant = 0;
        this.state = loginState;
        this.style = colors;
        this.target = onUsernameChange;
        this.extra = onPasswordChange;
        this.action = onLogin;
    }

    /**
     * Builds variant 2, the retiro list screen. The focus manager goes into extra and the item
     * list state into action.
     */
    public ScreenContentLambda(RetiroUiState listState, RetiroViewModel viewModel, FocusManager focusManager, PaymentColors colors, MutableState itemListState) {
        this.variant = 2;
        this.state = listState;
        this.target = viewModel;
        this.extra = focusManager;
        this.style = colors;
        this.action = itemListState;
    }

    /**
     * Builds variant 3, the settings page. The two actions feed the Demo section and the security
     * section, in that order.
     */
    public ScreenContentLambda(SettingsState settingsState, SettingsViewModel viewModel, PaymentColors colors, Function0 onDemoAction, Function0 onSecurityAction) {
        this.variant = 3;
        this.state = settingsState;
        this.target = viewModel;
        this.style = colors;
        this.action = onDemoAction;
        this.extra = onSecurityAction;
    }

    /**
     * Only this constructor fixes caseId at 5, which expects a PaymentColors owner and a String
     * payload. (Merged from the second piece: its caseId is variant 4 + caseId here, its payload
     * is stored in state and its owner in target.)
     */
    public ScreenContentLambda(PaymentColors colors, String demoSubdomain) {
        this.variant = 9;
        this.target = colors;
        this.state = demoSubdomain;
        this.style = null;
        this.action = null;
        this.extra = null;
    }

    /**
     * Builds the smaller blocks. caseId 0 to 6 gives variants 4 to 10, and 7 and up fall into the
     * ticket header. For example, caseId 2 gives variant 6, the details field, so payload must be
     * a CajaFormState and owner a CajaFormViewModel. caseId must not be negative: -1 would give
     * variant 3, whose casts expect the settings fields.
     */
    public ScreenContentLambda(int caseId, Object payload, Object owner) {
        this.variant = 4 + caseId;
        this.state = payload;
        this.target = owner;
        this.style = null;
        this.action = null;
        this.extra = null;
    }
}
