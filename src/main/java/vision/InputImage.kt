package vision

/**
 * The ML Kit image given to a detector, under the name its callers import.
 */
typealias InputImage = com.google.mlkit.vision.common.InputImage
