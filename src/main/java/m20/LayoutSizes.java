/*
 * Holds drawable resource ids as static int constants under theme-style aliases, so theme code can
 * name each asset in one place. Every field copies an R.drawable id, including those named as
 * sizes, radii, paddings or spacings, so each value belongs where a drawable resource is expected,
 * never where a dimension is.
 */
package m20;

import app.resources.R;

/**
 * Drawable ids of the game themes (logos, balls, badges) under the names the presets in
 * app.theme2.LotteryGames give them.
 */
public final class LayoutSizes {

    /**
     * Private and empty so the class is never instantiated; it only carries static fields.
     */
    private LayoutSizes() {
    }

    public static final int amigoDeco = R.drawable.amigo_deco;

    public static final int amigoFrameSize = R.drawable.amigo_frame_size;

    public static final int amigoPaddingSize = R.drawable.amigo_padding_size;

    public static final int amigoRadius = R.drawable.amigo_radius;

    public static final int chancePaddingSize = R.drawable.chance_padding_size;

    /**
     * Classic, grand and super Loto each point to drawables of their own for frame, radius and
     * spacing, so changing one Loto theme's asset leaves the other two as they are.
     */
    public static final int classicLotoFrameSize = R.drawable.classic_loto_frame_size;

    public static final int classicLotoRadius = R.drawable.classic_loto_radius;

    public static final int classicLotoSpacingExtraSmall = R.drawable.classic_loto_spacing_extra_small;

    public static final int classicLotoSpacingMedium = R.drawable.classic_loto_spacing_medium;

    public static final int classicLotoSpacingSmall = R.drawable.classic_loto_spacing_small;

    public static final int crescendoFrameSize = R.drawable.crescendo_frame_size;

    public static final int crescendoRadius = R.drawable.crescendo_radius;

    public static final int crescendoSpacingMedium = R.drawable.crescendo_spacing_medium;

    /**
     * Each game-prefixed field points to a drawable whose name starts with the same game prefix,
     * so a renamed drawable needs only its one matching field changed here.
     */
    public static final int edmsDreamBall = R.drawable.edms_dream_ball;

    public static final int edmsFrameSize = R.drawable.edms_frame_size;

    public static final int edmsPaddingSize = R.drawable.edms_padding_size;

    public static final int edmsRadius = R.drawable.edms_radius;

    public static final int euromillionsFrameSize = R.drawable.euromillions_frame_size;

    public static final int euromillionsPaddingSize = R.drawable.euromillions_padding_size;

    public static final int euromillionsRadius = R.drawable.euromillions_radius;

    public static final int euromillionsStarBall = R.drawable.euromillions_star_ball;

    public static final int euromillionsTexts = R.drawable.euromillions_texts;

    public static final int grandLotoFrameSize = R.drawable.grand_loto_frame_size;

    public static final int grandLotoRadius = R.drawable.grand_loto_radius;

    public static final int grandLotoSpacingExtraSmall = R.drawable.grand_loto_spacing_extra_small;

    public static final int kenoBonusSpacingMedium = R.drawable.keno_bonus_spacing_medium;

    public static final int kenoFrameSize = R.drawable.keno_frame_size;

    public static final int kenoSpacingMedium = R.drawable.keno_spacing_medium;

    /**
     * spacingTiny and specialSpacingMedium carry no game prefix, unlike the fields around them.
     */
    public static final int spacingTiny = R.drawable.spacing_tiny;

    public static final int specialSpacingMedium = R.drawable.special_spacing_medium;

    public static final int superLotoFrameSize = R.drawable.super_loto_frame_size;

    public static final int superLotoRadius = R.drawable.super_loto_radius;

    public static final int superLotoSpacingExtraSmall = R.drawable.super_loto_spacing_extra_small;
}
