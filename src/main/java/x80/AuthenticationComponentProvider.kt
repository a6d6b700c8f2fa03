package x80

/**
 * Hands out the AuthenticationComponent without exposing how it is built.
 */
interface AuthenticationComponentProvider {
    fun getAuthenticationComponent(): AuthenticationComponent
}
