/*
 * Walks an Activity through a list of permission checks one at a time, showing a prompt on the
 * view for the next check that is not granted. processChecks loads the list from the view's
 * workflow type and starts the walk, and requires bindPermissionChecksListener first. The caller
 * then calls resumeChecks to move on, or showCurrentCheck to send the user to settings. Handled
 * checks are removed from pendingChecks, so that list is state consumed across calls. The bound
 * listener's onChecksDone fires when nothing remains to ask.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import checks.ChecksListener;
import app.permission.PermissionActionType;
import app.permission.PermissionCheck;
import app.permission.PermissionModel;
import app.permission.PermissionRequest;
import app.permission.PermissionType;

import java.util.Iterator;
import java.util.List;

public class PermissionsComponent2 {
    //region attributes

    private final Context context;
    private final PermissionsView view;

    /**
     * The check most recently removed from pendingChecks; showCurrentCheck acts on it.
     */
    private PermissionCheck currentCheck = null;
    private ChecksListener checksListener = null;

    /**
     * Stays null until startWorkflow runs, so processChecks must come before resumeChecks.
     */
    private List<PermissionCheck> pendingChecks = null;

    //endregion

    //region constructor

    public PermissionsComponent2(final Context context, final PermissionsView view) {
        this.context = context;
        this.view = view;
    }

    //endregion

    //region private

    private void processNext() {
        // A fresh iterator is taken on each call; handled checks are already gone, so it starts at
        // the first unhandled one.
        final Iterator<PermissionCheck> it = pendingChecks.iterator();

        if (it.hasNext()) {
            PermissionCheck check = it.next();
            handleCheck(check, it);
        } else {
            // NOTIFY
            notifyChecksDone();
        }
    }

    private void startWorkflow() {
        // Rules are fetched per Activity, so a non-Activity context is rejected before the view is
        // shown.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("PermissionsComponent must have activity as context");
        }

        view.setVisibility(View.VISIBLE);

        // The returned list must support removal, because handleCheck removes entries through the
        // iterator.
        pendingChecks = view.getPermissionsWorkflowType().getRulesFor((Activity) context);
    }

    private void handleCheck(PermissionCheck check, Iterator<PermissionCheck> it) {
        // consume
        it.remove();

        // keep track
        currentCheck = check;

        // check status
        if (check.isGranted() && it.hasNext()) {
            // skip granted checks recursively
            handleCheck(it.next(), it);
        } else if (!check.isGranted()) {
            // check if 'settings redirect'

            PermissionModel information = check.getTexts();
            // A check needing a rationale that has texts gets a settings redirect; otherwise its
            // secondary texts and its own request are shown.
            if (currentCheck.shouldShowRationale() && information != null) {
                view.setPermissionsData(information);
                view.setPermissionsAction(new PermissionRequest(PermissionActionType.SETTINGS));
            } else {
                // show the check's own data and action
                view.setPermissionsData(check.getSecondaryTexts());
                view.setPermissionsAction(check.getRequest());
            }
        } else if (check.isGranted() && !it.hasNext()) {
            // NOTIFY
            notifyChecksDone();
        }
    }

    private void notifyChecksDone() {
        checksListener.onChecksDone();
    }

    //endregion

    //region public

    public PermissionsComponent2 bindPermissionChecksListener(ChecksListener checksListener) {
        this.checksListener = checksListener;
        // The same listener is also handed to the view, which can report user actions through it.
        this.view.setOnPermissionChecksListener(checksListener);
        // Returns this so the call can be chained before processChecks.
        return this;
    }

    public void processChecks() {
        // The listener is checked before startWorkflow, so a missing listener leaves the view
        // hidden and the list unloaded.
        if (checksListener == null) {
            throw new IllegalArgumentException("Please use bindPermissionChecksListener() before processChecks");
        }

        startWorkflow();
        processNext();
    }

    public void resumeChecks() {
        processNext();
    }

    public void showCurrentCheck() {
        // The current check is marked never-ask-again before its texts are read.
        this.currentCheck.markNeverAskAgain();

        PermissionModel information = this.currentCheck.getTexts();
        // Without texts there is nothing to show for a settings redirect, so the workflow ends
        // here.
        if (information != null) {
            view.setPermissionsData(information);
            view.setPermissionsAction(new PermissionRequest(PermissionActionType.SETTINGS));
        } else {
            notifyChecksDone();
        }
    }

    //endregion

    //region inner class

    public interface PermissionsView {

        /**
         * Supplies the rule set that startWorkflow turns into the list of pending checks.
         */
        PermissionType getPermissionsWorkflowType();

        void setVisibility(int view);

        void setPermissionsAction(PermissionRequest permissionAction);

        void setPermissionsData(PermissionModel permissionData);

        void setOnPermissionChecksListener(ChecksListener checksListener);

    }

    //endregion
}
