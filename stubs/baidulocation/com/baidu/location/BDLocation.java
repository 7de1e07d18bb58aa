// Stand-in for Baidu Location SDK com.baidu.location.BDLocation: one located result. The stand-in builds it from
// Android's android.location.Location as it is (no Baidu coordinate conversion, no address, describe or POIs).
package com.baidu.location;

import android.location.Location;
import android.location.LocationManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    /**
     * Baidu's SDK uses other codes for these types, 61 for GPS and 161 for network among them.
     * Code that tests raw numbers instead of these constants therefore behaves differently here.
     */
    public static final int TypeGpsLocation = 1;
    public static final int TypeNetWorkLocation = 2;
    public static final int TypeOffLineLocation = 3;
    public static final int TypeServerError = 4;
    public static final int TypeNetWorkException = 5;
    public static final int TypeCriteriaException = 6;

    private final int locType;
    private final Location location;

    /** A result from an Android location; a null location gives TypeCriteriaException (no fix to go on). */
    BDLocation(Location location) {
        this.location = location;
        if (location == null) {
            locType = TypeCriteriaException;
        } else {
            locType = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
        }
    }

    public String getTime() {
        long time = location != null ? location.getTime() : System.currentTimeMillis();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time);
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    public float getRadius() {
        return location != null ? location.getAccuracy() : 0;
    }

    public float getSpeed() {
        return location != null ? location.getSpeed() : 0;
    }

    public int getSatelliteNumber() {
        return location != null && location.getExtras() != null ? location.getExtras().getInt("satellites") : 0;
    }

    public double getAltitude() {
        return location != null ? location.getAltitude() : 0;
    }

    public float getDirection() {
        return location != null ? location.getBearing() : 0;
    }

    public String getAddrStr() {
        return null;
    }

    public int getOperators() {
        return 0;
    }

    public String getCity() {
        return null;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
