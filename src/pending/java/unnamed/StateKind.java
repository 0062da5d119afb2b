package unnamed;

/**
 * Wraps an int; the four constants VALUE_0 to VALUE_3 hold 0 to 3, and the public constructor
 * accepts any other value too.
 */
public final class StateKind {
	public static final StateKind VALUE_0 = new StateKind(0);
	public static final StateKind VALUE_1 = new StateKind(1);
	public static final StateKind VALUE_2 = new StateKind(2);
	public static final StateKind VALUE_3 = new StateKind(3);
	public final int value;

	public StateKind(int i) {
		this.value = i;
	}

}
