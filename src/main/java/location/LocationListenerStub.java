/*
 * Base for local LocationListenerInterface implementations: asInterface turns an IBinder into a
 * listener, and F0 handles incoming transactions.
 */
package location;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class LocationListenerStub extends if_.k_2 implements LocationListenerInterface {
   public LocationListenerStub() {
      // The other two stubs pass null here; this one passes the descriptor string to if_.k_2.
      super("com.google.android.gms.location.ILocationListener");
   }

   public static LocationListenerInterface asInterface(IBinder binder) {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
      return localInterface instanceof LocationListenerInterface ? (LocationListenerInterface)localInterface : new LocationListenerProxy(binder);
   }

   @Override
   protected final boolean F0(int code, Parcel data, Parcel reply, int flags) {
      // Only code 1 is handled: a Location decoded through if_.b0_2.b goes to onLocation, and true
      // is returned.
      if(code == 1) {
         this.onLocation(if_.b0_2.b(data, Location.CREATOR));
         return true;
      } else {
         return false;
      }
   }
}
