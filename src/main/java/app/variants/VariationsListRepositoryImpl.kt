/*
 * Fetches the variation payload from the remote source, maps it into slices with the help of the
 * latest draws, and indexes each slice's legal mentions by variant id. An Error result is passed
 * through unchanged, and Pending is returned as Pending.
 */
package app.variants

import app.draw.api.DrawRepository
import app.hasard.mapper.SliceMapper2
import app.variations.repository.VariationsListRepository
import banner2.BannerSlice
import bet.detail.model.Result2
import fr.taltanix.domain.slices.model.Slice
import selvavel.datasource.SelvaVelRemoteDataSource
import slices.verification.model.VariationsList

/**
 * The variation slices are mapped against the latest draws, like the slices of a page. The legal
 * mentions of each variant are the ones its banner carries; a carousel carries none.
 */
class VariationsListRepositoryImpl(
    private val drawAnnounceRepository: DrawRepository,
    private val remoteDataSource: SelvaVelRemoteDataSource,
    private val slicesMapper: SliceMapper2,
) : VariationsListRepository {

    override suspend fun getVariations(): Result2<VariationsList, Any> =
        when (val result = remoteDataSource.getSelvaVel()) {
            is Result2.Success -> {
                // getLatestDraws runs only after a successful fetch, so an error or pending
                // response triggers no call for draws.
                val slices = slicesMapper.mapSlices(result.value, drawAnnounceRepository.getLatestDraws())
                // Slices without a variantID are left out of the map; when two slices share an id,
                // toMap keeps the mentions of the last one.
                Result2.Success(
                    VariationsList(
                        slices = slices,
                        legalMentionsByVariant = slices.mapNotNull { slice ->
                            slice.variantID?.let { id -> id to slice.legalMentions() }
                        }.toMap(),
                    )
                )
            }
            is Result2.Error -> result
            is Result2.Pending -> Result2.Pending
        }

    /**
     * Only the six listed slice types supply their legalNotice; any other slice maps to an empty
     * list, so a slice with a variantID still gets an entry in the map.
     */
    private fun Slice.legalMentions(): List<String> = when (this) {
        is BannerSlice.ActionBannerSlice.EventSlice -> legalNotice
        is BannerSlice.ActionBannerSlice.GameSlice -> legalNotice
        is BannerSlice.ActionBannerSlice.ImageSlice -> legalNotice
        is BannerSlice.ActionBannerSlice.QuickFlashSlice -> legalNotice
        is BannerSlice.ActionBannerSlice.TextSlice -> legalNotice
        is BannerSlice.ObteVikSlice -> legalNotice
        else -> emptyList()
    }
}
