/*
 * Renders the body of a visit-closing form as a composable lambda inside a vertically scrolling
 * column. In order it shows when the visit started, a mandatory solution note, and a
 * remote-closure checkbox with its own note. Only when remote closure is off, it adds a
 * moved-client option, latitude and longitude inputs, a GPS button, and location and distance
 * warnings. An evidence photo picker comes last. Every piece of form state lives in MutableState
 * holders supplied by the caller, and the callbacks built here write into those same holders, so
 * reading them during composition ties this lambda's recomposition to their changes. Callbacks are
 * cached in the composer's slot table and rebuilt only when their captured scope, provider,
 * context or coordinates change.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.MyLocationKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Captures every value and state holder the form reads; the composer and the change bitmask arrive
 * through invoke.
 */
public final class VisitFormContent implements Function2 {
    /**
     * Scroll position handed to verticalScroll, so the column can scroll once the form is taller
     * than its viewport.
     */
    public final ScrollState location;
    /**
     * Start timestamp text; when null or blank, the "En curso desde" line is left out.
     */
    public final String startedAt;
    public final PaymentColors colors;
    public final CoroutineScope launchScope;
    public final LocationProvider visitState;
    /**
     * The two coordinates are captured by the coordinate, GPS and moved-client callbacks and serve
     * as their remember keys, so a change in either rebuilds those callbacks.
     */
    public final Double latitude;
    public final Double longitude;
    public final Context context;
    /**
     * When this is false while the moved-client box is checked, a warning about the 300 m rule is
     * shown under the location controls.
     */
    public final boolean movedBeyondThreshold;
    public final MutableState solutionNote;
    public final MutableState solutionRequired;
    public final MutableState remoteClosure;
    public final MutableState remoteNote;
    public final MutableState remoteNoteRequired;
    public final MutableState movedClient;
    public final MutableState gpsEnabled;
    public final MutableState lastKnown;
    public final MutableState locationUnavailable;
    public final MutableState latitudeInput;
    public final MutableState longitudeInput;
    /**
     * Holds a Float or null; null hides the distance line entirely.
     */
    public final MutableState distanceMeters;
    public final MutableState movedPhoto;
    public final MutableState movedPhotoState;
    /**
     * One integer state shared by both photo handlers, the façade photo and the evidence photo.
     */
    public final MutableIntState photoState;
    /**
     * Switches the distance line from the secondary text color to the warning color.
     */
    public final boolean lowAccuracy;
    public final MutableState evidencePhoto;
    public final MutableState evidencePhotoState;

    /**
     * Stores references only; the state holders stay shared with the caller and with the callbacks
     * created during composition.
     */
    public VisitFormContent(ScrollState location, String startedAt, PaymentColors colors, CoroutineScope launchScope, LocationProvider visitState, Double latitude, Double longitude, Context context, boolean movedBeyondThreshold, MutableState solutionNote, MutableState solutionRequired, MutableState remoteClosure, MutableState remoteNote, MutableState remoteNoteRequired, MutableState movedClient, MutableState gpsEnabled, MutableState lastKnown, MutableState locationUnavailable, MutableState latitudeInput, MutableState longitudeInput, MutableState distanceMeters, MutableState movedPhoto, MutableState movedPhotoState, MutableIntState photoState, boolean lowAccuracy, MutableState evidencePhoto, MutableState evidencePhotoState) {
        this.location = location;
        this.startedAt = startedAt;
        this.colors = colors;
        this.launchScope = launchScope;
        this.visitState = visitState;
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;
        this.movedBeyondThreshold = movedBeyondThreshold;
        this.solutionNote = solutionNote;
        this.solutionRequired = solutionRequired;
        this.remoteClosure = remoteClosure;
        this.remoteNote = remoteNote;
        this.remoteNoteRequired = remoteNoteRequired;
        this.movedClient = movedClient;
        this.gpsEnabled = gpsEnabled;
        this.lastKnown = lastKnown;
        this.locationUnavailable = locationUnavailable;
        this.latitudeInput = latitudeInput;
        this.longitudeInput = longitudeInput;
        this.distanceMeters = distanceMeters;
        this.movedPhoto = movedPhoto;
        this.movedPhotoState = movedPhotoState;
        this.photoState = photoState;
        this.lowAccuracy = lowAccuracy;
        this.evidencePhoto = evidencePhoto;
        this.evidencePhotoState = evidencePhotoState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) == 2) && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // Scrolling is enabled, uses no custom fling behavior and is not reversed.
            Modifier paddedModifier = ScrollKt.verticalScroll(companion, this.location, true, null, false);
            // Children are spaced 8 dp apart and aligned to the start edge.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(LayoutModifiers.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
            // Creates the layout node on first composition and reuses the existing one on
            // recomposition. The setters that follow then push the measure policy, the composition
            // locals, the key hash and the modifier onto it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdater.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied again only while inserting or when it differs from the
            // remembered one, which avoids redundant node updates.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdater.set(composer, setModifier, columnModifier);
            PaymentColors colors = this.colors;
            // Each branch opens a group with its own key, so the slot table lines up the same way
            // whichever branch ran on the previous pass.
            if (this.startedAt != null && !StringsKt.isBlank(this.startedAt)) {
                composer.startReplaceGroup(-64458659);
                // The stored start time is passed through formatScheduledDate before it is
                // appended to the label.
                String startedText = "En curso desde: " + TicketScreensKt.formatScheduledDate(this.startedAt);
                TextStyle startedStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                TextComposables.text(startedText, null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, startedStyle, composer, 0, 0, 65530);
            } else {
                composer.startReplaceGroup(-105632828);
            }
            composer.endReplaceGroup();
            MutableState solutionNote = this.solutionNote;
            String solutionText = (String) solutionNote.getValue();
            // The change callback is created once and then kept in the slot table. It has no keys
            // because it captures only state holders, whose identity does not change.
            Object rememberedSolution = composer.rememberedValue();
            MutableState solutionRequired = this.solutionRequired;
            Object empty = Composer.Companion.getEmpty();
            if (rememberedSolution == empty) {
                rememberedSolution = new TextChangeLambda(solutionNote, solutionRequired, 4);
                composer.updateRememberedValue(rememberedSolution);
            }
            Function1 onSolutionChange = (Function1) rememberedSolution;
            // The error text under the field appears only while solutionRequired is true; the same
            // holder is also captured by the change callback.
            boolean solutionMissing = (Boolean) solutionRequired.getValue();
            String noError = null;
            TextFields.outlinedField(solutionText, onSolutionChange, "Soluci\u00f3n / nota t\u00e9cnica (obligatoria)", null, false, solutionMissing ? "La soluci\u00f3n es obligatoria" : null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 2, false, false, null, null, composer, 432, 100663344, 0, 8124376);
            MutableState remoteClosure = this.remoteClosure;
            boolean remoteChecked = (Boolean) remoteClosure.getValue();
            Object rememberedToggle = composer.rememberedValue();
            MutableState remoteNote = this.remoteNote;
            MutableState remoteNoteRequired = this.remoteNoteRequired;
            if (rememberedToggle == empty) {
                // One remembered callback handles the remote-closure checkbox, and it also
                // receives the remote note and that note's required flag.
                rememberedToggle = new CheckedChangeLambda(remoteClosure, remoteNote, remoteNoteRequired, 12);
                composer.updateRememberedValue(rememberedToggle);
            }
            CheckboxRows.toggleRow("Cierre Remoto / Telef\u00f3nico (sin visita)", remoteChecked, (Function1) rememberedToggle, composer, 390);
            // The remote note field exists only while remote closure is checked, and its error
            // text follows remoteNoteRequired.
            if ((Boolean) remoteClosure.getValue()) {
                composer.startReplaceGroup(-63594689);
                String remoteText = (String) remoteNote.getValue();
                Object rememberedRemote = composer.rememberedValue();
                if (rememberedRemote == empty) {
                    rememberedRemote = new TextChangeLambda(remoteNote, remoteNoteRequired, 5);
                    composer.updateRememberedValue(rememberedRemote);
                }
                TextFields.outlinedField(remoteText, (Function1) rememberedRemote, "Nota t\u00e9cnica obligatoria para cierre remoto", null, false, ((Boolean) remoteNoteRequired.getValue()).booleanValue() ? "La nota t\u00e9cnica es obligatoria" : noError, null, 0, 0, null, false, false, false, null, null, 0, null, null, 2, false, false, null, null, composer, 432, 100663344, 0, 8124376);
            } else {
                composer.startReplaceGroup(-105632828);
            }
            composer.endReplaceGroup();
            // remoteClosure is read again after the checkbox has been composed. When it is true,
            // the whole moved-client block collapses to an empty group.
            boolean remoteSelected = (Boolean) remoteClosure.getValue();
            CoroutineScope launchScope = this.launchScope;
            LocationProvider visitState = this.visitState;
            Double latitude = this.latitude;
            Double longitude = this.longitude;
            Context context = this.context;
            MutableState movedClient = this.movedClient;
            MutableState gpsEnabled = this.gpsEnabled;
            MutableState lastKnown = this.lastKnown;
            MutableState locationUnavailable = this.locationUnavailable;
            MutableState latitudeInput = this.latitudeInput;
            MutableState longitudeInput = this.longitudeInput;
            MutableState distanceMeters = this.distanceMeters;
            MutableIntState photoState = this.photoState;
            if (!remoteSelected) {
                composer.startReplaceGroup(-63080709);
                boolean movedChecked = (Boolean) movedClient.getValue();
                // The remembered callbacks are rebuilt whenever their captured inputs change.
                boolean movedInputsChanged = composer.changedInstance(launchScope) | composer.changedInstance(visitState) | composer.changed(latitude) | composer.changed(longitude);
                Object rememberedMoved = composer.rememberedValue();
                // Each changed check uses a non-short-circuit |, so every key's slot is updated on
                // every pass. With || a later key would go unrecorded once an earlier one changed,
                // and the slot table would drift.
                if (movedInputsChanged || rememberedMoved == empty) {
                    MovedClientToggle movedToggle = new MovedClientToggle(movedClient, gpsEnabled, launchScope, visitState, lastKnown, locationUnavailable, latitudeInput, longitudeInput, latitude, longitude, distanceMeters);
                    composer.updateRememberedValue(movedToggle);
                    rememberedMoved = movedToggle;
                }
                CheckboxRows.toggleRow("Cliente se mud\u00f3 / nueva direcci\u00f3n", movedChecked, (Function1) rememberedMoved, composer, 6);
                // The explanation text and façade photo picker are shown only while the
                // moved-client box is checked.
                if ((Boolean) movedClient.getValue()) {
                    composer.startReplaceGroup(690709039);
                    TextStyle movedStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    TextComposables.text("Se guarda la ubicaci\u00f3n actual como la nueva del cliente. La foto de la fachada es opcional.", null, colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, movedStyle, composer, 6, 0, 65530);
                    MutableState movedPhoto = this.movedPhoto;
                    Uri movedUri = (Uri) movedPhoto.getValue();
                    // The photo handler is keyed on the coroutine scope and the context, so a new
                    // context or scope yields a fresh handler.
                    boolean movedPhotoChanged = composer.changedInstance(launchScope) | composer.changedInstance(context);
                    Object rememberedMovedPhoto = composer.rememberedValue();
                    MutableState movedPhotoState = this.movedPhotoState;
                    if (movedPhotoChanged || rememberedMovedPhoto == empty) {
                        // The evidence picker below uses the same handler class with its own Uri
                        // and result holders and a final argument of 1, while both share
                        // photoState.
                        PhotoSelectedHandler movedPhotoHandler = new PhotoSelectedHandler(movedPhoto, movedPhotoState, launchScope, photoState, context, 0);
                        composer.updateRememberedValue(movedPhotoHandler);
                        rememberedMovedPhoto = movedPhotoHandler;
                    }
                    PhotoCaptureUi.photoPicker("Foto fachada / nueva ubicaci\u00f3n (opcional)", movedUri, (Function1) rememberedMovedPhoto, null, composer, 6, 8);
                    CompressedPhoto movedAttachment = (CompressedPhoto) movedPhotoState.getValue();
                    // Size info appears only once a compressed photo is stored. Both outcomes open
                    // a group with a distinct key, so the slot layout stays consistent.
                    if (movedAttachment == null) {
                        composer.startReplaceGroup(-62085145);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-62085144);
                        FinishTicketParts.PhotoSizeInfo(movedAttachment, composer, 8);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-105632828);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-105632828);
            }
            composer.endReplaceGroup();
            // The coordinate row, GPS button and location messages are also hidden for remote
            // closure, based on a fresh read of the checkbox state.
            if (!((Boolean) remoteClosure.getValue())) {
                composer.startReplaceGroup(-61923634);
                // A horizontal row with 8 dp spacing and top alignment; it reuses the column's
                // node constructor and setters below.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutModifiers.spacedBy(8.0F), Alignment.Companion.getTop(), composer, 6);
                int rowKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, companion);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composer, setLocalMap, rowLocalMap);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    composer.updateRememberedValue(rowKeyHash);
                    composer.apply(rowKeyHash, setKeyHash);
                }
                NodeUpdater.set(composer, setModifier, rowModifier);
                String latitudeText = (String) latitudeInput.getValue();
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // Both fields get weight 1 with fill, so latitude and longitude split the row
                // width equally.
                Modifier latitudeModifier = rowScope.weight(companion, 1.0F, true);
                boolean latitudeInputsChanged = composer.changed(latitude) | composer.changed(longitude);
                Object rememberedLatitude = composer.rememberedValue();
                if (latitudeInputsChanged || rememberedLatitude == empty) {
                    // The two coordinate handlers differ only in which input state comes first,
                    // which comes after the coordinates, and the final argument. Each also
                    // receives distanceMeters.
                    CoordinateInputHandler latitudeHandler = new CoordinateInputHandler(latitudeInput, latitude, longitude, longitudeInput, distanceMeters, 0);
                    composer.updateRememberedValue(latitudeHandler);
                    rememberedLatitude = latitudeHandler;
                }
                TextFields.outlinedField(latitudeText, (Function1) rememberedLatitude, "Latitud", latitudeModifier, false, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 100663680, 805306368, 0, 7864048);
                String longitudeText = (String) longitudeInput.getValue();
                Modifier longitudeModifier = rowScope.weight(companion, 1.0F, true);
                boolean longitudeInputsChanged = composer.changed(latitude) | composer.changed(longitude);
                Object rememberedLongitude = composer.rememberedValue();
                if (longitudeInputsChanged || rememberedLongitude == empty) {
                    CoordinateInputHandler longitudeHandler = new CoordinateInputHandler(longitudeInput, latitude, longitude, latitudeInput, distanceMeters, 1);
                    composer.updateRememberedValue(longitudeHandler);
                    rememberedLongitude = longitudeHandler;
                }
                TextFields.outlinedField(longitudeText, (Function1) rememberedLongitude, "Longitud", longitudeModifier, false, null, null, 0, 0, null, false, false, false, null, null, 0, null, null, 0, false, false, null, null, composer, 100663680, 805306368, 0, 7864048);
                // Closes the row node, so the GPS button and messages stack in the column again.
                composer.endNode();
                // Outlined my-location icon drawn on the GPS button.
                ImageVector buttonColors = MyLocationKt.getMyLocation(Icons.Outlined.INSTANCE);
                boolean gpsEnabledValue = (Boolean) gpsEnabled.getValue();
                Modifier buttonModifier = SizeKt.fillMaxWidth(companion, 1.0F);
                boolean gpsInputsChanged = composer.changedInstance(launchScope) | composer.changedInstance(visitState) | composer.changed(latitude) | composer.changed(longitude);
                Object rememberedGps = composer.rememberedValue();
                // The GPS action is rebuilt whenever the scope, location provider or either
                // coordinate changes. It captures the flags and inputs it may update.
                if (gpsInputsChanged || rememberedGps == empty) {
                    GpsFetchAction gpsAction = new GpsFetchAction(launchScope, visitState, gpsEnabled, lastKnown, locationUnavailable, latitudeInput, longitudeInput, latitude, longitude, distanceMeters);
                    composer.updateRememberedValue(gpsAction);
                    rememberedGps = gpsAction;
                }
                Buttons.labeledButton("Obtener GPS", (Function0) rememberedGps, buttonModifier, buttonColors, false, gpsEnabledValue, 0, composer, 390, 80);
                // Unavailability takes precedence. The low-precision warning is shown only when
                // locationUnavailable is false and lastKnown is true.
                if ((Boolean) locationUnavailable.getValue()) {
                    composer.startReplaceGroup(-60692035);
                    TextComposables.text("Ubicaci\u00f3n no disponible", null, colors.warning, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0, 65530);
                    composer.endReplaceGroup();
                } else {
                    if ((Boolean) lastKnown.getValue()) {
                        composer.startReplaceGroup(-60532633);
                        TextComposables.text("Ubicaci\u00f3n de baja precisi\u00f3n (\u00faltima conocida)", null, colors.warning, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0, 65530);
                    } else {
                        composer.startReplaceGroup(-105632828);
                    }
                    composer.endReplaceGroup();
                }
                // A null distance renders nothing. Otherwise, for example, 312.6f formats as "A
                // 313 m del cliente", because %.0f rounds half-up to whole metres in the default
                // locale.
                Number number = (Float) distanceMeters.getValue();
                if (number == null) {
                    composer.startReplaceGroup(-60340403);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-60340402);
                    String distanceText = String.format("A %.0f m del cliente", Arrays.copyOf(new Object[]{Float.valueOf(number.floatValue())}, 1));
                    TextStyle distanceStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall();
                    // The distance is drawn in the warning color when lowAccuracy is set.
                    TextComposables.text(distanceText, null, this.lowAccuracy ? colors.warning : colors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, distanceStyle, composer, 0, 0, 65530);
                    composer.endReplaceGroup();
                }
                // The 300 m warning is shown only when the box is checked and movedBeyondThreshold
                // is false, and only within the non-remote section.
                if ((Boolean) movedClient.getValue() && !this.movedBeyondThreshold) {
                    composer.startReplaceGroup(-60016483);
                    TextComposables.text("La opci\u00f3n 'cliente se mud\u00f3' solo aplica si est\u00e1s a m\u00e1s de 300 m de la direcci\u00f3n original.", null, colors.warning, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0, 65530);
                } else {
                    composer.startReplaceGroup(-105632828);
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-105632828);
            }
            composer.endReplaceGroup();
            // The evidence photo picker is composed whether or not remote closure is selected.
            MutableState evidencePhoto = this.evidencePhoto;
            Uri evidenceUri = (Uri) evidencePhoto.getValue();
            boolean evidenceInputsChanged = composer.changedInstance(launchScope) | composer.changedInstance(context);
            Object rememberedEvidence = composer.rememberedValue();
            MutableState evidencePhotoState = this.evidencePhotoState;
            if (evidenceInputsChanged || rememberedEvidence == empty) {
                PhotoSelectedHandler evidenceHandler = new PhotoSelectedHandler(evidencePhoto, evidencePhotoState, launchScope, photoState, context, 1);
                composer.updateRememberedValue(evidenceHandler);
                rememberedEvidence = evidenceHandler;
            }
            PhotoCaptureUi.photoPicker("Foto evidencia", evidenceUri, (Function1) rememberedEvidence, null, composer, 6, 8);
            CompressedPhoto evidenceAttachment = (CompressedPhoto) evidencePhotoState.getValue();
            // An empty group with a distinct key stands for the size info when no compressed photo
            // exists yet.
            if (evidenceAttachment == null) {
                composer.startReplaceGroup(-59343257);
            } else {
                composer.startReplaceGroup(-59343256);
                FinishTicketParts.PhotoSizeInfo(evidenceAttachment, composer, 8);
            }
            composer.endReplaceGroup();
            // Closes the scrolling column node opened at the start of the body.
            composer.endNode();
        }
        // The Function2 contract needs a return value, so Unit is returned on both the skipped and
        // the composed path.
        return Unit.INSTANCE;
    }
}
