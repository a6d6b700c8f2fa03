package app.animation

import animation.core.a2_2
import animation.core.a_2
import animation.core.f0_2
import animation.core.o0_2
import animation.core.z_2
import androidx.compose.ui.unit.Dp
import o0.j_2

// --- Easing ---

/**
 * The easing curve for focus and release transitions.
 */
private val easing: f0_2 = z_2(0.4f, 0.0f, 0.6f, 1.0f)

// --- Animation Specs ---

/** Spec for press transitions: 120ms. */
val pressSpec: a2_2<Dp> =
    a2_2<Dp>(durationMillis = 120, easing = o0_2.c())

/** Spec for release transitions: 150ms. */
val releaseSpec: a2_2<Dp> =
    a2_2<Dp>(durationMillis = 150, easing = easing)

/** Spec for focus transitions: 120ms. */
val focusSpec: a2_2<Dp> =
    a2_2<Dp>(durationMillis = 120, easing = easing)

// --- Helper Functions ---

/**
 * Animates the value based on interaction transitions, using the spec selected
 * for the interaction, or snaps to the target when there is none.
 *
 * @param targetValue The target value.
 * @param from The previous interaction (initial state).
 * @param to The current interaction (target state).
 */
suspend fun a_2<Dp, *>.animateToInteraction(
    targetValue: Dp,
    from: j_2?,
    to: j_2?,
) {
    val spec = when {
        // A current interaction takes priority: its enter spec is used even when a previous
        // interaction exists.
        to != null -> InteractionSpecSelector.enterSpec(to)
        // With no current interaction, the previous interaction's exit spec drives the return.
        from != null -> InteractionSpecSelector.exitSpec(from)
        else -> null
    }

    // A null spec, whether from an unhandled type or from both interactions being absent, jumps to
    // the target without animating.
    if (spec != null) {
        this.f(targetValue, spec)
    } else {
        t(targetValue)
    }
}
