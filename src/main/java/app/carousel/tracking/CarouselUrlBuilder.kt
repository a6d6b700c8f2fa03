/*
 * Builds tracking-pixel URLs for a carousel: a view URL that lists every tile, and a click URL for
 * one tile. Both start with a shared prefix made of the base URL, a site and chapter path, and a
 * random segment. They then add query parameters and end with a fixed encoded url parameter.
 */
package app.carousel.tracking

import buildconfig.BuildConfig
import carouselmodel.CarouselClickModel
import carouselmodel.CarouselViewModel
import tileformat.TileRecoFormatter
import random.RandomNumberMapper
import bet.detail.model.TileRecoTrackingData

class CarouselUrlBuilder(
  private val buildConfig: BuildConfig,
  private val randomNumberMapper: RandomNumberMapper
) {
  fun buildCarouselViewUrl(
    carouselViewModel: CarouselViewModel
  ): String {
    // The model position is shifted to 1-based, so 0 becomes 1; the module path and each tile's
    // formatted value use this number.
    val position = carouselViewModel.position + 1
    // encodage des données de chaque vignette.
    val jsArdatas = carouselViewModel.tiles.mapIndexed { number, item: TileRecoTrackingData ->
      "evprdr$number=${TileRecoFormatter.format(item, position)}" +
        "&evprdpos$number=${item.tilePosition + 1}_vignetteCarrousel&"
    }.joinToString(separator = "")

    return buildUrlPrefix(baseUrl = URL_TP_VIEW, carouselViewModel.chapters, position) +
      jsArdatas +
      "url=https%3A%2F%2Fwww.vendor.example%2F"
  }

  fun buildCarouselClickUrl(
    carouselClickModel: CarouselClickModel
  ): String {
    val position = carouselClickModel.position + 1
    val jsArdatas = "ecpos=${position}_carrousel" +
      "&ecprdr=${TileRecoFormatter.format(carouselClickModel.tile, position)}"
    return buildUrlPrefix(baseUrl = URL_TP_CLICK, carouselClickModel.chapters, position) +
      jsArdatas + "&eurl=https%3A%2F%2Fwww.vendor.example%2F"
  }

  private fun buildUrlPrefix(baseUrl: String, chapters: String, slicePosition: Int): String {
    // Release builds use the hasard site and all other builds use preprod-hasard.
    val site = if (buildConfig.isRelease) {
      "hasard"
    } else {
      "preprod-hasard"
    }

    val module = "${slicePosition}_carrousel"

    // For example, a release build with chapters "a" and position 1 gives
    // hasard/a/1_carrousel/hasard/generic.
    val chap = "$site/$chapters/$module/$site/generic"

    return "$baseUrl$chap/${randomNumberMapper.randomNumber(8)}?"
  }

  companion object {
    private const val URL_TP_CLICK = "https://tracking.vendor.example/tpclick/"
    private const val URL_TP_VIEW = "https://tracking.vendor.example/tpview/"
  }
}
