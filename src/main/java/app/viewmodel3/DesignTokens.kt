/*
 * Creates a view model by reflection through its class's no-argument constructor. Each of the
 * three caught reflection failures becomes a RuntimeException that names the class.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel

/**
 * Builds view models for [ViewModelFactory] from their Java class, through the public
 * no-argument constructor.
 */
@PublishedApi
internal object DesignTokens {

    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        try {
            // getDeclaredConstructor also finds a non-public constructor. newInstance then refuses
            // it with IllegalAccessException, which is caught below.
            return modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
