package nextscreen

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.navigation.modules.postregistration.PostRegistrationRoutingActivity

/**
 * Builds the intent of the screen shown after a completed registration: the post-registration
 * router, which picks the new or the legacy screen itself.
 */
class NextScreenIntentFactory private constructor(private val context: Context) {

    fun createIntent(): Intent = Intent(context, PostRegistrationRoutingActivity::class.java)

    companion object {
        fun from(context: Context): NextScreenIntentFactory = NextScreenIntentFactory(context)
    }
}
