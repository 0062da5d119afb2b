/*
 * Builds a new proxy client on each call, whose tasks are already complete. After a permission
 * check, location reads come from LocationManager's newest last-known fix. Update requests go to
 * its GPS provider, and each callback's listener is kept in a map so it can be removed later.
 */
package stubs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for Google Play services' fused location provider, which is not on a Robolectric host: a
 * Robolectric shadow of {@link LocationServices#getFusedLocationProviderClient} (registered in
 * src/test/resources/robolectric.properties) handing back a client that answers from Android's own
 * {@link LocationManager}: the newest last-known fix of its providers (which a test or the walk's
 * {@code gps LAT LON} sets through Robolectric's ShadowLocationManager), and its GPS updates for
 * {@code requestLocationUpdates}. Without a location permission the answers fail with a
 * SecurityException, as the real client's do. Not part of the app.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
            new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    case "toString": return "ShadowLocationServices client";
                    default: break;
                }
                if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return Tasks.forException(new SecurityException("no location permission"));
                }
                switch (method.getName()) {
                    // getCurrentLocation gets the same cached fix as getLastLocation here, unlike
                    // the Play services client, which can obtain a new one.
                    case "getCurrentLocation":
                    case "getLastLocation":
                        Location newest = null;
                        for (String provider : manager.getAllProviders()) {
                            Location fix = manager.getLastKnownLocation(provider);
                            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
                        }
                        return Tasks.forResult(newest);
                    case "requestLocationUpdates":
                        if (args.length == 3 && args[1] instanceof LocationCallback) {
                            LocationCallback callback = (LocationCallback) args[1];
                            LocationListener listener = fix -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
                            listeners.put(callback, listener);
                            // Only GPS is used, with a zero minimum distance; the request's
                            // priority is ignored.
                            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, ((LocationRequest) args[0]).getIntervalMillis(), 0f,
                                listener, (Looper) args[2]);
                            return Tasks.forResult(null);
                        }
                        break;
                    case "removeLocationUpdates":
                        LocationListener listener = listeners.remove(args[0]);
                        if (listener != null) manager.removeUpdates(listener);
                        return Tasks.forResult(null);
                    default: break;
                }
                throw new UnsupportedOperationException("the fused location stand-in does not serve " + method.getName());
            });
    }
}
