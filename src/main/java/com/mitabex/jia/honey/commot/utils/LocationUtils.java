/*
 * Reads the state of the location switches from the LocationManager system service.
 */
package com.mitabex.jia.honey.commot.utils;

import android.content.Context;
import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

public class LocationUtils {

    public static boolean isGpsEnabled(Context context) {
        // Checks the GPS provider only; network location can be on while this returns false.
        return getLocationManager(context).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Whether the system location switch is on.
     */
    public static boolean isLocationEnabled(Context context) {
        // Covers location as a whole, whichever provider is on.
        return LocationManagerCompat.isLocationEnabled(getLocationManager(context));
    }

    private static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
