/*
 * Kinds of banner media: video, image, or a placeholder.
 */
package app.banner

enum class MediaType {
    VIDEO, IMAGE, PLACE_HOLDER
}
