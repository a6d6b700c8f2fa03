/*
 * Binder interface for location callbacks. LocationCallbackStub dispatches transaction code 1 to
 * onLocationResult and code 2 to onLocationAvailability.
 */
package location;

import android.os.IInterface;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface LocationCallbackInterface extends IInterface {
   void onLocationAvailability(LocationAvailability availability);

   void onLocationResult(LocationResult result);
}
