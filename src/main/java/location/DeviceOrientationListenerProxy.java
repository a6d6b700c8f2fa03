/*
 * Wraps a binder under the IDeviceOrientationListener descriptor;
 * DeviceOrientationListenerStub.asInterface returns it when no local listener matches.
 */
package location;

import android.os.IBinder;

final class DeviceOrientationListenerProxy extends if_.a_2 implements DeviceOrientationListener {
   DeviceOrientationListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
   }
}
