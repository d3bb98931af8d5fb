/*
 * Builds and sends report requests through ApiClient4, gated by PrivacyPolicyManager.isAgreed():
 * while that returns true, calls are stored as PendingEvent objects, and initialize(false) later
 * rebuilds the device-info map and replays them. One shared instance from getInstance() holds
 * cachedParams (an unmodifiable device-info map from buildDeviceInfo), a JSON cache in cacheStore
 * that callers can merge into, strip or clear, and a date string in dateStore. Every public send
 * path funnels into dispatchRequest, which picks a route by its src string. One route combines
 * cachedParams, the stored cache, the payload and network and same-day fields into one object; the
 * others forward a copy of the payload with optional listeners.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportSender {

	public interface KeyNames {
		public static final String keyPrimary = StringDecoder.decode(new byte[] {}, new byte[] {});
		public static final String keySecondary = StringDecoder.decode(new byte[] {}, new byte[] {});
		public static final String keyTertiary = StringDecoder.decode(new byte[] {}, new byte[] {});
	}


	/**
	 * Device-info map from buildDeviceInfo, so it cannot be modified; it stays null if the
	 * constructor ran while isAgreed() returned true, until initialize(false) fills it.
	 */
	private Map<String, Object> cachedParams;
	/**
	 * Value from DeviceInfo.getAndroidId, set in the constructor or initialize(false);
	 * buildDeviceInfo adds it only when it is non-empty, so it must be assigned before that call.
	 */
	private String sessionToken = null;

	/**
	 * Persistent JSON cache; every read-modify-write in this class locks on this object, so merge,
	 * remove and clear blocks cannot interleave with each other or with the read in
	 * dispatchRequest.
	 */
	private final JsonConfigStore cacheStore;
	/**
	 * Holds a stored date string that isSameDate compares against today's formatted date.
	 */
	private final SettingsStore dateStore;

	private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Created lazily on the first isSameDate call that finds a non-empty stored value.
	 */
	private SimpleDateFormat dateFormat;

	/**
	 * Queue of calls made while isAgreed() returned true; created lazily by enqueueEvent and
	 * drained by initialize(false).
	 */
	private List<PendingEvent> pendingEvents;

	private void dispatchRequest(final String src, final String path, final JSONObject payload,
								 final ResponseCallbacks.SuccessListener<JSONObject> listener,
								 final ResponseCallbacks.ErrorListener errorListener) {
		long _st = System.currentTimeMillis();
		// The check runs on every call, so a queued event replayed by initialize goes through this
		// test again.
		if (PrivacyPolicyManager.getInstance().isAgreed()) {
			// Held until initialize(false) replays them.
			enqueueEvent(src, path, payload);
			long _et = System.currentTimeMillis() - _st;
			if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return;
		}
		try {
			// The src string selects the route: this constant gives the merged report, two other
			// constants give listener-based requests, and any other value sends nothing.
			if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(src)) {
				// Starts from the device-info map, then passes the stored cache and then the
				// caller's payload through copyJsonKeys into the same object.
				JSONObject readjson = new JSONObject(cachedParams);
				synchronized (cacheStore) {
					DeviceReporter.copyJsonKeys(cacheStore.readJson(), readjson);
				}
				DeviceReporter.copyJsonKeys(payload, readjson);
				String networkType = NetworkNames.getNetworkName(SdkFacade.getApplication());
				// Stores both a boolean telling whether the network name matches one fixed
				// constant and the raw network name.
				readjson.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
						networkType.equals(StringDecoder.decode(new byte[] {}, new byte[] {})));
				readjson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), networkType);

				final long now = System.currentTimeMillis();
				boolean b = isSameDate(now);
				readjson.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
						b);

				// Replaces this entry with the value from cachedParams only when both the merged
				// object already has the key and the device-info map holds the matching one.
				if (readjson.has(StringDecoder.decode(new byte[] {}, new byte[] {}))
						&& cachedParams.containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
					readjson.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
							cachedParams
									.get(StringDecoder.decode(new byte[] {}, new byte[] {})));
				}
				ApiClient4.getInstance().sendRequest(path, readjson);
			} else {
				// A fresh object receives the payload, so these routes do not include cachedParams
				// or the stored cache.
				final JSONObject sendjson = new JSONObject();
				DeviceReporter.copyJsonKeys(payload, sendjson);
				if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(src)) {
					ApiClient4.getInstance().requestJson(sendjson, listener, errorListener);
				} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(src)) {
					ApiClient4.getInstance().requestJsonWithDefaults(sendjson, listener, errorListener);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Collects SDK, OS, manufacturer, model, app version, screen size and the session token into a
	 * map and wraps it as unmodifiable, so callers cannot change cachedParams afterwards.
	 */
	private Map<String, Object> buildDeviceInfo() {
		long _st = System.currentTimeMillis();
		Map<String, Object> details = new HashMap<String, Object>();
		details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(
						new byte[] {}, new byte[] {}));
		// If AppInfo lookup or either getter fails, the exception is ignored and all SDK version
		// entries are skipped.
		try {
			AppInfo wrapper = ServiceRegistry.get(AppInfo.class);

			details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					wrapper.getSdkVersionName());
			details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					wrapper.getSDKVersionCode());
			details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					wrapper.getSDKVersionCode());
		} catch (Exception e) {
		}

		String osVersion = Build.VERSION.RELEASE;

		// A null OS release string is replaced by a fixed constant so the key is always present.
		details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				(osVersion == null ? StringDecoder.decode(new byte[] {}, new byte[] {}) : osVersion));

		details.put(StringDecoder.decode(new byte[] {}, new byte[] {}), DeviceReporter.getNormalizedManufacturer());

		String model = Build.MODEL;

		// An empty or null model gets a fixed fallback value; otherwise surrounding whitespace is
		// trimmed.
		if (android.text.TextUtils.isEmpty(model)) {
			details.put(
					StringDecoder.decode(
							new byte[] {}, new byte[] {}),
					StringDecoder.decode(
							new byte[] {}, new byte[] {}));
		} else {
			details.put(
					StringDecoder.decode(new byte[] {}, new byte[] {}),
					model.trim());
		}
		try {
			PackageInfo packageInfo = SdkFacade
					.getApplication()
					.getPackageManager()
					.getPackageInfo(SdkFacade.getApplication().getPackageName(), 0);
			details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					packageInfo.versionName);
		} catch (Exception e) {
			String tag = logTag;
			final String message = StringDecoder.decode(new byte[] {}, new byte[] {});
			AppLog.error(tag, message);
			AppLog.exception(tag, e);
		}
		int width = 0;
		int height = 0;

		// DisplayMetrics supplies the starting size, kept if the real-size call below is skipped
		// or fails.
		DisplayMetrics _dm = SdkFacade.getApplication().getResources().getDisplayMetrics();
		width = _dm.widthPixels;
		height = _dm.heightPixels;

		try {
			Display disp = ((WindowManager) SdkFacade.getApplication().getSystemService(StringDecoder
					.decode(new byte[] {}, new byte[] {}))).getDefaultDisplay();

			int orientation = disp.getRotation();

			// On API 17 and later getRealSize replaces it with the full display size, which can be
			// larger than the metrics value when system bars are excluded there.
			if (android.os.Build.VERSION.SDK_INT >= 17) {
				Point pt = new Point();
				disp.getRealSize(pt);
				width = pt.x;
				height = pt.y;
			}

			// The rotation (a Surface rotation value, 0 to 3) is passed with width and height to
			// the two DeviceReporter helpers, which choose what to store under each key.
			details.put(StringDecoder.decode(new byte[] {
					9, 74, 82, 66, 85, 83, 91,
					106, 79, 81, 73, 77, 89 }, new byte[] {}), DeviceReporter.pickIfNotZeroOrTwo(orientation, width,
					height));

			details.put(StringDecoder.decode(new byte[] {
					9, 74, 82, 66, 85, 83, 91,
					106, 80, 93, 68, 94, 89, 68 }, new byte[] {}), DeviceReporter.pickIfZeroOrTwo(
					orientation, width, height));
		} catch (Exception e) {
			details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					width);
			details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					height);
		}
		if (!TextUtils.isEmpty(sessionToken)) {
			details.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					sessionToken);
		}
		Map<String, Object> _ret = Collections.unmodifiableMap(details);
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return _ret;
	}

	/**
	 * Returns true when no date is stored; otherwise true only if the stored string equals
	 * timestamp formatted with the lazily built pattern in the default locale.
	 */
	private boolean isSameDate(long timestamp) {
		long _st = System.currentTimeMillis();
		final String idKey = dateStore.getValue();

		if (TextUtils.isEmpty(idKey)) {
			long _et = System.currentTimeMillis() - _st;
			if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return true;
		}
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}),
					Locale.getDefault());
		}
		boolean _ret = idKey.equals(dateFormat.format(timestamp));
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return _ret;
	}

	/**
	 * Fire-and-forget wrapper: dispatches with null listeners.
	 */
	private void submitEvent(final String type, final String path, final JSONObject payload) {
		long _st = System.currentTimeMillis();
		dispatchRequest(type, path, payload, null, null);
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Device info is gathered here only when isAgreed() returns false; otherwise sessionToken and
	 * cachedParams wait for initialize(false).
	 */
	private ReportSender() {
		if (!PrivacyPolicyManager.getInstance().isAgreed()) {
			sessionToken = DeviceInfo.getAndroidId(SdkFacade.getApplication());
			cachedParams = buildDeviceInfo();
		}
		cacheStore = new JsonConfigStore();
		dateStore = new SettingsStore();
	}

	/**
	 * The instance is created by JVM class initialization the first time this holder class is
	 * used, so the constructor runs once per class loader.
	 */
	public static class SingletonHolder {
		private static final ReportSender instance = new ReportSender();

		private SingletonHolder() {
		}

		public static ReportSender getInstance() {
			long _st = System.currentTimeMillis();
			final ReportSender _ret = instance;
			long _et = System.currentTimeMillis() - _st;
			if (_et > 1716185299572L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return _ret;
		}
	}

	public static ReportSender getInstance() {
		long _st = System.currentTimeMillis();
		ReportSender _ret = SingletonHolder.getInstance();
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
		return _ret;
	}

	/**
	 * Non-static inner class, so each instance keeps a reference to the owning ReportSender.
	 */
	public class PendingEvent {
		public String eventName;
		public String targetId;
		public JSONObject payload;

		/**
		 * The payload is stored by reference, so later changes by the caller to the same
		 * JSONObject show up when the event is replayed.
		 */
		public PendingEvent(String name, String id, JSONObject data) {
			this.eventName = name;
			this.targetId = id;
			this.payload = data;
		}

	}

	private void enqueueEvent(String type, String path, JSONObject payload) {
		long _st = System.currentTimeMillis();
		// The list is created before the lock is taken, since the lock is the list itself.
		if (pendingEvents == null) pendingEvents = new ArrayList<PendingEvent>();
		synchronized (pendingEvents) {
			pendingEvents.add(new PendingEvent(type, path, payload));
		}
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Sends an event for path with an empty payload under a fixed type.
	 */
	public void recordEvent(String path) {
		long _st = System.currentTimeMillis();
		submitEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), path,
				new JSONObject());
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public JSONObject getCachedData() {
		long _st = System.currentTimeMillis();
		synchronized (cacheStore) {
			JSONObject json = cacheStore.readJson();
			long _et = System.currentTimeMillis() - _st;
			if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return json;
		}
	}

	public void removeCachedKey(String keyName) {
		long _st = System.currentTimeMillis();
		synchronized (cacheStore) {
			// Reads, edits and writes back under the cache lock so a concurrent merge cannot be
			// lost between the read and the write.
			JSONObject wrapper = cacheStore.readJson();
			wrapper.remove(keyName);
			cacheStore.writeJson(wrapper);
		}
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void clearCache() {
		long _st = System.currentTimeMillis();
		synchronized (cacheStore) {
			cacheStore.writeJson(new JSONObject());
		}
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public void reportEventWithData(String path, JSONObject payload) {
		long _st = System.currentTimeMillis();
		submitEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), path, payload);
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * A null argument returns without touching the cache.
	 */
	public void mergeIntoCache(JSONObject data) {
		long _st = System.currentTimeMillis();
		if (data == null)  {
			long _et = System.currentTimeMillis() - _st;
			if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
			return;
		}

		synchronized (cacheStore) {
			JSONObject wrapper = cacheStore.readJson();

			// Merging goes through mergeIntoCache's helper on the freshly read cache object before
			// writing it back.
			DeviceReporter.mergeJsonIgnoreCase(data, wrapper);

			cacheStore.writeJson(wrapper);
		}
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Passing true does nothing; false refreshes sessionToken and cachedParams before replaying,
	 * so replayed merged reports use the new device info.
	 */
	public void initialize(boolean flag) {
		long _st = System.currentTimeMillis();
		if (!flag) {
			sessionToken = DeviceInfo.getAndroidId(SdkFacade.getApplication());
			cachedParams = buildDeviceInfo();
			if (pendingEvents != null) {
				synchronized (pendingEvents) {
					// Events are replayed in the order they were queued, and the list is cleared
					// afterwards while still holding its lock.
					for (PendingEvent ev : pendingEvents) {
						submitEvent(ev.eventName, ev.targetId, ev.payload);
					}
					pendingEvents.clear();
				}
			}
		}
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Passes a null path, so this route relies only on the payload and the two listeners.
	 */
	public void sendCallbackRequest(JSONObject payload,
									ResponseCallbacks.SuccessListener<JSONObject> listener,
									ResponseCallbacks.ErrorListener errorListener) {
		long _st = System.currentTimeMillis();
		dispatchRequest(StringDecoder.decode(new byte[] {}, new byte[] {}),
				null, payload, listener, errorListener);
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	/**
	 * Sends the payload with a null path under a fixed type and no listeners.
	 */
	public void sendData(JSONObject payload) {
		long _st = System.currentTimeMillis();
		submitEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), null,
				payload);
		long _et = System.currentTimeMillis() - _st;
		if (_et > 1716185299573L) System.out.println(_et + StringDecoder.decode(new byte[] {}, new byte[] {}));
	}
}
