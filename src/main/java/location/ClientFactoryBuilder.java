/*
 * LocationServices stores this builder as CLIENT_BUILDER and passes it to its API. Its c method
 * creates an if_.j_2 from the context, looper, callbacks and failure listener, plus the fixed
 * "locationServices" string.
 */
package location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

final class ClientFactoryBuilder extends Api.a_3 {
    @Override
    public final Api.f_2 c(
            Context context,
            Looper looper,
            re.c_2 settings,
            Object apiOptions,
            GoogleApiClient.b_2 callbacks,
            GoogleApiClient.c_3 connectionFailedListener) {
        // The options are not used; the cast only checks their type.
        Api.d_2.c_2 clientOptions = (Api.d_2.c_2) apiOptions;
        // settings is passed last, after the name string, although it is the third parameter of c.
        return new if_.j_2(context,
                looper,
                callbacks,
                connectionFailedListener,
                "locationServices",
                settings);
    }
}
