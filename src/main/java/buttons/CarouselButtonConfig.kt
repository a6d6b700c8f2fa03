package buttons

import fr.taltanix.apps.fdj.R

/**
 * Icon of the carousel buttons by button type: the refine button shows the refine icon.
 */
object CarouselButtonConfig {

    val refineButtonType: Int = R.drawable.ic_refine
}
