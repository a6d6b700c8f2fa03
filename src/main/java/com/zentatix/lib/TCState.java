/*
 * Process-wide singleton that holds the location availability flag, a random generator and the app
 * context, and registers itself with TCEventManager as an SDK-state and network listener.
 * setApplicationContext must be called first: it stores the context, creates the lifecycle
 * observer and registers the listeners, and it has effect only while no context is set. The
 * location getters lazily create the TCLocation delegate from that context and otherwise read
 * coordinates from TCPredefinedVariables. Availability changes fire TCEventManager events only on
 * transitions.
 */
package com.zentatix.lib;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;

import com.zentatix.lib.core.TCEventManager;

import java.util.Random;

/**
 * <p>Creates the singleton instances and provides access to the shared instance of the TCState object.</p>
 */
public class TCState implements TCEventManager.TCNetworkListener, TCEventManager.TCSDKStateListener {

    public double getLatitude() {
        // The first call only creates the delegate and returns 0; later calls parse the stored
        // #TC_LATITUDE# string and return 0 if it is null or empty. TCLocation.getInstance can
        // return null, in which case the next call tries again.
        if (locationDelegate == null) {
            locationDelegate = TCLocation.getInstance(appContext);
        } else {
            String data = TCPredefinedVariables.getInstance().getData("#TC_LATITUDE#");
            if (data != null && !data.isEmpty())
                return Double.valueOf(data);
        }
        return 0;
    }

    public double getLongitude() {
        // Same pattern as getLatitude, using #TC_LONGITUDE#.
        if (locationDelegate == null) {
            locationDelegate = TCLocation.getInstance(appContext);
        } else {
            String data = TCPredefinedVariables.getInstance().getData("#TC_LONGITUDE#");
            if (data != null && !data.isEmpty())
                return Double.valueOf(data);
        }
        return 0;
    }

    public int getRandomUnsignedInt() {
        // Masking with Integer.MAX_VALUE clears the sign bit, so the result lies in 0 to
        // 2147483647; for example -1 becomes 2147483647.
        return this.randomizer.nextInt() & Integer.MAX_VALUE;
    }

    public Boolean isLocationAvailable() { return this.locationAvailable; }

    public void locationUnavailable() {
        // Only a change from true to false fires callOnLocationUnavailable, so repeated calls fire
        // it once.
        if (this.locationAvailable) {
            this.locationAvailable = false;
            TCEventManager.getInstance().callOnLocationUnavailable();
        }
    }

    @Override
    public void onInternetDown() {
        TCPredefinedVariables.getInstance().setLocalConnexion();
    }

    @Override
    public void onInternetUp() {
        // Calls initIP first, then setLocalConnexion, the same call the down handler makes.
        TCPredefinedVariables.getInstance().initIP();
        TCPredefinedVariables.getInstance().setLocalConnexion();
    }

    @Override
    public void onStartingTheSDK(String siteID) {
        // The delegate is null until a location getter has run, so nothing starts before then.
        if (locationDelegate != null) {
            locationDelegate.startListeningToLocation();
        }
    }

    @Override
    public void onStoppingTheSDK() {
        if (locationDelegate != null) {
            locationDelegate.stopListeningToLocation();
        }
    }

    /**
     * Is used to init the random generator with the timestamp
     * @param seed the new seed of the random generator
     */
    public void seedRandom(long seed) { this.randomizer.setSeed(seed); }

    @TargetApi(14)
    public void setApplicationContext(Context context) {
        // If this is called with a null context, appContext stays null and a later call runs the
        // setup again.
        if (appContext == null) {
            appContext = context;
            lifeCycleCallbacks = new TCLifeCycleCallbacks();
            TCEventManager.getInstance().registerSDKStateListener(this);
            TCEventManager.getInstance().registerNetworkListener(this);
        }
    }

    public void setLongitudeLatitude(double longitude, double latitude) {
        TCPredefinedVariables.getInstance().setLongitudeLatitude(longitude, latitude);
        // Coordinates are stored on every call, but callOnLocationAvailable fires only on a change
        // from false to true.
        if (this.locationAvailable == false) {
            this.locationAvailable = true;
            TCEventManager.getInstance().callOnLocationAvailable();
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static volatile TCState INSTANCE;

    private TCState() {
        // Field initializers run before this body, so the randomizer already exists here and is
        // reseeded with the current time.
        this.seedRandom(System.currentTimeMillis());
        blockHTTPHitOperations = false;
        // locationAvailable has no initializer; without this line it would be null and unboxing it
        // in locationUnavailable would throw NullPointerException.
        this.locationAvailable = false;
    }

    public static TCState getInstance() {
        if (INSTANCE == null) {
            synchronized (TCState.class) {
                if (INSTANCE == null) {
                    INSTANCE = new TCState();
                }
            }
        }
        return INSTANCE;
    }

    private volatile Context appContext;
    private TCLifeCycleCallbacks lifeCycleCallbacks;
    private Boolean locationAvailable;
    private TCLocation locationDelegate;
    private final Random randomizer = new Random(System.currentTimeMillis());
    Boolean blockHTTPHitOperations;
}
