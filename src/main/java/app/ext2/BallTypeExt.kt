/*
 * Maps a ShapeType to resource ids for its label and description. Only Star and Petal have
 * entries; any other shape returns 0, meaning no resource.
 */
package app.ext2

import app.shape.ShapeType
import app.design.DesignColors

fun ShapeType.getLabelRes(): Int {
    return when (this) {
        ShapeType.Star -> DesignColors.starLabel
        ShapeType.Petal -> DesignColors.petalLabel
        else -> 0
    }
}

fun ShapeType.getDescriptionRes(): Int {
    return when (this) {
        ShapeType.Star -> DesignColors.starDescription
        ShapeType.Petal -> DesignColors.petalDescription
        else -> 0
    }
}
