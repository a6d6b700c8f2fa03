/*
 * Enumerates the three shape variants a caller can pick from.
 */
package app.shape

public enum class ShapeType {
    Round,

    Star,

    Petal,
}
