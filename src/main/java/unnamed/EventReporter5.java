package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.*;
import org.json.JSONObject;
import com.talratra.guang.adcore.ad.data.*;
import com.talratra.guang.adcore.ad.loader.*;
import com.talratra.guang.adcore.ad.loader.config.*;
import com.talratra.guang.adcore.global.*;

public class EventReporter5 {
    private String currentTag;
    public static String logTag;
    public static void applyLimitConfig(AdPositionConfig p0, PositionConfigBean p1) {
    }
    public static String getCurrentTag() {
        return null;
    }
    public static void report(Object p0, int p1) {
    }
    public static void reportComplete(AdPositionConfig p0) {
    }
    public static void reportDetails(AdState p0) {
    }
    public static void reportDeviceInfo(AdPositionConfig p0) {
    }
    public static void reportEvent(Object p0, int p1, String p2) {
    }
    public static void reportEvent(AdPositionConfig p0, String p1, int p2, String p3) {
    }
    public static void reportExtended(EventData p0) {
    }
    public static void reportIntAndString(int p0, String p1) {
    }
    public static void reportRequest(AdState p0) {
    }
    public static void reportResult(Object p0, boolean p1, int p2) {
    }
    public static void reportSnapshot(AdState p0) {
    }
    public static void reportStart(Object p0, int p1) {
    }
    public static void reportDiscard(AdStatBean p0, int p1) {
    }
    public static void reportStatus(AdStatBean p0, String p1, int p2, String p3) {
    }
    public static void reportStringPair(String p0, String p1) {
    }
    public static void sendBasicReport(AdPositionConfig p0) {
    }
    public static void sendFullReport(AdPositionConfig p0, long p1, long p2, long p3) {
    }
    public static void sendObject(String p0, JSONObject p1) {
    }
    public static void sendReport(AdPositionConfig p0, AdState p1, int p2, String p3) {
    }
    public static void sendReportWithCode(Object p0, int p1) {
    }
    public static void uploadReportBean(ErrorReport p0) {
    }
    public static void uploadReportBean(ErrorInfo p0) {
    }
}
