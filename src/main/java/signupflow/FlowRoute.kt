/*
 * Closed set of two routes, Purse and SignUp; toString gives each a short name.
 */
package signupflow

sealed class FlowRoute {
    data object PurseRoute : FlowRoute() {
        override fun toString(): String = "Purse"
    }

    data object SignUpRoute : FlowRoute() {
        override fun toString(): String = "SignUp"
    }
}
