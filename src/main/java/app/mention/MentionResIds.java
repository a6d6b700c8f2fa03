package app.mention;

import fr.taltanix.apps.fdj.R;

/**
 * Ids of the bet mention texts (selection prompt above the number grid) under the names the
 * callers use.
 */
public final class MentionResIds {

    private MentionResIds() {
    }

    public static final int completeText = R.string.mention_complete_text;
    public static final int completeTitle = R.string.mention_complete_title;
    public static final int numberRange = R.string.mention_number_range;
    public static final int remainingCount = R.string.mention_remaining_count;
    public static final int selectionTitle = R.string.mention_selection_title;
}
