package n8

/**
 * Coil's ImageLoader under its renamed name.
 */
typealias g_2 = coil.ImageLoader
