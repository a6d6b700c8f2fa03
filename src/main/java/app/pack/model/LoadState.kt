/*
 * Three load states as singleton objects whose toString gives a short readable name, for example
 * "Loading".
 */
package app.pack.model

sealed class LoadState {

    data object ErrorState : LoadState() {
        override fun toString() = "Error"
    }

    data object LoadingState : LoadState() {
        override fun toString() = "Loading"
    }

    data object SuccessState : LoadState() {
        override fun toString() = "Success"
    }
}
