/*
 * Wraps the Baidu LocationClient as a process-wide singleton that keeps the latest position in
 * Const.LONGITUDE and Const.LATITUDE. doLocation stops any running client, then creates a new one,
 * registers MyLocationListener, applies the options in initLocation and starts locating. The
 * listener logs every result. Only successful GPS, network or offline fixes overwrite the shared
 * coordinates, and the optional OnBDCallBack runs after each result. onDestory unregisters the
 * listener and stops the client, and because doLocation calls it first, an instance runs at most
 * one client.
 */
package com.mitabex.jia.honey.commot.help;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.mitabex.jia.honey.app.Const;
import com.mitabex.jia.honey.commot.utils.CollectionUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class BDLocationHelp {

    private Context context;

    private LocationClient mLocationClient = null;

    private BDAbstractLocationListener myListener;

    private static volatile BDLocationHelp instance;

    /**
     * Only the application context is stored, so the singleton does not keep an Activity alive.
     */
    private BDLocationHelp(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Single listener slot: each setOnBDCallBack replaces the previous one, and null turns
     * notifications off.
     */
    private OnBDCallBack onBDCallBack;

    public void setOnBDCallBack(OnBDCallBack onBDCallBack) {
        this.onBDCallBack = onBDCallBack;
    }

    /**
     * The lock is taken on every call; only the first caller's application context is kept and
     * handed to LocationClient.
     */
    public static BDLocationHelp getInstance(Context context) {
        synchronized (BDLocationHelp.class) {
            if (instance == null) {
                instance = new BDLocationHelp(context);
            }
        }
        return instance;
    }

    public void doLocation() {
        // Stopping any earlier client first makes repeated calls restart locating instead of
        // stacking clients; since onDestory nulls mLocationClient, the check below always passes
        // and a fresh client and listener are built each time.
        onDestory();
        // 声明LocationClient类
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context.getApplicationContext());
            if (myListener == null) {
                myListener = new MyLocationListener();
            }
            // 注册监听函数
            mLocationClient.registerLocationListener(myListener);
            // Registration comes before initLocation because initLocation ends by starting the
            // client.
            initLocation();
        }
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();

        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型：百度经纬度坐标
        option.setCoorType("bd09ll");

        //设置发起定位请求的间隔，单位ms
        int time = 60000 * 1;
        // 60000 ms is one minute; the client keeps requesting a new position at this interval
        // until onDestory stops it, and each result reaches onReceiveLocation.
        option.setScanSpan(time);

        //设置是否使用gps
        option.setOpenGps(true);

        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);

        //设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);

        //设置是否收集Crash信息
        option.SetIgnoreCacheException(false);

        //设置是否需要地址信息
        option.setIsNeedAddress(true);

        //设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);

        //设置是否需要POI结果
        option.setIsNeedLocationPoiList(true);

        //设置是否允许模拟gps
        option.setEnableSimulateGps(false);

        // Options are set before start so the first request already uses them.
        mLocationClient.setLocOption(option);
        // 开始定位
        mLocationClient.start();
    }

    public void onDestory() {
        // Does nothing when no client exists, so it can be called before any doLocation.
        if (mLocationClient != null) {
            if (myListener != null) {
                // 注销监听
                mLocationClient.unRegisterLocationListener(myListener);
                // Clearing the listener makes the next doLocation create a new one.
                myListener = null;
            }
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * 实现定位回调监听
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            // Collects a readable dump of the result for the log only; the text is neither stored
            // nor returned.
            StringBuilder sb = new StringBuilder(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            String cityCode = location.getCity();
            sb.append("\ncityCode : ");
            sb.append(cityCode);
            sb.append("\nradius : ");
            sb.append(location.getRadius());

            // Extra fields are appended per result type; the error types add only a description.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                // 运营商信息
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");

            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");

            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");

            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");

            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");

            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());
            List<Poi> list = location.getPoiList();
            if (!CollectionUtils.isEmpty(list)) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getName());
                    sb.append(" ");
                    sb.append(p.getRank());
                }
            }
            Logger.e("BDLocationListener：" + sb.toString());
            // Only these three result types count as a fix; server, network or criteria errors
            // leave the previous coordinates in Const unchanged.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
                Const.LONGITUDE = location.getLongitude();
                Const.LATITUDE = location.getLatitude();
            }
            // Fires after every result, failures included, and passes no data, so a listener has
            // to read Const to see the position.
            if (onBDCallBack != null) {
                onBDCallBack.onCall();
            }
        }
    }

    /**
     * Notification-only hook with no arguments; the location itself is read from Const.
     */
    public interface OnBDCallBack {
        void onCall();
    }
}
