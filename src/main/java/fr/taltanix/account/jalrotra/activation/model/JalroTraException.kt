/*
 * Sealed set of failures for offer activation: timeout and generic failures need a cause,
 * user-not-found may have one, and ineligibility puts the retailer id in its message.
 */
package fr.taltanix.account.jalrotra.activation.model

sealed class JalroTraException(cause: Throwable? = null) : Exception(cause) {

    class Timeout(cause: Throwable) : JalroTraException(cause)

    class UserNotFound(cause: Throwable? = null) : JalroTraException(cause)

    class Generic(cause: Throwable) : JalroTraException(cause)

    class UserNotEligible(private val retailerId: String?) : JalroTraException() {
        override val message: String
            get() = "Erreur lors de l'activation de l'offre ACME_POS pour le retailerId: $retailerId"
    }

}
