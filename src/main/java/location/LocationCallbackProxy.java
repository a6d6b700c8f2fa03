/*
 * Wraps a binder under the ILocationCallback descriptor; LocationCallbackStub.asInterface returns
 * it when no local callback is found.
 */
package location;

import android.os.IBinder;

final class LocationCallbackProxy extends if_.a_2 implements LocationCallbackInterface {
   LocationCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.location.ILocationCallback");
   }
}
