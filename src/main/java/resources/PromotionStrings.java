package resources;

import res.R;

/**
 * String ids of the promotion labels under the names the callers use.
 */
public final class PromotionStrings {

    private PromotionStrings() {
    }

    /** Snackbar shown when the player has won a clover. */
    public static final int CLOVER_WINNING = R.string.promotion_clover_winning;

    /** Status chip of a promotion still to activate. */
    public static final int toBeActivated = R.string.promotion_to_be_activated;

    /** Perimeter label of a promotion valid at points of sale. */
    public static final int perimeterPointOfSale = R.string.promotion_perimeter_point_of_sale;

    /** Perimeter label of a promotion valid online. */
    public static final int perimeterWeb = R.string.promotion_perimeter_web;

    /** Badge of a draw (TAS) promotion. */
    public static final int tasStatus = R.string.promotion_tas_status;

    /** Badge of any other promotion. */
    public static final int nonTasStatus = R.string.promotion_non_tas_status;

    /** Endowment amount, with the formatted amount as argument. */
    public static final int endowmentAmount = R.string.promotion_endowment_amount;

    /** Label of the "show more" link. */
    public static final int showMore = R.string.promotion_show_more;

    /** Button that activates the offer. */
    public static final int activate = R.string.promotion_activate;

    /** Button of an offer already activated. */
    public static final int activated = R.string.promotion_activated;

    /** Button shown after a failed activation, to try again. */
    public static final int activationError = R.string.promotion_activation_error;

    /** Button of an offer that can no longer be activated. */
    public static final int notAvailable = R.string.promotion_not_available;

    /** Header of a birthday promotion. */
    public static final int headerBirthday = R.string.promotion_header_birthday;

    /** Participation counter, with the count and the maximum as arguments. */
    public static final int participationCounter = R.string.promotion_participation_counter;

    /** Additional info under the participation section. */
    public static final int participationAdditionalInfo = R.string.promotion_participation_additional_info;
}
