/*
 * Optional Int resource ids for title, description, information and image, all null by default.
 */
package app.permission

data class PermissionModel(
    val titleRes: Int? = null,
    val descriptionRes: Int? = null,
    val informationRes: Int? = null,
    val imageRes: Int? = null
)
