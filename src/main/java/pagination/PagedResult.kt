package pagination

import androidx.paging.PagingData

/**
 * The paging library's page stream under the name its callers import.
 */
typealias PagedResult<T> = PagingData<T>
