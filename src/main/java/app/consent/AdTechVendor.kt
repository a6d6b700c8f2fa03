/*
 * Seven vendor constants, each holding a private numeric id and an alias equal to its name.
 */
package app.consent

enum class AdTechVendor(private val id: Int, val alias: String) {
    PA(0, "PA"),

    DMP(1, "DMP"),

    COMPOSER(2, "COMPOSER"),

    ID(3, "ID"),

    VX(4, "VX"),

    ESP(5, "ESP"),

    SOCIAL_FLOW(6, "SOCIAL_FLOW")
}
