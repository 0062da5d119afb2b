/*
 * Mutable pair of a string id and a StateEnum with value semantics: two instances are equal when
 * their ids match under kl1.w and their states are the same constant.
 */
package unnamed;

public final class IdAndState {
    public String id;
    public StateEnum state;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IdAndState)) {
            return false;
        }

        IdAndState that = (IdAndState) other;
        if (!kl1.w(this.id, that.id)) {
            return false;
        }

        return this.state == that.state;
    }

    @Override
    public final int hashCode() {
        // Computed as id hash × 31 plus state hash; a null id or state makes this throw
        // NullPointerException.
        return this.state.hashCode() + this.id.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + this.id + ", state=" + this.state + ")";
    }
}
