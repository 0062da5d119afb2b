/*
 * Layout parameters for children of a CoordinatorLayout, carrying anchor id and view, anchor
 * gravity, keyline, inset edge and its flags, dodge flags, before and after interaction blocking,
 * and an attached behavior. Every constructor resets these fields to their defaults, so the
 * copying constructors keep only what the base class copies. The XML constructor reads the styled
 * attributes, resolves a behavior class name, builds the behavior by reflection using cached
 * constructors and attaches it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public int anchorGravity;
    public View anchorView;
    public View dodgeView;
    public int keyline;
    public int insetEdge;
    public int insetEdgeFlags;
    public boolean behaviorResolved;
    public int anchorId;
    public LayoutBehavior behavior;
    public boolean interactionBlockedBefore;
    public boolean interactionBlockedAfter;
    public int topInset;
    public int leftInset;
    public int dodgeFlags;
    public final Rect insetsRect;

    public CoordinatorLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.behaviorResolved = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.insetEdge = -1;
        // An anchorId of -1 equals View.NO_ID, so no anchor is set.
        this.anchorId = -1;
        this.insetEdgeFlags = 0;
        this.dodgeFlags = 0;
        this.insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(CoordinatorLayoutParams coordinatorLayoutParams0) {
        super(coordinatorLayoutParams0);
        this.behaviorResolved = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.insetEdgeFlags = 0;
        this.dodgeFlags = 0;
        this.insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams viewGroup$MarginLayoutParams0) {
        super(viewGroup$MarginLayoutParams0);
        this.behaviorResolved = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.insetEdgeFlags = 0;
        this.dodgeFlags = 0;
        this.insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(ViewGroup.LayoutParams viewGroup$LayoutParams0) {
        super(viewGroup$LayoutParams0);
        this.behaviorResolved = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.insetEdgeFlags = 0;
        this.dodgeFlags = 0;
        this.insetsRect = new Rect();
    }

    public CoordinatorLayoutParams(Context context0, AttributeSet attributeSet0) {
        super(context0, attributeSet0);
        this.behaviorResolved = false;
        this.keyline = 0;
        this.anchorGravity = 0;
        this.insetEdge = -1;
        this.anchorId = -1;
        this.insetEdgeFlags = 0;
        this.dodgeFlags = 0;
        this.insetsRect = new Rect();
        TypedArray typedArray0 = context0.obtainStyledAttributes(attributeSet0, LayoutStyleables.coordinatorLayoutParams);
        this.keyline = typedArray0.getInteger(0, 0);
        this.anchorId = typedArray0.getResourceId(1, -1);
        this.anchorGravity = typedArray0.getInteger(2, 0);
        this.insetEdge = typedArray0.getInteger(6, -1);
        this.insetEdgeFlags = typedArray0.getInt(5, 0);
        this.dodgeFlags = typedArray0.getInt(4, 0);
        // behaviorResolved records only that the attribute exists; it is true even when the string
        // is empty and no behavior gets built.
        boolean z = typedArray0.hasValue(3);
        this.behaviorResolved = z;
        if(z) {
            LayoutBehavior object0;
            String s = typedArray0.getString(3);
            String s1 = CoordinatorLayout.k0;
            if(TextUtils.isEmpty(s)) {
                object0 = null;
            }
            else {
                // Relative class names resolve against the app package or the default behavior package
                if(s.startsWith(".")) {
                    // For example, .Sheet in package pkg.app becomes pkg.app.Sheet. A bare Sheet
                    // gains the default prefix from k0 only when that is non-empty. A name like
                    // a.b.Sheet is used unchanged.
                    s = context0.getPackageName() + s;
                }
                else if(s.indexOf(46) < 0) {
                    String s2 = CoordinatorLayout.k0;
                    if(!TextUtils.isEmpty(s2)) {
                        s = s2 + '.' + s;
                    }
                }
                try {
                    // Constructors are cached by full class name in a map held by
                    // CoordinatorLayout.m0 and created on first use, so each class is looked up by
                    // reflection once per map.
                    Map map0 = (Map)CoordinatorLayout.m0.get();
                    if(map0 == null) {
                        map0 = new HashMap();
                        CoordinatorLayout.m0.set(map0);
                    }
                    Constructor constructor0 = (Constructor)map0.get(s);
                    if(constructor0 == null) {
                        // The class is loaded without running static initializers, and the
                        // constructor with parameter types l0 is looked up. The instance is then
                        // created with a context and attributes, so those types must match.
                        constructor0 = Class.forName(s, false, context0.getClassLoader()).getConstructor(CoordinatorLayout.l0);
                        constructor0.setAccessible(true);
                        map0.put(s, constructor0);
                    }
                    object0 = (LayoutBehavior)constructor0.newInstance(context0, attributeSet0);
                }
                catch(Exception exception0) {
                    // Any failure goes through Failures.raise with the resolved name, including a
                    // missing class, no matching constructor, a throwing constructor or a result
                    // that is not a LayoutBehavior.
                    Failures.raise("Could not inflate Behavior subclass " + s, exception0);
                    throw null;
                }
            }
            this.behavior = object0;
        }
        // Attributes are recycled before the behavior is notified; onAttached runs only for a
        // behavior built from XML in this constructor.
        typedArray0.recycle();
        LayoutBehavior behavior0 = this.behavior;
        if(behavior0 != null) {
            behavior0.onAttached(this);
        }
    }

    /**
     * Type 0 returns the before flag, 1 returns the after flag, and any other value returns false.
     */
    public final boolean isInteractionBlocked(int type) {
        if(type == 0) {
            return this.interactionBlockedBefore;
        }
        return type == 1 ? this.interactionBlockedAfter : false;
    }
}
