/*
 * Maps each Preferences snapshot to one stored value, chosen by the collector's numeric id, and
 * emits it downstream. keyFor turns the id into a MessageEmitter key. emit returns the
 * downstream's result directly, so its suspension carries through.
 */
package unnamed;

import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector behind {@link TransformingFlow}: reads one stored value out of each emitted
 * Preferences snapshot and hands it on; an absent value goes on as "".
 */
public final class DispatchCollector implements FlowCollector<Object> {
    public final FlowCollector<Object> downstream;
    public final int id;

    public DispatchCollector(FlowCollector<Object> downstream, int id) {
        this.downstream = downstream;
        this.id = id;
    }

    /** The key each collector id reads, as MessageEmitter wires its flows. */
    static Preferences.Key<?> keyFor(int id) {
        // Ids without a case, such as 0, 1, 2 or 10, fall through to the access token key.
        switch (id) {
            case 3: return MessageEmitter.BRAND_JSON;
            case 4: return MessageEmitter.WORK_MODE;
            case 5: return MessageEmitter.QUEUE_OWNER;
            case 6: return MessageEmitter.USER_ID;
            case 7: return MessageEmitter.NAMES;
            case 8: return MessageEmitter.ACTIVITY_TYPE;
            case 9: return MessageEmitter.SUBDOMINIO_REAL;
            case 11: return MessageEmitter.USERNAME;
            case 12: return MessageEmitter.ROLE_ID;
            case 13: return MessageEmitter.SEDE_ID;
            case 14: return MessageEmitter.SUBDOMAIN;
            case 15: return MessageEmitter.ISP_NAME;
            case 16: return MessageEmitter.ISP_LOGO;
            case 17: return MessageEmitter.ISP_COLOR;
            default: return MessageEmitter.TOKEN;
        }
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        Object stored = ((Preferences) value).get(keyFor(this.id));
        // A missing key gives null from get, which is sent on as ""; a stored value of another
        // type is sent on as it is.
        return this.downstream.emit(stored == null ? "" : stored, continuation);
    }
}
