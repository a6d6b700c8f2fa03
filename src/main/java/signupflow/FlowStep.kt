/*
 * Closed set of four steps, each printing a short name. PurseStep and SignUpStep print the same
 * names as FlowRoute's two objects.
 */
package signupflow

internal sealed class FlowStep {
    data object PurseStep : FlowStep() {
        override fun toString(): String = "Purse"
    }

    data object SignUpStep : FlowStep() {
        override fun toString(): String = "SignUp"
    }

    data object DisplayScreenStep : FlowStep() {
        override fun toString(): String = "DisplayScreen"
    }

    data object RetryStep : FlowStep() {
        override fun toString(): String = "Retry"
    }
}
