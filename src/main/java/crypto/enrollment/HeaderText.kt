/*
 * Groups title, subtitle and description text; every constructor argument is optional.
 */
package crypto.enrollment

class HeaderText(
    val description: String = "",
    val subtitle: String = "",
    val title: String = "",
)
