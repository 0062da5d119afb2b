/*
 * A DataStore edit block. Given the mutable preferences, it writes value under the session key
 * that kind selects and returns Unit, as a suspend lambda over MutablePreferences must.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;

import com.android.system.nexus_isp.data.model.Tokens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The edit that MessageEmitter's writers run on the session store: kind 0 token, 2 refresh
 * token, 4 user id, 6 names, 7 surnames, 8 both tokens of a {@link Tokens}.
 */
public final class TokenRequest implements Function2<MutablePreferences, Continuation<? super Unit>, Object> {
    public final int kind;
    public final Object value;

    public TokenRequest(int kind, Object value, Continuation<?> continuation) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(MutablePreferences prefs, Continuation<? super Unit> continuation) {
        // Kinds 0, 2, 4, 6 and 7 cast value to String. Any other kind, not only 8, takes the
        // default branch and casts value to Tokens, so a value of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0: prefs.set(MessageEmitter.TOKEN, (String) this.value); break;
            case 2: prefs.set(MessageEmitter.REFRESH_TOKEN, (String) this.value); break;
            case 4: prefs.set(MessageEmitter.USER_ID, (String) this.value); break;
            case 6: prefs.set(MessageEmitter.NAMES, (String) this.value); break;
            case 7: prefs.set(MessageEmitter.SURNAMES, (String) this.value); break;
            default:
                Tokens tokens = (Tokens) this.value;
                prefs.set(MessageEmitter.TOKEN, tokens.getAccessToken());
                // Both tokens are written in the same edit, so readers of the store see the access
                // and refresh tokens change together.
                prefs.set(MessageEmitter.REFRESH_TOKEN, tokens.getRefreshToken());
        }
        // The edit never suspends, so Unit is returned directly.
        return Unit.INSTANCE;
    }
}
