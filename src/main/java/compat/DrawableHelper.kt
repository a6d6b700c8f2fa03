package compat

/**
 * AppCompatResources under the name the callers use: getDrawable and getColorStateList load
 * resources with the compat behaviour (vector drawables, themed colour state lists).
 */
typealias DrawableHelper = androidx.appcompat.content.res.AppCompatResources
