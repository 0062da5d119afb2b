/*
 * Holds the resumable state of a suspended TicketRepository.cacheTickets call. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls cacheTickets again,
 * passing this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.android.system.nexus_isp.data.local.db.dao.WorkCacheDao;

import java.util.List;

public final class CacheContinuation extends ContinuationImpl {
    public final TicketRepository repository;
    public Object result;
    public int label;

    public List items;
    public WorkCacheDao dao;
    public String name;

    public CacheContinuation(TicketRepository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before re-entering so that cacheTickets can read it from this
        // object.
        this.result = result;
        // Marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository.cacheTickets(null, null, this);
    }
}
