/*
 * Stores the signed-in user's session and branding values in a Preferences DataStore and exposes
 * each value as a flow. The constructor gets the store from DatabaseHolder's static delegate for
 * the given context. It then builds the UserSource and TransformingFlow fields on the store's data
 * stream, each set apart by the integer passed with it; the UserSource fields also receive this
 * emitter. The writers wrap PreferencesKt.edit with a TokenRequest that carries an integer
 * selector and the value. Each write is therefore one atomic edit, and flows over the store see
 * the new snapshot once it is committed. The string keys at the end name the stored entries.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;

import com.android.system.nexus_isp.data.model.Tokens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

public final class MessageEmitter {

    /**
     * Every flow and writer in this class reads and writes this one store. It comes from a static
     * delegate rather than being created per instance, because DataStore allows only one active
     * instance per file.
     */
    public final DataStore<Preferences> database;
    public final Object lock;

    /**
     * Built with selector 1 and a reference to this emitter; loggedInFlow is derived from it.
     */
    public final UserSource tokenFlow;

    public final UserSource refreshTokenFlow;

    public final TransformingFlow userIdFlow;

    public final TransformingFlow namesFlow;

    public final TransformingFlow    usernameFlow;

    public final TransformingFlow    roleIdFlow;

    public final TransformingFlow    sedeIdFlow;

    public final TransformingFlow    subdomainFlow;

    public final TransformingFlow    ispNameFlow;

    public final TransformingFlow    ispLogoFlow;

    public final TransformingFlow    ispColorFlow;

    public final TransformingFlow    brandJsonFlow;

    public final TransformingFlow    workModeFlow;

    public final TransformingFlow    queueOwnerFlow;

    public final TransformingFlow    activityTypeFlow;

    public final TransformingFlow    realSubdomainFlow;

    public final UserSource sessionSource;

    public final NotBlankFlow loggedInFlow;

    public MessageEmitter(
            Context context
    ) {
            super();
            // Property-delegate read of properties[0] for this context; the cast to a Preferences
            // store is unchecked.
            this.database = ((DataStore<Preferences>)DatabaseHolder.delegate.getValue(context, DatabaseHolder.properties[0]));
            this.lock = new Object();
            // Each flow gets its own getData() call, but every call reads the same store, so all
            // the flows observe the same committed snapshots.
            Flow<Preferences> tokenData = this.database.getData();
            this.tokenFlow = new UserSource(tokenData, this, 1);
            Flow<Preferences> refreshTokenData = this.database.getData();
            this.refreshTokenFlow = new UserSource(refreshTokenData, this, 2);
            Flow<Preferences> data = this.database.getData();
            this.usernameFlow = new TransformingFlow(data, 9);
            data = this.database.getData();
            this.roleIdFlow = new TransformingFlow(data,10);
            data = this.database.getData();
            this.sedeIdFlow = new TransformingFlow(data,11);
            data = this.database.getData();
            this.subdomainFlow = new TransformingFlow(data,12);
            data = this.database.getData();
            this.ispNameFlow = new TransformingFlow(data,13);
            data = this.database.getData();
            this.ispLogoFlow = new TransformingFlow(data,14);
            data = this.database.getData();
            this.ispColorFlow = new TransformingFlow(data,15);
            data = this.database.getData();
            this.brandJsonFlow = new TransformingFlow(data,2);
            data = this.database.getData();
            this.workModeFlow = new TransformingFlow(data,3);
            this.database.getData();
            data = this.database.getData();
            this.queueOwnerFlow = new TransformingFlow(data,4);
            data = this.database.getData();
            this.userIdFlow = new TransformingFlow(data,5);
            data = this.database.getData();
            this.namesFlow = new TransformingFlow(data,6);
            data = this.database.getData();
            this.activityTypeFlow = new TransformingFlow(data,7);
            data = this.database.getData();
            this.realSubdomainFlow = new TransformingFlow(data,8);
            data = this.database.getData();
            // Selector 0 is the only selector here shared with none of the other UserSource
            // fields.
            this.sessionSource = new UserSource(data, this, 0);

            // Built on tokenFlow rather than on the raw data, so it must be created after
            // tokenFlow is assigned; before that the field is still null.
            this.loggedInFlow = new NotBlankFlow(this.tokenFlow, 1);


    }

    /**
     * Suspend-style writer for Java callers: the caller supplies its Continuation and must treat a
     * COROUTINE_SUSPENDED return as "resume later". Selector 0 is what sets this write apart from
     * the other put methods inside TokenRequest.
     */
    public final Object putToken(final String value, Continuation continuation) {
        TokenRequest request = new TokenRequest(0, value, null);
        Object result = PreferencesKt.edit(this.database, request, continuation);
        // If execute suspends, its marker is returned so the caller suspends; otherwise Unit.INSTANCE is
        // returned whatever execute produced.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Same pattern as putToken, with selector 2.
     */
    public final Object putRefreshToken(final String value, Continuation continuation) {
        TokenRequest request = new TokenRequest(2, value, null);
        Object result = PreferencesKt.edit(this.database, request, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Same pattern, with selector 4.
     */
    public final Object putUserId(final String value, Continuation continuation) {
        TokenRequest request = new TokenRequest(4, value, null);
        Object result = PreferencesKt.edit(this.database, request, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Same pattern, with selector 6.
     */
    public final Object putNames(final String value, Continuation continuation) {
        TokenRequest request = new TokenRequest(6, value, null);
        Object result = PreferencesKt.edit(this.database, request, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * Same pattern, with selector 7.
     */
    public final Object putSurnames(final String value, Continuation continuation) {
        TokenRequest request = new TokenRequest(7, value, null);
        Object result = PreferencesKt.edit(this.database, request, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** Dispatcher on which callers outside a coroutine (the token authenticator) run the writers. */
    public final CoroutineDispatcher getDispatcher() {
        return Dispatchers.getIO();
    }

    /** Writes both tokens of a refresh in one edit. */
    public final Object saveTokens(final Tokens tokens, Continuation continuation) {
        // The whole Tokens object goes in with selector 8. Because edit applies its transform
        // atomically, readers see both new values or neither, never a new token paired with an old
        // one.
        TokenRequest request = new TokenRequest(8, tokens, null);
        Object result = PreferencesKt.edit(this.database, request, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * These strings are the names stored on disk, so renaming one orphans data already saved under
     * the old name. Most keys hold strings; DARK_MODE and BIOMETRIC_ENABLED hold booleans.
     */
    public static final Preferences.Key<String> TOKEN = new Preferences.Key<>("token");
    public static final Preferences.Key<String> REFRESH_TOKEN = new Preferences.Key<>("refresh_token");
    public static final Preferences.Key<String> USER_ID = new Preferences.Key<>("user_id");
    public static final Preferences.Key<String> NAMES = new Preferences.Key<>("names");
    public static final Preferences.Key<String> SURNAMES = new Preferences.Key<>("surnames");
    public static final Preferences.Key<String> USERNAME = new Preferences.Key<>("username");
    public static final Preferences.Key<String> ROLE_ID = new Preferences.Key<>("role_id");
    public static final Preferences.Key<String> SEDE_ID = new Preferences.Key<>("sede_id");
    public static final Preferences.Key<String> SUBDOMAIN = new Preferences.Key<>("subdomain");
    public static final Preferences.Key<String> ISP_NAME = new Preferences.Key<>("isp_name");
    public static final Preferences.Key<String> ISP_LOGO = new Preferences.Key<>("isp_logo");
    public static final Preferences.Key<String> ISP_COLOR = new Preferences.Key<>("isp_color");
    public static final Preferences.Key<String> BRAND_JSON = new Preferences.Key<>("brand_json");
    public static final Preferences.Key<Boolean> DARK_MODE = new Preferences.Key<>("dark_mode");
    public static final Preferences.Key<String> ACTIVITY_TYPE = new Preferences.Key<>("activity_type");
    public static final Preferences.Key<String> WORK_MODE = new Preferences.Key<>("work_mode");
    public static final Preferences.Key<Boolean> BIOMETRIC_ENABLED = new Preferences.Key<>("biometric_enabled");
    public static final Preferences.Key<String> FCM_TOKEN = new Preferences.Key<>("fcm_token");
    public static final Preferences.Key<String> QUEUE_OWNER = new Preferences.Key<>("queue_owner");
    public static final Preferences.Key<String> SUBDOMINIO_REAL = new Preferences.Key<>("subdominio_real");
    public static final Preferences.Key<String> DEMO_AVISO = new Preferences.Key<>("demo_aviso");
    public static final Preferences.Key<String> DEMO_PANEL_URL = new Preferences.Key<>("demo_panel_url");
    public static final Preferences.Key<String> DEMO_FIN_MSG = new Preferences.Key<>("demo_fin_msg");

}
