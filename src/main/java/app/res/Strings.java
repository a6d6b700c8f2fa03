package app.res;

import fr.taltanix.apps.fdj.R;

/**
 * Texts of the game screens under the names the callers use.
 */
public final class Strings {

    private Strings() {
    }

    public static final int bet_name_loto = R.string.loto;

    public static final int bet_name_grand_loto = R.string.grandLoto;

    public static final int bet_name_super_loto = R.string.superLoto;

    public static final int bet_name_crescendo = R.string.crescendo;

    public static final int bet_name_amigo = R.string.amigo;

    public static final int bet_name_keno = R.string.keno;

    public static final int bet_name_edms = R.string.eurodreams;

    public static final int theme_game_system_play_button_2 = R.string.euromillions;

    public static final int bet_subtitle_euromillions = R.string.bet_subtitle_euromillions;

    public static final int bet_subtitle_loto = R.string.bet_subtitle_loto;

    public static final int bet_subtitle_keno = R.string.bet_subtitle_keno;

    public static final int framework_regular_display_configuration_keno_play_button_1 = R.string.framework_regular_display_configuration_keno_play_button_1;

    public static final int framework_regular_display_configuration_keno_play_button_2 = R.string.framework_regular_display_configuration_keno_play_button_2;

    public static final int theme_game_script_play_button_1 = R.string.theme_game_script_play_button_1;

    public static final int theme_game_random_draw_01 = R.string.theme_game_random_draw_01;

    public static final int theme_game_system_play_button_1 = R.string.theme_game_system_play_button_1;

    public static final int theme_game_classic_play_button_1 = R.string.theme_game_classic_play_button_1;

    public static final int framework_regular_display_configuration_keno_info_label = R.string.framework_regular_display_configuration_keno_info_label;

    public static final int framework_regular_display_configuration_euromillions_info_label = R.string.framework_regular_display_configuration_euromillions_info_label;

    public static final int sdk_display_keno_hint_label = R.string.sdk_display_keno_hint_label;
}
