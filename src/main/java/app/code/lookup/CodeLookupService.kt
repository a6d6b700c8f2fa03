/*
 * Suspending contract for fetching a result keyed by a code.
 */
package app.code.lookup

import bet.detail.model.Result2

interface CodeLookupService {
    suspend fun fetchByCode(code: String): Result2<*, *>
}
