/*
 * Records the left and top pixel position of a holder's view into a and b.
 */
package unnamed;

import android.view.View;

public final class u01 {
    public int a;
    public int b;

    public void a(xv2 holder) {
        View view = holder.a;
        this.a = view.getLeft();
        this.b = view.getTop();
        view.getRight();
        view.getBottom();
    }
}
