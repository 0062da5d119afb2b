/*
 * Base for filters built on a ConstraintTracker: subclasses supply a limit and decide which items
 * and WorkSpec entries match.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class WorkSpecFilter {

     public final ConstraintTracker tracker;

     public WorkSpecFilter(ConstraintTracker config)
     {
          // A null tracker is rejected at once with NullPointerException.
          if(config == null) {
               throw new NullPointerException();
          } else {
               this.tracker = config;
               return;
          }
     }

     public abstract int getLimit();

    public abstract boolean matchesItem(Object obj);

    public abstract boolean matchesWorkSpec(WorkSpec wrk);
}
