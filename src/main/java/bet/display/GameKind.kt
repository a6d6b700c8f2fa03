/*
 * Maps each GameKind to a badge, a shape and a provider label color. The three Loto kinds share
 * one badge and one color, and kinds with no entry get null.
 */
package bet.display

import app.badge.Badges
import app.game.model.GameKind
import app.res.Texts
import app.shape.ShapeType

val GameKind.badgeRes get() = when (this) {
    GameKind.LOTO, GameKind.SUPER_LOTO, GameKind.GRAND_LOTO -> Badges.lotoBadge
    GameKind.EDMS -> Badges.edmsBadge
    else -> null
}

/**
 * Unlike the other two properties, this one is never null: any kind other than EDMS and EUML falls
 * back to Round.
 */
val GameKind.shapeType get() = when (this) {
    GameKind.EDMS -> ShapeType.Petal
    GameKind.EUML -> ShapeType.Star
    else -> ShapeType.Round
}

val GameKind.colorRes get() = when (this) {
    GameKind.EDMS -> Texts.game_provider_label_color_edms
    GameKind.LOTO, GameKind.SUPER_LOTO, GameKind.GRAND_LOTO -> Texts.game_provider_label_color_loto
    GameKind.EUML -> Texts.game_provider_label_color_eml
    else -> null
}
