/*
 * Immutable value holding four network flags, compared and hashed field by field.
 */
package unnamed;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also makes equals return false for null.
        if (!(other instanceof NetworkState)) return false;

        NetworkState that = (NetworkState) other;
        return this.isConnected == that.isConnected &&
               this.isValidated == that.isValidated &&
               this.isMetered == that.isMetered &&
               this.isNotRoaming == that.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // The flags are combined in base 31. For example, connected and validated only gives
        // ((1*31+1)*31+0)*31+0 = 30752.
        int result = this.isConnected ? 1 : 0;
        result = 31 * result + (this.isValidated ? 1 : 0);
        result = 31 * result + (this.isMetered ? 1 : 0);
        return 31 * result + (this.isNotRoaming ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ')';
    }
}
