/*
 * Base for local LocationCallbackInterface implementations: asInterface turns an IBinder into a
 * callback, and F0 routes incoming transactions to the two callback methods.
 */
package location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub extends if_.k_2 implements LocationCallbackInterface {
   protected LocationCallbackStub() {
      super(null);
   }

   public static LocationCallbackInterface asInterface(IBinder binder) {
      IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.ILocationCallback");
      // A local object implementing the interface is used directly. Anything else, including a
      // null lookup, gets a LocationCallbackProxy.
      return localInterface instanceof LocationCallbackInterface ? (LocationCallbackInterface)localInterface : new LocationCallbackProxy(binder);
   }

   @Override
   protected final boolean F0(int code, Parcel data, Parcel reply, int flags) {
      // Codes 1 and 2 decode a LocationResult or a LocationAvailability through if_.b0_2.b with
      // the matching CREATOR and return true. Any other code returns false.
      switch(code) {
      case 1:
         this.onLocationResult(if_.b0_2.b(data, LocationResult.CREATOR));
         return true;
      case 2:
         this.onLocationAvailability(if_.b0_2.b(data, LocationAvailability.CREATOR));
         return true;
      default:
         return false;
      }
   }
}
