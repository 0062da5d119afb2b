/*
 * Renders a photo field in Compose: a label, a 180dp preview when a URI is given, a capture
 * button, a choice dialog and an error dialog. photoPicker remembers the camera target URI, a
 * dialog-open flag and an error text, and registers launchers for taking a picture, picking
 * content and asking camera permission. A granted permission calls launchCamera, which stores a
 * FileProvider URI for a new temp file before starting the camera; a successful shot or a non-null
 * gallery pick goes to onPick. Any launch failure or denial sets the error text, whose dialog
 * offers the gallery instead. The remaining methods are standalone helpers.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.PhotoCameraKt;
import androidx.compose.material.icons.outlined.ScheduleKt;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.content.FileProvider;

import java.io.File;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class PhotoCaptureUi {
    /**
     * Composable entry point: a null previewUri hides the preview, and onPick receives each
     * captured or picked URI. The composer and the two change words are Compose's call arguments;
     * the restart lambda at the end passes them again on recomposition.
     */
    public static final void photoPicker(
            final String label,
            final Uri previewUri,
            final Function1 onPick,
            Modifier modifier,
            Composer composer,
            final int changed, final int changed1
    ) {
        int changed2;
        composer.startRestartGroup(820567722);
        // Each checked parameter's change is folded into changed2, so the skip test below can tell
        // whether anything differs from the last pass.
        changed2 = (composer.changedInstance(previewUri) ? 32 : 16) | changed;
        if ((changed & 384) == 0) {
            changed2 |= composer.changedInstance(onPick) ? 256 : 128;
        }
        // When bit i1 of changed1 is set, the caller left modifier out: its change bits are
        // forced, and the empty Modifier.Companion is used in its place below.
        int i1 = changed1 & 8;
        if (i1 != 0) {
            changed2 |= 3072;
        } else if ((changed & 3072) == 0) {
            changed2 |= composer.changed(modifier) ? 2048 : 1024;
        }
        Modifier modifier2 = modifier;
        // The body runs unless the change bits show no changed parameter and the composer allows
        // skipping; the skip path jumps to the group end and keeps the previous output.
        if ((changed2 & 1171) != 1170 || !composer.getSkipping()) {
            Modifier.Companion companion = Modifier.Companion;
            modifier2 = i1 != 0 ? companion : modifier;
            // The composition's local context is captured by the permission callback and by the
            // dialog content, so both use the same one.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Composer.Empty marks a slot never written, so each remembered object is created
            // once and reused on later passes.
            Object op = composer.rememberedValue();
            Object obj = Composer.Companion.getEmpty();
            if (op == obj) {
                // A fresh state holding no URI yet.
                op = new LazyProvider(18);
                composer.updateRememberedValue(op);
            }
            Function0 uriFactory = (Function0) op;
            // rememberSaveable keeps the camera target URI across activity recreation, so it is
            // still known when the TakePicture result comes back to a new instance.
            MutableState propertyState2 = RememberSaveableKt.<MutableState<Uri>>rememberSaveable(new Object[0], null, null, (Function0<MutableState<Uri>>) uriFactory, composer, 0, 6);
            Object op1 = composer.rememberedValue();
            if (op1 == obj) {
                // Dialog-open flag: false at first, set by the capture button and cleared by the
                // dialog's dismiss callback.
                op1 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(op1);
            }
            MutableState mutableState2 = (MutableState) op1;
            Object opError = composer.rememberedValue();
            if (opError == obj) {
                // Error text: null hides the error dialog, and any string shows it with that
                // message.
                opError = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(opError);
            }
            MutableState errorMessage = (MutableState) opError;
            // The camera writes the photo to the URI it is launched with and answers whether it did.
            ActivityResultContracts.TakePicture createDocumentLauncher = new ActivityResultContracts.TakePicture();
            // The result callback is rebuilt when the URI state object or onPick changes (the
            // second term repeats the onPick test from the change bits), so a launch never reports
            // to an outdated onPick.
            boolean changed3 = composer.changed(propertyState2) | ((changed2 & 896) == 256);
            Object op2 = composer.rememberedValue();
            if (changed3 || op2 == obj) {
                // A photo taken is handed on as the URI it was written to.
                op2 = (Function1<Boolean, Unit>) taken -> {
                    Uri captured = (Uri) propertyState2.getValue();
                    // false means the camera was cancelled or failed, and a null URI means no
                    // launch stored one; in either case nothing is reported.
                    if (taken && captured != null) {
                        onPick.invoke(captured);
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(op2);
            }
            ActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(createDocumentLauncher, (Function1<Boolean, Unit>) op2, composer, 0);
            ActivityResultContracts.GetContent getContentLauncher = new ActivityResultContracts.GetContent();
            // Rebuilt only when onPick changes, since this callback reads no other state.
            boolean z1 = (changed2 & 896) == 256;
            Object op3 = composer.rememberedValue();
            final ActivityResultLauncher launcher2;
            if (z1 || op3 == obj) {
                // A picked image is handed on; backing out of the picker gives null and changes nothing.
                op3 = (Function1<Uri, Unit>) picked -> {
                    if (picked != null) {
                        onPick.invoke(picked);
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(op3);
            }
            launcher2 = ActivityResultRegistryKt.rememberLauncherForActivityResult(getContentLauncher, (Function1<Uri, Unit>) op3, composer, 0);
            // The camera permission request; once granted, the camera is launched.
            ActivityResultContracts.RequestPermission takePictureLauncher = new ActivityResultContracts.RequestPermission();
            // Rebuilt when the context, the URI state or the camera launcher changes, since the
            // callback passes all three to launchCamera.
            boolean z2 = ((composer.changedInstance(context) | composer.changed(propertyState2)) | composer.changedInstance(launcher));
            Object op4 = composer.rememberedValue();
            if (z2 || op4 == obj) {
                op4 = (Function1<Boolean, Unit>) granted -> {
                    // The camera start waits until permission is granted; a denial only sets the
                    // error text, which opens the dialog that offers the gallery.
                    if (granted) {
                        launchCamera(context, launcher, propertyState2, errorMessage);
                    } else {
                        errorMessage.setValue("No se concedió el permiso de cámara. Usa \"Elegir de galería\" para adjuntar la foto.");
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(op4);
            }
            ActivityResultLauncher launcher3 = ActivityResultRegistryKt.rememberLauncherForActivityResult(takePictureLauncher, (Function1<Boolean, Unit>) op4, composer, 0);
            // Colors from the composition local: primary for the label, background and outline for
            // the preview frame, surface for the choice dialog.
            final PaymentColors paymentColors = (PaymentColors) composer.consume(PaymentColorsLocal.LOCAL);
            float f = 8f;
            Modifier modifierWeight = SizeKt.fillMaxWidth(modifier2, 1.0f);
            // A start-aligned Column with 8dp gaps, filling the width of the given modifier.
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(f), Alignment.Companion.getStart(), composer, 6);
            int currentCompoundKeyHash = composer.getCompoundKeyHash();
            Object op6 = composer.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer, modifierWeight);
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
            // Layout node setup: a fresh node is created while inserting and the existing one is
            // reused otherwise; then its measure policy, composition locals, key hash and modifier
            // are set.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 verticalArrangementSpacedByMeasurePolicyEq = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, verticalArrangementSpacedByMeasurePolicyEq, measurePolicy);


            Function2 columnEq_2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, columnEq_2, op6);


            Function2 compoundEq = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids a node update on every pass.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompoundKeyHash)) {
                composer.updateRememberedValue(currentCompoundKeyHash);
                composer.apply(currentCompoundKeyHash, compoundEq);
            }

            Function2 modifierSet = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, modifierSet, modifier3);
            // The label is drawn in bodyMedium with the primary color.
            TextComposables.text(label, null, paymentColors.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer, 6, 0, 65530);
            if (previewUri != null) {
                // The two replace groups use distinct keys, which keeps the slot table in step
                // when previewUri switches between null and a URI.
                composer.startReplaceGroup(-492987590);
                Painter rememberAsyncImagePainter = SlotParts.rememberUriPainter(previewUri, composer, changed2 >> 3 & 14);
                // Preview: full width and 180dp tall, clipped to the small shape over the
                // background color, with a 1dp border in the outline color and the image cropped
                // to fill.
                Modifier modifier4 = LayoutModifiers.height(SizeKt.fillMaxWidth(companion, 1.0f), 180.0f);
                Shape smallRectangleShape = ShapeDefaults.INSTANCE.getSmall();
                Modifier modifier5 = LayoutModifiers.background(ClipKt.clip(modifier4, smallRectangleShape), paymentColors.background, RectangleShapeKt.getRectangleShape());
                ImageKt.Image(rememberAsyncImagePainter, label, LayoutModifiers.border(modifier5, 1.0f, paymentColors.outline, smallRectangleShape), null, ContentScale.Companion.getCrop(), 0.0f, null, composer, 24624, 104);
            } else {
                composer.startReplaceGroup(-499143198);
            }
            composer.endReplaceGroup();
            Modifier modifier6 = SizeKt.fillMaxWidth(companion, 1.0f);
            // A full-width Box, aligned top-start, that holds the button and the choice dialog.
            Object maybeCachedBox = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int currentCompoundKeyHash3 = composer.getCompoundKeyHash();
            Object op8 = composer.getCurrentCompositionLocalMap();
            Modifier modifier7 = ComposedModifierKt.materializeModifier(composer, modifier6);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, verticalArrangementSpacedByMeasurePolicyEq, maybeCachedBox);
            NodeUpdater.set(composer, columnEq_2, op8);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentCompoundKeyHash3)) {
                composer.updateRememberedValue(currentCompoundKeyHash3);
                composer.apply(currentCompoundKeyHash3, compoundEq);
            }
            NodeUpdater.set(composer, modifierSet, modifier7);
            // With a preview present the button reads "Recapturar", otherwise "Capturar".
            String buttonLabel = previewUri != null ? "Recapturar" : "Capturar";
            ImageVector captureIcon = PhotoCameraKt.getPhotoCamera(Icons.Outlined.INSTANCE);
            Modifier modifier8 = SizeKt.fillMaxWidth(companion, 1.0f);
            Object op10 = composer.rememberedValue();
            // Remembered once with no keys, because it captures only the flag state object, which
            // itself stays the same for the life of the composition.
            if (op10 == obj) {
                // Opens the capture dialog.
                op10 = (Function0<Unit>) () -> {
                    mutableState2.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(op10);
            }
            Buttons.labeledButton(buttonLabel, (Function0) op10, modifier8, captureIcon, false, false, 0, composer, 432, 112);
            boolean cameraPermissionRequest = ((Boolean) mutableState2.getValue()).booleanValue();
            Object op11 = composer.rememberedValue();
            if (op11 == obj) {
                // Closes the capture dialog.
                op11 = (Function0<Unit>) () -> {
                    mutableState2.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(op11);
            }
            // The dialog shows while the flag is true. Its content gets the context, the URI
            // state, all three launchers, the flag and the error state.
            PhotoChoices.dialog(cameraPermissionRequest, (Function0) op11, paymentColors.surface, 0.0f, (Function3) ComposableLambdaKt.rememberComposableLambda(-2075014069, true, new PaymentFormContent(context, propertyState2, launcher, launcher3, launcher2, mutableState2, errorMessage), composer, 54), composer, 48);
            // Ends the Box node, then the Column node, in reverse order of opening.
            composer.endNode();
            composer.endNode();
            // The error dialog sits outside the Column and shows only while an error text is set.
            String errorMessage3 = (String) errorMessage.getValue();
            if (errorMessage3 == null) {
                composer.startReplaceGroup(-1414461720);
            } else {
                composer.startReplaceGroup(-1414461719);
                boolean z = composer.changedInstance(launcher2);
                Object onPick2 = composer.rememberedValue();
                if (z || onPick2 == obj) {
                    // Clears the error, then opens the gallery picker.
                    onPick2 = (Function0<Unit>) () -> {
                        errorMessage.setValue(null);
                        launchGalleryPicker(launcher2, errorMessage);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onPick2);
                }
                Function0 galleryAction = (Function0) onPick2;
                Object modifierSet2 = composer.rememberedValue();
                if (modifierSet2 == obj) {
                    // Clears the error, which closes the dialog.
                    modifierSet2 = (Function0<Unit>) () -> {
                        errorMessage.setValue(null);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(modifierSet2);
                }
                // Title "No se pudo capturar la foto", with the stored text as body, "Elegir de
                // galería" as the confirm button and "Cerrar" as the dismiss button.
                Dialogs.ConfirmDialog("No se pudo capturar la foto", errorMessage3, "Elegir de galería", galleryAction, (Function0) modifierSet2, "Cerrar", false, false, false, null, null, composer, 221574, 0, 1984);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        // No scope is returned when nothing read here can trigger recomposition. Otherwise the
        // restart lambda reruns photoPicker with the same arguments and the resolved modifier.
        if (endRestartGroup == null) return;
        final Modifier modifierArg = modifier2;
        endRestartGroup.updateScope((c, i) -> {
            photoPicker(label, previewUri, onPick, modifierArg, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changed1);
            return Unit.INSTANCE;
        });
    }

    /**
     * Opens the camera on a new file; camera permission must already be granted, as the permission
     * callback ensures. The URI is stored before the launch because the TakePicture callback reads
     * it from the state when the camera returns, not from the result.
     */
    public static final  void launchCamera(
            Context context,
            ActivityResultLauncher takePictureLauncher,
            MutableState captureUriState,
            MutableState errorState
    ) {
        try {
            File file = new File(context.getFilesDir(), "capture_tmp");
            // The result of mkdirs is ignored: if the directory still does not exist,
            // createTempFile throws and the generic catch reports it.
            file.mkdirs();
            // createTempFile puts a unique part between the prefix and the suffix, so each capture
            // gets its own file.
            File photoFile = File.createTempFile("photo_", ".jpg", file);
            // The authority is the package name plus ".fileprovider". It must match a provider
            // declared for the app, or getUriForFile throws IllegalArgumentException, which the
            // generic catch reports.
            Uri captureUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", photoFile);
            captureUriState.setValue(captureUri);
            takePictureLauncher.launch(captureUri);
        } catch (ActivityNotFoundException e) {
            // Each failure clears the stored URI, so a later result cannot report a file that was
            // never written, and then sets a message that opens the error dialog.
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
            // A null exception message becomes "error desconocido", so the text never shows
            // "null".
            String reason = message_2 == null ? "error desconocido" : message_2;
            errorState.setValue("No se pudo abrir la cámara: " + reason + ". Usa \"Elegir de galería\" para continuar.");
        }
    }

    /**
     * Starts the content picker filtered to any image MIME type. A failure sets the error text and
     * leaves any stored camera URI alone.
     */
    public static final void launchGalleryPicker(ActivityResultLauncher galleryLauncher, MutableState errorState) {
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
     * Packs the raw bits of a into the high 32 bits and those of b into the low 32. The mask
     * matters because an int with its sign bit set sign-extends: b = -2f (0xC0000000) would
     * otherwise fill the high half with ones, while the extension of a is shifted out. Example: a
     * = 1f (0x3F800000) and b = 2f (0x40000000) give 0x3F80000040000000.
     */
    public static final long packFloatPair(float a, float b) {

        long first = Float.floatToRawIntBits(a);
        long second = Float.floatToRawIntBits(b);
        return (first << 32) | (second & 0xFFFFFFFFL);

    }

    /**
     * Returns normally only for a non-null obj. Otherwise it hands str to Kotlin's checkNotNull failure
     * (a NullPointerException with that message).
     */
    public static void checkNotNull(Object obj, String str) {
        if (obj != null) {

        } else {
            Intrinsics.checkNotNull(obj, str);
        }
    }

    /**
     * Suspend-style wrapper that passes the block and the continuation to Room's compat
     * transaction runner. The result is either the block's value or the coroutine-suspended
     * marker.
     */
    public static final Object runInTransaction(RoomDatabase roomDatabase, final Function1 function1, Continuation continuation) {
        return RoomDatabaseKt.compatTransactionCoroutineExecute(roomDatabase, function1, continuation);
    }

    /**
     * Returns the index of the first '\n' at or after i, or the text length if there is none, so i
     * at or past the end returns the length. Example on "ab\ncd": i = 0 gives 2 and i = 3 gives 5,
     * the exclusive end of i's line.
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
     * Returns the start of the line containing i: the index just after the nearest '\n' before i,
     * or 0 if there is none. Example on "ab\ncd": i = 4 gives 3, i = 3 gives 3, and i = 2 gives 0.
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
     * Unpacks the width from the high 32 bits and the height from the low 32, halves both and
     * repacks them. Example: a size of 100 by 40 gives 50 by 20.
     */
    public static final long halveSize(long j) {

        // 9205357640488583168L marks an unspecified size
        if (j != 9205357640488583168L) {
            float intBitsToFloat = Float.intBitsToFloat((int) (j >> 32)) / 2.0f;
            float intBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L)) / 2.0f;
            return androidx.compose.ui.geometry.SizeKt.Size(intBitsToFloat, intBitsToFloat2);
        }
        throw new IllegalStateException("Size is unspecified");

    }

    /**
     * material-icons' Outlined.Schedule (built once and cached by its own getter).
     */
    public static final ImageVector getScheduleIcon() {
        return ScheduleKt.getSchedule(Icons.Outlined.INSTANCE);
    }

    /**
     * Fills the attributes left unset in textStyle with defaults and resolves the text direction
     * against layoutDirection.
     */
    public static final TextStyle mergeTextStyles(TextStyle textStyle, LayoutDirection layoutDirection) {
        return TextStyleKt.resolveDefaults(textStyle, layoutDirection);
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFits) {

        // Before API 30 the window has no setDecorFitsSystemWindows, so the legacy visibility
        // flags are toggled instead: cleared to fit, set to draw behind the system bars.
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
            window.setDecorFitsSystemWindows(decorFits);
        }

    }

    /**
     * Returns the next code for 0 to 14 and for 16; every other input, including 15 and negatives,
     * gives 0. Examples: 3 gives 4, 15 gives 0, 16 gives 17.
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


    public static ImageVector cachedIcon;
    /**
     * Unused: material-icons caches the Schedule icon itself.
     */
    public static ImageVector cachedScheduleIcon;
}
