/*
 * Singleton that, when Google Play services report SUCCESS, builds a GoogleApiClient and a
 * LocationRequest and passes each location it receives to TCState as longitude and latitude. An
 * instance is created only once ACCESS_FINE_LOCATION is granted; otherwise getInstance logs a
 * message and returns the existing instance, which may be null. The connection callbacks and the
 * start method check the permission again, and stop checks the client, before any location call. A
 * suspension or a stop marks location unavailable in TCState.
 */
package com.zentatix.lib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.zentatix.lib.core.TCLogger;
import com.zentatix.lib.core.TCPermissions;

import location.d_2;
import location.e_2;

public class TCLocation implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, d_2 {

    private GoogleApiClient googleApiClient;
    private Context appContext;

    @SuppressLint("StaticFieldLeak")
    private static volatile TCLocation INSTANCE;

    private LocationRequest locationRequest;
    /**
     * Set before the first getInstance to override the default; if it is still 0 the constructor
     * uses 30 * 60 * 1000 = 1800000. It is read only at construction, so later changes don't
     * affect an existing instance.
     */
    public static int GPSInterval;

    private TCLocation(Context context) {
        appContext = context.getApplicationContext();
        // Without SUCCESS, googleApiClient and locationRequest stay null.
        if (com.google.android.gms.common.c_2.isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS) {
            googleApiClient = new GoogleApiClient.Builder(appContext)
                    .b(this)
                    .c(this)
                    .a((Api) e_2.a)
                    .build();

            locationRequest = LocationRequest.create();
            locationRequest.s(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            if (GPSInterval == 0) {
                GPSInterval = 30 * 60 * 1000;
            }
            locationRequest.q(GPSInterval);

            googleApiClient.d();
        }
    }

    public static TCLocation getInstance(Context context) {
        if (TCPermissions.checkForPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Double-checked locking on the volatile INSTANCE, so concurrent callers build only
            // one instance.
            if (INSTANCE == null) {
                synchronized (TCLocation.class) {
                    if (INSTANCE == null) {
                        INSTANCE = new TCLocation(context);
                    }
                }
            }
        } else {
            TCLogger.getInstance().logMessage("Please ask permission to use LOCATION before instantiating TCLocation", 6);
        }
        // Returned even when permission is missing, so the caller gets null if no instance was
        // ever built.
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle bundle) {
        if (TCPermissions.checkForPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            e_2.b.a(googleApiClient, locationRequest, this);
            Location myLocation = e_2.b.c(googleApiClient);
            // The value from e_2.b.c may be null; TCState is then updated only later, through
            // onLocationChanged.
            if (myLocation != null) {
                TCState.getInstance().setLongitudeLatitude(myLocation.getLongitude(), myLocation.getLatitude());
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        googleApiClient.d();
        // TCState fires its unavailable event only on a change from available, so repeated
        // suspensions fire it once.
        TCState.getInstance().locationUnavailable();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        TCLogger.getInstance().logMessage("Location error: " + connectionResult.m(), 6);
    }

    @Override
    public void onLocationChanged(Location location) {
        TCState.getInstance().setLongitudeLatitude(location.getLongitude(), location.getLatitude());
    }

    @SuppressLint("MissingPermission")
    public void startListeningToLocation() {
        if (TCPermissions.checkForPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            e_2.b.a(googleApiClient, locationRequest, this);
        }
    }

    public void stopListeningToLocation() {
        // No client exists when Google Play services are unavailable
        if (googleApiClient != null && googleApiClient.k()) {
            e_2.b.b(googleApiClient, this);
            TCState.getInstance().locationUnavailable();
        }
    }
}
