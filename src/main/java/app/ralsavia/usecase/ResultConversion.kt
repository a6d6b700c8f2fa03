package app.ralsavia.usecase

import bet.detail.model.Result
import bet.detail.model.Result2

/**
 * The repository's Result2 under the Result type the flash code screens read; every case keeps
 * its payload.
 */
internal fun <T, U> Result2<T, U>.toResult(): Result<T, U> = when (this) {
    is Result2.Success -> Result.Success(value, code, header)
    is Result2.Error -> Result.Error(error, code, cause)
    Result2.Pending -> Result.Pending
}
