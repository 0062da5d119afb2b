package unnamed;

import android.view.ViewGroup;

/**
 * Mutable holder pairing exit and enter ViewGroups with flags and counts.
 */
public final class ViewSwapState {
	public ViewGroup exitContainer;
	public ViewGroup enterContainer;
	public boolean hasExit;
	public boolean hasEnter;
	public int exitCount;
	public int enterCount;
}
