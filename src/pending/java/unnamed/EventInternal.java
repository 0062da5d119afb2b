/*
 * Immutable event record with value semantics: a transport name, an optional integer code, a
 * payload, two timestamps and a string metadata map. toBuilder copies it into a mutable
 * EventInternalBuilder after checking the two required fields, and the metadata lookups return
 * defaults for absent keys.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventInternal {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload2 encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map autoMetadata;

    /**
     * The map passed in is kept, not copied, so later changes made by the caller show through this
     * event.
     */
    public EventInternal(String transportName, Integer code, EncodedPayload2 encodedPayload, long eventMillis, long uptimeMillis, HashMap autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    /**
     * An absent key, or a key mapped to null, gives an empty string; values must be Strings or the
     * cast throws.
     */
    public final String getMetadataOrEmpty(String metadata) {
        String value = (String) this.autoMetadata.get(metadata);
        return value == null ? "" : value;
    }

    /**
     * An absent key gives 0. A present value is parsed with Integer.valueOf, so "42" gives 42 and
     * a non-numeric value throws NumberFormatException.
     */
    public final int getMetadataInt(String metadata) {
        String value = (String) this.autoMetadata.get(metadata);
        if (value == null) {
            return 0;
        }
        return Integer.valueOf(value);
    }

    /**
     * Both required fields are checked before anything is returned. The metadata map is copied, so
     * edits to the builder leave this event untouched.
     */
    public final EventInternalBuilder toBuilder() {
        EventInternalBuilder event = new EventInternalBuilder();
        String str = this.transportName;
        if (str != null) {
            event.transportName = str;
            event.code = this.code;
            EncodedPayload2 enc = this.encodedPayload;
            if (enc != null) {
                event.encodedPayload = enc;
                event.eventMillis = this.eventMillis;
                event.uptimeMillis = this.uptimeMillis;
                event.autoMetadata = new HashMap((Map) this.autoMetadata);
                return event;
            }
            Failures.throwNull("Null encodedPayload");
            return null;
        }
        Failures.throwNull("Null transportName");
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (o instanceof EventInternal) {
            EventInternal event = (EventInternal) o;
            // code is compared null-safely; the other references are taken as non-null, as
            // toBuilder requires of the name and the payload.
            return this.transportName.equals(event.transportName) &&
                    (this.code == null ? event.code == null : this.code.equals(event.code)) &&
                    this.encodedPayload.equals(event.encodedPayload) &&
                    this.eventMillis == event.eventMillis &&
                    this.uptimeMillis == event.uptimeMillis &&
                    this.autoMetadata.equals(event.autoMetadata);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes each field into a running hash with the multiplier 1000003 and folds each long
        // timestamp into an int by XOR-ing its high and low halves. It uses the same fields as
        // equals, so equal events hash alike.
        int transportHash = (this.transportName.hashCode() ^ 1000003) * 1000003;
        int result = this.code == null ? 0 : this.code.hashCode();
        long eventMillis = this.eventMillis;
        long uptimeMillis = this.uptimeMillis;
        return ((((((result ^ transportHash) * 1000003) ^ this.encodedPayload.hashCode()) * 1000003 ^ ((int) (eventMillis ^ (eventMillis >>> 32)))) * 1000003 ^ ((int) (uptimeMillis ^ (uptimeMillis >>> 32)))) * 1000003) ^ this.autoMetadata.hashCode();
    }

    @Override
    public final String toString() {
        return "EventInternal{transportName=" + this.transportName + ", code=" + this.code + ", encodedPayload=" + this.encodedPayload + ", eventMillis=" + this.eventMillis + ", uptimeMillis=" + this.uptimeMillis + ", autoMetadata=" + this.autoMetadata + "}";
    }
}
