/*
 * A LinearLayout that inflates the permission layout into itself and shows one permission prompt:
 * text and image come from a PermissionModel, and the single action button is wired from a
 * PermissionRequest. Clicks go to a ChecksListener, which must be set through
 * setOnPermissionChecksListener before the button is pressed, because both click handlers call it
 * without a check. The workflow type it reports is always location.
 */
package fr.taltanix.apps.maitre.permission.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.permission.PermissionActionType;
import app.permission.PermissionModel;
import app.permission.PermissionRequest;
import app.permission.PermissionType;

import checks.ChecksListener;

import permissions.PermissionsComponent2;

import app.ext.ImageViewExtKt;
import app.ext.TextViewExtensionsKt;

import resources.LayoutIds;
import resources.StringIds;
import resources.ViewIds;

public class PermissionsComponent extends LinearLayout implements PermissionsComponent2.PermissionsView {

    protected TextView titleView, subtitleView, descriptionView;

    protected ImageView iconView;

    protected MaterialButton actionButton;

    private ChecksListener permissionChecksListener;

    public PermissionsComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PermissionsComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root must come first, because the findViewById calls below search
        // the inflated children and would find nothing otherwise.
        inflate(context, LayoutIds.permission, this);

        titleView = findViewById(ViewIds.textViewTitle);
        subtitleView = findViewById(ViewIds.textViewSubtitle);
        descriptionView = findViewById(ViewIds.textViewDescription);
        iconView = findViewById(ViewIds.imageView);
        actionButton = findViewById(ViewIds.actionButton);
    }

    private void openSettings(View v) {
        // Only the action type is passed here, unlike requestPermission, which also sends the
        // permission type.
        permissionChecksListener.handlePermissionAction(PermissionActionType.SETTINGS);
    }

    private void requestPermission(PermissionRequest permissionRequest, View v) {
        permissionChecksListener.handlePermissionAction(permissionRequest.getActionType()
                , permissionRequest.getPermissionType());
    }

    @Override
    public PermissionType getPermissionsWorkflowType() {
        return PermissionType.LOCATION;
    }

    @Override
    public void setOnPermissionChecksListener(ChecksListener permissionChecksListener) {
        this.permissionChecksListener = permissionChecksListener;
    }

    @Override
    public void setPermissionsAction(PermissionRequest permissionRequest) {
        // SETTINGS is compared first, so a null action type falls to the request branch. Each call
        // replaces the earlier click listener, and the lambda keeps this request, so a click sends
        // its action and permission types.
        if (PermissionActionType.SETTINGS.equals(permissionRequest.getActionType())) {
            actionButton.setText(StringIds.openSettings);
            actionButton.setOnClickListener(v -> openSettings(v));
        } else {
            actionButton.setText(StringIds.requestPermission);
            actionButton.setOnClickListener(v -> requestPermission(permissionRequest, v));
        }
    }

    @Override
    public void setPermissionsData(PermissionModel permissionModel) {

        TextViewExtensionsKt.setTextResOrHide(titleView, permissionModel.getTitleRes());
        // The subtitle shows the model's description resource and the description view shows its
        // information resource.
        TextViewExtensionsKt.setTextResOrHide(subtitleView, permissionModel.getDescriptionRes());
        TextViewExtensionsKt.setTextResOrHide(descriptionView, permissionModel.getInformationRes());
        ImageViewExtKt.setImageResourceOrGone(iconView, permissionModel.getImageRes());
    }
}
