/*
 * Marker annotation for classes, kept at runtime and included in generated docs.
 */
package annotations

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class TypeAnnotation(
)
