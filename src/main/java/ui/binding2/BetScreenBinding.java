/*
 * Binds the bet screen layout, whose root is a ConstraintLayout, to typed fields covering two
 * buttons, three Compose hosts, text views, a spacer and several custom components. inflate
 * creates the layout and hands it to bind, and bind can also be called on a view inflated
 * elsewhere. bind checks the twelve children in declaration order and throws at the first one
 * absent, naming its resource, so every field of a returned instance is non-null.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.taltanix.apps.maitre.bet.component.GreetingComponent;
import fr.taltanix.apps.maitre.bet.component.MissionPatrimoineBannerComponent;
import fr.taltanix.apps.maitre.common.component.RejectedGridComponent;
import fr.taltanix.apps.maitre.details.component.StatusComponent;

import ui.resources.LayoutIds;
import ui.resources.ViewIds;

public final class BetScreenBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, kept under its concrete type so getRoot needs no
     * cast.
     */
    private final ConstraintLayout root;
    public final MaterialButton primaryButton;
    /**
     * bind only finds the ComposeView hosts and sets no content on any of them.
     */
    public final ComposeView composeTop;
    public final GreetingComponent greeting;
    public final Space spacer;
    public final StatusComponent status;
    public final TextView titleText;
    public final ComposeView composeMiddle;
          public final MissionPatrimoineBannerComponent missionBanner;
    public final MaterialButton secondaryButton;
          public final RejectedGridComponent rejectedGrid;
          public final TextView footerText;
    public final ComposeView composeBottom;
    private BetScreenBinding(
        ConstraintLayout root,
        MaterialButton primaryButton,
        ComposeView composeTop,
        GreetingComponent greeting,
        Space spacer,
        StatusComponent status,
        TextView titleText,
        ComposeView composeMiddle,
        MissionPatrimoineBannerComponent missionBanner,
        MaterialButton secondaryButton,
        RejectedGridComponent rejectedGrid,
        TextView footerText,
        ComposeView composeBottom
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.composeTop = composeTop;
        this.greeting = greeting;
        this.spacer = spacer;
        this.status = status;
        this.titleText = titleText;
        this.composeMiddle = composeMiddle;
                this.missionBanner = missionBanner;
        this.secondaryButton = secondaryButton;
                this.rejectedGrid = rejectedGrid;
                this.footerText = footerText;
        this.composeBottom = composeBottom;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    public static @NonNull BetScreenBinding bind(@NonNull View rootView) {
                // Reused for every lookup so that fail always reports the ID of the lookup that
                // just came back null.
                int id;

        id = ViewIds.PRIMARY_BUTTON;
        // Lookup order decides which missing view is reported when several are absent: with both
        // the greeting and the footer missing, only the greeting's name appears.
        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            return fail(rootView, id);
        }

        id = ViewIds.COMPOSE_TOP;
        ComposeView composeTop = ViewBindings.findChildViewById(rootView, id);
        if (composeTop == null) {
            return fail(rootView, id);
        }

        id = ViewIds.GREETING;
        GreetingComponent greeting = ViewBindings.findChildViewById(rootView, id);
        if (greeting == null) {
            return fail(rootView, id);
        }

        id = ViewIds.SPACER;
        Space spacer = ViewBindings.findChildViewById(rootView, id);
        if (spacer == null) {
            return fail(rootView, id);
        }

        id = ViewIds.STATUS;
        StatusComponent status = ViewBindings.findChildViewById(rootView, id);
        if (status == null) {
            return fail(rootView, id);
        }

        id = ViewIds.TITLE_TEXT;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            return fail(rootView, id);
        }
        
        id = ViewIds.COMPOSE_MIDDLE;
        ComposeView composeMiddle = ViewBindings.findChildViewById(rootView, id);
        if (composeMiddle == null) {
            return fail(rootView, id);
        }

                id = ViewIds.MISSION_BANNER;
                MissionPatrimoineBannerComponent missionBanner = ViewBindings.findChildViewById(rootView, id);
                if (missionBanner == null) {
                        return fail(rootView, id);
                }

        id = ViewIds.SECONDARY_BUTTON;
        MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            return fail(rootView, id);
        }

                id = ViewIds.REJECTED_GRID;
                RejectedGridComponent rejectedGrid = ViewBindings.findChildViewById(rootView, id);
                if (rejectedGrid == null) {
                        return fail(rootView, id);
                }

                id = ViewIds.FOOTER_TEXT;
                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                if (footerText == null) {
                        return fail(rootView, id);
                }

        id = ViewIds.COMPOSE_BOTTOM;
        ComposeView composeBottom = ViewBindings.findChildViewById(rootView, id);
        if (composeBottom == null) {
            return fail(rootView, id);
        }

        // The ConstraintLayout cast runs only once all twelve lookups pass; a root of another type
        // then fails with ClassCastException rather than the missing-view message.
        return new BetScreenBinding(
            (ConstraintLayout) rootView,
            primaryButton,
            composeTop,
            greeting,
            spacer,
            status,
            titleText,
            composeMiddle,
            missionBanner,
            secondaryButton,
            rejectedGrid,
            footerText,
            composeBottom
        );
    }

    /**
     * Inflates the BET_SCREEN layout and binds it; parent must be non-null when attachToParent is
     * true, or addView throws NullPointerException.
     */
    public static @NonNull BetScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root rather than parent, so bind
        // receives the ConstraintLayout, while a given parent still supplies layout params.
        View root = inflater.inflate(LayoutIds.BET_SCREEN, parent, false);
        if (attachToParent) {
            // Attaching here instead of through inflate keeps the returned root the same whichever
            // flag is passed.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Never returns normally; getResourceName maps the ID to a package:type/entry name for the
     * message and would itself throw Resources.NotFoundException for an unknown ID.
     */
    private static BetScreenBinding fail(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
