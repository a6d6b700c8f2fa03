/*
 * Lists the two kinds of media a background can be: image or video.
 */
package banner2

enum class BackgroundType {
    IMAGE, VIDEO;
}
