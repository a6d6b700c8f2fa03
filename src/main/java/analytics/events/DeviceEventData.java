/*
 * Captures a snapshot of device details for an event batch. The builder reads each value from a
 * DeviceInfo once, starts an empty JSON event list and stamps the current time; the data object
 * then copies the builder's fields. Event name and index are the only builder fields left mutable,
 * and they must be set before the data object is created.
 */
package analytics.events;

import app.callback3.DeviceInfo;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class DeviceEventData {

    public final JSONArray eventList;

    public final String eventName;

    public final int eventIndex;

    public final DeviceInfo.DeviceProfile deviceProfile;

    public final String manufacturer;

    public final String model;

    public final String osVersion;

    public final String screenSize;

    public final String locale;

    public final JSONObject deviceExtras;

    public final JSONObject deviceFlags;

    public final long timestampMillis;

    public DeviceEventData(Builder builder) {
        // eventName is null and eventIndex is zero unless they were set on the builder before this
        // constructor runs.
        this.eventName = builder.eventName;
        this.eventIndex = builder.eventIndex;
        this.deviceProfile = builder.deviceProfile;
        this.manufacturer = builder.manufacturer;
        this.model = builder.model;
        this.osVersion = builder.osVersion;
        this.screenSize = builder.screenSize;
        this.locale = builder.locale;
        this.deviceExtras = builder.deviceExtras;
        this.deviceFlags = builder.deviceFlags;
        // The same JSONArray instance the builder created, so events appended through either
        // object appear in both.
        this.eventList = builder.eventList;
        this.timestampMillis = builder.timestampMillis;
    }

    public static final class Builder {
        public final DeviceInfo.DeviceProfile deviceProfile;
        public final String manufacturer;
        public final String model;
        public final String osVersion;
        public final String screenSize;
        public final String locale;
        public final JSONObject deviceExtras;
        public final JSONObject deviceFlags;
        public final JSONArray eventList;
        public String eventName;
        public int eventIndex;
        public final long timestampMillis;

        public Builder(DeviceInfo deviceInfo) {
            Intrinsics.h(deviceInfo, "deviceInfo");
            // Each DeviceInfo accessor is called once here, so later device changes such as a new
            // locale are not reflected in this builder.
            this.deviceProfile = deviceInfo.deviceProfile();
            this.manufacturer = deviceInfo.manufacturer();
            this.model = deviceInfo.model();
            this.osVersion = deviceInfo.osVersion();
            this.screenSize = deviceInfo.screenSize();
            this.locale = deviceInfo.locale();
            this.deviceExtras = deviceInfo.deviceExtras();
            this.deviceFlags = deviceInfo.deviceFlags();
            this.eventList = new JSONArray();
            // Epoch milliseconds, fixed when the builder is made rather than when the data object
            // is built.
            this.timestampMillis = new Date().getTime();
        }
    }
}
