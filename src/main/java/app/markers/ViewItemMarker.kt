/*
 * Marks classes and annotations; stored in binaries, hidden from reflection.
 */
package app.markers

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class ViewItemMarker
