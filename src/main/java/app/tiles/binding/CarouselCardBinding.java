/*
 * Gives typed access to a card layout made of a MaterialCardView root and thirteen required child
 * views, two of them custom countdown and suspended-room components. The constructor is private,
 * so instances come only from the static bind method, which resolves each child by ID in a fixed
 * order. bind either returns a binding whose fields are all non-null or throws for the first child
 * it cannot find, so callers need no null checks on the fields.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.tiles.carousel.components.CountDownComponent;
import fr.taltanix.apps.maitre.tiles.carousel.components.SuspendedRoomComponent;

@SuppressWarnings("unused")
public final class CarouselCardBinding implements ViewBinding {
    /**
     * The view passed to bind itself, not one of the looked-up children; getRoot returns it.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView root;

    /**
     * A ConstraintLayout Barrier only positions other views, yet bind treats it as required, so a
     * layout without the barrier ID fails to bind.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.ImageView icon;

    /**
     * bind casts the lookup's generic result to this custom type when it assigns it, so a view
     * with the countdown ID but another class throws ClassCastException instead of giving null.
     */
    @NonNull
    public final CountDownComponent countdown;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.ImageView badge;

    @NonNull
    public final android.widget.TextView price;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView caption;

    @NonNull
    public final SuspendedRoomComponent suspendedRoom;

    /**
     * Stores the views exactly as bind resolved them and checks nothing itself; bind is what makes
     * every argument non-null.
     */
    private CarouselCardBinding(@NonNull com.google.android.material.card.MaterialCardView root,
            @NonNull androidx.constraintlayout.widget.Barrier barrier, @NonNull android.widget.TextView title,
            @NonNull android.widget.ImageView image, @NonNull com.google.android.material.button.MaterialButton button,
            @NonNull android.widget.ImageView icon, @NonNull CountDownComponent countdown, @NonNull android.widget.TextView subtitle,
            @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView price, @NonNull android.widget.TextView label,
            @NonNull android.view.View divider, @NonNull android.widget.TextView caption,
            @NonNull SuspendedRoomComponent suspendedRoom) {
        this.root = root;
        this.barrier = barrier;
        this.title = title;
        this.image = image;
        this.button = button;
        this.icon = icon;
        this.countdown = countdown;
        this.subtitle = subtitle;
        this.badge = badge;
        this.price = price;
        this.label = label;
        this.divider = divider;
        this.caption = caption;
        this.suspendedRoom = suspendedRoom;
    }

    /**
     * Requires rootView to be a MaterialCardView that contains all thirteen IDs; each call builds
     * a new binding and runs every lookup again.
     */
    @NonNull
    public static CarouselCardBinding bind(@NonNull android.view.View rootView) {
        // id is reassigned before each lookup so that, when one returns null, the exception at the
        // end reports that exact ID; the lookups after it are skipped.
        int id = app.tiles.ids.ViewTypeIds.barrier;
        // findChildViewById returns null when no view has the ID, which each nested if tests
        // before moving on to the next view.
        androidx.constraintlayout.widget.Barrier barrier = ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = app.tiles.ids.ViewTypeIds.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = app.tiles.ids.ViewTypeIds.image;
                android.widget.ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = app.tiles.ids.ViewTypeIds.button;
                    com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        id = app.tiles.ids.ViewTypeIds.icon;
                        android.widget.ImageView icon = ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            id = app.tiles.ids.ViewTypeIds.countdown;
                            CountDownComponent countdown = ViewBindings.findChildViewById(rootView, id);
                            if (countdown != null) {
                                id = app.tiles.ids.ViewTypeIds.subtitle;
                                android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                if (subtitle != null) {
                                    id = app.tiles.ids.ViewTypeIds.badge;
                                    android.widget.ImageView badge = ViewBindings.findChildViewById(rootView, id);
                                    if (badge != null) {
                                        id = app.tiles.ids.ViewTypeIds.price;
                                        android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
                                        if (price != null) {
                                            id = app.tiles.ids.ViewTypeIds.label;
                                            android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
                                            if (label != null) {
                                                id = app.tiles.ids.ViewTypeIds.divider;
                                                android.view.View divider = ViewBindings.findChildViewById(rootView, id);
                                                if (divider != null) {
                                                    id = app.tiles.ids.ViewTypeIds.caption;
                                                    android.widget.TextView caption = ViewBindings.findChildViewById(rootView, id);
                                                    if (caption != null) {
                                                        id = app.tiles.ids.ViewTypeIds.suspendedRoom;
                                                        SuspendedRoomComponent suspendedRoom = ViewBindings.findChildViewById(rootView, id);
                                                        if (suspendedRoom != null) {
                                                            // Reached only when all thirteen lookups found a
                                                            // view; the root cast still throws
                                                            // ClassCastException if rootView is not a
                                                            // MaterialCardView.
                                                            return new CarouselCardBinding(
                                                                    (com.google.android.material.card.MaterialCardView) rootView,
                                                                    barrier, title, image, button, icon, countdown,
                                                                    subtitle, badge, price, label, divider, caption,
                                                                    suspendedRoom);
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
        // Example: barrier and title are found but image is missing, so id still holds the image
        // ID and the message ends with its resource name; if the ID has no resource name,
        // getResourceName throws Resources.NotFoundException instead.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Narrows ViewBinding's View return type so callers get the MaterialCardView without a cast.
     */
    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return root;
    }
}
