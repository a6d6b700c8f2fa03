package e90

/**
 * Hands out the PostRegistrationComponent without exposing how it is built.
 */
interface PostRegistrationComponentProvider {
    fun getPostRegistrationComponent(): PostRegistrationComponent
}
