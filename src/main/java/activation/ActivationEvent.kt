/*
 * Closed set of events for the activation flow; only Init carries data, a retailer id that may be
 * null.
 */
package activation

sealed class ActivationEvent {
    data class Init(val retailerId: String?) : ActivationEvent()

    data object DisplayScreen : ActivationEvent()
    data object Close : ActivationEvent()
    data object Ignore : ActivationEvent()

    data object Login : ActivationEvent()
    data object Register : ActivationEvent()
    data object BackFromAccountWithActionSuccess : ActivationEvent()
}
