/*
 * Names three content tiers as an enum: standard, enhanced and custom.
 */
package banner2

enum class ContentTier {
    STANDARD, ENHANCED, CUSTOM;
}
