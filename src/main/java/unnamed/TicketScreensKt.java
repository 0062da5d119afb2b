/*
 * A Compose dialog for finishing a field ticket, plus helpers for its photo, date and distance
 * fields. Every form value lives in a remembered MutableState that is shared by reference with the
 * lambda objects built here: the location-tracking effect, the submit action, the far-from-site
 * confirmation and the VisitFormContent form body. The distance from the ticket's site to the
 * typed coordinates drives two flags, over 200 m and over 300 m. Those flags, together with a
 * counter of photos still being compressed, decide which dialog is shown and whether the confirm
 * button can be pressed. When showFarDialog is set, the far-from-site dialog replaces the confirm
 * dialog until it is dismissed.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.net.Uri;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.android.system.nexus_isp.data.local.db.entity.WhatsAppMessageEntity;
import com.android.system.nexus_isp.data.model.NearbyRetiro;
import com.android.system.nexus_isp.data.model.OnuLiveSignal;
import com.android.system.nexus_isp.data.model.OnuTarget;
import com.android.system.nexus_isp.data.model.RetiralItem;
import com.android.system.nexus_isp.data.model.Ticket;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionStateKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Only static functions live here; the class is abstract so it is never instantiated.
 */
public abstract class TicketScreensKt {
    /**
     * Composable entry point; lat and lng are the ticket's site, ticketCreatedAt feeds the form's
     * start-time line, and onFinish receives whatever the submit or far-confirm lambdas pass to
     * it.
     */
    public static final void FinishTicketDialog(Double lat, Double lng, String ticketCreatedAt, Function0 onDismiss, Function1 onFinish, Composer composer, int changed) {
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        // getClass() on a null reference throws NullPointerException, so these two calls reject a
        // null callback before any composition work starts.
        onDismiss.getClass();
        onFinish.getClass();
        composer.startRestartGroup(1090885566);
        // The changed-flags word records, per parameter, whether the composer saw a new value;
        // later checks on dirty decide which remembered lambdas must be rebuilt.
        int dirty = changed | (composer.changed(lat) ? 4 : 2) | (composer.changed(lng) ? 32 : 16) | (composer.changed(ticketCreatedAt) ? 256 : 128) | (composer.changedInstance(onFinish) ? 16384 : 8192);
        ScopeUpdateScope restartScope;
        // When no parameter changed and the composer allows skipping, the whole body is skipped
        // and the previous UI is kept.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            PaymentColors colors = (PaymentColors) composer.consume(AppTheme.localColors);
            // Remembered slots are matched by position, so every
            // rememberedValue/updateRememberedValue pair below must run in the same order on every
            // composition; inserting one conditionally would hand later slots the wrong objects.
            Object notesValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (notesValue == empty) {
                notesValue = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(notesValue);
            }
            MutableState notes = (MutableState) notesValue;
            Object serviceVerifiedValue = composer.rememberedValue();
            if (serviceVerifiedValue == empty) {
                serviceVerifiedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(serviceVerifiedValue);
            }
            MutableState serviceVerified = (MutableState) serviceVerifiedValue;
            Object latTextValue = composer.rememberedValue();
            if (latTextValue == empty) {
                latTextValue = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(latTextValue);
            }
            MutableState latText = (MutableState) latTextValue;
            Object lngTextValue = composer.rememberedValue();
            if (lngTextValue == empty) {
                lngTextValue = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(lngTextValue);
            }
            MutableState lngText = (MutableState) lngTextValue;
            Object locatingValue = composer.rememberedValue();
            if (locatingValue == empty) {
                locatingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(locatingValue);
            }
            MutableState locating = (MutableState) locatingValue;
            Object locationFailedValue = composer.rememberedValue();
            if (locationFailedValue == empty) {
                locationFailedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(locationFailedValue);
            }
            MutableState locationFailed = (MutableState) locationFailedValue;
            Object distanceValue = composer.rememberedValue();
            if (distanceValue == empty) {
                distanceValue = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(distanceValue);
            }
            MutableState distance = (MutableState) distanceValue;
            Object photoPreviewValue = composer.rememberedValue();
            if (photoPreviewValue == empty) {
                photoPreviewValue = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(photoPreviewValue);
            }
            MutableState photoPreview = (MutableState) photoPreviewValue;
            Object photoErrorValue = composer.rememberedValue();
            if (photoErrorValue == empty) {
                photoErrorValue = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(photoErrorValue);
            }
            MutableState photoError = (MutableState) photoErrorValue;
            Object permissionAskedValue = composer.rememberedValue();
            if (permissionAskedValue == empty) {
                permissionAskedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(permissionAskedValue);
            }
            MutableState permissionAsked = (MutableState) permissionAskedValue;
            Object clientPresentValue = composer.rememberedValue();
            if (clientPresentValue == empty) {
                clientPresentValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(clientPresentValue);
            }
            MutableState clientPresent = (MutableState) clientPresentValue;
            Object reasonValue = composer.rememberedValue();
            if (reasonValue == empty) {
                reasonValue = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(reasonValue);
            }
            MutableState reason = (MutableState) reasonValue;
            Object reasonConfirmedValue = composer.rememberedValue();
            if (reasonConfirmedValue == empty) {
                reasonConfirmedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(reasonConfirmedValue);
            }
            MutableState reasonConfirmed = (MutableState) reasonConfirmedValue;
            Object refreshLocationValue = composer.rememberedValue();
            if (refreshLocationValue == empty) {
                refreshLocationValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(refreshLocationValue);
            }
            MutableState refreshLocation = (MutableState) refreshLocationValue;
            Object showFarDialogValue = composer.rememberedValue();
            if (showFarDialogValue == empty) {
                showFarDialogValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(showFarDialogValue);
            }
            MutableState showFarDialog = (MutableState) showFarDialogValue;
            // Fine location permission state, handed to the tracking lambda, which can check it
            // and ask for it.
            PermissionState locationPermission = PermissionStateKt.rememberPermissionState("android.permission.ACCESS_FINE_LOCATION", null, composer, 0, 2);
            Object providerValue = composer.rememberedValue();
            if (providerValue == empty) {
                providerValue = new LocationProvider(context);
                composer.updateRememberedValue(providerValue);
            }
            LocationProvider locationProvider = (LocationProvider) providerValue;
            // The scope is wrapped in a canceller that the composer remembers, so coroutines
            // launched through it (tracking, photo compression) are cancelled when the dialog
            // leaves composition.
            Object holderValue = composer.rememberedValue();
            if (holderValue == empty) {
                CoroutineScope createdScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                CompositionScopedCoroutineScopeCanceller scopeHolder = new CompositionScopedCoroutineScopeCanceller(createdScope);
                composer.updateRememberedValue(scopeHolder);
                holderValue = scopeHolder;
            }
            CoroutineScope coroutineScope = ((CompositionScopedCoroutineScopeCanceller) holderValue).getCoroutineScope();
            Object photoValue = composer.rememberedValue();
            if (photoValue == empty) {
                photoValue = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(photoValue);
            }
            MutableState photo = (MutableState) photoValue;
            Object extraPhotoValue = composer.rememberedValue();
            if (extraPhotoValue == empty) {
                extraPhotoValue = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(extraPhotoValue);
            }
            MutableState extraPhoto = (MutableState) extraPhotoValue;
            // The form's scroll position, passed into VisitFormContent.
            ScrollState scroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(pendingValue);
            }
            // Number of photo compressions in flight: compressAndAddPhoto increments it, and
            // confirm stays disabled while it is above zero.
            MutableIntState pendingPhotos = (MutableIntState) pendingValue;
            // The tracking lambda is rebuilt when the permission state, scope or provider instance
            // changes, or when lat or lng changed.
            boolean locationChanged = composer.changed(locationPermission) | composer.changedInstance(coroutineScope) | composer.changedInstance(locationProvider);
            boolean trackingChanged = (dirty & 0xe) == 4 | locationChanged | (dirty & 0x70) == 32;
            Object tracking = composer.rememberedValue();
            if (trackingChanged || tracking == empty) {
                tracking = new LocationTrackingLambda(locationPermission, coroutineScope, locationProvider, permissionAsked, locating, locationFailed, latText, lngText, lat, lng, distance);
                composer.updateRememberedValue(tracking);
            }
            // Keyed on Unit, so the effect starts once when the dialog enters composition;
            // rebuilding the tracking lambda later does not restart it.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) tracking, composer, 0);
            // Left out of the build: the effect keyed on refreshLocation (its AssignLambda body is in no
            // file); see TicketScreensKtInternals.java in src/pending.
            Float currentDistance = (Float) distance.getValue();
            // A missing distance counts as 0, so neither flag is set; for example, 250 m gives
            // tooFar true and veryFar false, and 320 m sets both.
            boolean tooFar = (currentDistance != null ? currentDistance.floatValue() : 0.0F) > 200.0;
            Float currentDistance2 = (Float) distance.getValue();
            boolean veryFar = (currentDistance2 != null ? currentDistance2.floatValue() : 0.0F) > 300.0;
            // While showFarDialog is true, only the far-from-site dialog is composed, showing the
            // current distance (0 if none) in metres.
            if ((Boolean) showFarDialog.getValue()) {
                composer.startReplaceGroup(-1439124015);
                Float farDistance = (Float) distance.getValue();
                float meters = farDistance != null ? farDistance.floatValue() : 0.0F;
                Object dismissFar = composer.rememberedValue();
                if (dismissFar == empty) {
                    // Created once and reused; it only clears showFarDialog, which brings back the
                    // confirm dialog on the next composition.
                    dismissFar = (Function0) () -> {
                        showFarDialog.setValue(Boolean.FALSE);
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(dismissFar);
                }
                Function0 onDismissFar = (Function0) dismissFar;
                // FarLambda holds onFinish directly, so it is rebuilt when onFinish changes; the
                // other inputs are states read when it runs.
                boolean finishChanged = (dirty & 0xe000) == 16384;
                Object farConfirm = composer.rememberedValue();
                if (finishChanged || farConfirm == empty) {
                    farConfirm = new FarLambda(onFinish, showFarDialog, notes, latText, lngText, photo, locating, locationFailed, distance, reason);
                    composer.updateRememberedValue(farConfirm);
                }
                FinishTicketParts.FarFromSiteDialog(meters, onDismissFar, (Function1) farConfirm, composer, 48);
                composer.endReplaceGroup();
                // This branch returns early, so it must close the restart group and register its
                // own restart lambda, just as the normal path does at the end.
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope((c, i) -> {
                        FinishTicketDialog(lat, lng, ticketCreatedAt, onDismiss, onFinish, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            }
            // An empty replace group on this path pairs with the one opened in the far branch,
            // keeping the group structure the same across both branches.
            composer.startReplaceGroup(-1478868092);
            composer.endReplaceGroup();
            // While a photo is being compressed, the button reads "Procesando foto…" and is
            // disabled, so a submit cannot go out before the photo state is filled.
            String confirmText = pendingPhotos.getIntValue() > 0 ? "Procesando foto\u2026" : "Finalizar";
            boolean confirmEnabled = pendingPhotos.getIntValue() == 0;
            // TrySubmitAction receives tooFar by value, so it is rebuilt when tooFar flips; a
            // stale instance would otherwise keep the old flag.
            boolean uploadChanged = (dirty & 0xe000) == 16384 | composer.changed(tooFar);
            Object upload = composer.rememberedValue();
            if (uploadChanged || upload == empty) {
                upload = new TrySubmitAction(onFinish, tooFar, notes, serviceVerified, clientPresent, reason, reasonConfirmed, latText, lngText, photo, locating, locationFailed, distance, refreshLocation, extraPhoto, showFarDialog);
                composer.updateRememberedValue(upload);
            }
            // The confirm action is stored as a function reference and cast to Function0. Whatever
            // is remembered in the upload slot must stay invokable with no arguments.
            Dialogs.ConfirmDialog("Finalizar ticket", null, confirmText, (Function0) upload, onDismiss, "Cancelar", false, confirmEnabled, false, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-830883692, true,
                    new VisitFormContent(scroll, ticketCreatedAt, colors, coroutineScope, locationProvider, lat, lng, context, veryFar, notes, serviceVerified, clientPresent, reason, reasonConfirmed, refreshLocation, permissionAsked, locating, locationFailed, latText, lngText, distance,
                    photoError, extraPhoto, pendingPhotos, tooFar, photoPreview, photo), composer, 54), composer, 221238, 6, 832);
        }
        // Registers a lambda that re-invokes this function with the same arguments, so Compose can
        // recompose the dialog on its own.
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restartScope.updateScope((c, i) -> {
            FinishTicketDialog(lat, lng, ticketCreatedAt, onDismiss, onFinish, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        });
    }

    /**
     * Gives a list with the one compressed photo's URI, or an empty list when no photo is set.
     */
    public static final List photoUrisFrom(MutableState photoState) {
        CompressedPhoto compressedPhoto = (CompressedPhoto) photoState.getValue();
        if (compressedPhoto != null) {
            return CollectionsKt.listOf(compressedPhoto.uri);
        }
        return CollectionsKt.emptyList();
    }

    /**
     * A null URI (for example, a cancelled pick) is passed straight to sink as null without
     * touching the pending counter.
     */
    public static final void compressAndAddPhoto(CoroutineScope launchScope, MutableIntState pendingPhotos, Context context, Uri uri, Function1 sink) {
        if (uri == null) {
            sink.invoke(null);
            return;
        }
        // The counter goes up before the coroutine starts, so the confirm button is disabled in
        // the same frame; the compression task receives the counter along with the sink.
        pendingPhotos.setIntValue(pendingPhotos.getIntValue() + 1);
        CompressLambda compress = new CompressLambda(sink, context, uri, pendingPhotos);
        // The launched coroutine just runs the compression lambda with its continuation, inside
        // the composition-scoped scope passed in.
        BuildersKt.launch(launchScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> compress.invoke(cont));
    }

    /**
     * The ticket's start time for the form's "En curso desde:" line: "yyyy-MM-dd HH:mm[:ss]" as
     * "dd/MM/yyyy HH:mm"; a value that does not parse is shown as it came.
     */
    public static final String formatScheduledDate(String value) {
        // "yyyy-MM-dd HH:mm" is exactly 16 characters, so any longer trimmed value is parsed as
        // carrying seconds.
        String trimmed = value.trim();
        try {
            // SimpleDateFormat.parse(String) reads from the start and ignores trailing text, so a
            // value with extra characters after the seconds still parses.
            Date parsed = new SimpleDateFormat(trimmed.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm", Locale.US).parse(trimmed);
            return parsed == null ? value : new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(parsed);
        } catch (java.text.ParseException e) {
            // On a parse failure, the original string comes back untrimmed.
            return value;
        }
    }

    public static final void updateDistance(Double lat, Double lng, MutableState latInput, MutableState lngInput, MutableState output) {
        // The distance in metres from the ticket's site (lat, lng) to the coordinates in the two
        // fields, or null while the site or either field has no number.
        Double typedLat = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence) latInput.getValue()).toString());
        Double typedLng = StringsKt.toDoubleOrNull(StringsKt.trim((CharSequence) lngInput.getValue()).toString());
        if (lat == null || lng == null || typedLat == null || typedLng == null) {
            output.setValue(null);
            return;
        }
        // distanceBetween writes the distance in metres to results[0]; one slot is enough because
        // the bearings go into later slots only when the array is longer.
        float[] results = new float[1];
        Location.distanceBetween(lat, lng, typedLat, typedLng, results);
        output.setValue(results[0]);
    }
}
