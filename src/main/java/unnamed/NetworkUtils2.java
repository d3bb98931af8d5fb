/*
 * Two static connectivity checks that keep no state. The first scans every network interface and
 * reports whether any has one of two fixed names; hasVpnInterface only forwards to it. The second
 * asks the Android connectivity service whether the active network is available. Both return false
 * when a lookup yields null, and the interface scan also returns false when the lookup throws.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 网络工具类
 */
public class NetworkUtils2 {

    /**
     * 是否存在名称与指定名称之一相同的网络接口
     * @return true: 存在, false: 不存在或查询失败
     */
    public static boolean hasVpnInterface() {
        return hasMatchingNetworkInterface();
    }

    public static boolean hasMatchingNetworkInterface() {
        long startTime = System.currentTimeMillis();

        boolean found = false;
        try {
            // Collections.list copies the enumeration into a list. A null enumeration or a failed
            // query ends up in the catch below, which leaves found false.
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : networkInterfaces) {
                // Names are compared exactly and case-sensitively, and the loop stops at the first
                // match.
                if (networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || networkInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    found = true;
                    break;
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return found;
    }

    /**
     * 当前网络环境是否可用：
     *  - 依据网络连接管理器判断
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();

        // A null context returns false before any system service is requested.
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300056L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // The cast assumes that the service returned for this name is a ConnectivityManager.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300056L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // When no network is active this is null, which counts as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716185300056L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // isAvailable reports whether connectivity is possible, which is weaker than a confirmed
        // connection.
        boolean available = activeNetworkInfo.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716185300056L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return available;
    }
}
