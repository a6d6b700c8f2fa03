/*
 * Base for tasks whose result extends oe.f_2; each is bound to LocationServices.API and the given
 * GoogleApiClient.
 */
package location;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class LocationTask<R extends oe.f_2> extends com.google.android.gms.common.api.internal.b_2<R, if_.j_2> {
    public LocationTask(GoogleApiClient googleApiClient) {
        super(LocationServices.API, googleApiClient);
    }
}
