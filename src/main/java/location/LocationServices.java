/*
 * Static entry point for location services. It builds API from a client key and a
 * ClientFactoryBuilder, exposes the deprecated legacy API instances and creates settings clients.
 * It also fetches the if_.j_2 that a GoogleApiClient holds under CLIENT_KEY.
 */
package location;

import android.app.Activity;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {
    private static final Api.g_2<if_.j_2> CLIENT_KEY = new Api.g_2<>();
    private static final Api.a_3<if_.j_2, Api.d_2.c_2> CLIENT_BUILDER = new ClientFactoryBuilder();
    @RecentlyNonNull
    public static final Api<Api.d_2.c_2> API = new Api<>("LocationServices.API", CLIENT_BUILDER, CLIENT_KEY);
    @Deprecated
    @RecentlyNonNull
    public static final FusedLocationApi FUSED_LOCATION_API = new if_.g0_2();
    @Deprecated
    @RecentlyNonNull
    public static final GeofencingApi GEOFENCING_API = new if_.c_2();

    @RecentlyNonNull
    public static LocationSettingsClient getSettingsClient(@RecentlyNonNull Activity activity) {
        return new LocationSettingsClient(activity);
    }

    public static if_.j_2 getLocationClient(GoogleApiClient apiClient) {
        re.i_2.b(apiClient != null, "GoogleApiClient parameter is required.");
        // Passes the same CLIENT_KEY object that API was built with.
        if_.j_2 client = apiClient.h(CLIENT_KEY);
        re.i_2.r(client != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        return client;
    }

    @Deprecated
    @RecentlyNonNull
    public static final LegacySettingsApi SETTINGS_API = new if_.n_2();
}
