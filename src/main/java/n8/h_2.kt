package n8

import coil.ImageLoader
import coil.ImageLoaderFactory

/**
 * Coil's ImageLoaderFactory under its renamed name: [i] hands out the application's image loader,
 * which Coil then uses as its singleton.
 */
interface h_2 : ImageLoaderFactory {

    fun i(): g_2

    override fun newImageLoader(): ImageLoader = i()
}
