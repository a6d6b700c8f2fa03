package app.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Asks for the next page once the last content item comes into view. The items of
 * [footerAdapter] (loading placeholders, retry row) are not counted as content. A new page is
 * asked for only after the content grew since the last request; while disabled, or while there is
 * no content yet (the first page is still loading), nothing is asked.
 */
abstract class EndlessScrollListener(
    private val footerAdapter: ItemAdapter<*>,
) : RecyclerView.OnScrollListener() {

    private var enabled = true
    private var loading = false
    private var previousTotal = 0
    private var currentPage = 0

    abstract fun onLoadMore(currentPage: Int)

    fun enable() {
        enabled = true
    }

    fun disable() {
        enabled = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!enabled) return
        // GridLayoutManager is a LinearLayoutManager too.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val totalItemCount = layoutManager.itemCount - footerAdapter.adapterItemCount
        if (totalItemCount < previousTotal) {
            // The content was replaced by a shorter list: paging starts over.
            currentPage = 0
            previousTotal = totalItemCount
            loading = false
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        if (!loading && totalItemCount > 0 && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            currentPage++
            loading = true
            onLoadMore(currentPage)
        }
    }
}
