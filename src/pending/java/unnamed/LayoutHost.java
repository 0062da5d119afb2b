/*
 * Layout-node contract: lock check, state refresh, owner, child holder and root access, layout
 * requests, listeners and detach.
 */
package unnamed;

public interface LayoutHost extends nz1 {

	public boolean isLocked();

	public void refreshState();
	
	public xo1 getOwner();

	public jj1 getChildHolder();

	public LayoutHost getRoot();

	public void requestLayout();

	public void addListener(w5 listener);

	public void detach();
}
