package bet.ui.model

/**
 * Legal footer of a bet screen: the game rules path and the ANJ and ARJEL rules paths.
 */
data class FooterModel(
    val gameRulesPath: String,
    val anjRulesPath: String,
    val arjelRulesPath: String,
)
