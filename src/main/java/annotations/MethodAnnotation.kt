/*
 * Marker annotation for functions, kept at runtime and included in generated docs.
 */
package annotations

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
public annotation class MethodAnnotation(
)
