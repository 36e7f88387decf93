package www.wantu.cn.hitour.library.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

public class LocationUtils {

    public interface ILocationListener {
        void onSuccessLocation(Location location);
    }

    /** The last GPS fix, or null (also without the location permission). */
    public static Location getGPSLocation(Context context) {
        return getLastKnownLocation(context, LocationManager.GPS_PROVIDER);
    }

    /** The last network fix, or null. */
    public static Location getNetWorkLocation(Context context) {
        return getLastKnownLocation(context, LocationManager.NETWORK_PROVIDER);
    }

    /** The last fix of the best enabled provider for the criteria, or null. */
    public static Location getBestLocation(Context context, Criteria criteria) {
        LocationManager manager = getLocationManager(context);
        if (manager == null) {
            return null;
        }
        String provider = manager.getBestProvider(criteria, true);
        return provider == null ? null : getLastKnownLocation(context, provider);
    }

    /**
     * Asks the provider for one fix and hands it to the listener on the main thread. Without the
     * permission or the provider nothing is reported.
     */
    public static void addLocationListener(Context context, String provider, final ILocationListener listener) {
        final LocationManager manager = getLocationManager(context);
        if (manager == null) {
            return;
        }
        try {
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onSuccessLocation(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private static Location getLastKnownLocation(Context context, String provider) {
        LocationManager manager = getLocationManager(context);
        if (manager == null) {
            return null;
        }
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
