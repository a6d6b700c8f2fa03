/*
 * Gives analytics events their common shape. A builder collects the type code, screen, source,
 * label, orientation, JSON payload, retry count and two clock readings. The event constructor
 * copies these into final fields and adds a fresh random UUID as the id. Subclasses supply build()
 * to create their concrete event and dispatch() to act on it.
 */
package analytics.events;

import android.os.SystemClock;
import app.callback3.ConnectivityError;
import app.callback3.DeviceInfo;
import app.logging.Logger;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public abstract class BaseEvent {

    public final String label;

    public final int retryCount;

    public final String id;

    public final int typeCode;

    public final String screenName;

    public final int connectivityError;

    public final ConnectivityError eventSource;

    public final DeviceInfo.Orientation orientation;

    public final JSONObject payload;

    public final long timestampMillis;

    public final long uptimeMillis;

    /**
     * One logger shared by all events; subclasses write their dispatch output through it.
     */
    public static final Logger logger = new Logger(null, 1, null);

    public BaseEvent(Builder<?> builder) {
        Intrinsics.h(builder, "builder");
        // A new id for each constructed event, so building twice from one builder yields two
        // distinct ids.
        String randomId = UUID.randomUUID().toString();
        Intrinsics.g(randomId, "randomUUID().toString()");
        this.id = randomId;
        this.typeCode = builder.typeCode;
        this.screenName = builder.screenName;
        this.connectivityError = builder.sequence;
        this.eventSource = builder.eventSource;
        this.label = builder.label;
        this.orientation = builder.orientation;
        // The same JSONObject the builder holds, not a copy, so later puts through the builder's
        // payload also appear in the event.
        this.payload = builder.payload;
        this.retryCount = builder.retryCount;
        this.timestampMillis = builder.timestampMillis;
        this.uptimeMillis = builder.uptimeMillis;
    }

    public abstract void dispatch();

    public abstract static class Builder<T extends BaseEvent> {

        public int retryCount;

        public JSONObject payload;

        public ConnectivityError eventSource;

        public final int typeCode;

        public String screenName;

        public int sequence;

        public DeviceInfo.Orientation orientation;

        public String label;

        public long timestampMillis;

        public final long uptimeMillis;

        public Builder(int typeCode) {
            this.typeCode = typeCode;
            this.screenName = "";
            // These defaults let a subclass build with only its type code set: empty screen and
            // label, portrait orientation and an empty payload.
            this.eventSource = ConnectivityError.CONNECTIVITY_ERROR;
            this.label = "";
            this.orientation = DeviceInfo.Orientation.PORTRAIT;
            this.payload = new JSONObject();
            // Both clocks are read when the builder is created, not when build() runs; the
            // wall-clock time can be reassigned later, but uptime is final.
            this.timestampMillis = System.currentTimeMillis();
            this.uptimeMillis = SystemClock.uptimeMillis();
        }

        public abstract T build();
    }
}
