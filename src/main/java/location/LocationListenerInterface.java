/*
 * Binder interface with one method; LocationListenerStub dispatches transaction code 1 to
 * onLocation.
 */
package location;

import android.location.Location;
import android.os.IInterface;

public interface LocationListenerInterface extends IInterface {
   void onLocation(Location location);
}
