package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import java.util.ArrayList;

import kotlin.reflect.KFunction;

/**
 * Composable body shared by four screens; the constructor used sets variant, and each case casts
 * the five stored fields back to the types that constructor took. A field holds a different type
 * in each variant, so the casts only agree with the matching constructor.
 */
public final class ScreenContentLambda implements Function3 {
    public final int variant;
    public final Object state;
    public final Object target;
    public final Object style;
    public final Object action;
    public final Object extra;

    /**
     * Variant 1: the action row of the cash-box form, with cancel and save buttons.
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
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        EmptyMarker empty = MediaProfileHelper.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object action = this.action;
        Object style = this.style;
        Object target = this.target;
        Object state = this.state;
        // Dirty flag for a changed scope argument; 2 means unchanged.
        int changedBit = 4;
        // Any variant other than 0, 1 and 2 falls to the default case, which the settings
        // constructor reaches by setting 3.
        switch (variant) {
            case 0:
                {
                    StatusStateCopier loginState = (StatusStateCopier) state;
                    PaymentColors colors = (PaymentColors) style;
                    Function1 onUsernameChange = (Function1) target;
                    Function1 onPasswordChange = (Function1) extra;
                    Function0 onLogin = (Function0) action;
                    PaddingValues padding = (PaddingValues) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    Alignment boxAlignment = Alignments.BOX_CONTENT;
                    // Skip recomposition when the padding is unchanged and the composer allows skipping
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(padding) ? 2 : changedBit) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The order runs fill, padding, imePadding, scroll, then a 24 dp inner
                        // padding, so the keyboard inset is applied before content can scroll
                        // under it.
                        Modifier columnModifier = androidx.compose.foundation.layout.b.g(ScrollFunctions.verticalScroll(InsetsFunctions.imePadding(androidx.compose.foundation.layout.b.f(androidx.compose.foundation.layout.c.c,
                                padding)), ScrollFunctions.rememberScrollState(composer)), 24.0F);
                        VerticalArrangement centerArrangement = Arrangements.CENTER;
                        BiasAlignment centerAlignment = Alignments.CENTER_HORIZONTALLY;
                        // Creating or reusing the layout node: on first insertion a node is
                        // created, later passes reuse it. The setters after this must run inside
                        // this node, before its matching end(true).
                        ColumnMeasurePolicy columnPolicy = ColumnFunctions.columnMeasurePolicy(centerArrangement, centerAlignment, composer, 54);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = BoxKt.materializeModifier(composer, columnModifier);
                        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        NodeSetter setLocals = NodeSetters.SET_RESOLVED_LOCALS;
                        Updater.set(composer, setLocals, localMap);
                        NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        // The key hash is reapplied only on insertion or when the remembered value
                        // differs, which avoids a redundant update on each recomposition.
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            CommonFunctions.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                        Updater.set(composer, setModifier, materialized);
                        // A blank logo URL falls back to the text brand. The two branches use
                        // different group keys so Compose does not mix their slot tables.
                        if (!StringUtils.isBlank(loginState.logoUrl)) {
                            composer.startReplaceGroup(-633171103);
                            Shape logoShape = ShapeDefaults.roundedShape(12.0F);
                            // The logo box is 104 dp high and 104 to 240 dp wide, clipped and
                            // bordered with the same 12 dp rounded shape, then given 12 dp inner
                            // padding.
                            Modifier logoModifier = androidx.compose.foundation.layout.b.g(ComposeUtils.border(androidx.compose.foundation.a.a(GraphicsFunctions.clip(androidx.compose.foundation.layout.c.p(androidx.compose.foundation.layout.c.f(modifier,
                                    104.0F), 104.0F, 240.0F), logoShape), colors.logoBackground, CommonValues.RECTANGLE_SHAPE), 1.0F, colors.outline, logoShape), 12.0F);
                            MeasurePolicy boxPolicy = ss.boxMeasurePolicy(boxAlignment, false);
                            int boxKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                            Modifier boxMaterialized = BoxKt.materializeModifier(composer, logoModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, boxPolicy);
                            Updater.set(composer, setLocals, boxLocals);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                CommonFunctions.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            Updater.set(composer, setModifier, boxMaterialized);
                            LogoFunctions.logo(loginState.logoUrl, loginState.logoKey, androidx.compose.foundation.layout.c.c(modifier, 1.0F), composer);
                            // Closes the reusable box node, then the replace group.
                            composer.end(true);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-632394212);
                            Modifier brandModifier = androidx.compose.foundation.layout.c.f(modifier, 104.0F);
                            MeasurePolicy boxPolicy = ss.boxMeasurePolicy(boxAlignment, false);
                            int boxKeyHash = composer.compoundKeyHash;
                            CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                            Modifier boxMaterialized = BoxKt.materializeModifier(composer, brandModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(composer, setMeasurePolicy, boxPolicy);
                            Updater.set(composer, setLocals, boxLocals);
                            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                                CommonFunctions.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                            }
                            Updater.set(composer, setModifier, boxMaterialized);
                            TextStyle brandStyle = ((Typography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).brand;
                            TextKt.Text("VENTRA", null, colors.primaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, brandStyle, composer, 6, 0,
                                    65530);
                            composer.end(true);
                            composer.end(false);
                        }
                        SpacerFunctions.spacer(composer, androidx.compose.foundation.layout.c.f(modifier, 20.0F));
                        CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
                        TextStyle titleStyle = ((Typography) composer.consume(typographyLocal)).title;
                        long titleColor = colors.primaryText;
                        // The semantics lambda is remembered once, so the same instance is reused
                        // on every recomposition and does not invalidate the heading.
                        Object headingSemantics = composer.rememberedValue();
                        if (headingSemantics == empty) {
                            headingSemantics = new SemanticsBlocks(0);
                            composer.updateRememberedValue(headingSemantics);
                        }
                        TextKt.Text("Iniciar sesi\u00f3n", SemanticsFunctions.semantics(modifier, false, (Function1) headingSemantics), titleColor, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, titleStyle, composer, 6, 0, 65528);
                        SpacerFunctions.spacer(composer, androidx.compose.foundation.layout.c.f(modifier, 24.0F));
                        TextFieldFunctions.outlinedField(loginState.username, onUsernameChange, "Usuario", null, false, null, null, 0, 0, null, false, false, false, null, null,
                                6, null, null, 0, false, false, null, null, composer, 100663680, 196608, 0, 8355576);
                        SpacerFunctions.spacer(composer, androidx.compose.foundation.layout.c.f(modifier, 12.0F));
                        TextFieldFunctions.outlinedField(loginState.password, onPasswordChange, "Contrase\u00f1a", null, false, null, null, 0, 0, null, true, false, false,
                                null, null, 7, null, null, 0, false, false, null, null, composer, 384, 196614, 0, 8354808);
                        String error = loginState.error;
                        // Both branches open a group, even the empty one, so the single end(false)
                        // after them always balances.
                        if (error == null) {
                            composer.startReplaceGroup(-631098413);
                        } else {
                            composer.startReplaceGroup(-631098412);
                            SpacerFunctions.spacer(composer, androidx.compose.foundation.layout.c.f(modifier, 12.0F));
                            MessageBanners.messageBanner(error, colors.error, null, CommonValues.messageIcon(), null, null, composer, 0, 52);
                        }
                        composer.end(false);
                        if (loginState.demoMode) {
                            composer.startReplaceGroup(-630898307);
                            SpacerFunctions.spacer(composer, androidx.compose.foundation.layout.c.f(modifier, 12.0F));
                            MessageBanners.messageBanner("Entra con usuario prueba y clave prueba.", colors.hint, null, IconSet.hintIcon(), "Demo de VENTRANET",
                                    null, composer, 24582, 36);
                        } else {
                            // An empty group keeps the group structure stable when demo mode is
                            // off.
                            composer.startReplaceGroup(-639058406);
                        }
                        composer.end(false);
                        String message = loginState.message;
                        if (message == null) {
                            composer.startReplaceGroup(-630561679);
                        } else {
                            composer.startReplaceGroup(-630561678);
                            SpacerFunctions.spacer(composer, androidx.compose.foundation.layout.c.f(modifier, 12.0F));
                            MessageBanners.messageBanner(message, colors.info, null, CommonValues.messageIcon(), null, null, composer, 0, 52);
                        }
                        composer.end(false);
                        SpacerFunctions.spacer(composer, androidx.compose.foundation.layout.c.f(modifier, 20.0F));
                        boolean loading = loginState.loading;
                        // The loading flag goes to the button, which receives the state directly.
                        ButtonFunctions.primaryButton("Ingresar", onLogin, androidx.compose.foundation.layout.c.d(modifier, 1.0F), null, false, loading, 0, composer,
                                390, 88);
                        SpacerFunctions.spacer(composer, androidx.compose.foundation.layout.c.f(modifier, 24.0F));
                        TextStyle captionStyle = ((Typography) composer.consume(typographyLocal)).caption;
                        long versionColor = colors.secondaryText;
                        TextKt.Text("v1.15.41 (57)", new HorizontalAlignElement(centerAlignment), versionColor, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, captionStyle, composer, 0, 0, 65528);
                        // Ends the column node opened above.
                        composer.end(true);
                    }
                    return unit;
                }
            case 1:
                {
                    Function0 onCancel = (Function0) action;
                    CajaFormState formState = (CajaFormState) state;
                    CajaFormViewModel viewModel = (CajaFormViewModel) style;
                    Context context = (Context) target;
                    Function0 onSaved = (Function0) extra;
                    RowScope row = (RowScope) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same skip test as the padding variants, here checking the row scope.
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(row) ? 2 : changedBit) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ImageVector cancelIcon = MaterialFunctions.closeIcon();
                        ButtonFunctions.secondaryButton("Cancelar", onCancel, row.weight(modifier, 1.0F, true), cancelIcon, false, false, 0, composer, 6, 112);
                        ImageVector addLocationIcon = GraphicsFunctions.addLocationAltIcon;
                        // The icon is built once per process and cached in a static field, so
                        // later recompositions reuse it. Two threads racing here could both build
                        // it; the last write wins and both results are equivalent.
                        if (addLocationIcon == null) {
                            // Build the icon vector once and cache it
                            ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.AddLocationAlt", false);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidColor fill = new SolidColor(Colors.BLACK);
                            PathBuilder path = new PathBuilder((byte) 0, 1);
                            path.moveTo(20.0F, 1.0F);
                            path.verticalLineToRelative(3.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(-3.0F);
                            path.verticalLineToRelative(3.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.lineTo(18.0F, 6.0F);
                            path.horizontalLineToRelative(-3.0F);
                            path.lineTo(15.0F, 4.0F);
                            path.horizontalLineToRelative(3.0F);
                            path.lineTo(18.0F, 1.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(12.0F, 13.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                            path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                            path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                            path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                            path.close();
                            path.moveTo(13.0F, 3.06F);
                            path.verticalLineToRelative(2.02F);
                            // The arc node is appended to the node list directly rather than
                            // through the path builder, so it keeps its place between the
                            // preceding line and the following curves.
                            ArcNode arc = new ArcNode(6.53F, 6.53F, 12.0F, 5.0F, false);
                            ArrayList nodes = path.nodes;
                            nodes.add(arc);
                            path.curveToRelative(-3.35F, 0.0F, -6.0F, 2.57F, -6.0F, 6.2F);
                            path.curveToRelative(0.0F, 2.34F, 1.95F, 5.44F, 6.0F, 9.14F);
                            path.curveToRelative(4.05F, -3.7F, 6.0F, -6.79F, 6.0F, -9.14F);
                            path.lineTo(18.0F, 11.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(0.2F);
                            path.curveToRelative(0.0F, 3.32F, -2.67F, 7.25F, -8.0F, 11.8F);
                            path.curveToRelative(-5.33F, -4.55F, -8.0F, -8.48F, -8.0F, -11.8F);
                            path.curveTo(4.0F, 6.22F, 7.8F, 3.0F, 12.0F, 3.0F);
                            path.curveToRelative(0.34F, 0.0F, 0.67F, 0.02F, 1.0F, 0.06F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, nodes, fill);
                            addLocationIcon = builder.build();
                            GraphicsFunctions.addLocationAltIcon = addLocationIcon;
                        }
                        // Saving is allowed only when both the name and the zone hold non-blank
                        // text.
                        boolean canSave = !StringUtils.isBlank(formState.name) && !StringUtils.isBlank(formState.zone);
                        boolean saving = formState.saving;
                        Modifier saveModifier = row.weight(modifier, 1.0F, true);
                        // All three captures are compared with non-short-circuit OR, so every
                        // changed call runs and records its slot. The save lambda is rebuilt when
                        // any capture differs.
                        boolean inputsChanged = composer.changedInstance(viewModel) | composer.changedInstance(context) | composer.changed(onSaved);
                        Object saveAction = composer.rememberedValue();
                        if (inputsChanged || saveAction == empty) {
                            saveAction = new ActionLambda(viewModel, context, onSaved, 9, false);
                            composer.updateRememberedValue(saveAction);
                        }
                        ButtonFunctions.primaryButton("Registrar caja", (Function0) saveAction, saveModifier, addLocationIcon, canSave, saving, 0, composer, 6, 64);
                    }
                    return unit;
                }
            case 2:
                {
                    RetiroStateCopier listState = (RetiroStateCopier) state;
                    RetiroViewModel viewModel = (RetiroViewModel) target;
                    FocusManager focusManager = (FocusManager) extra;
                    PaymentColors colors = (PaymentColors) style;
                    ItemListState itemListState = (ItemListState) action;
                    PaddingValues padding = (PaddingValues) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if ((((changed & 6) == 0 ? changed | (!composer.changed(padding) ? 2 : changedBit) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier columnModifier = androidx.compose.foundation.layout.b.f(androidx.compose.foundation.layout.c.c, padding);
                        ColumnMeasurePolicy columnPolicy = ColumnFunctions.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = BoxKt.materializeModifier(composer, columnModifier);
                        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, NodeSetters.SET_RESOLVED_LOCALS, localMap);
                        NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            CommonFunctions.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        String query = listState.query;
                        // Each remembered callback is keyed on the view model instance, so a new
                        // view model replaces the stale bound reference.
                        boolean queryTargetChanged = composer.changedInstance(viewModel);
                        Object setQuery = composer.rememberedValue();
                        if (queryTargetChanged || setQuery == empty) {
                            setQuery = new MediaStl(1, viewModel, RetiroViewModel.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0, 9);
                            composer.updateRememberedValue(setQuery);
                        }
                        KFunction setQueryFunction = (KFunction) setQuery;
                        ImageVector searchIcon = SearchIcons.search();
                        boolean focusChanged = composer.changed(focusManager);
                        Object searchAction = composer.rememberedValue();
                        if (focusChanged || searchAction == empty) {
                            searchAction = new FocusLambda(focusManager, 1);
                            composer.updateRememberedValue(searchAction);
                        }
                        Function1 onSearch = (Function1) searchAction;
                        // Only the search IME action is handled; it runs the focus lambda.
                        KeyboardActions keyboardActions = new KeyboardActions(null, onSearch, 47);
                        Modifier fieldModifier = androidx.compose.foundation.layout.b.h(modifier, 16.0F, 8.0F);
                        Function1 onQueryChange = (Function1) setQueryFunction;
                        boolean clearTargetChanged = composer.changedInstance(viewModel);
                        Object clearAction = composer.rememberedValue();
                        if (clearTargetChanged || clearAction == empty) {
                            clearAction = new RetiroViewModelAction(viewModel, 1);
                            composer.updateRememberedValue(clearAction);
                        }
                        TextFieldFunctions.outlinedField(query, onQueryChange, "Buscar nombre, c\u00f3digo, tel\u00e9fono o zona", fieldModifier, false, null, null, 0, 0,
                                null, false, false, false, searchIcon, (Function0) clearAction, 3, keyboardActions, null, 0, false, false, null, null, composer,
                                100666752, 196608, 0, 8265456);
                        // Gives a label such as "Con ubicación GPS (12)" when gpsCount is 12.
                        String gpsLabel = CommonFunctions.surround(listState.gpsCount, "Con ubicaci\u00f3n GPS (", ")");
                        boolean gpsOnly = listState.gpsOnly;
                        ImageVector locationIcon = CommonValues.locationIcon();
                        Modifier checkboxModifier = androidx.compose.foundation.layout.b.i(modifier, 16.0F, 0.0F, 2);
                        boolean toggleTargetChanged = composer.changedInstance(viewModel);
                        Object toggleAction = composer.rememberedValue();
                        if (toggleTargetChanged || toggleAction == empty) {
                            toggleAction = new RetiroViewModelAction(viewModel, 2);
                            composer.updateRememberedValue(toggleAction);
                        }
                        BoxKt.checkboxRow(gpsLabel, gpsOnly, (Function0) toggleAction, checkboxModifier, locationIcon, false, null, composer, 3072, 96);
                        // Show a progress bar while reloading a list that already has items
                        if (listState.loading && !listState.refreshing && !listState.items.isEmpty()) {
                            composer.startReplaceGroup(-1385019457);
                            Modifier progressModifier = androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.c.d(modifier,
                                    1.0F), 16.0F, 2.0F);
                            ProgressFunctions.linearProgress(0.0F, 0, 6, 24, colors.progress, colors.outline, composer, progressModifier);
                        } else {
                            composer.startReplaceGroup(-1393234736);
                        }
                        composer.end(false);
                        boolean refreshing = listState.refreshing;
                        boolean refreshTargetChanged = composer.changedInstance(viewModel);
                        Object refreshAction = composer.rememberedValue();
                        if (refreshTargetChanged || refreshAction == empty) {
                            refreshAction = new RetiroViewModelAction(viewModel, 3);
                            composer.updateRememberedValue(refreshAction);
                        }
                        // The list fills the remaining column height through weight; its content
                        // lambda is remembered under a fixed key.
                        MaterialFunctions.pullToRefreshBox(refreshing, (Function0) refreshAction, androidx.compose.foundation.layout.c.d(ColumnScopeFunctions.weight(modifier), 1.0F),
                                Equality.rememberComposableLambda(-565888395, new ContentLambda2(listState, viewModel, itemListState, 8), composer), composer, 3072);
                        composer.end(true);
                    }
                    return unit;
                }
            default:
                {
                    SettingsState settingsState = (SettingsState) state;
                    SettingsViewModel viewModel = (SettingsViewModel) target;
                    PaymentColors colors = (PaymentColors) style;
                    Function0 onDemoAction = (Function0) action;
                    Function0 onSecurityAction = (Function0) extra;
                    PaddingValues padding = (PaddingValues) scope;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Same test, written with the 4 and 2 flags directly.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier columnModifier = androidx.compose.foundation.layout.b.g(ScrollFunctions.verticalScroll(androidx.compose.foundation.layout.b.f(androidx.compose.foundation.layout.c.c,
                                padding), ScrollFunctions.rememberScrollState(composer)), 16.0F);
                        // Sections are spaced 20 dp apart inside a column that scrolls and has 16
                        // dp padding.
                        ColumnMeasurePolicy columnPolicy = ColumnFunctions.columnMeasurePolicy(new SpacedArrangement(20.0F), Alignments.START, composer, 6);
                        int keyHash = composer.compoundKeyHash;
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = BoxKt.materializeModifier(composer, columnModifier);
                        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, NodeSetters.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, NodeSetters.SET_RESOLVED_LOCALS, localMap);
                        NodeSetter setKeyHash = NodeSetters.SET_COMPOSITE_KEY_HASH;
                        if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                            CommonFunctions.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        Updater.set(composer, NodeSetters.SET_MODIFIER, materialized);
                        MarkerInterface.section("ISP", null, Equality.rememberComposableLambda(501908724, new SectionContent(4, settingsState, viewModel), composer), composer, 390);
                        // The demo section sits in its own replace group that is always opened and
                        // closed.
                        composer.startReplaceGroup(-1176906475);
                        MarkerInterface.section("Demo", null, Equality.rememberComposableLambda(-843102833, new SettingsSectionContent(settingsState, colors, viewModel, onDemoAction), composer), composer, 390);
                        composer.end(false);
                        MarkerInterface.section("Apariencia y seguridad", null, Equality.rememberComposableLambda(595906155, new SettingsSectionContent(settingsState, viewModel, colors, onSecurityAction), composer), composer, 390);
                        String message = settingsState.message;
                        // Both branches close their own group here, unlike the shared end used in
                        // the login variant.
                        if (message == null) {
                            composer.startReplaceGroup(-1174645987);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1174645986);
                            MessageBanners.messageBanner(message, colors.info, null, CommonValues.messageIcon(), null, null, composer, 0, 52);
                            composer.end(false);
                        }
                        composer.end(true);
                    }
                    return unit;
                }
        }
    }

    /**
     * Variant 0: the login screen content.
     */
    public ScreenContentLambda(StatusStateCopier loginState, PaymentColors colors, Function1 onUsernameChange, Function1 onPasswordChange, Function0 onLogin) {
        this.variant = 0;
        this.state = loginState;
        this.style = colors;
        this.target = onUsernameChange;
        this.extra = onPasswordChange;
        this.action = onLogin;
    }

    /**
     * Variant 2: the searchable list with GPS filter and pull to refresh.
     */
    public ScreenContentLambda(RetiroStateCopier listState, RetiroViewModel viewModel, FocusManager focusManager, PaymentColors colors, ItemListState itemListState) {
        this.variant = 2;
        this.state = listState;
        this.target = viewModel;
        this.extra = focusManager;
        this.style = colors;
        this.action = itemListState;
    }

    /**
     * Variant 3, reached through the default case: the settings sections.
     */
    public ScreenContentLambda(SettingsState settingsState, SettingsViewModel viewModel, PaymentColors colors, Function0 onDemoAction, Function0 onSecurityAction) {
        this.variant = 3;
        this.state = settingsState;
        this.target = viewModel;
        this.style = colors;
        this.action = onDemoAction;
        this.extra = onSecurityAction;
    }
}
