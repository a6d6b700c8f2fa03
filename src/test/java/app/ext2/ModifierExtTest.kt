/*
 * Checks that modifyIf appends the builder's result to the chain only when its condition holds.
 * The builder may extend the chain it receives or start from a bare Modifier, and either way the
 * chain appears once.
 */
package app.ext2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

class ModifierExtTest {

    @Test
    fun `modifyIf adds the builder's modifiers once to the chain`() {
        val chain = Modifier.padding(1.dp)

        assertEquals(chain.padding(2.dp), chain.modifyIf(true) { it.padding(2.dp) })
        assertEquals(chain.padding(2.dp), chain.modifyIf(true) { Modifier.padding(2.dp) })
        assertEquals(chain, chain.modifyIf(false) { it.padding(2.dp) })
    }
}
