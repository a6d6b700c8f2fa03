/*
 * Binds 24 public view references under a LinearLayout root: 23 are found by id and one,
 * topLayout, is the root itself. Only bind creates instances, since the constructor is private and
 * this class offers no other factory, so callers must supply an already built view tree. bind
 * walks the lookups in a fixed order, stops at the first absent id, and puts that id's resource
 * name in the thrown exception.
 */
package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.common.component.BetMoreInfoComponent;
import fr.taltanix.apps.maitre.common.component.JokerPlusComponent;
import fr.taltanix.apps.maitre.common.component.RejectedGridComponent;
import fr.taltanix.apps.maitre.details.component.BingoSummaryComponent;
import fr.taltanix.apps.maitre.details.component.GamificationComponent;
import fr.taltanix.apps.maitre.details.component.StatusComponent;
import fr.taltanix.apps.maitre.details.component.SummaryDrawsComponent;
import fr.taltanix.apps.maitre.ui.base.component.CodesComponent;
import fr.taltanix.apps.maitre.ui.base.component.GridListComponent;
import fr.taltanix.apps.maitre.ui.base.component.H1Component;
import fr.taltanix.apps.maitre.ui.base.component.ProfitComponent;
import ui.resources.ViewIds;

public final class MineTiaBinding implements ViewBinding {
    /**
     * rootView and topLayout refer to the same object, so a change made through either one affects
     * a single view.
     */
    private final LinearLayout rootView;

    public final @NonNull BetMoreInfoComponent betMoreInfo;

    public final @NonNull BingoSummaryComponent bingoSummary;

    public final @NonNull CodesComponent codes;

    public final @NonNull Space spacer;

    /**
     * This field is not looked up by id: bind assigns the root itself, so it has no lookup that
     * can fail.
     */
    public final @NonNull LinearLayout topLayout;

    public final @NonNull GamificationComponent gamification;

    /**
     * Unlike topLayout, this is a separate LinearLayout found by ViewIds.mineTiaBottomLayoutId.
     */
    public final @NonNull LinearLayout bottomLayout;

    public final @NonNull ProfitComponent profit;

    public final @NonNull H1Component h1;

    public final @NonNull GridListComponent gridList;

    public final @NonNull JokerPlusComponent jokerPlus;

    /**
     * The divider is typed as a plain View, so a widget of any type with this id satisfies the
     * lookup.
     */
    public final @NonNull View divider;

    public final @NonNull TextView text1;

    public final @NonNull TextView text2;

    public final @NonNull TextView text3;

    public final @NonNull TextView text4;

    public final @NonNull RejectedGridComponent rejectedGrid;

    public final @NonNull MaterialButton actionButton;

    public final @NonNull TextView text5;

    public final @NonNull StatusComponent status;

    public final @NonNull SummaryDrawsComponent summaryDraws;

    public final @NonNull TextView text6;

    public final @NonNull TextView text7;

    public final @NonNull TextView text8;

    /**
     * The arguments follow the same order as the lookups in bind. Because many parameters share
     * the TextView type, two swapped arguments still compile, so the call in bind must stay
     * aligned with this list.
     */
    private MineTiaBinding(@NonNull LinearLayout rootView,
                              @NonNull BetMoreInfoComponent betMoreInfo, @NonNull BingoSummaryComponent bingoSummary,
                              @NonNull CodesComponent codes, @NonNull Space spacer,
                              @NonNull LinearLayout topLayout, @NonNull GamificationComponent gamification,
                              @NonNull LinearLayout bottomLayout, @NonNull ProfitComponent profit,
                              @NonNull H1Component h1, @NonNull GridListComponent gridList,
                              @NonNull JokerPlusComponent jokerPlus, @NonNull View divider,
                              @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
                              @NonNull TextView text4, @NonNull RejectedGridComponent rejectedGrid,
                              @NonNull MaterialButton actionButton, @NonNull TextView text5,
                              @NonNull StatusComponent status, @NonNull SummaryDrawsComponent summaryDraws,
                              @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8) {
        this.rootView = rootView;
        this.betMoreInfo = betMoreInfo;
        this.bingoSummary = bingoSummary;
        this.codes = codes;
        this.spacer = spacer;
        this.topLayout = topLayout;
        this.gamification = gamification;
        this.bottomLayout = bottomLayout;
        this.profit = profit;
        this.h1 = h1;
        this.gridList = gridList;
        this.jokerPlus = jokerPlus;
        this.divider = divider;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.rejectedGrid = rejectedGrid;
        this.actionButton = actionButton;
        this.text5 = text5;
        this.status = status;
        this.summaryDraws = summaryDraws;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a LinearLayout containing all 23 ids. The topLayout cast runs partway
     * through the chain, so a root of another type fails with ClassCastException before
     * gamification or any later id is checked, while a missing earlier id is reported first.
     */
    public static @NonNull MineTiaBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = ViewIds.mineTiaBetMoreInfoId;
            BetMoreInfoComponent betMoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (betMoreInfo == null) {
                break missingId;
            }

            id = ViewIds.mineTiaBingoSummaryId;
            BingoSummaryComponent bingoSummary = ViewBindings.findChildViewById(rootView, id);
            if (bingoSummary == null) {
                break missingId;
            }

            id = ViewIds.mineTiaCodesId;
            CodesComponent codes = ViewBindings.findChildViewById(rootView, id);
            if (codes == null) {
                break missingId;
            }

            id = ViewIds.mineTiaSpacerId;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // This cast runs after only four lookups. id still holds the spacer's id, but no break
            // follows, because a failing cast throws instead of reaching the shared error path.
            LinearLayout topLayout = (LinearLayout) rootView;

            id = ViewIds.mineTiaGamificationId;
            GamificationComponent gamification = ViewBindings.findChildViewById(rootView, id);
            if (gamification == null) {
                break missingId;
            }

            // Each lookup searches inside the root's children, so bottomLayout need not be a
            // direct child of the root.
            id = ViewIds.mineTiaBottomLayoutId;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = ViewIds.mineTiaProfitId;
            ProfitComponent profit = ViewBindings.findChildViewById(rootView, id);
            if (profit == null) {
                break missingId;
            }

            id = ViewIds.mineTiaH1Id;
            H1Component h1 = ViewBindings.findChildViewById(rootView, id);
            if (h1 == null) {
                break missingId;
            }

            id = ViewIds.mineTiaGridListId;
            GridListComponent gridList = ViewBindings.findChildViewById(rootView, id);
            if (gridList == null) {
                break missingId;
            }

            id = ViewIds.mineTiaJokerPlusId;
            JokerPlusComponent jokerPlus = ViewBindings.findChildViewById(rootView, id);
            if (jokerPlus == null) {
                break missingId;
            }

            id = ViewIds.mineTiaDividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The eight TextViews use separate ids and are interleaved with the components. For
            // example, text5 is checked only after rejectedGrid and actionButton were found.
            id = ViewIds.mineTiaText1Id;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = ViewIds.mineTiaText2Id;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = ViewIds.mineTiaText3Id;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = ViewIds.mineTiaText4Id;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = ViewIds.mineTiaRejectedGridId;
            RejectedGridComponent rejectedGrid = ViewBindings.findChildViewById(rootView, id);
            if (rejectedGrid == null) {
                break missingId;
            }

            id = ViewIds.mineTiaActionButtonId;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ViewIds.mineTiaText5Id;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            // status and summaryDraws come after text5, so a missing status is reported only when
            // every earlier view resolved.
            id = ViewIds.mineTiaStatusId;
            StatusComponent status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = ViewIds.mineTiaSummaryDrawsId;
            SummaryDrawsComponent summaryDraws = ViewBindings.findChildViewById(rootView, id);
            if (summaryDraws == null) {
                break missingId;
            }

            id = ViewIds.mineTiaText6Id;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = ViewIds.mineTiaText7Id;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = ViewIds.mineTiaText8Id;
            TextView text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }

            // This cast repeats the one made for topLayout and cannot fail here, because that
            // earlier cast already succeeded.
            return new MineTiaBinding((LinearLayout) rootView, betMoreInfo, bingoSummary, codes,
                    spacer, topLayout, gamification, bottomLayout, profit, h1, gridList, jokerPlus,
                    divider, text1, text2, text3, text4, rejectedGrid, actionButton, text5, status,
                    summaryDraws, text6, text7, text8);
        }
        // For example, if every lookup through jokerPlus succeeds and divider is absent, id equals
        // ViewIds.mineTiaDividerId and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
