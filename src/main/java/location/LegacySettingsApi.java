/*
 * Deprecated interface with no members; LocationServices.SETTINGS_API exposes an if_.n_2 through
 * it.
 */
package location;

@Deprecated
public interface LegacySettingsApi {
}
