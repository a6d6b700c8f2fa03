/*
 * Three-state result: success with value, error with optional payload, or pending; Nothing type
 * parameters let each case fit any Result2.
 */
package bet.detail.model

sealed class Result2<out T, out U> {
    data class Success<T>(
        val value: T,
        val code: Int? = null,
        val header: Map<String, String>? = null,
    ) : Result2<T, Nothing>()

    data class Error<U>(
        val error: U? = null,
        val code: Int? = null,
        val cause: Throwable? = null,
    ) : Result2<Nothing, U>()

    object Pending : Result2<Nothing, Nothing>()
}
