/*
 * Record linking a key and value to an owner. It holds a mutable index and a callback handle,
 * which stays null until set after construction.
 */
package unnamed;

public final class Registration {
    public final RegistrationOwner owner;
    public final Object key;
    public final Object value;
    public int index;
    public CallbackHandle callback;

    public Registration(RegistrationOwner owner, int index, Object key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
