/*
 * Binds the eighteen named children of the game info layout to typed fields, so callers reach them
 * without their own lookups. bind walks a fixed chain of IDs under the given root, recording each
 * ID before its lookup, and stops at the first view that is absent; the message then names that
 * ID. Once every view is found, the root, cast to ConstraintLayout, and all the children go to the
 * private constructor, and getRoot hands that root back.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.ui.R;

import fr.taltanix.apps.maitre.dalderel.component.GameInfoComponent;
import fr.taltanix.apps.maitre.dalderel.component.LegalsComponent;
import fr.taltanix.apps.maitre.dalderel.component.PreviewSliderComponent;
import fr.taltanix.apps.maitre.ui.base.component.H2Component;

/**
 * Views of the game info layout. There is no inflate method, so it is only bound from an existing
 * view, such as the one DaldeRelBinding finds under R.id.daldeRelDetailsContent.
 */
public final class GameInfoBinding implements ViewBinding {
    /**
     * Private; callers reach it through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The first child checked by bind; if it is missing, the root is never cast and the message
     * names R.id.linearTop.
     */
    @NonNull
    public final LinearLayout linearTop;

    /**
     * Not looked up: this is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout daldeRelContent;

    /**
     * Checked right after the root cast; with linearTop present but this view missing, the message
     * names R.id.daldeRelName.
     */
    @NonNull
    public final TextView daldeRelName;

    /**
     * Typed as H2Component, like daldeRelDescriptionH2; bind casts both lookups to that type
     * explicitly.
     */
    @NonNull
    public final H2Component daldeRelDescriptionH1;

    @NonNull
    public final H2Component daldeRelDescriptionH2;

    @NonNull
    public final TextView daldeRelSubName;

    /**
     * The last of the six views checked before the gameInfo-prefixed lookups.
     */
    @NonNull
    public final LinearLayout headerLinear;

    @NonNull
    public final GameInfoComponent daldeRelInfo;

    /**
     * A ComposeView found under R.id.gameInfoCompose; bind only locates it and sets no content.
     */
    @NonNull
    public final ComposeView daldeRelInfoCardCompose;

    @NonNull
    public final LinearLayout linearSection;

    @NonNull
    public final LegalsComponent daldeRelLegals;

    @NonNull
    public final TextView daldeRelSticker;

    /**
     * A PreviewSliderComponent; a view of another class under R.id.daldeRelSlider raises
     * ClassCastException in bind, not a missing-view error.
     */
    @NonNull
    public final PreviewSliderComponent daldeRelSlider;

    @NonNull
    public final TextView daldeRelDescription;

    /**
     * A plain TextView, unlike the H1 and H2 headings, which are H2Component.
     */
    @NonNull
    public final TextView daldeRelDescriptionH3;

    /**
     * daldeRelVideoReplayBefore, divider and daldeRelVideoReplayAfter are checked in that order,
     * just before the replay button, so the first of them that is absent is the one reported.
     */
    @NonNull
    public final Space daldeRelVideoReplayBefore;

    /**
     * Declared as a plain View, so a view of any class with R.id.divider satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final Space daldeRelVideoReplayAfter;

    /**
     * The last lookup in bind; reaching it means every other child was found.
     */
    @NonNull
    public final MaterialButton daldeRelVideoReplayButton;

    /**
     * The root is passed twice, as rootView and as daldeRelContent. Both fields always hold the
     * same ConstraintLayout.
     */
    private GameInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearTop, @NonNull ConstraintLayout daldeRelContent, @NonNull TextView daldeRelName, @NonNull H2Component daldeRelDescriptionH1, @NonNull H2Component daldeRelDescriptionH2, @NonNull TextView daldeRelSubName, @NonNull LinearLayout headerLinear, @NonNull GameInfoComponent daldeRelInfo, @NonNull ComposeView daldeRelInfoCardCompose, @NonNull LinearLayout linearSection, @NonNull LegalsComponent daldeRelLegals, @NonNull TextView daldeRelSticker, @NonNull PreviewSliderComponent daldeRelSlider, @NonNull TextView daldeRelDescription, @NonNull TextView daldeRelDescriptionH3, @NonNull Space daldeRelVideoReplayBefore, @NonNull View divider, @NonNull Space daldeRelVideoReplayAfter, @NonNull MaterialButton daldeRelVideoReplayButton) {
        this.rootView = rootView;
        this.linearTop = linearTop;
        this.daldeRelContent = daldeRelContent;
        this.daldeRelName = daldeRelName;
        this.daldeRelDescriptionH1 = daldeRelDescriptionH1;
        this.daldeRelDescriptionH2 = daldeRelDescriptionH2;
        this.daldeRelSubName = daldeRelSubName;
        this.headerLinear = headerLinear;
        this.daldeRelInfo = daldeRelInfo;
        this.daldeRelInfoCardCompose = daldeRelInfoCardCompose;
        this.linearSection = linearSection;
        this.daldeRelLegals = daldeRelLegals;
        this.daldeRelSticker = daldeRelSticker;
        this.daldeRelSlider = daldeRelSlider;
        this.daldeRelDescription = daldeRelDescription;
        this.daldeRelDescriptionH3 = daldeRelDescriptionH3;
        this.daldeRelVideoReplayBefore = daldeRelVideoReplayBefore;
        this.divider = divider;
        this.daldeRelVideoReplayAfter = daldeRelVideoReplayAfter;
        this.daldeRelVideoReplayButton = daldeRelVideoReplayButton;
    }

    @NonNull
    public static GameInfoBinding bind( @NonNull View view) {
        // id always holds the lookup in progress; each failed null check falls out of the labelled
        // block to the throw below with that value.
        int id;
        missingId: {
            id = R.id.linearTop;
            LinearLayout linearTop = ViewBindings.findChildViewById(view, id);
            if (linearTop != null) {
                // The cast happens after linearTop is found; a root that is not a ConstraintLayout
                // raises ClassCastException rather than the missing-view message.
                ConstraintLayout daldeRelContent = (ConstraintLayout) view;
                id = R.id.daldeRelName;
                TextView daldeRelName = ViewBindings.findChildViewById(view, id);
                if (daldeRelName != null) {
                    id = R.id.daldeRelDescriptionH1;
                    // A view with this ID but of another class raises ClassCastException here, as
                    // it would in any other lookup.
                    H2Component daldeRelDescriptionH1 = (H2Component) ViewBindings.findChildViewById(view, id);
                    if (daldeRelDescriptionH1 != null) {
                        id = R.id.daldeRelDescriptionH2;
                        H2Component daldeRelDescriptionH2 = (H2Component) ViewBindings.findChildViewById(view, id);
                        if (daldeRelDescriptionH2 != null) {
                            id = R.id.daldeRelSubName;
                            TextView daldeRelSubName = ViewBindings.findChildViewById(view, id);
                            if (daldeRelSubName != null) {
                                id = R.id.headerLinear;
                                LinearLayout headerLinear = ViewBindings.findChildViewById(view, id);
                                if (headerLinear != null) {
                                    // These IDs differ from their fields: gameInfoComponent maps
                                    // to daldeRelInfo, gameInfoCompose to daldeRelInfoCardCompose,
                                    // and gameInfoButton to daldeRelVideoReplayButton. The layout
                                    // must keep these names.
                                    id = R.id.gameInfoComponent;
                                    // If this lookup fails, the message carries gameInfoComponent,
                                    // not daldeRelInfo, so search the layout by that ID name.
                                    GameInfoComponent daldeRelInfo = ViewBindings.findChildViewById(view, id);
                                    if (daldeRelInfo != null) {
                                        id = R.id.gameInfoCompose;
                                        ComposeView daldeRelInfoCardCompose = ViewBindings.findChildViewById(view, id);
                                        if (daldeRelInfoCardCompose != null) {
                                            // The chain goes on with linearSection and the views
                                            // after it; their order here decides which missing ID
                                            // is reported when several are absent.
                                            id = R.id.linearSection;
                                            LinearLayout linearSection = ViewBindings.findChildViewById(view, id);
                                            if (linearSection != null) {
                                                id = R.id.daldeRelLegals;
                                                LegalsComponent daldeRelLegals = ViewBindings.findChildViewById(view, id);
                                                if (daldeRelLegals != null) {
                                                    id = R.id.daldeRelSticker;
                                                    TextView daldeRelSticker = ViewBindings.findChildViewById(view, id);
                                                    if (daldeRelSticker != null) {
                                                        id = R.id.daldeRelSlider;
                                                        PreviewSliderComponent daldeRelSlider = ViewBindings.findChildViewById(view, id);
                                                        if (daldeRelSlider != null) {
                                                            id = R.id.daldeRelDescription;
                                                            TextView daldeRelDescription = ViewBindings.findChildViewById(view, id);
                                                            if (daldeRelDescription != null) {
                                                                id = R.id.daldeRelDescriptionH3;
                                                                TextView daldeRelDescriptionH3 = ViewBindings.findChildViewById(view, id);
                                                                if (daldeRelDescriptionH3 != null) {
                                                                    id = R.id.daldeRelVideoReplayBefore;
                                                                    Space daldeRelVideoReplayBefore = ViewBindings.findChildViewById(view, id);
                                                                    if (daldeRelVideoReplayBefore != null) {
                                                                        id = R.id.divider;
                                                                        View divider = ViewBindings.findChildViewById(view, id);
                                                                        if (divider != null) {
                                                                            id = R.id.daldeRelVideoReplayAfter;
                                                                            Space daldeRelVideoReplayAfter = ViewBindings.findChildViewById(view, id);
                                                                            if (daldeRelVideoReplayAfter != null) {
                                                                                id = R.id.gameInfoButton;
                                                                                MaterialButton daldeRelVideoReplayButton = ViewBindings.findChildViewById(view, id);
                                                                                // A binding is built only when this last check
                                                                                // passes; every earlier failure leaves the block
                                                                                // with id still set to the lookup that failed.
                                                                                if (daldeRelVideoReplayButton != null) {
                                                                                    // daldeRelContent appears twice, once as the root and
                                                                                    // once as the daldeRelContent field.
                                                                                    return new GameInfoBinding(daldeRelContent, linearTop, daldeRelContent, daldeRelName, daldeRelDescriptionH1, daldeRelDescriptionH2, daldeRelSubName, headerLinear, daldeRelInfo, daldeRelInfoCardCompose, linearSection, daldeRelLegals, daldeRelSticker, daldeRelSlider, daldeRelDescription, daldeRelDescriptionH3, daldeRelVideoReplayBefore, divider, daldeRelVideoReplayAfter, daldeRelVideoReplayButton);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only daldeRelDescriptionH3 is absent, id holds R.id.daldeRelDescriptionH3
        // when the block ends. The message ends with package:id/daldeRelDescriptionH3, and no
        // later child is checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
