/*
 * Sealed result type: success with data, or loading and error objects typed Nothing so they fit
 * any DataState.
 */
package app.game.ui

sealed class DataState<out T> {
    data class SuccessState<T>(val data:T):DataState<T>(){
        override fun toString(): String = "Success(data=$data)"
    }
    data object LoadingState:DataState<Nothing>(){
        override fun toString(): String = "Loading"
    }
    data object ErrorState:DataState<Nothing>(){
        override fun toString(): String = "Error"
    }

}
