/*
 * Produces one value per kind each time invoke is called and holds no cache of its own. The values
 * are Moshi adapters for BrandDto, an initialized Android key store, Compose snapshot states with
 * starting values, fixed constants, a Moshi instance and an OkHttp client. Any kind without a case
 * of its own, negatives included, reaches the default branch and gets the HTTP client.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import com.android.system.nexus_isp.data.model.BrandDto;
import com.android.system.nexus_isp.data.remote.NexusMoshi;
import com.squareup.moshi.Moshi;

import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The app's lazily built values (brand adapters, the key store, the HTTP client, the Moshi instance)
 * and its remembered states' initial values.
 */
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
            // client in the default branch. Kinds 5, 6, 11 to 13, 17 and 21 are in
            // src/pending/java/unnamed/LazyProviderInternals.java.
            switch (kind1) {
                case 0 :
                    // Each call builds a fresh Moshi and adapter, so kinds 0 and 1 give equivalent
                    // results.
                    return new Moshi.Builder().build().adapter(BrandDto.class);
                case 1 :
                    return new Moshi.Builder().build().adapter(BrandDto.class);
                case 2 :
                    KeyStore instance2 = KeyStore.getInstance("AndroidKeyStore");
                    // A KeyStore must be loaded before any entry can be read from it; passing null
                    // loads it without a parameter object.
                    instance2.load(null);
                    return instance2;
                case 3 :
                    // neverEqualPolicy makes every write count as a change, so setting the same
                    // value again still notifies readers of the state.
                    return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.neverEqualPolicy());
                case 4 :
                    return SnapshotStateKt.mutableStateOf("8.8.8.8", SnapshotStateKt.neverEqualPolicy());
                case 7 :
                    return Unit.INSTANCE;
                case 8 :
                    return Unit.INSTANCE;
                case 9 :
                    return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.neverEqualPolicy());
                case 10 :
                    return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());
                case 14 :
                    return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.neverEqualPolicy());
                case 15 :
                    return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.neverEqualPolicy());
                case 16 :
                    return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.neverEqualPolicy());
                case 18 :
                    return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());
                case 19 :
                    return Boolean.FALSE;
                case 20 :
                    return Unit.INSTANCE;
                case 22 :
                    return Boolean.TRUE;
                case 23 :
                    return NexusMoshi.INSTANCE.create();
                default:
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    // With level NONE the interceptor is added but logs nothing. The client fails
                    // a connect after 15 seconds and a read that stalls for 30 seconds.
                    httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                    return new OkHttpClient.Builder().addInterceptor(httpLoggingInterceptor).connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Only kind is kept; holder is neither stored nor read.
     */
    public LazyProvider(DatabaseHolder holder, int kind) {
        this.kind = kind;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
