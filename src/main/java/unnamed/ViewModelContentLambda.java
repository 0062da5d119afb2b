/*
 * Supplies the body of a navigation destination as a four-argument function taking the animated
 * scope, the back stack entry, the Composer and an Integer, and the caseId fixed at construction
 * selects which screen it composes. Most branches share one pattern: read route arguments from the
 * entry's bundle, build a factory from AppContainer fields, get a ViewModel scoped to the current
 * LocalViewModelStoreOwner, remember NavOwner-based callbacks in the composer, then call the
 * screen composable. invoke returns Unit when the screen was composed and null when a branch found
 * no ViewModelStoreOwner. Case 5 has no ViewModel and always returns Unit.
 */
package unnamed;

import android.content.Context;
import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;

import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

/** Navigation destination content; caseId selects which screen is composed. */
public final class ViewModelContentLambda implements Function4 {
    /**
     * Selects the branch in invoke: 0 through 11 each have their own case, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int caseId;
    /**
     * Source of every dependency handed to the per-branch factories; its fields are read on each
     * invoke, so a new factory object is built on every composition of the destination.
     */
    public final AppContainer params;
    /**
     * Captured by every remembered callback; each remember block compares it with changedInstance,
     * so passing a different NavOwner instance makes all callbacks be rebuilt around it.
     */
    public final NavOwner owner;

    /**
     * Parameters arrive as container, owner, selector, which differs from the field order; callers
     * pass the branch selector last.
     */
    public ViewModelContentLambda(AppContainer appContainer, NavOwner navOwner, int i) {
        this.caseId = i;
        this.params = appContainer;
        this.owner = navOwner;
    }

    /**
     * Expects obj to be an AnimatedContentScope, obj2 a NavBackStackEntry, obj3 the Composer and
     * obj4 an Integer; a value of another type fails with ClassCastException at the casts inside
     * each branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Stays Unit unless a branch fails to find a ViewModelStoreOwner, in which case that
        // branch sets it to null before returning.
        Unit result = Unit.INSTANCE;
        NavOwner navOwner = this.owner;
        switch (this.caseId) {
            case 0: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                // Calling getClass on the scope and the entry acts as a null check, throwing
                // NullPointerException before any argument is read; the Integer unboxed just above
                // is only checked for type and then discarded.
                navScope.getClass();
                valueHolder.getClass();
                // A missing bundle or a missing "code" key both give an empty string, so the
                // screen always receives a non-null code.
                BaseBundle arguments = valueHolder.getArguments();
                String string;
                if (arguments == null || (string = arguments.getString("code")) == null) {
                    string = "";
                }
                BaseBundle arguments2 = valueHolder.getArguments();
                // Bundle getInt yields 0 for an absent key, so a ticketId of 0 is what the factory
                // sees both when the key is missing and when no bundle exists.
                int i3 = arguments2 != null ? arguments2.getInt("ticketId") : 0;
                BaseBundle arguments3 = valueHolder.getArguments();
                // Same empty-string fallback as for the code, written as nested checks; a stored
                // clientName of "ACME" stays "ACME", a missing key leaves "".
                String str = "";
                if (arguments3 != null) {
                    String string3 = arguments3.getString("clientName");
                    if (string3 != null) {
                        str = string3;
                    }
                }
                BaseBundle arguments4 = valueHolder.getArguments();
                // installationId falls back to 0 in the same way; it is not passed to the factory
                // but is captured later by the details callback.
                int i2 = arguments4 != null ? arguments4.getInt("installationId") : 0;
                // The ticket id is the only route argument that reaches the ViewModel factory in
                // this branch; code, clientName and installationId go to the screen or its
                // callbacks instead.
                TicketViewModelFactory ticketViewModelFactory = new TicketViewModelFactory(this.params.apiService, this.params.networkFactory, i3);
                int stable = TicketViewModelFactory.$stable;
                // Opens the replaceable group that wraps the store-owner lookup and ViewModel
                // retrieval; the success path closes it right after the ViewModel is obtained.
                composer.startReplaceableGroup(1729797275);
                // Returns the ViewModelStoreOwner provided to this composition, or null when none
                // was provided, which routes execution to the error branch below.
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    // An owner that implements HasDefaultViewModelProviderFactory, as a
                    // NavBackStackEntry does, supplies its default creation extras; any other
                    // owner gets the empty extras object.
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // With a null key the lookup returns the SearchViewModel already held by this
                    // store owner for that class, so the freshly built factory and its ticket id
                    // are only used when no instance exists yet.
                    SearchViewModel searchViewModel = (SearchViewModel) ViewModelKt.viewModel(SearchViewModel.class, viewModelStoreOwner, null, ticketViewModelFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    // changedInstance records navOwner in the composer's slot and reports whether
                    // it differs from the value stored there on the previous composition.
                    boolean changed = composer.changedInstance(navOwner);
                    // rememberedValue reads the next slot; on the first composition it holds the
                    // Empty marker, which forces creation even though changed is false.
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // A new callback is built only when the owner changed or nothing was
                        // stored; otherwise the same object is reused, giving the screen a stable
                        // callback identity across recompositions.
                        rememberedValue = new OwnerLambda(navOwner, 21);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    // The non-short-circuiting | makes every changed call run on every
                    // composition, since each one compares against and stores its own slot and
                    // skipping one would shift later comparisons; for example if only clientName
                    // goes from "" to "X", changed2 becomes true and a new OwnerDetailsLambda
                    // captures all five current values.
                    boolean changed2 = composer.changedInstance(navOwner) | composer.changed(string) | composer.changed(i3) | composer.changed(str) | composer.changed(i2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Captures navOwner with code, ticketId, clientName and installationId, so
                        // the callback always carries the argument values of the composition that
                        // built it.
                        rememberedValue2 = new OwnerDetailsLambda(navOwner, string, i3, str, i2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Screen call receives the raw code string, the scoped SearchViewModel, the
                    // plain owner callback and the argument-capturing callback, in that order.
                    SearchScreens.search(string, searchViewModel, callback2, (Function0) rememberedValue2, composer, 64);
                } else {
                    // Reached only when getCurrent returned null; the message is reported and
                    // invoke ends with a null result instead of Unit.
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 1: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // Only the sync planner goes into this factory; the trailing selector 2 is one of
                // three values used with SyncFactory in this class, cases 3 and 8 using 0 and 1.
                SyncFactory syncFactory = new SyncFactory(this.params.syncPlanner, 2);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // Resolved the same way as the other branches, so repeated compositions with
                    // the same store owner get the same SettingsViewModel instance.
                    SettingsViewModel syncViewModel = (SettingsViewModel) ViewModelKt.viewModel(SettingsViewModel.class, viewModelStoreOwner, null, syncFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    // First of two remembered callbacks keyed only on navOwner; the two blocks
                    // occupy consecutive slots, so their order must stay the same from one
                    // composition to the next.
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OwnerLambda(navOwner, 18);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    boolean changed2 = composer.changedInstance(navOwner);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Second callback, variant 19, is rebuilt under the same condition as the
                        // first and otherwise reused from its slot.
                        rememberedValue2 = new OwnerLambda(navOwner, 19);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Hands the ViewModel and both callbacks to FlowOps.observe; no route
                    // arguments are read in this branch.
                    FlowOps.observe(syncViewModel, callback2, (Function0) rememberedValue2, composer, 8);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 2: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // Reads the same four route arguments as case 0 with the same fallbacks: "" for
                // missing strings and 0 for missing integers.
                BaseBundle arguments = valueHolder.getArguments();
                String string4;
                if (arguments == null || (string4 = arguments.getString("code")) == null) {
                    string4 = "";
                }
                BaseBundle arguments2 = valueHolder.getArguments();
                int i5 = arguments2 != null ? arguments2.getInt("ticketId") : 0;
                BaseBundle arguments3 = valueHolder.getArguments();
                String string5;
                // A bundle containing clientName as null also leaves the empty string, because the
                // null result of getString fails the second check.
                if (arguments3 == null || (string5 = arguments3.getString("clientName")) == null) {
                    string5 = "";
                }
                BaseBundle arguments4 = valueHolder.getArguments();
                int i6 = arguments4 != null ? arguments4.getInt("installationId") : 0;
                // Unlike case 0, the factory takes no route argument; the selector 0 distinguishes
                // it from the ClientFactory built in case 7 with 1.
                ClientFactory clientFactory = new ClientFactory(this.params.apiService, this.params.networkFactory, 0);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // A PortViewModel already stored for this owner is returned as is; the factory
                    // is only used to create the first one.
                    PortViewModel portViewModel = (PortViewModel) ViewModelKt.viewModel(PortViewModel.class, viewModelStoreOwner, null, clientFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // This branch remembers a single callback, keyed on navOwner alone because
                        // it captures no route arguments.
                        rememberedValue = new OwnerLambda(navOwner, 24);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // All three route values go straight to the screen rather than into the
                    // ViewModel, in the order code, ViewModel, callback, ticketId, clientName,
                    // installationId.
                    PortUi.PortScreen(string4, portViewModel, (Function0) rememberedValue, i5, string5, i6, composer, 64);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 3: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // Same SyncFactory class as case 1 but selector 0; no arguments are read from the
                // back stack entry here.
                SyncFactory syncFactory = new SyncFactory(this.params.syncPlanner, 0);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // The ViewModel class requested here is ClientActionHost, and the factory must
                    // be able to create that class when no instance is stored yet.
                    ClientActionHost clientActionHost = (ClientActionHost) ViewModelKt.viewModel(ClientActionHost.class, viewModelStoreOwner, null, syncFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // First of four callbacks, variants 4 through 7, each in its own slot and
                        // each rebuilt only when navOwner changes or its slot is empty.
                        rememberedValue = new OwnerLambda(navOwner, 4);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    boolean changed2 = composer.changedInstance(navOwner);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new OwnerLambda(navOwner, 5);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 callback22 = (Function0) rememberedValue2;
                    boolean changed3 = composer.changedInstance(navOwner);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new OwnerLambda(navOwner, 6);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // Third callback; the fourth is cast inline in the screen call below rather
                    // than given its own variable.
                    Function0 callback23 = (Function0) rememberedValue3;
                    boolean changed4 = composer.changedInstance(navOwner);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new OwnerLambda(navOwner, 7);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    // Passes the four callbacks positionally, so swapping the order of the
                    // remember blocks above would change which action each parameter triggers.
                    ActionScreens.show(clientActionHost, callback2, callback22, callback23, (Function0) rememberedValue4, composer, 8);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 4: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // Built from six dependencies, including the status repository, sync manager and
                // connectivity monitor; case 10 builds the same ViewModelArgs class from a
                // different six-item list, so the meaning of each position comes from the
                // constructor, not from this branch.
                ViewModelArgs viewModelArgs = new ViewModelArgs(this.params.syncPlanner, this.params.workCacheRepository, this.params.syncQueueRepository, this.params.statusRepository, this.params.syncManager, this.params.connectivityMonitor);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // Resolved with the same null-key lookup, so the dashboard keeps one
                    // DashboardViewModel per store owner across recompositions.
                    DashboardViewModel dashboardViewModel = (DashboardViewModel) ViewModelKt.viewModel(DashboardViewModel.class, viewModelStoreOwner, null, viewModelArgs, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // The first two callbacks are OwnerIndexLambda instances used as
                        // one-argument functions, unlike the Function0 OwnerLambda callbacks that
                        // follow.
                        rememberedValue = new OwnerIndexLambda(navOwner, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function1 function1 = (Function1) rememberedValue;
                    boolean changed2 = composer.changedInstance(navOwner);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new OwnerIndexLambda(navOwner, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function1 function12 = (Function1) rememberedValue2;
                    boolean changed3 = composer.changedInstance(navOwner);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Five parameterless callbacks follow, variants 11 through 15, each
                        // occupying its own remembered slot in this fixed order.
                        rememberedValue3 = new OwnerLambda(navOwner, 11);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 callback2 = (Function0) rememberedValue3;
                    boolean changed4 = composer.changedInstance(navOwner);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new OwnerLambda(navOwner, 12);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    Function0 callback22 = (Function0) rememberedValue4;
                    boolean changed5 = composer.changedInstance(navOwner);
                    Object rememberedValue5 = composer.rememberedValue();
                    if (changed5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new OwnerLambda(navOwner, 13);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    Function0 callback23 = (Function0) rememberedValue5;
                    boolean changed6 = composer.changedInstance(navOwner);
                    Object rememberedValue6 = composer.rememberedValue();
                    if (changed6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new OwnerLambda(navOwner, 14);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    Function0 callback24 = (Function0) rememberedValue6;
                    boolean changed7 = composer.changedInstance(navOwner);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        rememberedValue7 = new OwnerLambda(navOwner, 15);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    // Argument order is ViewModel, the two one-argument callbacks, then the five
                    // parameterless ones; the last is cast inline from its remembered slot.
                    ActionScreens.showDashboard(dashboardViewModel, function1, function12, callback2, callback22, callback23, callback24, (Function0) rememberedValue7, composer, 8);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 5: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // Collects the URL flow derived from the network factory as Compose state with
                // null as the initial value, so the first composition sees null until the flow
                // emits; reading getValue here makes this scope recompose when the value changes.
                String str2 = (String) SnapshotStateKt.collectAsState(AppContainerKt.getDemoPanelUrlFlow(this.params.networkFactory), null, null, composer, 48, 2).getValue();
                // While the URL is null an empty group is opened, with a key distinct from the
                // non-null branch, so switching between the two states replaces the content
                // instead of reusing its slots.
                if (str2 == null) {
                    composer.startReplaceGroup(2004318721);
                } else {
                    composer.startReplaceGroup(2004318722);
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OwnerLambda(navOwner, 22);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // loadUser only runs with a non-null URL, together with a callback remembered
                    // inside the non-null group.
                    UserRepository.loadUser(str2, (Function0) rememberedValue, composer, 0);
                }
                // Closes whichever of the two groups was opened above, keeping the group structure
                // balanced on both paths.
                composer.endReplaceGroup();
                // No ViewModelStoreOwner is needed here, so this branch always returns Unit.
                return result;
            }
            case 6: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // This two-repository constructor is one of two ViewModelFactory forms used in
                // this class; case 9 builds one from a Context and the API service.
                ViewModelFactory viewModelFactory = new ViewModelFactory(this.params.statusRepository, this.params.registerRepository);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    ClientStatusViewModel clientStatusViewModel = (ClientStatusViewModel) ViewModelKt.viewModel(ClientStatusViewModel.class, viewModelStoreOwner, null, viewModelFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OwnerLambda(navOwner, 23);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The screen gets the ClientStatusViewModel and a single back-style callback;
                    // no route arguments are read.
                    ComposeUiHelpers.ClientDetailScreen(clientStatusViewModel, (Function0) rememberedValue, composer, 8);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 7: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // Selector 1 distinguishes this ClientFactory from the one in case 2; both receive
                // the API service and the network factory.
                ClientFactory clientFactory = new ClientFactory(this.params.apiService, this.params.networkFactory, 1);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    RetiroViewModel retiroViewModel = (RetiroViewModel) ViewModelKt.viewModel(RetiroViewModel.class, viewModelStoreOwner, null, clientFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OwnerLambda(navOwner, 17);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    // The clientId argument is read only after the ViewModel is obtained and is
                    // not remembered; a missing bundle or key passes 0 to the screen.
                    BaseBundle arguments = valueHolder.getArguments();
                    ComposeState.bindClient(retiroViewModel, callback2, arguments != null ? arguments.getInt("clientId") : 0, composer, 8);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 8: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // SyncFactory with selector 1, completing the three variants used by cases 1, 3
                // and 8.
                SyncFactory syncFactory = new SyncFactory(this.params.syncPlanner, 1);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    BusinessViewModel businessViewModel = (BusinessViewModel) ViewModelKt.viewModel(BusinessViewModel.class, viewModelStoreOwner, null, syncFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Two callbacks, variants 1 and 2, are remembered in order and handed
                        // positionally to LoginRoute.
                        rememberedValue = new OwnerLambda(navOwner, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    boolean changed2 = composer.changedInstance(navOwner);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new OwnerLambda(navOwner, 2);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ComposeUtils.LoginRoute(businessViewModel, callback2, (Function0) rememberedValue2, composer, 8);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 9: {
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                // Reads the composition's LocalContext, which is not converted to the application
                // context here, unlike the default branch.
                ViewModelFactory viewModelFactory = new ViewModelFactory((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), this.params.apiService);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // The SpeedTester is looked up as a ViewModel class, so the factory must be
                    // able to create it; an existing instance for this owner is reused.
                    SpeedTester speedTester = (SpeedTester) ViewModelKt.viewModel(SpeedTester.class, viewModelStoreOwner, null, viewModelFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OwnerLambda(navOwner, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    Object ipPattern = SpeedTester.IP_PATTERN;
                    // The screen receives only the SpeedTester and one callback; the IP_PATTERN
                    // read just above is not passed on.
                    NetworkTestComponents.DetailSection(speedTester, callback2, composer, 8);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 10: {
                Integer intOrNull;
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                BaseBundle arguments = valueHolder.getArguments();
                // Here the id travels as a string argument rather than an int, so it has to be
                // parsed.
                String string6 = arguments != null ? arguments.getString("id") : null;
                // Unparseable or missing ids become 0: "17" gives 17, "x7" gives 0 through
                // toIntOrNull, and an absent key gives 0 without parsing.
                int intValue = (string6 == null || (intOrNull = StringsKt.toIntOrNull(string6)) == null) ? 0 : intOrNull.intValue();
                // Same ViewModelArgs class as case 4, now built with the work cache, sync manager,
                // message, chat and register repositories alongside the sync planner.
                ViewModelArgs viewModelArgs = new ViewModelArgs(this.params.syncPlanner, this.params.workCacheRepository, this.params.syncManager, this.params.messageRepository, this.params.chatRepository, this.params.registerRepository);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    MapViewModel mapViewModel = (MapViewModel) ViewModelKt.viewModel(MapViewModel.class, viewModelStoreOwner, null, viewModelArgs, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OwnerLambda(navOwner, 20);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    // Keyed on the parsed id as well as the owner, so a destination recomposed
                    // with a new id gets a callback capturing that new id, while one with the same
                    // id keeps the old instance.
                    boolean changed2 = composer.changedInstance(navOwner) | composer.changed(intValue);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // A two-argument callback that captures the id with selector 1; case 11
                        // builds the same class with selector 0.
                        rememberedValue2 = new OwnerCaseFlagLambda(navOwner, intValue, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function2 function2 = (Function2) rememberedValue2;
                    boolean changed3 = composer.changedInstance(navOwner);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // The one-argument callback depends only on navOwner, so its key omits the
                        // id.
                        rememberedValue3 = new OwnerIndexLambda(navOwner, 2);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The parsed id is passed both to the screen directly and inside the id-keyed
                    // callback, so both always see the same value for a given composition.
                    TicketScreens.TicketScreen(intValue, mapViewModel, callback2, function2, (Function1) rememberedValue3, composer, 64);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            case 11: {
                Integer intOrNull;
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                BaseBundle arguments = valueHolder.getArguments();
                String string7 = arguments != null ? arguments.getString("id") : null;
                // Parsed exactly as in case 10: any id that is missing or not a valid integer
                // yields 0.
                int intValue2 = (string7 == null || (intOrNull = StringsKt.toIntOrNull(string7)) == null) ? 0 : intOrNull.intValue();
                // This factory takes only the sync planner, sync queue repository and sync
                // manager; no route argument reaches it.
                ViewStateFactory viewStateFactory = new ViewStateFactory(this.params.syncPlanner, this.params.syncQueueRepository, this.params.syncManager);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    ViewStateHolder viewStateHolder = (ViewStateHolder) ViewModelKt.viewModel(ViewStateHolder.class, viewModelStoreOwner, null, viewStateFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OwnerLambda(navOwner, 8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    boolean changed2 = composer.changedInstance(navOwner) | composer.changed(intValue2);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // OwnerCaseLambda captures the id with selector 0, keyed on owner and id
                        // so the captured id never lags behind the current argument.
                        rememberedValue2 = new OwnerCaseLambda(navOwner, intValue2, 0);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 callback22 = (Function0) rememberedValue2;
                    boolean changed3 = composer.changedInstance(navOwner) | composer.changed(intValue2);
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Third callback, a two-argument OwnerCaseFlagLambda with selector 0, also
                        // rebuilt whenever the id changes.
                        rememberedValue3 = new OwnerCaseFlagLambda(navOwner, intValue2, 0);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // The screen call takes the id, ViewModel, the plain callback, the
                    // id-capturing callback and the two-argument callback in that order.
                    ComposeUiHelpers.InstallationDetailScreen(intValue2, viewStateHolder, callback2, callback22, (Function2) rememberedValue3, composer, 64);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
            // Runs for every caseId outside 0 to 11, so an unexpected selector still composes this
            // configuration screen rather than failing.
            default: {
                Integer intOrNull;
                AnimatedContentScope navScope = (AnimatedContentScope) obj;
                NavBackStackEntry valueHolder = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                ((Integer) obj4).intValue();
                navScope.getClass();
                valueHolder.getClass();
                BaseBundle arguments = valueHolder.getArguments();
                String string8 = arguments != null ? arguments.getString("id") : null;
                // Parses the "id" string argument with the same 0 fallback as cases 10 and 11.
                int intValue3 = (string8 == null || (intOrNull = StringsKt.toIntOrNull(string8)) == null) ? 0 : intOrNull.intValue();
                // Converts the composition's context to the application context, so the factory
                // and whatever it creates hold the process-wide context rather than the one
                // provided to this composition.
                Context applicationContext = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getApplicationContext();
                // Objects.requireNonNull throws NullPointerException if getApplicationContext
                // returned null; the factory takes seven dependencies, the context first.
                OltFactory oltFactory = new OltFactory(Objects.requireNonNull(applicationContext), this.params.syncPlanner, this.params.syncQueueRepository, this.params.chatRepository, this.params.syncManager, this.params.messageRepository, this.params.registerRepository);
                composer.startReplaceableGroup(1729797275);
                ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (viewModelStoreOwner != null) {
                    CreationExtras extras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                    // The OltRepository instance is requested as a ViewModel class from this store
                    // owner, so it is shared by every composition of this destination using that
                    // owner.
                    OltRepository oltRepository = (OltRepository) ViewModelKt.viewModel(OltRepository.class, viewModelStoreOwner, null, oltFactory, extras, composer, 0, 0);
                    composer.endReplaceableGroup();
                    boolean changed = composer.changedInstance(navOwner);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new OwnerLambda(navOwner, 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 callback2 = (Function0) rememberedValue;
                    boolean changed2 = composer.changedInstance(navOwner);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Second of two owner-only callbacks; both are reused until navOwner
                        // changes.
                        rememberedValue2 = new OwnerLambda(navOwner, 10);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 callback22 = (Function0) rememberedValue2;
                    Map entryMap = OltRepository.ENTRY_MAP;
                    // The parsed id, the OltRepository and both callbacks go to the configuration
                    // screen; the ENTRY_MAP read just above is not passed on.
                    OnuWizardScreens.ConfigScreen(intValue3, oltRepository, callback2, callback22, composer, 64);
                } else {
                    CoroutineErrors.report("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    result = null;
                }
                return result;
            }
        }
    }
}
