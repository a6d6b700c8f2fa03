package di

/**
 * Exposes authComponent() so an implementer can hand out its AuthComponent.
 */
interface AuthComponentProvider {
    fun authComponent(): AuthComponent
}
