/*
 * Packs many small deferred tasks into one Runnable. The constructor stores a case index plus two
 * objects, and run() switches on that index, casting payload and target to the types that case
 * expects before doing its work. Cases cover future completion, menu popups, activity recreation,
 * biometric and font callbacks, work scheduling and foreground updates, API client connection
 * results, coroutine resumption, serial and limited dispatch, and a subnet ping scan. The scan
 * starts in case 21, which hands one case-22 instance per address to a thread pool. Each of those
 * adds its HostEntry to the scan's shared devices list under the scan's lock, and case 21 then
 * releases the collector's latch. Callers must pair each index with the matching argument types,
 * or the casts in run() fail.
 */
package unnamed;

import android.app.Application;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import androidx.work.impl.model.WorkSpec;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DispatchRunnable implements Runnable {

   /**
    * Selects the branch in run() and in toString(). It is fixed at construction, so an instance
    * performs the same task each time it runs.
    */
   public final int caseIndex;
   /**
    * Not final because case 15 replaces it with each next task it pulls from the limited
    * dispatcher.
    */
   public Object payload;
   public final Object target;

   /**
    * Always case 11. The list holds pending operations, and run() removes and applies this
    * operation only while it is still listed. The controller argument is not stored.
    */
   public DispatchRunnable(EffectsController controller, ArrayList list, FragmentOperation operation) {
      this.caseIndex = 11;
      this.payload = list;
      this.target = operation;
   }

   /**
    * General form. Payload and target are kept in the order given and must match the types the
    * chosen case casts them to.
    */
   public DispatchRunnable(int n2, Object object, Object object2) {
      this.caseIndex = n2;
      this.payload = object;
      this.target = object2;
   }

   // Same arguments as above, stored in swapped order.
   public DispatchRunnable(int n2, Object object, Object object2, boolean marker) {
      this.caseIndex = n2;
      this.target = object;
      this.payload = object2;
   }

   /**
    * Case 23. The flag is not stored; only the behavior and the view to repost on are kept.
    */
   public DispatchRunnable(SwipeDismissBehavior behavior, View view, boolean flag) {
      this.caseIndex = 23;
      this.target = behavior;
      this.payload = view;
   }

   /**
    * Case 5. The code is not stored; only the message is kept, for posting to the screen's view
    * model.
    */
   public DispatchRunnable(BiometricScreen screen, int code, CharSequence message) {
      this.caseIndex = 5;
      this.target = screen;
      this.payload = message;
   }

   /**
    * Body of case 22, run on the scan's thread pool with the host string as payload and the
    * SubnetScan as target. Only reachable hosts are recorded, and an unknown host prints its stack
    * trace and records nothing.
    */
   private void pingHost() {
      try {
         InetAddress inetAddress = InetAddress.getByName((String) this.payload);

         LogConfig options = new LogConfig();
         options.threshold = 1000;
         int n2 = ((SubnetScan) this.target).timeoutMillis;
         // A negative scan timeout is rejected before any ping is sent.
         if (n2 < 0) {
            throw new IllegalArgumentException("Times cannot be less than 0");
         }
         // The ping threshold is the scan timeout but never below 1000: a timeout of 250 gives
         // 1000, and one of 3000 gives 3000.
         options.threshold = Math.max(n2, 1000);

         PingResult pingResult = PingRunner.ping(inetAddress, options);

         if (!pingResult.reachable) {
            return;
         }

         HostEntry result = new HostEntry();
         result.time = 0.0f;
         result.ip = inetAddress.getHostAddress();
         result.hostname = inetAddress.getCanonicalHostName();

         // The table entry comes from the address table read when the scan started. Hosts missing
         // from it are looked up again by case 21 after all pings finish.
         if (((HashMap) ((SubnetScan) this.target).addressTable).containsKey(inetAddress.getHostAddress())) {
            result.tableEntry = (String) ((HashMap) ((SubnetScan) this.target).addressTable).get(inetAddress.getHostAddress());
         }
         result.time = pingResult.timeTaken;
         SubnetScan scan = (SubnetScan) this.target;
         // Many pool threads add at the same time, so the devices list and the collector's results
         // are appended together under the scan's monitor.
         synchronized (scan) {
            ((ArrayList) scan.devices).add(result);
            ScanCollector collector = (ScanCollector) scan.listener;
            collector.getClass();
            ((List) collector.results).add(result);
         }

      } catch (UnknownHostException unknownHostException) {
         unknownHostException.printStackTrace();
      }
   }

   /**
    * Body of case 24. It looks up the running work's spec by the payload id and, only if that spec
    * has constraints, starts tracking them. Both the spec and the tracking job are recorded under
    * the same generational id.
    */
   private void trackWorkConstraints() {
      WorkRunner runner;
      WorkProcessor processor = ((ForegroundDispatcher) this.target).workManager.processor;
      String s2 = (String) this.payload;
      WorkSpec workSpec = null;
      // The spec is read under the processor lock. A missing runner leaves workSpec null, and
      // nothing is tracked.
      synchronized (processor.lock) {
         runner = processor.getWrapper(s2);
         if (runner != null) {
            workSpec = runner.workSpec;
         }
      }
      if (workSpec == null || !workSpec.hasConstraints()) {
         return;
      }
      // Both maps are updated inside one dispatcher lock, so readers holding that lock see both
      // entries or neither.
      synchronized (((ForegroundDispatcher) this.target).lock) {
         ((ForegroundDispatcher) this.target).trackedSpecs.put(CoreHelpers.generationalId(workSpec), workSpec);
         ForegroundDispatcher dispatcher = (ForegroundDispatcher) this.target;
         TrackingJob job = ConstraintTracking.listen(dispatcher.constraintsTracker, workSpec, ((WorkTaskExecutor) dispatcher.taskExecutor).dispatcher, dispatcher);
         ((ForegroundDispatcher) this.target).trackingJobs.put(CoreHelpers.generationalId(workSpec), job);
      }
   }

   @Override
   public final void run() {
      // Used only by case 15 to count the tasks run before it checks whether to yield.
      int iterations = 0;
      switch (this.caseIndex) {
         // Copies a finished future's outcome into resultFuture. An ExecutionException is
         // unwrapped to its cause when one exists, and any RuntimeException or Error becomes the
         // failure as is.
         case 0: {
            ResultFuture resultFuture = (ResultFuture) this.target;
            Object value;
            try {
               value = SharedHelpers.getDone((Future) this.payload);
            } catch (ExecutionException exception) {
               Throwable cause = exception.getCause();
               if (cause != null) {
                  resultFuture.setFailure(cause);
               } else {
                  resultFuture.setFailure((Throwable) exception);
               }
               break;
            } catch (RuntimeException | Error any) {
               resultFuture.setFailure((Throwable) any);
               break;
            }
            resultFuture.setResult(value);
            break;
         }
         // Opens the overflow popup. The menu's callback is notified first, and the popup is shown
         // only while the menu view is attached to a window.
         case 1: {
            OverflowPopup popup = (OverflowPopup) this.payload;
            OverflowMenuPresenter presenter = (OverflowMenuPresenter) this.target;

            MenuModel menu = presenter.menu;
            if (menu != null) {
               MenuModeCallback callback = menu.callback;

               if (callback != null) {
                  callback.onMenuModeChange(menu);
               }
            }

            View view = (View) presenter.menuView;
            if (view != null && view.getWindowToken() != null) {
               // If tryShow fails but an anchor exists, the popup is forced open at offset 0,0 and
               // still recorded as the presenter's current popup.
               if (!popup.tryShow()) {
                  if (popup.anchorView != null) {
                     popup.showPopup(0, 0, false, false);
                     presenter.overflowPopup = popup;
                  }
               } else {
                  presenter.overflowPopup = popup;
               }
            }
            // Cleared whether or not the popup was shown, which marks this posted request as
            // consumed.
            presenter.postedOpenRunnable = null;
            break;
         }
         case 2:
            ((RecreationLifecycleCallbacks) this.payload).recreatingToken = this.target;
            break;
         case 3:
            ((Application) this.payload)
                    .unregisterActivityLifecycleCallbacks((RecreationLifecycleCallbacks) this.target);
            break;
         // Calls performStopActivity by reflection. The three-argument form is used when it was
         // found; otherwise the two-argument form is the fallback.
         case 4: {
            Object object = this.target;
            Object object2 = this.payload;

            try {
               Method method = RecreationHelper.performStopActivity3Params;
               if (method != null) {
                  method.invoke(object2, new Object[]{object, false, "AppCompat recreation"});
               } else {
                  RecreationHelper.performStopActivity2Params.invoke(object2, new Object[]{object, false});
               }

            } catch (RuntimeException runtimeException) {
               // Only a plain RuntimeException whose message starts with "Unable to stop" is
               // rethrown. Other RuntimeExceptions are swallowed without logging, while any other
               // Throwable, including reflection failures, is logged.
               if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null
                       && runtimeException.getMessage().startsWith("Unable to stop"))
                  throw runtimeException;
            } catch (Throwable exception) {
               android.util.Log.e("ActivityRecreator", "Exception while invoking performStopActivity", (Throwable) exception);
            }
            break;
         }
         // Cases 5 and 6 create the view model's holder on first use, then post either the message
         // text or the authentication result to it.
         case 5:
            if (((BiometricScreen)this.target).viewModel.liveValue == null) {
               ((BiometricScreen)this.target).viewModel.liveValue = new ValueHolder();
            }
            ((BiometricScreen)this.target).viewModel.liveValue.postText((CharSequence) this.payload);
            break;
         case 6:
            if (((BiometricScreen)this.target).viewModel.liveValue == null) {
               ((BiometricScreen)this.target).viewModel.liveValue = new ValueHolder();
            }
            ((BiometricScreen)this.target).viewModel.liveValue.postResult((AuthResult)this.payload);
            break;
         // The typeface is delivered only when the wrapper has a listener.
         case 7: {
            FontCallbackWrapper wrapper = (FontCallbackWrapper) this.payload;
            Typeface typeface = (Typeface) this.target;
            FontListener listener = (FontListener) wrapper.listener;
            if (listener != null) {
               listener.onFontRetrieved(typeface);
            }
            break;
         }
         // Forwards the input future's outcome to the completer. A value completes it, a
         // cancellation cancels the chained future without interrupting it, and an execution
         // failure completes it with the cause. The finally clears the input reference in every
         // path.
         case 8:
            try {
               CompleterFuture chained = (ChainedFuture) this.target;
               Object future = SharedHelpers.getUninterruptibly((PendingFuture) this.payload);
               ResultCompleter completer = chained.completer;
               if (completer != null) {
                  completer.complete(future);
               }
            } catch (CancellationException exception) {
               ((ChainedFuture) this.target).cancel(false);
            } catch (ExecutionException exception) {
               CompleterFuture chained = (ChainedFuture) this.target;
               Throwable cause = exception.getCause();
               ResultCompleter completer = chained.completer;
               if (completer != null) {
                  completer.completeExceptionally(cause);
               }
            } finally {
               ((ChainedFuture) this.target).inputFuture = null;
            }
            break;
         case 9: {
            DeferredProvider provider = (DeferredProvider) this.payload;
            ValueProvider valueProvider = (ValueProvider) this.target;
            // The sentinel means nothing has been provided yet, so a second call ends in
            // illegalState. The handler is taken and cleared under the provider's lock, then
            // checked for null.
            if (provider.delegate == ProviderSentinels.NOT_PROVIDED) {
               HandlerDefaults handler;
               synchronized (provider) {
                  handler = provider.handler;
                  provider.handler = null;
                  provider.delegate = valueProvider;
               }
               handler.getClass();
            } else {
               Failures.illegalState("provide() can be called only once.");
            }
            break;
         }
         // While values is still null, the provider is queued for later. Once values exists, the
         // provider's value is fetched and added at once. Both paths run under the set's lock.
         case 10: {
            LazyValueSet set = (LazyValueSet) this.payload;
            ValueProvider valueProvider = (ValueProvider) this.target;
            synchronized (set) {
               if (set.values == null) {
                  set.pendingProviders.add(valueProvider);
               } else {
                  set.values.add(valueProvider.get());
               }
            }
            break;
         }
         case 11: {
            ArrayList arrayList = (ArrayList)this.payload;
            FragmentOperation operation = (FragmentOperation) this.target;
            // If the operation is no longer in the list nothing happens, so its final state is
            // applied at most once per list entry.
            if (arrayList.contains(operation)) {
               arrayList.remove(operation);
               StateApplier.apply(operation.fragment.view, operation.finalState);
            }
            break;
         }
         // Logs the work id, then hands the spec straight to the immediate scheduler.
         case 12: {
            LogConfig logger = LogConfig.get();
            String tag = DelayedScheduleTracker.TAG;
            WorkSpec workSpec = (WorkSpec)this.payload;
            logger.debug(tag, "Scheduling work " + workSpec.id);
            ((DelayedScheduleTracker)this.target).immediateScheduler.schedule(workSpec);
            break;
         }
         // Resumes the payload call without dispatching, using the target as its result. Case 19
         // does the same with the two roles swapped.
         case 13:
            ((SuspendedCall)this.payload).resumeUndispatched((PendingResult)this.target);
            break;
         // Ends the job with needsReschedule set to false, so the system does not retry it.
         case 14: {
            JobService service = (JobInfoSchedulerService)this.payload;
            JobParameters parameters = (JobParameters)this.target;
            int ignored = JobInfoSchedulerService.c;
            service.jobFinished(parameters, false);
            break;
         }
         // Runs the payload, then keeps pulling tasks from the limited dispatcher on this thread,
         // and returns when none are left. From the 16th task onward, each pass asks whether the
         // underlying dispatcher needs dispatching; if it does, this runnable re-dispatches itself
         // instead of running more.
         case 15: {
            LimitedTaskDispatcher limitedDispatcher = (LimitedTaskDispatcher)this.target;
            TaskDispatcher dispatcher = limitedDispatcher.dispatcher;
            do {
               try {
                  ((Runnable) this.payload).run();
               } catch (Throwable throwable) {
                  // A failing task is reported to the exception handler and does not stop the
                  // loop.
                  ExceptionHandling.handle(EmptyContext.INSTANCE, throwable);
               }
               Runnable runnable = limitedDispatcher.nextTask();
               if (runnable == null) {
                  return;
               }
               this.payload = runnable;
            } while (++iterations < 16 || !dispatcher.isDispatchNeeded());
            dispatcher.dispatch(limitedDispatcher, this);
            break;
         }
         // Resumes the call with the future's value. On failure the cause is used when present: a
         // CancellationException cancels the call, and anything else resumes it with a
         // FailureResult.
         case 16: {
            SuspendedCall call = (SuspendedCall)this.payload;
            try {
               call.resumeWith(((PendingFuture)this.target).get());
            } catch (Throwable exception) {
               Throwable throwable = exception.getCause();
               if (throwable == null) {
                  throwable = exception;
               }
               if (exception instanceof CancellationException) {
                  call.cancel((Throwable)throwable);
               } else {
                  FailureResult failure = new FailureResult((Throwable)throwable);
                  call.resumeWith((Object)failure);
               }
            }
            break;
         }
         // Pings one host request.times times, delayMillis apart, and appends each reply or loss
         // to the session's output text. It then publishes a PingStats and releases the latch.
         // Every exit path, including a bad host, counts the latch down exactly once.
         case 17: {
            PingSession session = (PingSession)this.payload;
            ValueRef errorRef = (ValueRef)session.errorRef;
            CountDownLatch countDownLatch = (CountDownLatch)session.latch;
            PingRequest request = (PingRequest)this.target;
            try {
               // The address is resolved from the host name only when it is not already set. A
               // lookup failure stores its message as the session error.
               if ((InetAddress) request.address == null) {
                  String host = (String) request.host;
                  if (host != null) {
                     request.address = InetAddress.getByName(host);
                  }
               }
            } catch (UnknownHostException uhe) {
               errorRef.value = uhe.getMessage();
               countDownLatch.countDown();
               return;
            }
            if ((InetAddress) request.address == null) {
               errorRef.value = new NullPointerException("Address is null").getMessage();
               countDownLatch.countDown();
               return;
            }
            int remaining = request.times;
            float total = 0.0f;
            long sent = 0L;
            long failed = 0L;
            // A value of -1 marks min and max as unset, and the first error-free time replaces
            // both.
            float min = -1.0f;
            float max = -1.0f;
            // A count of zero keeps pinging until the thread is interrupted.
            while (remaining > 0 || request.times == 0) {
               PingResult pingResult = PingRunner.ping((InetAddress) request.address, (LogConfig) request.options);
               ValueRef outputRef = (ValueRef)session.outputRef;
               String string;
               if (pingResult.reachable) {
                  string = String.format(Locale.US, "", Arrays.copyOf(new Object[]{Float.valueOf(pingResult.timeTaken)}, 1));
               } else {
                  string = "perdido";
               }
               // Replies are joined with ", " after the first one.
               if (((CharSequence) outputRef.value).length() != 0) {
                  string = outputRef.value + ", " + string;
               }
               outputRef.value = string;
               sent += 1L;
               // Failures are counted by the result's error, not by reachability, and only
               // error-free pings add to total, min and max. For example, times 3 with results 10,
               // an error, then 20 gives sent 3, failed 1, total 30, min 10, max 20.
               if ((String) pingResult.error != null) {
                  failed += 1L;
               } else {
                  float time = pingResult.timeTaken;
                  total += time;
                  if (max == -1.0f || time > max) {
                     max = time;
                  }
                  if (min == -1.0f || time < min) {
                     min = time;
                  }
               }
               remaining--;
               try {
                  Thread.sleep(request.delayMillis);
               } catch (InterruptedException interruptedException) {
                  interruptedException.printStackTrace();
                  Thread.currentThread().interrupt();
                  break;
               }
            }
            PingStats stats = new PingStats((InetAddress)request.address, sent, failed, total, min, max);
            ((ValueRef)session.resultRef).value = stats;
            countDownLatch.countDown();
            return;
         }
         case 18:
            ((ValueConsumer)this.payload).accept(this.target);
            break;
         case 19:
            ((SuspendedCall)this.target).resumeUndispatched((ReadyResult)this.payload);
            break;
         // The finally schedules the next task under the executor's lock even if this one throws,
         // so a failing task does not stall the serial queue.
         case 20:
            try {
               ((Runnable)this.target).run();
            } finally {
               synchronized (((SerialTaskExecutor)this.payload).lock) {
                  ((SerialTaskExecutor)this.payload).scheduleNext();
               }
            }
            break;
         // Reads the address table, then pings every address on a pool of threadCount threads and
         // waits up to one hour for them. It re-reads the table to fill entries for hosts that
         // were missing at the start, and finally releases the collector's latch.
         case 21: {
            SubnetScan scan = (SubnetScan)this.target;
            scan.addressTable = SharedHelpers.readAddressTable();
            ExecutorService executorService = Executors.newFixedThreadPool(scan.threadCount);
            for (String string : (ArrayList<String>) scan.addresses) {
               executorService.execute(new DispatchRunnable(22, scan, string, false));
            }

            // shutdown lets queued pings finish but accepts no new ones; awaitTermination then
            // blocks this thread.
            executorService.shutdown();

            try {
               executorService.awaitTermination(1L, TimeUnit.HOURS);
            } catch (InterruptedException interruptedException) {
               // An interrupted wait is only printed. The table refresh and latch release still
               // run, possibly before every ping has ended.
               interruptedException.printStackTrace();
            }

            scan.addressTable = SharedHelpers.readAddressTable();

            for (HostEntry entry : (ArrayList<HostEntry>) scan.devices) {
               String tableEntry = entry.tableEntry;
               String ip = entry.ip;
               // Entries that already have a table entry, or whose ip is still absent from the
               // table, are left as they are.
               if (tableEntry != null || !((HashMap) scan.addressTable).containsKey(ip)) continue;
               entry.tableEntry = (String) ((HashMap) scan.addressTable).get(ip);
            }

            ScanCollector collector = (ScanCollector) this.payload;
            ((ArrayList)scan.devices).getClass();

            ((CountDownLatch)collector.latch).countDown();
            break;
         }
         case 22:
            this.pingHost();
            break;

         // Reposts itself on the view's next animation frame for as long as the settle helper
         // reports more movement. It stops when settling ends or the helper is null.
         case 23: {
            if (((SwipeDismissBehavior)this.target).a == null || !((SwipeDismissBehavior)this.target).a.continueSettling()) break;
            View view = (View)this.payload;
            WeakHashMap weakHashMap = ViewCompatHelper.animatorMap;
            view.postOnAnimation((Runnable)this);
            break;
         }
         case 24:
            this.trackWorkConstraints();
            break;
         // Skipped if the work was cancelled. A null foreground info throws, and like any other
         // failure it becomes the work future's exception. On success the notification update runs
         // on the updater's executor, and the work future follows its result.
         case 25:
            if (((ForegroundWorkRunnable)this.target).future.value instanceof CancellationMarker) break;
            try {
               ForegroundDetails foregroundInfo = (ForegroundDetails)((SettableResult)this.payload).get();
               if (foregroundInfo == null) {
                  throw new IllegalStateException("Worker was marked important (" + ((ForegroundWorkRunnable)this.target).workSpec.workerClassName + ") but did not provide ForegroundInfo");
               }
               LogConfig.get().debug(ForegroundWorkRunnable.TAG, "Updating notification for " + ((ForegroundWorkRunnable)this.target).workSpec.workerClassName);
               ForegroundWorkRunnable workRunnable = (ForegroundWorkRunnable)this.target;
               SettableResult resultFuture = workRunnable.future;
               ForegroundUpdater updater = workRunnable.foregroundUpdater;
               Context context = workRunnable.context;
               UUID id = workRunnable.worker.getId();
               updater.getClass();
               SettableResult updateFuture = new SettableResult();
               updater.taskExecutor.execute(new ForegroundUpdateTask(updater, updateFuture, id, foregroundInfo, context));
               resultFuture.setFuture(updateFuture);
            } catch (Throwable throwable) {
               ((ForegroundWorkRunnable)this.target).future.setException(throwable);
            }
            break;
         // Skipped if the work was cancelled. Otherwise it waits for the payload future, then
         // starts the worker and chains its future into resultFuture. Any failure, including one
         // from the wait, fails resultFuture.
         case 26:
            if (((WorkRunner)this.target).resultFuture.value instanceof CancellationMarker) break;
            try {
               ((PendingFuture)this.payload).get();
               LogConfig.get().debug(WorkRunner.TAG, "Starting work for " + ((WorkRunner)this.target).workSpec.workerClassName);
               WorkRunner runner = (WorkRunner)this.target;
               runner.resultFuture.setFuture(runner.worker.startWork());
            } catch (Throwable throwable) {
               ((WorkRunner)this.target).resultFuture.setException(throwable);
            }
            break;
         // Reads the work's outcome. A null outcome is only logged as an error, and a non-null one
         // is stored in runner.result. Cancellation is logged at info level only when the
         // threshold is at most Log.INFO (4), and interruption or execution failure is logged with
         // its cause. onWorkFinished runs after each of these paths because every return sits
         // inside the try.
         case 27: {
            String workDescription = (String)this.payload;
            WorkRunner runner = (WorkRunner)this.target;
            WorkSpec workSpec = runner.workSpec;
            try {
               Exception failure;
               try {
                  WorkOutcome outcome = (WorkOutcome)runner.resultFuture.get();
                  if (outcome == null) {
                     LogConfig.get().error(WorkRunner.TAG, workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                     return;
                  }
                  LogConfig.get().debug(WorkRunner.TAG, workSpec.workerClassName + " returned a " + outcome + ".");
                  runner.result = outcome;
                  return;
               } catch (CancellationException cancelled) {
                  LogConfig logger = LogConfig.get();
                  String tag = WorkRunner.TAG;
                  String message = workDescription + " was cancelled";
                  if (logger.threshold <= 4) {
                     Log.i(tag, message, cancelled);
                  }
                  return;
               } catch (InterruptedException interrupted) {
                  failure = interrupted;
               } catch (ExecutionException executionFailure) {
                  failure = executionFailure;
               }
               LogConfig.get().errorWithCause(WorkRunner.TAG, workDescription + " failed because it threw an exception/error", failure);
            } finally {
               runner.onWorkFinished();
            }
            return;
         }
         // Handles a connection result for the callback's API key, and does nothing if no
         // connection is registered for that key. Error code 0 marks the callback connected and
         // fetches the remote service. When sign-in is required, it uses the stored account and
         // scopes, but only if an account accessor is set; otherwise it uses no account and the
         // client's own scopes.
         case 28: {
            ConnectionStatus status = (ConnectionStatus)this.payload;
            ConnectionCallback callback = (ConnectionCallback)this.target;
            ApiClient client = (ApiClient)callback.client;
            ClientConnection connection = (ClientConnection)((ApiManager)callback.manager).connections.get((ClientKey)callback.apiKey);
            if (connection != null) {
               if (status.errorCode == 0) {
                  callback.connected = true;
                  if (client.requiresSignIn()) {
                     if (callback.connected) {
                        AccountProvider accessor = (AccountProvider)callback.accountAccessor;
                        if (accessor != null) {
                           client.getRemoteService(accessor, (Set)callback.scopes);
                        }
                     }
                  } else {
                     try {
                        client.getRemoteService(null, client.getScopes());
                     } catch (SecurityException securityException) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                        client.disconnect("Failed to get service from broker.");
                        connection.onConnectionFailed(new ConnectionStatus(10), null);
                     }
                  }
               } else {
                  connection.onConnectionFailed(status, null);
               }
            }
            break;
         }
         // Every index not listed above ends here, including any out-of-range one. A non-null held
         // value is passed to the observer.
         default: {
            StateHolder holder = (StateHolder)this.payload;
            ValueObserver observer = (ValueObserver)this.target;
            ObservedValue value = (ObservedValue)holder.value;
            if (value != null) {
               observer.onChanged(value);
            }
            break;
         }
      }
   }

   @Override
   public String toString() {
      // Only case 0 has a custom form, which names the target future it completes.
      switch (this.caseIndex) {
         case 0:
            return DispatchRunnable.class.getSimpleName() + "," + (ResultFuture)this.target;
         default:
            return super.toString();
      }
   }
}
