/*
 * Binds a card layout with a MaterialCardView root and ten required child views, among them custom
 * countdown and suspended-room components. Only the static bind method can create an instance. It
 * resolves the children one by one in a fixed order and either returns a binding with every field
 * set or throws for the first view it cannot find. It has no barrier, title or price field, so a
 * layout without those IDs still binds.
 */
package app.tiles.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.taltanix.apps.maitre.tiles.carousel.components.CountDownComponent;
import fr.taltanix.apps.maitre.tiles.carousel.components.SuspendedRoomComponent;

@SuppressWarnings("unused")
public final class CarouselCardCompactBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to MaterialCardView; getRoot returns it unchanged.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView root;

    @NonNull
    public final android.widget.ImageView image;

    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    @NonNull
    public final android.widget.ImageView icon;

    /**
     * The lookup's generic result is cast to this custom type when it is assigned, so a view with
     * the countdown ID but another class throws ClassCastException instead of giving null.
     */
    @NonNull
    public final CountDownComponent countdown;

    @NonNull
    public final android.widget.TextView subtitle;

    @NonNull
    public final android.widget.ImageView badge;

    @NonNull
    public final android.widget.TextView label;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView caption;

    /**
     * The last view looked up; bind builds the binding only once this one is found.
     */
    @NonNull
    public final SuspendedRoomComponent suspendedRoom;

    /**
     * Private and unchecked: it relies on bind to pass the root and ten non-null children in the
     * listed order.
     */
    private CarouselCardCompactBinding(@NonNull com.google.android.material.card.MaterialCardView root,
            @NonNull android.widget.ImageView image, @NonNull com.google.android.material.button.MaterialButton button,
            @NonNull android.widget.ImageView icon, @NonNull CountDownComponent countdown, @NonNull android.widget.TextView subtitle,
            @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView label, @NonNull android.view.View divider,
            @NonNull android.widget.TextView caption, @NonNull SuspendedRoomComponent suspendedRoom) {
        this.root = root;
        this.image = image;
        this.button = button;
        this.icon = icon;
        this.countdown = countdown;
        this.subtitle = subtitle;
        this.badge = badge;
        this.label = label;
        this.divider = divider;
        this.caption = caption;
        this.suspendedRoom = suspendedRoom;
    }

    /**
     * Expects rootView to be a MaterialCardView that contains all ten IDs; each call builds a new
     * binding and nothing is cached.
     */
    @NonNull
    public static CarouselCardCompactBinding bind(@NonNull android.view.View rootView) {
        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // message below names that view.
        int id = app.tiles.ids.ViewTypeIds.image;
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
                                                // Reached only when every lookup returned a view;
                                                // the cast still throws ClassCastException if
                                                // rootView is not a MaterialCardView.
                                                return new CarouselCardCompactBinding(
                                                        (com.google.android.material.card.MaterialCardView) rootView,
                                                        image, button, icon, countdown, subtitle, badge, label, divider,
                                                        caption, suspendedRoom);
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
        // Example: image, button and icon are found but countdown is missing, so id still holds
        // the countdown ID and its resource name ends the message; an ID with no resource name
        // makes getResourceName throw instead.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * Narrows ViewBinding's View return type to MaterialCardView so callers need no cast.
     */
    @Override
    @NonNull
    public com.google.android.material.card.MaterialCardView getRoot() {
        return root;
    }
}
