// Stand-in for RongCloud IMLib's io.rong.message.LocationMessage: a location message body (coordinates, place name,
// map picture uri).
package io.rong.message;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.nio.charset.StandardCharsets;

/**
 * No extra is kept here, and the map picture travels only as its uri under imgUri, not as the
 * library's base64 thumbnail content.
 */
@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;

    private LocationMessage(double lat, double lng, String poi, Uri imgUri) {
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
        this.imgUri = imgUri;
    }

    public LocationMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            lat = json.optDouble("latitude");
            lng = json.optDouble("longitude");
            poi = json.optString("poi");
            String img = json.optString("imgUri", null);
            imgUri = img == null ? null : Uri.parse(img);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        return new LocationMessage(lat, lng, poi, imgUri);
    }

    @Override
    public byte[] encode() {
        try {
            JSONObject json = new JSONObject().put("latitude", lat).put("longitude", lng).put("poi", poi);
            if (imgUri != null) json.put("imgUri", imgUri.toString());
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }
}
