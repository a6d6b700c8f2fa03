package bet.detail.model

/**
 * Outcome of a data call: a value, an error with its typed payload, a network failure, or still
 * pending. Both type parameters are covariant, so the one-sided cases fit any Result<T, U>.
 */
sealed class Result<out T, out U> {
    data class Success<T>(
        val value: T,
        val code: Int? = null,
        val headers: Map<String, String>? = null,
    ) : Result<T, Nothing>()

    data class Error<U>(
        val error: U? = null,
        val code: Int? = null,
        val throwable: Throwable? = null,
    ) : Result<Nothing, U>()

    /**
     * The call could not reach the server.
     */
    object NetworkError : Result<Nothing, Nothing>()

    object Pending : Result<Nothing, Nothing>()
}
