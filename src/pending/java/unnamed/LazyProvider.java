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

public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            int kind1 = kind;
            // Each kind builds one lazily created value; kinds 24 and above all build the HTTP
            // client in the default branch.
            switch (kind1) {
                case 0 :
                    return new Moshi.Builder().build().adapter(BrandDto.class);
                case 1 :
                    return new Moshi.Builder().build().adapter(BrandDto.class);
                case 2 :
                    KeyStore instance2 = KeyStore.getInstance("AndroidKeyStore");
                    // The Android key store must be loaded, here with null parameters, before any
                    // entry can be read from it.
                    instance2.load(null);
                    return instance2;
                case 3 :
                    return ComposeState.mutableStateOf(Boolean.FALSE, StatePolicies.NEVER_EQUAL);
                case 4 :
                    return ComposeState.mutableStateOf("8.8.8.8", StatePolicies.NEVER_EQUAL);
                case 5 :
                    try {
                        // Looks up a hidden SQLiteDatabase method by reflection; any failure gives
                        // null, so callers must handle a missing method.
                        Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession");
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
                case 7 :
                    return Unit.INSTANCE;
                case 8 :
                    return Unit.INSTANCE;
                case 9 :
                    return ComposeState.mutableStateOf(Boolean.FALSE, StatePolicies.NEVER_EQUAL);
                case 10 :
                    return ComposeState.mutableStateOf(null, StatePolicies.NEVER_EQUAL);
                case 11 :
                    return NapResolveResponse.createDefault();
                case 12 :
                    return NapResolveResponse.createEmpty();
                case 13 :
                    return NapZonasResponse.createEmpty();
                case 14 :
                    return ComposeState.mutableStateOf(Boolean.FALSE, StatePolicies.NEVER_EQUAL);
                case 15 :
                    return ComposeState.mutableStateOf(Boolean.FALSE, StatePolicies.NEVER_EQUAL);
                case 16 :
                    return ComposeState.mutableStateOf("", StatePolicies.NEVER_EQUAL);
                case 17 :
                    return StateHolders.create(Defaults.INITIAL.value);
                case 18 :
                    return ComposeState.mutableStateOf(null, StatePolicies.NEVER_EQUAL);
                case 19 :
                    return Boolean.FALSE;
                case 20 :
                    return Unit.INSTANCE;
                case 21 :
                    return TokenAuthenticator.create();
                case 22 :
                    return Boolean.TRUE;
                case 23 :
                    return NexusMoshi.INSTANCE.create();
                default:
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    // Level NONE adds the interceptor but logs no request or response data.
                    httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                    // Connecting times out after 15 seconds and each read after 30 seconds.
                    return new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The holder argument is not kept; only kind is stored.
     */
    public LazyProvider(DatabaseHolder holder, int kind) {
        this.kind = kind;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
