package app.sheet.marker

/**
 * Marker annotation for functions, retained at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodAnnotation
