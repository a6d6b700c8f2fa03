/*
 * Getter contract: an annotated element with one default-getter flag.
 */
package app.property.descriptor

import descriptors.annotations.Annotated

interface PropertyGetter : Annotated {

    val isDefault: Boolean
}
