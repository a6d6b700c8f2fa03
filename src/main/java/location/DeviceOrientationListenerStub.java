/*
 * Base class for local DeviceOrientationListener implementations; its asInterface turns an IBinder
 * into a listener.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class DeviceOrientationListenerStub extends if_.k_2 implements DeviceOrientationListener {
   protected DeviceOrientationListenerStub() {
      super(null);
   }

   public static DeviceOrientationListener asInterface(IBinder binder) {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
      // queryLocalInterface yields an in-process object registered under this descriptor. Anything
      // else, including null, leads to wrapping the binder in a DeviceOrientationListenerProxy.
      return localInterface instanceof DeviceOrientationListener ? (DeviceOrientationListener)localInterface : new DeviceOrientationListenerProxy(binder);
   }

   @Override
   protected final boolean F0(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }
}
