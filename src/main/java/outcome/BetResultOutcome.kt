package outcome

import kotlinx.coroutines.flow.Flow

/**
 * The coroutines Flow under the name its callers import: a stream of values that repositories
 * observe or return.
 */
typealias BetResultOutcome<T> = Flow<T>
