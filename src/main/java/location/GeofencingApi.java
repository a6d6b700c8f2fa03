/*
 * Deprecated interface with no members; LocationServices.GEOFENCING_API exposes an if_.c_2 through
 * it.
 */
package location;

@Deprecated
public interface GeofencingApi {
}
