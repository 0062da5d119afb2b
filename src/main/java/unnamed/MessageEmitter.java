package unnamed;

import android.content.Context;

/**
 * Holds one flow per stored value, each built on its own dataFlow() result from the shared
 * database, plus suspend writers for token and user fields.
 */
public final class MessageEmitter {

    public final AppDatabase database;
    public final PlatformHelper lock;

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

    public final TransformingFlow    preferenceFlow7;

    public final TransformingFlow    preferenceFlow8;

    public final UserSource sessionSource;

    public final a33 surnamesFlow;

    public MessageEmitter(
            Context context
    ) {
            super();
            // The database comes from a delegated property read with this context; every flow
            // below depends on it, so it is assigned first.
            this.database = ((AppDatabase)DatabaseHolder.delegate.getValue(context, DatabaseHolder.properties[0]));
            this.lock = new PlatformHelper(14);
            c51 tokenData = this.database.dataFlow();
            // tokenFlow, refreshTokenFlow and sessionSource take this emitter and the codes 1, 2
            // and 0.
            this.tokenFlow = new UserSource(tokenData, this, 1);
            c51 refreshTokenData = this.database.dataFlow();
            this.refreshTokenFlow = new UserSource(refreshTokenData, this, 2);
            c51 data = this.database.dataFlow();
            // Each TransformingFlow gets a distinct integer from 2 to 15, not in field order;
            // change one only together with the field it feeds.
            this.usernameFlow = new TransformingFlow(data, 9);
            data = this.database.dataFlow();
            this.roleIdFlow = new TransformingFlow(data,10);
            data = this.database.dataFlow();
            this.sedeIdFlow = new TransformingFlow(data,11);
            data = this.database.dataFlow();
            this.subdomainFlow = new TransformingFlow(data,12);
            data = this.database.dataFlow();
            this.ispNameFlow = new TransformingFlow(data,13);
            data = this.database.dataFlow();
            this.ispLogoFlow = new TransformingFlow(data,14);
            data = this.database.dataFlow();
            this.ispColorFlow = new TransformingFlow(data,15);
            data = this.database.dataFlow();
            this.brandJsonFlow = new TransformingFlow(data,2);
            data = this.database.dataFlow();
            this.workModeFlow = new TransformingFlow(data,3);
            this.database.dataFlow();
            data = this.database.dataFlow();
            this.queueOwnerFlow = new TransformingFlow(data,4);
            data = this.database.dataFlow();
            this.userIdFlow = new TransformingFlow(data,5);
            data = this.database.dataFlow();
            this.namesFlow = new TransformingFlow(data,6);
            data = this.database.dataFlow();
            this.preferenceFlow7 = new TransformingFlow(data,7);
            data = this.database.dataFlow();
            this.preferenceFlow8 = new TransformingFlow(data,8);
            data = this.database.dataFlow();
            this.sessionSource = new UserSource(data, this, 0);

            // Reads tokenFlow, so it must stay after tokenFlow is assigned or it would receive
            // null.
            this.surnamesFlow = new a33(this.tokenFlow, 1);


    }

    /**
     * Every put follows one pattern: a TokenRequest with its own first argument (0, 2, 4, 6 or 7)
     * and the value, run against the database.
     */
    public final Object putToken(final String value, SuspendLambdaBase continuation) {
        TokenRequest request = new TokenRequest(0, value, null);
        Object result = Layouts.execute(this.database, request, continuation);
        // If execute suspends, its marker is returned so the caller suspends; otherwise py3.a is
        // returned whatever execute produced.
        return result == wh0.COROUTINE_SUSPENDED ? result : py3.a;
    }

    public final Object putRefreshToken(final String value, eg0 continuation) {
        TokenRequest request = new TokenRequest(2, value, null);
        Object result = Layouts.execute(this.database, request, continuation);
        return result == wh0.COROUTINE_SUSPENDED ? result : py3.a;
    }

    public final Object putUserId(final String value, eg0 continuation) {
        TokenRequest request = new TokenRequest(4, value, null);
        Object result = Layouts.execute(this.database, request, continuation);
        return result == wh0.COROUTINE_SUSPENDED ? result : py3.a;
    }

    public final Object putNames(final String value, eg0 continuation) {
        TokenRequest request = new TokenRequest(6, value, null);
        Object result = Layouts.execute(this.database, request, continuation);
        return result == wh0.COROUTINE_SUSPENDED ? result : py3.a;
    }

    public final Object putSurnames(final String value, eg0 continuation) {
        TokenRequest request = new TokenRequest(7, value, null);
        Object result = Layouts.execute(this.database, request, continuation);
        return result == wh0.COROUTINE_SUSPENDED ? result : py3.a;
    }

    /**
     * Each key is built only from its string; all 23 strings are distinct, and renaming one
     * changes which stored entry it names.
     */
    public static final PreferenceKey TOKEN = new PreferenceKey("token");
    public static final PreferenceKey REFRESH_TOKEN = new PreferenceKey("refresh_token");
    public static final PreferenceKey USER_ID = new PreferenceKey("user_id");
    public static final PreferenceKey NAMES = new PreferenceKey("names");
    public static final PreferenceKey SURNAMES = new PreferenceKey("surnames");
    public static final PreferenceKey USERNAME = new PreferenceKey("username");
    public static final PreferenceKey ROLE_ID = new PreferenceKey("role_id");
    public static final PreferenceKey SEDE_ID = new PreferenceKey("sede_id");
    public static final PreferenceKey SUBDOMAIN = new PreferenceKey("subdomain");
    public static final PreferenceKey ISP_NAME = new PreferenceKey("isp_name");
    public static final PreferenceKey ISP_LOGO = new PreferenceKey("isp_logo");
    public static final PreferenceKey ISP_COLOR = new PreferenceKey("isp_color");
    public static final PreferenceKey BRAND_JSON = new PreferenceKey("brand_json");
    public static final PreferenceKey DARK_MODE = new PreferenceKey("dark_mode");
    public static final PreferenceKey ACTIVITY_TYPE = new PreferenceKey("activity_type");
    public static final PreferenceKey WORK_MODE = new PreferenceKey("work_mode");
    public static final PreferenceKey BIOMETRIC_ENABLED = new PreferenceKey("biometric_enabled");
    public static final PreferenceKey FCM_TOKEN = new PreferenceKey("fcm_token");
    public static final PreferenceKey QUEUE_OWNER = new PreferenceKey("queue_owner");
    public static final PreferenceKey SUBDOMINIO_REAL = new PreferenceKey("subdominio_real");
    public static final PreferenceKey DEMO_AVISO = new PreferenceKey("demo_aviso");
    public static final PreferenceKey DEMO_PANEL_URL = new PreferenceKey("demo_panel_url");
    public static final PreferenceKey DEMO_FIN_MSG = new PreferenceKey("demo_fin_msg");

}
