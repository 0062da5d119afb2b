/*
 * Holds a repeat interval and a flex interval in milliseconds as a value with equality, hashing
 * and a text form.
 */
package unnamed;

public final class PeriodicityInfo {
    public final long repeatIntervalMillis;
    public final long flexIntervalMillis;

    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class check uses getClass rather than instanceof; since the class is final this
        // still matches only PeriodicityInfo, and null gives false.
        return other != null
            && PeriodicityInfo.class.equals(other.getClass())
            && ((PeriodicityInfo) other).repeatIntervalMillis == this.repeatIntervalMillis
            && ((PeriodicityInfo) other).flexIntervalMillis == this.flexIntervalMillis;
    }

    @Override
    public final int hashCode() {
        // Example: repeat 900000 and flex 300000. Long.hashCode of a value below 2^31 is the value
        // itself, so the hash is 900000*31+300000 = 28200000.
        return ((Long.hashCode(this.repeatIntervalMillis) * 31)
            + Long.hashCode(this.flexIntervalMillis));
    }

    @Override
    public final String toString() {
        return "PeriodicityInfo{"
            + "repeatIntervalMillis=" + this.repeatIntervalMillis
            + ", flexIntervalMillis=" + this.flexIntervalMillis
            + '}';
    }
}
