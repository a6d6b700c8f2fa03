/*
 * Exposes the user's purse amount as a stream of display strings.
 */
package app.slices

import kotlinx.coroutines.flow.Flow

interface PurseAmountSource {
    val purseAmount: Flow<String>
}
