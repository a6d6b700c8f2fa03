/*
 * Lets a host supply the AppInitialisationComponent used for activity injection.
 */
package splashscreen.di

public interface AppInitialisationComponentProvider {
    fun getAppInitialisationComponent(): AppInitialisationComponent
}
