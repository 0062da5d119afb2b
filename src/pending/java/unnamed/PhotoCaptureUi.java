package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.ExtractedText;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.concurrent.RejectedExecutionException;

public abstract class PhotoCaptureUi implements Contract {
    /**
     * Labelled photo field: a preview when previewUri is set, a capture button that opens a dialog
     * holding the camera and gallery launchers, and an error dialog when errorMessage is non-null.
     * changed and changed1 carry per-argument change and default bits from the caller.
     */
    public static final void photoPicker(
            final String label,
            final Uri previewUri,
            final Function1 onPick,
            Modifier2 modifier,
            Composer2 composer,
            final int changed, final int changed1
    ) {
        int changed2;
        composer.startRestartGroup(820567722);
        // Each parameter takes three bits: previewUri uses 16/32/64, onPick 128/256/512, modifier
        // 1024/2048/4096. 16, 128 and 1024 mean unchanged; 32, 256 and 2048 mean changed.
        changed2 = (composer.changedInstance(previewUri) ? 32 : 16) | changed;
        if ((changed & 384) == 0) {
            changed2 |= composer.changedInstance(onPick) ? 256 : 128;
        }
        // Bit 8 of changed1 means the caller left modifier out: it is marked static (3072) and
        // replaced by the companion below.
        int i1 = changed1 & 8;
        if (i1 != 0) {
            changed2 |= 3072;
        } else if ((changed & 3072) == 0) {
            changed2 |= composer.changed(modifier) ? 2048 : 1024;
        }
        Modifier2 modifier2 = modifier;
        // 1170 is 2 | 16 | 128 | 1024, the "unchanged" bit of every slot. Any changed bit, or the
        // low bit 1, forces the body to run even while the composer is skipping.
        if ((changed2 & 1171) != 1170 || !composer.getSkipping()) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            modifier2 = i1 != 0 ? companion : modifier;
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // ComposerState.EMPTY marks a slot never written, so each remembered object is created
            // once and reused on later passes.
            Object op = composer.rememberedValue();
            Object obj = ComposerState.EMPTY;
            if (op == obj) {
                op = new LazyProvider(18);
                composer.updateRememberedValue(op);
            }
            Function0 uriFactory = (Function0) op;
            // Saveable state keeps the pending capture URI across activity recreation while
            // another app is in front.
            MutableState2 propertyState2 = (MutableState2) SaveableCalls.rememberSaveable(new Object[0], null, uriFactory, composer, 0, 6);
            Object op1 = composer.rememberedValue();
            if (op1 == obj) {
                // Whether the capture dialog is open; it starts closed.
                op1 = StateFactory.mutableStateOf(Boolean.FALSE, InitialStateFactory.DEFAULT);
                composer.updateRememberedValue(op1);
            }
            MutableState2 mutableState2 = (MutableState2) op1;
            Object opError = composer.rememberedValue();
            if (opError == obj) {
                // Non-null text opens the error dialog at the end of this function.
                opError = StateFactory.mutableStateOf(null, InitialStateFactory.DEFAULT);
                composer.updateRememberedValue(opError);
            }
            MutableState2 errorMessage = (MutableState2) opError;
            ResultContract createDocumentLauncher = new ResultContract(4);
            // (changed2 & 896) == 256 means onPick was reported changed. The callback is then
            // rebuilt so it never holds a stale onPick or URI state.
            boolean changed3 = composer.changed(propertyState2) | ((changed2 & 896) == 256);
            Object op2 = composer.rememberedValue();
            if (changed3 || op2 == obj) {
                op2 = new CaptureResultCallback(propertyState2, onPick);
                composer.updateRememberedValue(op2);
            }
            ActivityLauncher launcher = RuntimeCalls.rememberLauncher(createDocumentLauncher, (Function1) op2, composer, 0);
            ResultContract getContentLauncher = new ResultContract(0);
            boolean z1 = (changed2 & 896) == 256;
            Object op3 = composer.rememberedValue();
            final ActivityLauncher launcher2;
            if (z1 || op3 == obj) {
                op3 = new PickResultCallback(onPick, 7);
                composer.updateRememberedValue(op3);
            }
            launcher2 = RuntimeCalls.rememberLauncher(getContentLauncher, (Function1) op3, composer, 0);
            ResultContract takePictureLauncher = new ResultContract(2);
            // Rebuilt whenever context, the URI state or the result launcher changes, because it
            // captures all three.
            boolean z2 = ((composer.changedInstance(context) | composer.changed(propertyState2)) | composer.changedInstance(launcher));
            Object op4 = composer.rememberedValue();
            if (z2 || op4 == obj) {
                op4 = new CameraLaunchCallback(context, launcher, propertyState2, errorMessage, 0);
                composer.updateRememberedValue(op4);
            }
            ActivityLauncher launcher3 = RuntimeCalls.rememberLauncher(takePictureLauncher, (Function1) op4, composer, 0);
            final PaymentColors paymentColors = (PaymentColors) composer.consume(PaymentColorsLocal.LOCAL);
            float f = 8f;
            Modifier2 modifierWeight = androidx.compose.foundation.layout.c.d(modifier2, 1.0f);
            ColumnMeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(f), Alignments.COLUMN_ALIGNMENT, composer, 6);
            int currentCompoundKeyHash = composer.compoundKeyHash;
            Object op6 = composer.getCurrentCompositionLocalMap();
            Modifier2 modifier3 = RuntimeCalls.materializeModifier(composer, modifierWeight);
            UiNodeCompanion.INSTANCE.getClass();
            ComposeUiNode3 constructor = UiNodeFactory.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUiNode2 verticalArrangementSpacedByMeasurePolicyEq = UiNodeFactory.SET_MEASURE_POLICY;
            NodeUpdater.set(composer, verticalArrangementSpacedByMeasurePolicyEq, measurePolicy);


            ComposeUiNode2 columnEq_2 = UiNodeFactory.SET_LOCAL_MAP;
            NodeUpdater.set(composer, columnEq_2, op6);


            ComposeUiNode2 compoundEq = UiNodeFactory.SET_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the stored value.
            if (composer.inserting || !ComposeCalls.areEqual(composer.rememberedValue(), currentCompoundKeyHash)) {
                KeyHashUpdater.apply(currentCompoundKeyHash, composer, currentCompoundKeyHash, compoundEq);
            }

            ComposeUiNode2 modifierSet = UiNodeFactory.SET_MODIFIER;
            NodeUpdater.set(composer, modifierSet, modifier3);
            TextCalls.text(label, null, paymentColors.labelColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((Typography2) composer.consume(TypographyLocal.LOCAL)).bodyStyle, composer, 6, 0, 65530);
            // The two branches use different group keys, so the preview subtree is replaced when
            // previewUri switches between null and non-null. Both branches are closed by the end
            // call that follows.
            if (previewUri != null) {
                composer.startReplaceGroup(-492987590);
                AsyncPainter rememberAsyncImagePainter = ImageCalls.rememberPainter(previewUri, composer, changed2 >> 3 & 14);
                Modifier2 modifier4 = androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.d(companion, 1.0f), 180.0f);
                CornerShape smallRectangleShape = ShapeValues.SMALL;
                Modifier2 modifier5 = androidx.compose.foundation.a.a(ClipCalls.clip(modifier4, smallRectangleShape), paymentColors.previewBackground, BasicShapes.RECTANGLE);
                CommonCalls.image(rememberAsyncImagePainter, label, GeometryCalls.border(modifier5, 1.0f, paymentColors.previewBorder, smallRectangleShape), null, ScaleModes.PREVIEW, 0.0f, composer, 24624, 104);
            } else {
                composer.startReplaceGroup(-499143198);
            }
            composer.end(false);
            Modifier2 modifier6 = androidx.compose.foundation.layout.c.d(companion, 1.0f);
            Object maybeCachedBox = BoxPolicies.boxMeasurePolicy(Alignments.BOX_ALIGNMENT, false);
            int currentCompoundKeyHash3 = composer.compoundKeyHash;
            Object op8 = composer.getCurrentCompositionLocalMap();
            Modifier2 modifier7 = RuntimeCalls.materializeModifier(composer, modifier6);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, verticalArrangementSpacedByMeasurePolicyEq, maybeCachedBox);
            NodeUpdater.set(composer, columnEq_2, op8);
            if (composer.inserting || !ComposeCalls.areEqual(composer.rememberedValue(), currentCompoundKeyHash3)) {
                KeyHashUpdater.apply(currentCompoundKeyHash3, composer, currentCompoundKeyHash3, compoundEq);
            }
            NodeUpdater.set(composer, modifierSet, modifier7);
            // The button text switches once a preview exists.
            String buttonLabel = previewUri != null ? "Recapturar" : "Capturar";
            VectorIcon captureIcon = ImageCalls.captureIcon();
            Modifier2 modifier8 = androidx.compose.foundation.layout.c.d(companion, 1.0f);
            Object op10 = composer.rememberedValue();
            if (op10 == obj) {
                op10 = new StateLambda(mutableState2, 3);
                composer.updateRememberedValue(op10);
            }
            Buttons.button(buttonLabel, (Function0) op10, modifier8, captureIcon, false, false, 0, composer, 432, 112);
            boolean cameraPermissionRequest = ((Boolean) mutableState2.getValue()).booleanValue();
            Object op11 = composer.rememberedValue();
            if (op11 == obj) {
                op11 = new StateLambda(mutableState2, 4);
                composer.updateRememberedValue(op11);
            }
            // The dialog content gets every launcher and both state holders, so any of its actions
            // can set the URI, close the dialog or report an error.
            DialogHost.dialog(cameraPermissionRequest, (Function0) op11, null, 0L, null, null, null, paymentColors.dialogColor, 0.0f, ComposeCalls.rememberComposableLambda(-2075014069, new CaptureDialogContent(context, propertyState2, launcher, launcher3, launcher2, mutableState2, errorMessage), composer), composer, 48);
            // Closes the box node, then the column node, in the reverse order of opening. The
            // error dialog below sits outside both.
            composer.end(true);
            composer.end(true);
            String errorMessage3 = (String) errorMessage.getValue();
            if (errorMessage3 == null) {
                composer.startReplaceGroup(-1414461720);
            } else {
                composer.startReplaceGroup(-1414461719);
                // The retry action captures launcher2 and is rebuilt when that launcher instance
                // changes.
                boolean z = composer.changedInstance(launcher2);
                Object onPick2 = composer.rememberedValue();
                if (z || onPick2 == obj) {
                    onPick2 = new GalleryRetryLambda(7, errorMessage, launcher2);
                    composer.updateRememberedValue(onPick2);
                }
                Function0 galleryAction = (Function0) onPick2;
                Object modifierSet2 = composer.rememberedValue();
                if (modifierSet2 == obj) {
                    modifierSet2 = new StateLambda(errorMessage, 5);
                    composer.updateRememberedValue(modifierSet2);
                }
                AlertDialogs.alertDialog("No se pudo capturar la foto", errorMessage3, "Elegir de galería", galleryAction, (Function0) modifierSet2, "Cerrar", false, false, false, null, null, composer, 221574, 0, 1984);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        // A null scope means nothing can restart this call. Otherwise the restart replays the
        // current arguments with the resolved modifier.
        if (endRestartGroup == null) return;
        endRestartGroup.block = new RestartGroupLambda(label, previewUri, onPick, modifier2, changed, changed1, 3);
    }

    /**
     * Creates a fresh JPEG file under filesDir/capture_tmp and launches the camera with its
     * content URI. On any failure it clears the URI state and sets a message that points to the
     * gallery.
     */
    public static final  void launchCamera(
            Context context,
            ActivityLauncher takePictureLauncher,
            MutableState2 captureUriState,
            MutableState2 errorState
    ) {
        try {
            File file = new File(context.getFilesDir(), "capture_tmp");
            // The result of mkdirs is ignored. If the directory is still missing, createTempFile
            // throws and the generic branch reports it.
            file.mkdirs();
            File photoFile = File.createTempFile("photo_", ".jpg", file);
            // The authority must match a FileProvider declared as package name plus
            // ".fileprovider". Otherwise getUriForFile throws and the generic branch handles it.
            Uri captureUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
            // The URI is stored before launching so the result callback can locate the file.
            captureUriState.setValue(captureUri);
            takePictureLauncher.launch(captureUri);
        } catch (ActivityNotFoundException e) {
            captureUriState.setValue(null);
            errorState.setValue(
                    "Este dispositivo no tiene una app de cámara disponible. Usa \"Elegir de galería\" para adjuntar la foto."
            );
        } catch (SecurityException e) {
            captureUriState.setValue(null);
            errorState.setValue("El sistema bloqueó el acceso a la cámara. Revisa los permisos de la app o usa \"Elegir de galería\".");
        } catch (Exception e) {
            captureUriState.setValue(null);
            String message_2 = e.getMessage();
            // A null exception message falls back to fixed text, so the sentence never contains
            // "null".
            String reason = message_2 == null ? "error desconocido" : message_2;
            errorState.setValue("No se pudo abrir la cámara: " + reason + ". Usa \"Elegir de galería\" para continuar.");
        }
    }

    /**
     * Launches the picker for any image type. A failure only sets errorState, since there is no
     * URI state to reset here.
     */
    public static final void launchGalleryPicker(ActivityLauncher galleryLauncher, MutableState2 errorState) {
        try {
            galleryLauncher.launch("image/*");
        } catch (ActivityNotFoundException e) {
            errorState.setValue("Este teléfono no tiene una app de galería disponible para elegir imagenes.");
        } catch (Exception e) {
            String message_2 = e.getMessage();
            String reason = message_2 == null ? "error desconocido" : message_2;
            errorState.setValue("No se pudo abrir la galería: ".concat(reason));
        }
    }

    /**
     * Packs a into the high 32 bits and b into the low 32. Example: (1f, 2f) gives
     * 0x3F80000040000000.
     */
    public static final long packFloatPair(float a, float b) {

        long first = Float.floatToRawIntBits(a);
        long second = Float.floatToRawIntBits(b);
        // The mask stops b's sign extension. Without it, b = -0f (0x80000000) would set every high
        // bit and erase a.
        return (first << 32) | (second & 0xFFFFFFFFL);

    }

    public static final ExtractedText toExtractedText(TextFieldValue2 textFieldValue) {

        ExtractedText extractedText = new ExtractedText();
        extractedText.text = textFieldValue.annotatedText.text;
        extractedText.startOffset = 0;
        extractedText.partialEndOffset = textFieldValue.annotatedText.text.length();
        // -1 reports the whole text rather than a partial change.
        extractedText.partialStartOffset = -1;
        long j = textFieldValue.selection;
        extractedText.selectionStart = TextRanges.start(j);
        extractedText.selectionEnd = TextRanges.end(j);
        // single-line flag when the text has no line break
        extractedText.flags = !StringExtensions.contains(textFieldValue.annotatedText.text, '\n') ? 1 : 0;
        return extractedText;

    }

    /**
     * Returns normally only for a non-null obj. Otherwise it hands str to Failures.throwNull.
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj != null) {

        } else {
            Failures.throwNull(str);
        }
    }

    /**
     * Runs function1 within a transaction context. Only when the database is in compatibility
     * mode, open and already inside a transaction is it invoked directly on the caller.
     */
    public static final Object runInTransaction(DatabaseHolder roomDatabase, final Function1 function1, Continuation2 continuation) {

        CoroutineDispatcher2 dispatcher;
        if (!roomDatabase.inCompatibilityMode() || !roomDatabase.isOpenInternal$room_runtime() || !roomDatabase.inTransaction()) {
            // Without a ContextMarker element in the coroutine context, no dispatching is done.
            if (continuation.getContext().get(ContextMarker.KEY) == null) {
                return function1.invoke(continuation);
            }
            TransactionRunner transactionBlock = new TransactionRunner(0, null, function1);
            TransactionElement transactionElement = (TransactionElement) continuation.getContext().get(TransactionElement.KEY);
            // A dispatcher already stored in the context is reused. Otherwise the block is handed
            // to the transaction executor and this coroutine suspends.
            if (transactionElement == null || (dispatcher = transactionElement.dispatcher) == null) {

                CancellableContinuation2 cancellableContinuation = new CancellableContinuation2(1, RuntimeCalls.intercepted(continuation));
                cancellableContinuation.initCancellability();

                try {
                    roomDatabase.getTransactionExecutor().execute(new TransactionTask(cancellableContinuation, roomDatabase, transactionBlock, 3));
                } catch (RejectedExecutionException e) {
                    // An executor that refuses the task cancels the continuation instead of
                    // leaving it suspended forever.
                    cancellableContinuation.cancel(new IllegalStateException("Unable to acquire a thread to perform the database transaction.", e));
                }
                return cancellableContinuation.getResult();

            }
            return CommonCalls.withContext(dispatcher, transactionBlock, continuation);

        }

        return function1.invoke(continuation);

    }

    /**
     * Index of the first '\n' at or after i, or the length when none follows. Example: "ab\ncd"
     * gives 2 for i = 0 and 5 for i = 3.
     */
    public static final int findLineEnd(int i, CharSequence charSequence) {

        int length = charSequence.length();
        while (i < length) {
            if (charSequence.charAt(i) == '\n') {
                return i;
            }
            i++;
        }
        return charSequence.length();

    }

    /**
     * Index just past the nearest '\n' before i, or 0. Example: "ab\ncd" gives 3 for i = 4 and 0
     * for i = 2. An i above the length makes charAt throw.
     */
    public static final int findLineStart(int i, CharSequence charSequence) {

        while (i > 0) {
            if (charSequence.charAt(i - 1) == '\n') {
                return i;
            }
            i--;
        }
        return 0;

    }

    /**
     * Halves both floats of a packed size. Example: 100 x 40 becomes 50 x 20.
     */
    public static final long halveSize(long j) {

        // 9205357640488583168L marks an unspecified size
        if (j != 9205357640488583168L) {
            float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) / 2.0f;
            float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f;
            return GeometryCalls.size(intBitsToFloat, intBitsToFloat2);
        }
        Errors.throwIllegalState("Size is unspecified");
        return 0L;

    }

    /**
     * Builds the path once and keeps it in cachedScheduleIcon; later calls return that object.
     */
    public static final VectorIcon getScheduleIcon() {

        VectorIcon cached = cachedScheduleIcon;
        if (cached != null) {
            return cached;
        }

        VectorIconBuilder builder = new VectorIconBuilder("Outlined.Schedule", false);
        int i = VectorDefaults.DEFAULT_FILL_TYPE;
        SolidBrush brush = new SolidBrush(ColorValues.BLACK);
        PathBuilder2 pathBuilder = PathStarts.moveTo(11.99f, 2.0f);
        pathBuilder.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        pathBuilder.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
        pathBuilder.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
        pathBuilder.close();
        pathBuilder.moveTo(12.0f, 20.0f);
        pathBuilder.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
        pathBuilder.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f);
        pathBuilder.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f);
        pathBuilder.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f);
        pathBuilder.close();
        pathBuilder.moveTo(12.5f, 7.0f);
        pathBuilder.horizontalLineTo(11.0f, 7.0f);
        pathBuilder.verticalLineToRelative(6.0f);
        pathBuilder.lineToRelative(5.25f, 3.15f);
        pathBuilder.lineToRelative(0.75f, -1.23f);
        pathBuilder.lineToRelative(-4.5f, -2.67f);
        pathBuilder.close();
        VectorIconBuilder.addPath(builder, pathBuilder.nodes, brush);
        VectorIcon icon = builder.build();
        cachedScheduleIcon = icon;
        return icon;

    }

    public static final void hideSoftInput(InputMethodHolder androidInputMethodManager) {

        InputMethodCalls.managerOf(androidInputMethodManager).hide();

    }

    /**
     * Replaces every unspecified span and paragraph field with a concrete default, so the returned
     * style leaves nothing unresolved.
     */
    public static final TextStyle2 mergeTextStyles(TextStyle2 textStyle, LayoutDirection2 layoutDirection) {

        Object defaults = TextStyle2.DEFAULT;

        SpanStyle2 finalPlatformSpanStyle = textStyle.spanStyle;
        ForegroundStyle defaultSpanStyle = SpanDefaults.FOREGROUND;
        ForegroundStyle foreground = finalPlatformSpanStyle.foreground;
        long j2 = finalPlatformSpanStyle.fontSize;
        long j3 = finalPlatformSpanStyle.letterSpacing;
        FontWeight2 fontWeight = finalPlatformSpanStyle.fontWeight;
        if (foreground.equals(ForegroundStyles.UNSPECIFIED)) {
            foreground = SpanDefaults.FOREGROUND;

        }
        if (UnitChecks.isUnspecified(j2)) {
            j2 = SpanDefaults.FONT_SIZE;
        }
        if (fontWeight == null) {
            fontWeight = FontWeight2.DEFAULT;
        }

        FontStyle2 fontStyle = finalPlatformSpanStyle.fontStyle;
        SpanStyle2 spanStyle = new SpanStyle2(
                foreground,
                j2,
                fontWeight,
                new FontStyle2(fontStyle != null ? fontStyle.value : 0),
                new FontSynthesis2(finalPlatformSpanStyle.fontSynthesis != null ? finalPlatformSpanStyle.fontSynthesis.value : 1),
                finalPlatformSpanStyle.fontFamily == null ? FontFamily2.DEFAULT : finalPlatformSpanStyle.fontFamily,
                finalPlatformSpanStyle.fontFeatureSettings == null ? "" : finalPlatformSpanStyle.fontFeatureSettings,
                UnitChecks.isUnspecified(j3) ? SpanDefaults.LETTER_SPACING : j3,
                new BaselineShift2(finalPlatformSpanStyle.baselineShift != null ? finalPlatformSpanStyle.baselineShift.multiplier : 0.0f),
                finalPlatformSpanStyle.geometricTransform == null ? GeometricTransform.NONE : finalPlatformSpanStyle.geometricTransform,
                finalPlatformSpanStyle.localeList == null ? Locales.current() : finalPlatformSpanStyle.localeList,
                finalPlatformSpanStyle.background == 16 ? SpanDefaults.BACKGROUND : finalPlatformSpanStyle.background,
                finalPlatformSpanStyle.textDecoration == null ? TextDecoration2.NONE : finalPlatformSpanStyle.textDecoration,
                finalPlatformSpanStyle.shadow == null ? Shadow2.NONE : finalPlatformSpanStyle.shadow,
                finalPlatformSpanStyle.platformStyle,
                finalPlatformSpanStyle.drawStyle == null ? FillStyle.INSTANCE : finalPlatformSpanStyle.drawStyle
        );
        ParagraphStyle2 finalPlatformParagraphStyle = textStyle.paragraphStyle;
        int i = ParagraphDefaults.DEFAULT_VALUE;
        int i2 = finalPlatformParagraphStyle.textAlign;
        long j4 = finalPlatformParagraphStyle.lineHeight;
        // Integer.MIN_VALUE is replaced by 5.
        if (i2 == Integer.MIN_VALUE) {
            i2 = 5;
        }
        int i3 = finalPlatformParagraphStyle.textDirection;
        // Directions 3 and Integer.MIN_VALUE are resolved by layoutDirection: ordinal 0 gives 4 or
        // 1, ordinal 1 gives 5 or 2, and any other ordinal throws.
        if (i3 == 3) {
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Errors.throwNoWhenBranch();
                    return null;
                }
                i3 = 5;
            } else {
                i3 = 4;
            }
        } else if (i3 == Integer.MIN_VALUE) {
            int ordinal2 = layoutDirection.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    Errors.throwNoWhenBranch();
                    return null;
                }
                i3 = 2;
            } else {
                i3 = 1;
            }
        }
        int i4 = i2;

        if (UnitChecks.isUnspecified(j4)) {
            j4 = ParagraphDefaults.LINE_HEIGHT;
        }
        // platformStyle and lineHeightStyle pass through as they are and may be null.
        ParagraphStyle2 paragraphStyle = new ParagraphStyle2(i4,
                i3,
                j4,
                finalPlatformParagraphStyle.textIndent == null ? TextIndent2.NONE : finalPlatformParagraphStyle.textIndent,
                finalPlatformParagraphStyle.platformStyle,
                finalPlatformParagraphStyle.lineHeightStyle,
                finalPlatformParagraphStyle.lineBreak == 0 ? LineBreaks.DEFAULT : finalPlatformParagraphStyle.lineBreak,
                finalPlatformParagraphStyle.hyphens == Integer.MIN_VALUE ? 1 : finalPlatformParagraphStyle.hyphens,
                finalPlatformParagraphStyle.textMotion == null ? TextMotion2.DEFAULT : finalPlatformParagraphStyle.textMotion
        );
        return new TextStyle2(spanStyle, paragraphStyle, textStyle.platformStyle);

    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {

        // Below API 30 only the three layout bits are toggled and all other visibility flags are
        // kept. From API 30 the Window call is used instead.
        if (Build.VERSION.SDK_INT < 30) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 0x700: layout-stable, layout-hide-navigation and layout-fullscreen flags
            if (decorFits) {

                systemUiVisibility &= ~0x700;

            } else {
                systemUiVisibility |= 0x700;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        } else {
            WindowApi30.setDecorFitsSystemWindows(window, decorFits);
        }

    }

    /**
     * Maps 0..14 to n + 1 and 16 to 17. 15 and every other value give 0, so incrementCode(15) is
     * 0.
     */
    public static int incrementCode(int errorCode) {
        switch (errorCode) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 16:
                return 17;
            default:
                return 0;
        }
    }


    public static VectorIcon cachedIcon;
    /**
     * Null until the first getScheduleIcon call.
     */
    public static VectorIcon cachedScheduleIcon;
}
