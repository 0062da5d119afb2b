/*
 * Bundles several small, unrelated implementations in one class. The kind chosen at construction
 * changes behaviour only in getTime and toString. Static helpers remove a key from an
 * insertion-ordered persistent set held in an atomic state, and build platform typefaces from a
 * family name, a weight and a style. The instance methods cover hit testing that maps a position
 * into a child's coordinates, a rectangle outline covering the full size, a scheduler
 * configuration for three priorities, and choosing between remote and local font module versions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PlatformHelper implements HitTestSource, ValueProvider, OutlineShape, TypefaceFactory, ResultContinuation, InitializerListener, EventSink, SlotCallback, ListenerHook, StartPolicy, VersionPolicy {
	public static PlatformHelper cached;
	public static final PlatformHelper INSTANCE = new PlatformHelper(25);
	public final int kind;

	public PlatformHelper(int kind) {
		this.kind = kind;
	}

	public static final boolean isNotClassFile(final FilePath path) {
		FilePath root = ResourcePaths.ROOT;
		return !StringChecks.endsWith(path.name(), ".class", true);
	}

	// Unlinks the key from the shared ordered set, retrying until the swap succeeds
	public static final void removeKeyFromMap(final StateKey key) {
		AtomicState state = PersistentStates.state;
		AtomicState current;
		LinkedSet value;
		LinkedSet updated;
		do {
			current = PersistentStates.state;
			value = (LinkedSet) current.getValue();
			LinkedMap map = value.map;
			Links links = (Links) map.get(key);
			// An absent key leaves the set as it is; value == updated then ends the loop without a
			// compare-and-set.
			if (links == null) {
				updated = value;
			} else {
				Object previous = links.previous;
				Object next = links.next;
				TrieNode root = map.root;
				// A null key hashes as 0.
				TrieNode newRoot = root.remove(key, key != null ? key.hashCode() : 0, 0);
				if (root != newRoot) {
					if (newRoot == null) {
						map = LinkedMap.EMPTY;
					} else {
						map = new LinkedMap(newRoot, map.size - 1);
					}
				}
				Markers none = Markers.NONE;
				// The neighbours on each side are relinked around the removed key; Markers.NONE
				// stands for the missing neighbour at either end.
				if (previous != none) {
					Object entry = map.get(previous);
					entry.getClass();
					Links previousLinks = (Links) entry;
					map = map.put(previous, new Links(previousLinks.previous, next));
				}
				if (next != none) {
					Object entry = map.get(next);
					entry.getClass();
					Links nextLinks = (Links) entry;
					map = map.put(next, new Links(previous, nextLinks.next));
				}
				// Example: removing A from A, B, C gives first B and last C, while removing C
				// gives first A and last B (previous becomes last).
				Object first = previous != none ? value.first : next;
				if (next != none) {
					previous = value.last;
				}
				updated = new LinkedSet(first, previous, map);
			}
		} while (value != updated && !current.compareAndSet(value, updated));
	}

	public static Typeface createTypeface(String fontFamilyName, TextOverflow weight, int style) {
		// The plain case of style 0, normal weight and no family returns the shared default.
		// Otherwise the typeface is built from the family or the default, with the given weight,
		// and made italic only when style is 1.
		if (style == 0 && Equality.areEqual(weight, TextOverflow.NORMAL) && (fontFamilyName == null || fontFamilyName.length() == 0)) {
			return Typeface.DEFAULT;
		}

		Typeface base = fontFamilyName != null ? Typeface.create(fontFamilyName, Typeface.NORMAL) : Typeface.DEFAULT;
		return Typeface.create(base, weight.weight, style == 1);
	}

	@Override
	public void childHitTest(LayoutNode node, long position, HitResult result, boolean isTouch, boolean inLayer) {
		NodeChain nodes = node.nodes;
		Coordinator outer = (Coordinator) nodes.outerCoordinator;
		LayerScope layerScope = Coordinator.LAYER_SCOPE;
		// Converts the parent position into the child's outer coordinates, then hit tests that
		// coordinator for pointer input with the touch flag set to true.
		long local = outer.fromParentPosition(position);
		((Coordinator) nodes.outerCoordinator).hitTest(Coordinator.POINTER_INPUT_SOURCE, local, result, true, inLayer);
	}

	@Override
	public Typeface createDefault(int style, TextOverflow weight) {
		// Passes a null family, so only style 0 with normal weight returns Typeface.DEFAULT
		// directly.
		return createTypeface(null, weight, style);
	}

	@Override
	public boolean interceptsOutOfBounds(ModifierElement element) {
		return false;
	}

	@Override
	public int entityType() {
		return 8;
	}

	@Override
	public void accept(InitializerCallback callback) {
		callback.getClass();
	}

	@Override
	public ShapeOutline createOutline(long size, LayoutDirection direction, Density density) {
		// The outline always starts at the origin and covers the whole size, whatever the
		// direction and density.
		return new RectOutline(Rects.fromOffsetSize(0L, size));
	}

	@Override
	public boolean shouldHitTestChildren(LayoutNode node) {
		SemanticsConfig config = node.getSemantics();
		// Children are hit tested unless the node's semantics merge descendants; a node without
		// semantics allows it.
		return !(config != null && config.mergeDescendants);
	}

	// Scheduling configuration per priority
	@Override
	public Object get() {
		// Clock for the config: kind 23 makes getTime use System.currentTimeMillis.
		PlatformHelper clock = new PlatformHelper(23);
		HashMap map = new HashMap<>();
		Set set = Collections.EMPTY_SET;
		if (set != null) {
			ConfigValue defaultValue = new ConfigValue(30000L, 86400000L, set);
			map.put(Priority.DEFAULT, defaultValue);
			if (set != null) {
				ConfigValue highestValue = new ConfigValue(1000L, 86400000L, set);
				map.put(Priority.HIGHEST, highestValue);
				if (set != null) {
					// Only VERY_LOW carries the unmetered-network and device-idle flags; DEFAULT
					// and HIGHEST use the empty set.
					Flag[] flags = {Flag.NETWORK_UNMETERED, Flag.DEVICE_IDLE};
					Set flagSet = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(flags)));
					if (flagSet != null) {
						ConfigValue veryLowValue = new ConfigValue(86400000L, 86400000L, flagSet);
						map.put(Priority.VERY_LOW, veryLowValue);
						// Fails unless every Priority constant has an entry, so adding a priority
						// requires a new map entry here.
						if (map.keySet().size() >= Priority.values().length) {
							new HashMap<>();
							return new SchedulerConfig(clock, map);
						}
						ErrorHelper.failState("Not all priorities have been configured");
						return null;
					}
					NullChecks.raise("Null flags");
					return null;
				}
				NullChecks.raise("Null flags");
				return null;
			}
			NullChecks.raise("Null flags");
			return null;
		}
		NullChecks.raise("Null flags");
		return null;
	}

	@Override
	public Typeface createNamed(GenericFontFamily family, TextOverflow weight, int style) {
		return createTypeface(family.name, weight, style);
	}

	@Override
	public void onReset() {}

	@Override
	public void onUpdate(int position, Object payload) {}

	@Override
	public FontFetchResult fetchFontResult(Context context, String moduleId, FontProvider versions) {
		FontFetchResult ret = new FontFetchResult();
		// A non-zero remote version wins with selection 1; otherwise a non-zero local version
		// gives -1. When both versions are zero, selection keeps the new object's value.
		if ((ret.remoteVersion = versions.getRemoteVersion(context, moduleId, true)) != 0) {
			ret.selection = 1;
			return ret;
		}
		if ((ret.localVersion = versions.getLocalVersion(context, moduleId)) != 0) {
			ret.selection = -1;
		}
		return ret;
	}

	public long getTime() {
		// Kind 21 uses time since boot, which does not jump when the wall clock changes; every
		// other kind uses wall-clock time.
		switch (kind) {
			case 21:
				return SystemClock.elapsedRealtime();
			default:
				return System.currentTimeMillis();
		}
	}

	public void onRangeChanged(UpdateSource source, int start, int count) {}

	@Override
	public Object then(TaskResult result) {
		TaskMarker marker = TaskDefaults.EMPTY;
		return null;
	}

	@Override
	public String toString() {
		switch (kind) {
			case 10:
				return "RectangleShape";
			case 15:
				return "SharingStarted.Lazily";
			default:
				return super.toString();
		}
	}
}
