package di

/**
 * Implemented by the application object; Context.coreComponent() casts applicationContext to it.
 */
interface CoreComponentProvider {
    fun coreComponent(): CoreComponent
}
