/*
 * Abstract particle system: a per-frame update that returns particles, and a check for completion.
 */
package app.particles

import android.graphics.Rect
import party.Party

abstract class ParticleSystem {
    abstract fun isFinished(): Boolean
    abstract fun update(deltaTime: Float, party: Party, drawArea: Rect): List<Particle>
}
