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
 * view, such as the one DaldeRelBinding finds under R.id.gameInfo.
 */
public final class GameInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final ConstraintLayout constraint;

    @NonNull
    public final TextView title;

    @NonNull
    public final H2Component primaryHeading;

    @NonNull
    public final H2Component secondaryHeading;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout headerLinear;

    @NonNull
    public final GameInfoComponent gameInfo;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final LinearLayout linearSection;

    @NonNull
    public final LegalsComponent legals;

    @NonNull
    public final TextView label;

    @NonNull
    public final PreviewSliderComponent previewSlider;

    @NonNull
    public final TextView caption;

    @NonNull
    public final TextView note;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final View divider;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final MaterialButton button;

    /**
     * The root is passed twice, as rootView and as constraint. Both fields always hold the same
     * ConstraintLayout.
     */
    private GameInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearTop, @NonNull ConstraintLayout constraint, @NonNull TextView title, @NonNull H2Component primaryHeading, @NonNull H2Component secondaryHeading, @NonNull TextView subtitle, @NonNull LinearLayout headerLinear, @NonNull GameInfoComponent gameInfo, @NonNull ComposeView composeView, @NonNull LinearLayout linearSection, @NonNull LegalsComponent legals, @NonNull TextView label, @NonNull PreviewSliderComponent previewSlider, @NonNull TextView caption, @NonNull TextView note, @NonNull Space spaceTop, @NonNull View divider, @NonNull Space spaceBottom, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.linearTop = linearTop;
        this.constraint = constraint;
        this.title = title;
        this.primaryHeading = primaryHeading;
        this.secondaryHeading = secondaryHeading;
        this.subtitle = subtitle;
        this.headerLinear = headerLinear;
        this.gameInfo = gameInfo;
        this.composeView = composeView;
        this.linearSection = linearSection;
        this.legals = legals;
        this.label = label;
        this.previewSlider = previewSlider;
        this.caption = caption;
        this.note = note;
        this.spaceTop = spaceTop;
        this.divider = divider;
        this.spaceBottom = spaceBottom;
        this.button = button;
    }

    @NonNull
    public static GameInfoBinding bind( @NonNull View view) {
        int id;
        // Eighteen children are required. id is updated before each lookup, so the exception names
        // the first one in this order that is absent, even if later ones are missing too.
        missingId: {
            id = R.id.linearTop;
            LinearLayout linearTop = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearTop != null) {
                // The root is cast only after linearTop is found. If linearTop is missing, the
                // missing-view message wins over any ClassCastException from a wrong root type.
                ConstraintLayout constraint = (ConstraintLayout) view;
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // Both headings must be H2Component. Any other type under these IDs throws
                    // ClassCastException rather than the missing-view message.
                    id = R.id.primaryHeading;
                    H2Component primaryHeading = (H2Component) ViewBindings.findChildViewById(view, id);
                    if (primaryHeading != null) {
                        id = R.id.secondaryHeading;
                        H2Component secondaryHeading = (H2Component) ViewBindings.findChildViewById(view, id);
                        if (secondaryHeading != null) {
                            id = R.id.subtitle;
                            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (subtitle != null) {
                                id = R.id.headerLinear;
                                LinearLayout headerLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (headerLinear != null) {
                                    // The IDs carry a gameInfo prefix that the fields drop:
                                    // gameInfoComponent maps to gameInfo, gameInfoCompose to
                                    // composeView, and gameInfoButton to button. The layout must
                                    // keep the prefixed names.
                                    id = R.id.gameInfoComponent;
                                    GameInfoComponent gameInfo = (GameInfoComponent) ViewBindings.findChildViewById(view, id);
                                    if (gameInfo != null) {
                                        id = R.id.gameInfoCompose;
                                        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
                                        if (composeView != null) {
                                            id = R.id.linearSection;
                                            LinearLayout linearSection = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearSection != null) {
                                                id = R.id.legals;
                                                LegalsComponent legals = (LegalsComponent) ViewBindings.findChildViewById(view, id);
                                                if (legals != null) {
                                                    id = R.id.label;
                                                    TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (label != null) {
                                                        id = R.id.previewSlider;
                                                        PreviewSliderComponent previewSlider = (PreviewSliderComponent) ViewBindings.findChildViewById(view, id);
                                                        if (previewSlider != null) {
                                                            id = R.id.caption;
                                                            TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (caption != null) {
                                                                id = R.id.note;
                                                                TextView note = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (note != null) {
                                                                    id = R.id.spaceTop;
                                                                    // Both spacers must be android.widget.Space.
                                                                    // Swapping in another view type breaks these casts.
                                                                    Space spaceTop = (Space) ViewBindings.findChildViewById(view, id);
                                                                    if (spaceTop != null) {
                                                                        id = R.id.divider;
                                                                        // Kept as a plain View, so any view type is accepted
                                                                        // under the divider ID.
                                                                        View divider = ViewBindings.findChildViewById(view, id);
                                                                        if (divider != null) {
                                                                            id = R.id.spaceBottom;
                                                                            Space spaceBottom = (Space) ViewBindings.findChildViewById(view, id);
                                                                            if (spaceBottom != null) {
                                                                                id = R.id.gameInfoButton;
                                                                                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
                                                                                if (button != null) {
                                                                                    // constraint appears twice, once as the root and
                                                                                    // once as the constraint field.
                                                                                    return new GameInfoBinding(constraint, linearTop, constraint, title, primaryHeading, secondaryHeading, subtitle, headerLinear, gameInfo, composeView, linearSection, legals, label, previewSlider, caption, note, spaceTop, divider, spaceBottom, button);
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
        // Example: if only note is absent, id holds R.id.note when the block ends. The message
        // ends with package:id/note, and no later child is checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
