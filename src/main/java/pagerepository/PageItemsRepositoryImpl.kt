/*
 * Wraps PageItemsDataSource behind PageItemsRepository, mapping a successful container response to
 * variations with PageItemsMapper.
 */
package pagerepository

import app.tracking4.PageItemsRepository
import app.variation.model.Destination
import app.variation.model.UserVariation
import bet.detail.model.Result2
import fr.taltanix.data.api.pega.captureResponse.model.PEGACaptureResponseRequestModel
import pagemapper.PageItemsMapper
import pagesource.PageItemsDataSource

/**
 * Page items from the PEGA data source; only a Success is mapped, Error and Pending pass on as
 * they are.
 */
internal class PageItemsRepositoryImpl(
    private val dataSource: PageItemsDataSource,
    private val mapper: PageItemsMapper,
) : PageItemsRepository {

    /**
     * A Success keeps its status code.
     */
    override suspend fun fetchPageItems(pageType: Destination): Result2<List<UserVariation>, Any> =
        when (val result = dataSource.fetchPageItems(pageType)) {
            is Result2.Success -> Result2.Success(mapper.map(result.value), result.code)
            is Result2.Error -> result
            is Result2.Pending -> Result2.Pending
        }

    /**
     * The data source's result is returned unchanged, as no mapping is needed.
     */
    override suspend fun captureResponse(request: PEGACaptureResponseRequestModel): Result2<Unit, Any> =
        dataSource.captureResponse(request)
}
