package animation

/**
 * Lottie's KeyPath under the name the callers use: a path of layer names ("**" matches any depth)
 * that picks the animation content a value callback applies to.
 */
typealias AnimationKeyPath = com.airbnb.lottie.model.KeyPath
