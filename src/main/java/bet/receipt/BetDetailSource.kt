/*
 * Suspending lookup of one bet's pack details by id, wrapped in Result2.
 */
package bet.receipt

import app.pack.PackDetails
import bet.detail.model.Result2

interface BetDetailSource {
    suspend fun getBetDetail(id: String): Result2<PackDetails, Any>
}
