package q7

import androidx.paging.PagingData

typealias g0_2<T> = PagingData<T>
