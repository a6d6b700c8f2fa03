package app.animation

import animation.core.j_2
import androidx.compose.ui.unit.Dp

/**
 * Internal utility to select the appropriate animation spec based on interaction transitions.
 */
internal object InteractionSpecSelector {
    /**
     * Every handled interaction enters with pressSpec; any other type gives null, which callers
     * treat as a snap.
     */
    fun enterSpec(it: o0.j_2): j_2<Dp>? = when (it) {
        is o0.o.b_2 -> pressSpec
        is o0.b_2 -> pressSpec
        is o0.g_2 -> pressSpec
        is o0.d_2 -> pressSpec
        else -> null
    }

    /**
     * Only o0.g_2 exits with focusSpec; the other handled types exit with releaseSpec.
     */
    fun exitSpec(it: o0.j_2): j_2<Dp>? = when (it) {
        is o0.o.b_2 -> releaseSpec
        is o0.b_2 -> releaseSpec
        is o0.g_2 -> focusSpec
        is o0.d_2 -> releaseSpec
        else -> null
    }
}
