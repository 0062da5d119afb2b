/*
 * Drives sheet dragging for either a BottomSheetBehavior or a SideSheetBehavior, reached by
 * casting the one behavior field, so the variant passed in must match the behavior's real type or
 * the casting callbacks throw ClassCastException. tryCaptureView decides whether a touched view
 * may be dragged, the clamp methods bound each proposed position, and onViewPositionChanged reacts
 * to every move. onViewReleased picks a numeric target state and hands it back to the behavior.
 * Behavior fields are read fresh on every call, so each result follows the behavior's current
 * values.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

/** Drag callback shared by bottom sheets (variant 0) and side sheets (any other variant). */
public final class SheetDragCallback extends DragCallback {
    /**
     * 0 selects the bottom-sheet branch everywhere; getViewHorizontalDragRange alone tests for 1
     * explicitly, so there any value other than 1, including 0, uses the superclass.
     */
    public final int variant;

    /**
     * Held as the common LayoutBehavior type and cast on each call to the concrete sheet class for
     * the chosen branch.
     */
    public final LayoutBehavior behavior;

    public SheetDragCallback(LayoutBehavior behavior, int variant) {
        this.variant = variant;
        this.behavior = behavior;
    }

    @Override
    public final void onStateChanged(int state) {
        int variant = this.variant;
        LayoutBehavior behavior = this.behavior;
        // Only state 1 can lead to a call back into the behavior, and only when the boolean field
        // tested for that sheet type is true; every other state is ignored.
        switch (variant) {
            case 0:
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                    if (bottomSheetBehavior.K) {
                        bottomSheetBehavior.C(1);
                        break;
                    }
                }
                break;
            default:
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                    if (sideSheetBehavior.g) {
                        sideSheetBehavior.r(1);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int newLeft, int newTop) {
        int variant = this.variant;
        LayoutBehavior behavior = this.behavior;
        switch (variant) {
            // The bottom sheet is given only the new top; horizontal movement is not passed on.
            case 0:
                ((BottomSheetBehavior) behavior).u(newTop);
                break;
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                // The sibling view is held through a Reference; when it is gone or has no margin
                // params, the margin adjustment is skipped.
                Reference siblingReference = sideSheetBehavior.q;
                View sibling = siblingReference != null ? (View) siblingReference.get() : null;
                if (sibling != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) sibling.getLayoutParams();
                    if (marginLayoutParams != null) {
                        CursorColumns cursorColumns = sideSheetBehavior.a;
                        int left = view.getLeft();
                        int right = view.getRight();
                        // The margin follows the sheet edge only while its left is at or before
                        // config.m. On side 0 the sibling's left margin becomes the sheet's right
                        // edge; otherwise the right margin becomes m minus left, so m 1080 and
                        // left 800 give 280.
                        switch (cursorColumns.side) {
                            case 0:
                                if (left <= cursorColumns.config.m) {
                                    marginLayoutParams.leftMargin = right;
                                }
                                break;
                            default: {
                                int parentEdge = cursorColumns.config.m;
                                if (left <= parentEdge) {
                                    marginLayoutParams.rightMargin = parentEdge - left;
                                }
                                break;
                            }
                        }
                        // Setting the params back requests a new layout, so the changed margin
                        // takes effect.
                        sibling.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.u;
                if (!set.isEmpty()) {
                    CursorColumns cursorColumns2 = sideSheetBehavior.a;
                    switch (cursorColumns2.side) {
                        case 0: {
                            int childWidth = cursorColumns2.getChildWidth();
                            int parentWidth = cursorColumns2.getParentWidth();
                            break;
                        }
                        default: {
                            int parentEdge = cursorColumns2.config.m;
                            int parentWidth = cursorColumns2.getParentWidth();
                            break;
                        }
                    }
                    Iterator it = set.iterator();
                    if (it.hasNext()) {
                        throw StringFormat.castError(it);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int variant = this.variant;
        LayoutBehavior behavior = this.behavior;
        // 3 is the default target in both branches and is kept unless a test below replaces it;
        // the final value goes to the behavior in one call.
        int targetState = 3;
        switch (variant) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                // On an upward release (negative yVelocity), the bottom sheet targets 6 only when
                // field b is false and the view top lies below E; otherwise it keeps 3.
                if (!(yVelocity < 0.0f)) {
                    if (bottomSheetBehavior.I && bottomSheetBehavior.D(view, yVelocity)) {
                        if (Math.abs(xVelocity) < Math.abs(yVelocity) && yVelocity > bottomSheetBehavior.d) {
                            targetState = 5;
                        } else if (view.getTop() <= (bottomSheetBehavior.x() + bottomSheetBehavior.T) / 2) {
                            if (!bottomSheetBehavior.b && Math.abs(view.getTop() - bottomSheetBehavior.x()) >= Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                                targetState = 6;
                            }
                        } else {
                            targetState = 5;
                        }
                    } else {
                        // A release with no y velocity or a mostly sideways one settles by nearest
                        // anchor. With b set, it picks 4 when G is at least as near as D, else 3;
                        // with b false and the top at or below E, it picks 4 or 6 by the nearer of
                        // G and E, ties going to 4. For example, top 400, E 300 and G 600 give 6.
                        if (yVelocity == 0.0f || Math.abs(xVelocity) > Math.abs(yVelocity)) {
                            int top = view.getTop();
                            if (bottomSheetBehavior.b) {
                                if (Math.abs(top - bottomSheetBehavior.D) >= Math.abs(top - bottomSheetBehavior.G)) {
                                    targetState = 4;
                                }
                            } else if (top < bottomSheetBehavior.E) {
                                if (top >= Math.abs(top - bottomSheetBehavior.G)) {
                                    targetState = 6;
                                }
                            } else {
                                targetState = Math.abs(top - bottomSheetBehavior.E) >= Math.abs(top - bottomSheetBehavior.G) ? 4 : 6;
                            }
                        } else {
                            // A mostly vertical downward release targets 4, unless b is false and
                            // the top is strictly nearer E than G, which gives 6.
                            targetState = 4;
                            if (!bottomSheetBehavior.b) {
                                int top = view.getTop();
                                if (Math.abs(top - bottomSheetBehavior.E) < Math.abs(top - bottomSheetBehavior.G)) {
                                    targetState = 6;
                                }
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.b) {
                    int top = view.getTop();
                    System.currentTimeMillis();
                    if (top > bottomSheetBehavior.E) {
                        targetState = 6;
                    }
                }
                bottomSheetBehavior.E(view, targetState, true);
                break;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
                int side = sideSheetBehavior.a.side;
                boolean beyondMidpoint = false;
                boolean flungOpen;
                // On side 0 a positive xVelocity counts as the keeping direction, on the other
                // side a negative one; such a release keeps 3 with no further tests.
                switch (side) {
                    case 0:
                        flungOpen = xVelocity > 0.0f;
                        break;
                    default:
                        flungOpen = xVelocity < 0.0f;
                        break;
                }
                if (!flungOpen) {
                    CursorColumns cursorColumns = sideSheetBehavior.a;
                    boolean shouldHide;
                    switch (cursorColumns.side) {
                        case 0:
                            // Projects the tracked edge by config.k times xVelocity and compares
                            // the absolute result with 0.5, using the left edge on side 0 and the
                            // right edge otherwise.
                            shouldHide = Math.abs((cursorColumns.config.k * xVelocity) + view.getLeft()) > 0.5f;
                            break;
                        default:
                            shouldHide = Math.abs((cursorColumns.config.k * xVelocity) + view.getRight()) > 0.5f;
                            break;
                    }
                    if (shouldHide) {
                        boolean fastHorizontalFling;
                        switch (sideSheetBehavior.a.side) {
                            case 0:
                                fastHorizontalFling = Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0f;
                                break;
                            default:
                                fastHorizontalFling = Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500.0f;
                                break;
                        }
                        // A horizontal fling faster than 500, with x speed above y speed, targets
                        // 5 outright. Otherwise 5 is chosen only past the side's midpoint: the
                        // right edge below half of parentWidth minus childWidth on side 0, or the
                        // left edge beyond half of parentWidth plus config.m on the other side.
                        if (!fastHorizontalFling) {
                            CursorColumns cursorColumns2 = sideSheetBehavior.a;
                            switch (cursorColumns2.side) {
                                case 0:
                                    if (view.getRight() < (cursorColumns2.getParentWidth() - cursorColumns2.getChildWidth()) / 2) {
                                        beyondMidpoint = true;
                                    }
                                    break;
                                default: {
                                    int left = view.getLeft();
                                    int parentEdge = cursorColumns2.config.m;
                                    if (left > (cursorColumns2.getParentWidth() + parentEdge) / 2) {
                                        beyondMidpoint = true;
                                    }
                                    break;
                                }
                            }
                            if (beyondMidpoint) {
                                targetState = 5;
                            }
                        } else {
                            targetState = 5;
                        }
                    } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        int left = view.getLeft();
                        if (Math.abs(left - sideSheetBehavior.a.getParentWidth()) >= Math.abs(left - sideSheetBehavior.a.getChildWidth())) {
                            targetState = 5;
                        }
                    } else {
                        targetState = 5;
                    }
                }
                sideSheetBehavior.t(view, targetState, true);
                break;
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int variant = this.variant;
        LayoutBehavior behavior = this.behavior;
        switch (variant) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                int state = bottomSheetBehavior.L;
                // No capture while the bottom sheet's state is 1 or while a0 is set.
                if (state != 1 && !bottomSheetBehavior.a0) {
                    // In state 3, when the pointer matches Y and the tracked scrolling child can
                    // still scroll up, canScrollVertically(-1), the drag is left to that child
                    // instead of the sheet.
                    if (state == 3 && bottomSheetBehavior.Y == pointerId) {
                        Reference scrollingChildReference = bottomSheetBehavior.V;
                        View scrollingChild = scrollingChildReference != null ? (View) scrollingChildReference.get() : null;
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    System.currentTimeMillis();
                    Reference viewReference = bottomSheetBehavior.U;
                    // Capture succeeds only for the exact view held in U; a cleared reference or
                    // any other view is refused.
                    if (viewReference != null && viewReference.get() == view) {
                        return true;
                    }
                }
                return false;
            default:
                break;
        }
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) behavior;
        // A side sheet refuses capture while h_2 equals 1, and otherwise accepts only the view
        // held in p.
        if (sideSheetBehavior.h_2 != 1) {
            Reference viewReference = sideSheetBehavior.p;
            if (viewReference != null && viewReference.get() == view) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        switch (this.variant) {
            case 0:
                // The bottom sheet never moves horizontally, so the current left is returned
                // unchanged.
                return view.getLeft();
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                CursorColumns cursorColumns = sideSheetBehavior.a;
                int min;
                // The bounds depend on side: side 0 uses minus config.l to config.o, the other
                // side uses parentWidth to config.m, and both go to CoroutineUtils.clamp with the
                // proposed left.
                switch (cursorColumns.side) {
                    case 0:
                        min = -cursorColumns.config.l;
                        break;
                    default:
                        min = cursorColumns.getParentWidth();
                        break;
                }
                CursorColumns cursorColumns2 = sideSheetBehavior.a;
                int max;
                switch (cursorColumns2.side) {
                    case 0:
                        max = cursorColumns2.config.o;
                        break;
                    default:
                        max = cursorColumns2.config.m;
                        break;
                }
                return CoroutineUtils.clamp(left, min, max);
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        switch (this.variant) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                return CoroutineUtils.clamp(top, bottomSheetBehavior.x(), getViewVerticalDragRange());
            default:
                // Side sheets never move vertically.
                return view.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.variant) {
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // The horizontal range is the sum of the side sheet's l and o.
                return sideSheetBehavior.l + sideSheetBehavior.o;
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange() {
        switch (this.variant) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                return bottomSheetBehavior.I ? bottomSheetBehavior.T : bottomSheetBehavior.G;
            default:
                return super.getViewVerticalDragRange();
        }
    }
}
