/*
 * Reports the device's IPv4 address as a string for the active connection, or null when there is
 * no connected active network. On a mobile connection it scans the network interfaces. On Wi-Fi it
 * formats the int address from WifiManager. Other network types give null. System services are
 * looked up by decoded names on the application context.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkAddressUtils {

    /**
     * Returns the first non-loopback IPv4 address found on any interface, in enumeration order. It
     * does so only while the active network is a connected mobile one. It returns null otherwise,
     * or after logging a SocketException.
     */
    public static String getMobileIpAddress() {
        ConnectivityManager connManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                try {
                    Enumeration<NetworkInterface> enNetI =
                            NetworkInterface.getNetworkInterfaces();
                    while (enNetI.hasMoreElements()) {
                        NetworkInterface netI = enNetI.nextElement();
                        Enumeration<InetAddress> enumIpAddr =
                                netI.getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()
                                    && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Takes the least significant byte first, the order in which WifiManager packs the address,
     * and joins the four parts with decoded separators. For example, 0x0100A8C0 gives 192, 168, 0,
     * 1 in that order.
     */
    public static String intToIpString(int ipInt) {
        return (ipInt & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ((ipInt >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((ipInt >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (ipInt >> 24 & 0xFF);
    }

    /**
     * Chooses the address source by the active network type. The mobile branch calls
     * getMobileIpAddress, which queries connectivity again before scanning interfaces.
     */
    public static String getIpAddress2() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return getMobileIpAddress();
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) AppHelper.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                int wifiIp = wifiInfo.getIpAddress();
                return intToIpString(wifiIp);
            }
        }
        return null;
    }
}
