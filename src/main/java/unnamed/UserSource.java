/*
 * A Flow of one string session value, built on DataStore's Preferences flow. Each preferences
 * snapshot is mapped to the value under the key that code selects, and a missing entry is emitted
 * as an empty string.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * A session value of {@link MessageEmitter} read from its Preferences flow: code 1 the access
 * token, 2 the refresh token, 0 the surnames. An absent value reads as "".
 */
public final class UserSource implements Flow<String> {
    public final Flow<Preferences> data;
    public final MessageEmitter owner;
    public final int code;

    public UserSource(Flow<Preferences> data, MessageEmitter owner, int code) {
        this.data = data;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public Object collect(final FlowCollector<? super String> collector, Continuation<? super Unit> continuation) {
        // Code 1 gives TOKEN and 2 gives REFRESH_TOKEN. Every other code, not only 0, falls back
        // to SURNAMES.
        final Preferences.Key<String> key = this.code == 1 ? MessageEmitter.TOKEN
                : this.code == 2 ? MessageEmitter.REFRESH_TOKEN : MessageEmitter.SURNAMES;
        // The key is chosen once per collection. Every new snapshot emits again, even when this
        // key's value did not change, because no distinct filter is applied here.
        return this.data.collect((value, c) -> {
            String stored = ((Preferences) value).get(key);
            return collector.emit(stored == null ? "" : stored, c);
        }, continuation);
    }
}
