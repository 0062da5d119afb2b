/*
 * Schedules and runs RecyclerView item prefetching between frames. addPosition records a scroll
 * delta on a view's PrefetchRegistry and posts this Runnable at most once until the next run. run
 * takes the latest drawing time of the visible views, adds deadlineSlackNanos to get a deadline in
 * nanoseconds, and calls flushPrefetchTasks. That method gathers positions from each visible view
 * into reusable PrefetchTask entries, sorts them and fetches each through
 * prefetchPositionWithDeadline, also prefetching inside nested RecyclerViews held by bound items.
 */
package unnamed;

import android.os.Trace;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class RecyclerPrefetcher implements Runnable {
    public static final ThreadLocal threadLocalTasks = new ThreadLocal();
    public static final PortComparator taskComparator = new PortComparator(17);
    /**
     * Views scanned on each run; only those whose window visibility is 0 (View.VISIBLE) take part.
     */
    public ArrayList recyclerViews;
    /**
     * Non-zero while a run is posted; reset in run's finally block.
     */
    public long postedFrameNanos;
    public ArrayList tasks;
    public long deadlineSlackNanos;

    public final void addPosition(RecyclerView view, int xDistance, int yDistance) {
        // Posts only when no run is pending, so many calls in one frame queue one run. The dx and
        // dy are stored on every call regardless.
        if (view.g0 && postedFrameNanos == 0L) {
            postedFrameNanos = view.getNanoTime();
            view.post(this);
        }
        PrefetchRegistry helper = view.P0;
        helper.prefetchDx = xDistance;
        helper.prefetchDy = yDistance;
    }

    public static ItemHolder prefetchPositionWithDeadline(RecyclerView view, int position, long deadlineNanos) {
        // If the loop finds a holder already at this position that is not invalid, nothing is
        // fetched and null is returned.
        int cachedCount = view.S.A();
        for (int i = 0; i < cachedCount; ++i) {
            ItemHolder cached = RecyclerView.I(view.S.z(i));

            if (cached.position != position || cached.isInvalid()) {
                continue;
            }

            return null;
        }

        ItemRecycler recycler = view.P;
        ItemHolder prefetched = null;

        try {
            // tryGetViewHolder is bracketed by view.P() and view.Q(false), and the finally block
            // runs Q(false) even when fetching throws.
            view.P();
            prefetched = recycler.tryGetViewHolder(position, deadlineNanos);

            if (prefetched != null) {
                // A bound, valid holder goes back through recycleView, and any other holder is
                // added to the pool. The holder is returned either way so the caller can inspect
                // it.
                if ((prefetched.isBound()) && (!prefetched.isInvalid())) {
                    recycler.recycleView(prefetched.itemView);
                } else {
                    recycler.addViewHolderToPool(prefetched, false);
                }
            }
        } finally {
            view.Q(false);
        }

        return prefetched;
    }

    public final void flushPrefetchTasks(long deadlineNanos) {
        int taskIndex;
        int viewIndex;
        ArrayList taskList = tasks;
        ArrayList views = recyclerViews;
        int viewCount;
        int index = 0;

        // The first pass lets each visible view's registry collect positions; the second sums
        // their counts so the list is sized once before it is filled.
        for (viewCount = views.size(); index < viewCount; ++index) {
            RecyclerView view = (RecyclerView) views.get(index);
            if (view.getWindowVisibility() == 0) {
                view.P0.collectPositions(view, false);
            }
        }

        index = views.size();
        taskIndex = 0;

        for (viewIndex = 0; viewIndex < index; ++viewIndex) {
            RecyclerView view = (RecyclerView) views.get(viewIndex);
            if (view.getWindowVisibility() == 0) {
                taskIndex += view.P0.count;
            }
        }

        taskList.ensureCapacity(taskIndex);
        taskIndex = 0;

        for (viewIndex = 0; viewIndex < index; ++viewIndex) {
            RecyclerView view = (RecyclerView) views.get(viewIndex);
            if (view.getWindowVisibility() == 0) {

                PrefetchRegistry registry = view.P0;
                // Example: dx -30 and dy 10 give a velocity of 40, so positions at a distance of
                // up to 40 become immediate tasks.
                int velocity = Math.abs(registry.prefetchDx) + Math.abs(registry.prefetchDy);

                // positions stores pairs of (position, distance), so the index advances by 2 and
                // stops at count * 2.
                for (int positionIndex = 0; positionIndex < registry.count * 2; positionIndex += 2) {
                    PrefetchTask task;
                    // Existing task objects are overwritten in place; new ones are appended only
                    // when this batch is larger than any earlier one.
                    if (taskIndex >= taskList.size()) {
                        task = new PrefetchTask();
                        taskList.add(task);
                    } else {
                        task = (PrefetchTask) taskList.get(taskIndex);
                    }

                    int[] layoutPos = (int[]) registry.positions;
                    int layoutDistance = layoutPos[positionIndex + 1];
                    task.immediate = layoutDistance <= velocity;
                    task.viewVelocity = velocity;
                    task.distanceToItem = layoutDistance;
                    task.view = view;
                    task.position = layoutPos[positionIndex];
                    ++taskIndex;
                }
            }
        }

        Collections.sort(taskList, taskComparator);

        for (viewIndex = 0; viewIndex < taskList.size(); ++viewIndex) {
            PrefetchTask task = (PrefetchTask) taskList.get(viewIndex);
            RecyclerView taskView = task.view;
            // The loop ends at the first task with a null view. Each processed task is cleared at
            // the end of the loop, view included, so entries left over from an earlier, larger
            // batch carry null.
            if (taskView == null) {
                return;
            }

            long deadline;
            if (task.immediate) {
                deadline = Long.MAX_VALUE;
            } else {
                deadline = deadlineNanos;
            }

            ItemHolder holder = prefetchPositionWithDeadline(taskView, task.position, deadline);
            // Nested prefetch happens only when the holder came back bound and valid, and its
            // nested view reference still yields a view.
            if (holder != null && holder.nestedRecyclerView != null && holder.isBound() && !holder.isInvalid()) {
                RecyclerView nested = (RecyclerView) holder.nestedRecyclerView.get();
                if (nested != null) {
                    // When nested.p0 holds and nested.S.A() is non-zero, the nested view's
                    // animations are ended and its views, scrap and cached views are recycled
                    // before positions are collected.
                    if (nested.p0 && nested.S.A() != 0) {
                        ItemRecycler nestedRecycler = nested.P;
                        ItemAnimations animations = nested.y0;
                        if (animations != null) {
                            animations.endAnimations();
                        }

                        ItemLayout layout = nested.c0;
                        if (layout != null) {
                            layout.removeAndRecycleAllViews(nestedRecycler);
                            nested.c0.removeAndRecycleScrap(nestedRecycler);
                        }

                        nestedRecycler.scrapList.clear();
                        nestedRecycler.recycleCachedViews();
                    }

                    PrefetchRegistry nestedRegistry = nested.P0;
                    nestedRegistry.collectPositions(nested, true);
                    if (nestedRegistry.count != 0) {
                        try {
                            int traceStatus = TraceHelper.marker;
                            Trace.beginSection("RV Nested Prefetch");
                            LayoutStateInfo state = nested.Q0;
                            ItemAdapter adapter = nested.b0;
                            // The layout state is set to step 1, with the adapter's current item
                            // count and the pre-layout and animation flags off. Nested positions
                            // always use the frame deadline, even when the outer task was
                            // immediate.
                            state.layoutStep = 1;
                            state.itemCount = adapter.getItemCount();
                            state.inPreLayout = false;
                            state.runSimpleAnimations = false;
                            state.runPredictiveAnimations = false;

                            for (taskIndex = 0; taskIndex < nestedRegistry.count * 2; taskIndex += 2) {
                                prefetchPositionWithDeadline(nested, ((int[]) nestedRegistry.positions)[taskIndex], deadlineNanos);
                            }
                        } finally {
                            final int traceStatus = TraceHelper.marker;
                            Trace.endSection();
                        }
                    }
                }
            }

            // Cleared so the entry holds no view reference until it is reused.
            task.immediate = false;
            task.viewVelocity = 0;
            task.distanceToItem = 0;
            task.view = null;
            task.position = 0;
        }
    }

    @Override
    public final void run() {
        try {
            int traceStatus = TraceHelper.marker;
            Trace.beginSection("RV Prefetch");
            ArrayList views = recyclerViews;
            if (!views.isEmpty()) {
                // Drawing times are in milliseconds. Example: visible views at 1000 and 1016 give
                // 1016, which becomes 1,016,000,000 ns plus deadlineSlackNanos. If no view is
                // visible, or all report 0, nothing is prefetched.
                long maxTimestamp = 0L;
                int i = 0;

                int count;
                for (count = views.size(); i < count; ++i) {
                    View rv = (RecyclerView) views.get(i);
                    if (rv.getWindowVisibility() == 0) {
                        maxTimestamp = Math.max(rv.getDrawingTime(), maxTimestamp);
                    }
                }

                if (maxTimestamp != 0L) {
                    flushPrefetchTasks(TimeUnit.MILLISECONDS.toNanos(maxTimestamp) + deadlineSlackNanos);
                }

            }
        } finally {
            // Cleared in finally so that a later addPosition can post again even if prefetching
            // threw.
            postedFrameNanos = 0L;
            int traceStatus = TraceHelper.marker;
            Trace.endSection();
        }
    }
}
