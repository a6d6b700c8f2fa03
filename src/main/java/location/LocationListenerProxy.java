/*
 * Wraps a binder under the ILocationListener descriptor; LocationListenerStub.asInterface returns
 * it when no local listener is found.
 */
package location;

import android.os.IBinder;

final class LocationListenerProxy extends if_.a_2 implements LocationListenerInterface {
   LocationListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.location.ILocationListener");
   }
}
