/*
 * Packs thirty unrelated one-argument operations into one function class, and each shared constant
 * picks a branch of invoke through caseIndex. The branches format a map entry, unwrap a Context,
 * walk from a holder to its parent, trigger invalidation or remeasuring on layout objects, set a
 * text key, or build value wrappers. Several branches ignore their argument and return the shared
 * unit value, and a few pairs run identical code. The instances keep no mutable state of their
 * own; case 11 writes into a static snapshot object.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;

public final class SwitchFunction extends co1 implements sa1 {
	/**
	 * Index into invoke's switch: 0 to 28 have their own branches, and everything else, including
	 * 29, runs the default.
	 */
	public final int caseIndex;
	public static final SwitchFunction formatEntry = new SwitchFunction(1, 0);
	public static final SwitchFunction unwrapContext = new SwitchFunction(1, 1);
	public static final SwitchFunction findTabHolder = new SwitchFunction(1, 2);
	public static final SwitchFunction findTabOwner = new SwitchFunction(1, 3);
	public static final SwitchFunction getTabIndex = new SwitchFunction(1, 4);
	public static final SwitchFunction getTabState = new SwitchFunction(1, 5);
	public static final SwitchFunction unwrapTab = new SwitchFunction(1, 6);
	public static final SwitchFunction getTabOwnerTag = new SwitchFunction(1, 7);
	public static final SwitchFunction makeSpacingDp = new SwitchFunction(1, 8);
	public static final SwitchFunction makeSizeDp = new SwitchFunction(1, 9);
	public static final SwitchFunction invalidateView = new SwitchFunction(1, 10);
	public static final SwitchFunction requestMeasure = new SwitchFunction(1, 11);
	public static final SwitchFunction markDirtyNode = new SwitchFunction(1, 12);
	public static final SwitchFunction noOpFrame = new SwitchFunction(1, 13);
	public static final SwitchFunction hideOnEnd = new SwitchFunction(1, 14);
	public static final SwitchFunction hideOnStart = new SwitchFunction(1, 15);
	public static final SwitchFunction dismissOnEnd = new SwitchFunction(1, 16);
	public static final SwitchFunction dismissOnStart = new SwitchFunction(1, 17);
	public static final SwitchFunction detachOnEnd = new SwitchFunction(1, 18);
	public static final SwitchFunction detachOnStart = new SwitchFunction(1, 19);
	public static final SwitchFunction cancelAnimation = new SwitchFunction(1, 20);
	public static final SwitchFunction noOpBoolean = new SwitchFunction(1, 21);
	public static final SwitchFunction noOpNode = new SwitchFunction(1, 22);
	public static final SwitchFunction detachWindow = new SwitchFunction(1, 23);
	public static final SwitchFunction contextBase = new SwitchFunction(1, 24);
	public static final SwitchFunction resetVisual = new SwitchFunction(1, 25);
	public static final SwitchFunction applyTextStyle = new SwitchFunction(1, 26);
	public static final SwitchFunction noOpFloat = new SwitchFunction(1, 27);
	public static final SwitchFunction wrapFloatState = new SwitchFunction(1, 28);
	public static final SwitchFunction noOpLayout = new SwitchFunction(1, 29);

	/**
	 * arity goes to the superclass; every shared constant passes 1.
	 */
	public SwitchFunction(int arity, int index) {
		super(arity);
		this.caseIndex = index;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Object invoke(Object arg) {
		// py3.a is returned by every branch that has no result of its own.
		py3 unit = py3.a;
		switch (this.caseIndex) {
			case 0: {
				// The result is two spaces, the key's a field, " = " and the value. A byte array
				// is written out element by element, so {1, -2} becomes "[1, -2]"; any other
				// value, null included, goes through String.valueOf.
				ep2 key = (ep2) ((Map.Entry<?, ?>) arg).getKey();
				Object value = ((Map.Entry<?, ?>) arg).getValue();
				String text = null;
				if (value instanceof byte[]) {
					byte[] bytes = (byte[]) value;
					StringBuilder builder = new StringBuilder();
					builder.append("[");
					int count = 0;
					for (byte b : bytes) {
						// count starts at 0 and is incremented before the test, so the separator
						// goes before every element except the first; an empty array gives "[]".
						if (++count > 1) {
							builder.append(", ");
						}
						builder.append(String.valueOf(b));
					}
					builder.append("]");
					text = builder.toString();
				}
				if (text == null) {
					text = String.valueOf(((Map.Entry<?, ?>) arg).getValue());
				}
				return "  " + key.a + " = " + text;
			}
			case 1: {
				Context context = (Context) arg;
				// Only a ContextWrapper has a base context; any other Context, or null, yields
				// null.
				if (context instanceof ContextWrapper) {
					return ((ContextWrapper) context).getBaseContext();
				}
				return null;
			}
			case 2: {
				z62 holder = (z62) arg;
				b72 parent = holder.P;
				if (parent == null) {
					return null;
				}
				// The parent is returned only when its Y is the very same object as the holder's T
				// (a reference comparison); otherwise the result is null.
				if (parent.Y != holder.T) {
					return null;
				}
				return parent;
			}
			// Runs exactly the same lookup as case 2.
			case 3: {
				z62 holder = (z62) arg;
				b72 parent = holder.P;
				if (parent == null) {
					return null;
				}
				if (parent.Y != holder.T) {
					return null;
				}
				return parent;
			}
			case 4: {
				z62 holder = (z62) arg;
				return holder.T;
			}
			case 5: {
				z62 holder = (z62) arg;
				return holder.P;
			}
			case 6: {
				z62 holder = (z62) arg;
				// Only a b72 holder is resolved, through h with its own Y and itself as arguments;
				// any other holder gives null.
				if (holder instanceof b72) {
					b72 graph = (b72) holder;
					return graph.h(graph.Y, graph, false, null);
				}
				return null;
			}
			case 7:
				return ((n62) arg).T;
			case 8: {
				pd scope = (pd) arg;
				// Cases 8 and 9 ignore scope and build the same spec, differing only in whether it
				// goes to yy0.a or yy0.b.
				return yy0.a(kz1.f0(700, 0, null, 6), 2);
			}
			case 9: {
				pd scope = (pd) arg;
				return yy0.b(kz1.f0(700, 0, null, 6), 2);
			}
			case 10: {
				r92 coordinator = (r92) arg;
				ci2 layer = coordinator.r0;
				// The layer may be absent, and then there is nothing to invalidate.
				if (layer != null) {
					layer.invalidate();
				}
				return unit;
			}
			case 11: {
				r92 coordinator = (r92) arg;
				if (coordinator.r()) {
					go1 current = coordinator.n0;
					// Without a current value, l1(true) still runs, but no comparison or follow-up
					// is done.
					if (current == null) {
						coordinator.l1(true);
						return unit;
					}
					// Copies the five fields of current into the shared t0 object, then calls
					// l1(true) and compares the copy with current; the follow-up runs only if some
					// field differs afterwards.
					go1 previous = r92.t0;
					previous.getClass();
					previous.a = current.a;
					previous.b = current.b;
					previous.c = current.c;
					previous.d = current.d;
					previous.e = current.e;
					coordinator.l1(true);
					if (previous.a != current.a || previous.b != current.b || previous.c != current.c || previous.d != current.d || !gv3.a(previous.e, current.e)) {
						wo1 node = coordinator.Z;
						ep1 delegate = node.l0;
						// The delegate work runs only when n is positive, and S(false) comes
						// before v0 when m or l is set.
						if (delegate.n > 0) {
							if (delegate.m || delegate.l) {
								node.S(false);
							}
							delegate.r.v0();
						}

						// With an owner attached, the node is handed to the owner's collection, t0
						// is set and B(null) is called; a node without an owner skips this.
						di2 owner = node.W;
						if (owner != null) {
							w7 view = (w7) owner;
							((u52) view.y0.e.P).b(node);
							node.t0 = true;
							view.B(null);
						}
					}
				}
				return unit;
			}
			case 12: {
				bd2 element = (bd2) arg;
				if (element.r()) {
					element.c.e0();
					return unit;
				}
				return unit;
			}
			case 13: {
				f83 receiver = (f83) arg;
				return unit;
			}
			case 14: {
				// Cases 14 to 20 act only when E() holds on the node and otherwise do nothing; 14
				// and 15 both call S(false), and 16 and 17 both call Q(false).
				wo1 node = (wo1) arg;
				if (node.E()) {
					node.S(false);
					return unit;
				}
				return unit;
			}
			case 15: {
				wo1 node = (wo1) arg;
				if (node.E()) {
					node.S(false);
					return unit;
				}
				return unit;
			}
			case 16: {
				wo1 node = (wo1) arg;
				if (node.E()) {
					node.Q(false);
					return unit;
				}
				return unit;
			}
			case 17: {
				wo1 node = (wo1) arg;
				if (node.E()) {
					node.Q(false);
					return unit;
				}
				return unit;
			}
			case 18: {
				wo1 node = (wo1) arg;
				if (node.E()) {
					// Passes false and 7 to the static R; case 19 does the same through T.
					wo1.R(node, false, 7);
					return unit;
				}
				return unit;
			}
			case 19: {
				wo1 node = (wo1) arg;
				if (node.E()) {
					wo1.T(node, false, 7);
					return unit;
				}
				return unit;
			}
			case 20: {
				wo1 node = (wo1) arg;
				if (node.E()) {
					node.C();
					return unit;
				}
				return unit;
			}
			// Unboxing makes a non-Boolean argument throw ClassCastException and a null throw
			// NullPointerException; otherwise the value is dropped.
			case 21:
				((Boolean) arg).booleanValue();
				return unit;
			case 22: {
				zz2 value = (zz2) arg;
				return unit;
			}
			case 23: {
				po2 view = (po2) arg;
				// n() runs only while the view is attached to a window.
				if (view.isAttachedToWindow()) {
					view.n();
				}
				return unit;
			}
			case 24: {
				Context context = (Context) arg;
				// Ignores the context and returns the same ux0.c value every time.
				return ux0.c;
			}
			case 25: {
				f83 receiver = (f83) arg;
				return unit;
			}
			case 26: {
				f83 receiver = (f83) arg;
				pr2 value = pr2.c;
				r83 key = o83.c;
				// Stores pr2.c under the key o83.c on the receiver.
				receiver.c(key, value);
				return unit;
			}
			case 27: {
				yo1 scope = (yo1) arg;
				hi context = scope.c.P;
				// Saves the context state before h and n change it; the finally block restores it
				// through cw.s even if scope.a() throws.
				long savedState = context.y();
				context.s().h();
				try {
					((hi) ((y13) context.P).P).s().n(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
					scope.a();
				} finally {
					cw.s(context, savedState);
				}
				return unit;
			}
			case 28: {
				Number number = (Number) arg;
				// Converts the number to a Float and wraps it in a bd, then in an xs2; any Number
				// subclass is accepted because only floatValue is read.
				return new xs2(new bd(Float.valueOf(number.floatValue()), t04.a, null, 12));
			}
			// Handles index 29 and any other unmatched index: it casts the argument to lm2 and
			// returns unit.
			default: {
				lm2 value = (lm2) arg;
				return unit;
			}
		}
	}
}
