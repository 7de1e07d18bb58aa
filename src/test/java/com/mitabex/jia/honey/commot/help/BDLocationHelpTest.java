/*
 * Feeds a GPS fix into Robolectric's location manager and runs the singleton helper's doLocation.
 * It then checks that the callback fired and that the fix's coordinates were copied into Const.
 */
package com.mitabex.jia.honey.commot.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.mitabex.jia.honey.app.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** BDLocationHelp locating through the Baidu stand-in, which hands on Android's last known location. */
@RunWith(RobolectricTestRunner.class)
public class BDLocationHelpTest {

    @Test
    public void lastKnownLocationBecomesTheAppsCoordinates() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted first so the location manager will hand out the
        // fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        fix.setTime(System.currentTimeMillis());
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // A one-element array, because a lambda may only capture effectively final locals yet must
        // record the call.
        boolean[] called = {false};
        BDLocationHelp help = BDLocationHelp.getInstance(app);
        help.setOnBDCallBack(() -> called[0] = true);

        help.doLocation();
        // Runs queued main-thread work so the result is delivered before onDestory is called.
        shadowOf(Looper.getMainLooper()).idle();
        help.onDestory();

        assertTrue(called[0]);
        // The tolerance of 1e-9 allows only floating-point noise, so the coordinates must pass
        // through unchanged.
        assertEquals(31.23, Const.LATITUDE, 1e-9);
        assertEquals(121.47, Const.LONGITUDE, 1e-9);
    }
}
