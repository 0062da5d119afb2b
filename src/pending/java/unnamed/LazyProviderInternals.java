/*
 * Implements Function0 so that invoke builds one value chosen by the integer kind stored at
 * construction. The values are a reflectively found SQLiteDatabase getThreadSession method, a
 * beginTransaction method on that method's return type, default or empty response objects, a state
 * holder and a token authenticator. Kind 6 reads threadSessionMethod, so its result is null
 * whenever that method could not be found. Every throwable leaving the switch passes through
 * sneakyThrow and reaches the caller unchanged and undeclared.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import com.android.system.nexus_isp.data.model.BrandDto;
import com.android.system.nexus_isp.data.model.NapResolveResponse;
import com.android.system.nexus_isp.data.model.NapZonasResponse;
import com.android.system.nexus_isp.data.remote.NexusMoshi;
import com.android.system.nexus_isp.data.remote.TokenAuthenticator;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Method;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Kinds 5, 6, 11 to 13, 17 and 21 of LazyProvider.java, moved here unchanged under another class
 * name (its other kinds are built, in src/main/java/unnamed/LazyProvider.java): 5 and 6 look up
 * SQLiteDatabase's hidden thread session by reflection (androidx.sqlite's framework internals,
 * `SqliteReflection` in no file); 11 to 13 call `NapResolveResponse.createDefault/createEmpty` and
 * `NapZonasResponse.createEmpty`, members in no file (both are plain @Serializable classes); 17
 * `StateHolders`/`Defaults`, in no file; 21 `TokenAuthenticator.create()`, the refresh client that
 * TokenAuthenticator.kt builds itself (`refreshClient by lazy { createRefreshClient() }`).
 */
public final class LazyProviderInternals implements Function0 {
    /**
     * Set once in either constructor and final, so one instance always builds the same kind of
     * value.
     */
    public final int kind;

    /**
     * Any int is accepted here; an unsupported kind fails only later, when invoke runs.
     */
    public LazyProviderInternals(int kind) {
        this.kind = kind;
    }

    /**
     * Nothing here caches the result, so each call repeats the reflective lookup or builds a fresh
     * object.
     */
    @Override
    public final Object invoke() {
        try {
            // Copied into a local so the error message reports exactly the value the switch
            // tested.
            int kind1 = kind;
            // Each kind builds one lazily created value; kinds 24 and above all build the HTTP
            // client in LazyProvider.java, and any kind not handled here is rejected.
            switch (kind1) {
                case 5 :
                    try {
                        // Looks up a hidden SQLiteDatabase method by reflection; any failure gives
                        // null, so callers must handle a missing method.
                        Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
                        // The method is not public, so it must be made accessible before use;
                        // otherwise invoking it would throw IllegalAccessException.
                        declaredMethod.setAccessible(true);
                        return declaredMethod;
                    } catch (Throwable th) {
                        return null;
                    }
                case 6 :
                    try {
                        String[] names = SqliteReflection.NAMES;
                        // Depends on the method found by kind 5; returns null when that lookup
                        // failed or there is no return type.
                        Method method4 = (Method) SqliteReflection.threadSessionMethod.getValue();
                        if (method4 != null) {
                            Class<?> returnType = method4.getReturnType();
                            if (returnType != null) {
                                // Integer.TYPE is the primitive int class, so the lookup matches
                                // int parameters and not Integer ones.
                                Class<Integer> cls = Integer.TYPE;
                                // Looks for beginTransaction(int, SQLiteTransactionListener, int,
                                // CancellationSignal) on the session type; a signature mismatch is
                                // caught and gives null.
                                return returnType.getDeclaredMethod("beginTransaction", cls, SQLiteTransactionListener.class, cls, CancellationSignal.class);
                            }
                            return null;
                        }
                        return null;
                    } catch (Throwable th) {
                        return null;
                    }
                case 11 :
                    return NapResolveResponse.createDefault();
                case 12 :
                    return NapResolveResponse.createEmpty();
                case 13 :
                    return NapZonasResponse.createEmpty();
                case 17 :
                    return StateHolders.create(Defaults.INITIAL.value);
                case 21 :
                    return TokenAuthenticator.create();
                default :
                    // For example, a kind of 7 fails with the message "Unknown kind: 7".
                    throw new IllegalArgumentException("Unknown kind: " + kind1);
            }
        } catch (Throwable th) {
            // The exception is not wrapped, so callers see the original type, including the
            // IllegalArgumentException from the default branch.
            throw sneakyThrow(th);
        }
    }

    /**
     * The holder argument is not kept; only kind is stored.
     */
    public LazyProviderInternals(DatabaseHolder holder, int kind) {
        // Behaves exactly like an instance built from kind alone.
        this.kind = kind;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs. The declared
        // RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
