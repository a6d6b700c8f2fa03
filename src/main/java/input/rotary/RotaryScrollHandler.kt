/*
 * Handler for rotary scrolls with a preview callback and a main callback, each returning a
 * Boolean.
 */
package input.rotary

import v2.j_2

interface RotaryScrollHandler : j_2 {
    fun onRotaryScrollPreview(event: RotaryScrollEvent): Boolean
    fun onRotaryScroll(event: RotaryScrollEvent): Boolean
}
