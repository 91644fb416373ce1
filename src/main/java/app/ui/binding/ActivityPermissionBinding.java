/*
 * Keeps the permission screen's views as final fields, so PermissionActivity can reach them by
 * name after setup.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Has no inflate or bind method; it is built from the views of activity_permission that
 * PermissionActivity has already found.
 */
public final class ActivityPermissionBinding {
    /**
     * Typed as ConstraintLayout, so the activity must pass a root of that type.
     */
    public final ConstraintLayout rootView;

    public final TextView btnContinue;

    public final ImageView icClose;

    public final ImageView ivPermission;

    /**
     * Callers pass views they have already found; nothing is looked up or created here, so a null
     * argument stays null in its field.
     */
    public ActivityPermissionBinding(ConstraintLayout rootView, TextView btnContinue, FrameLayout frAllow, ImageView icClose, ImageView ivPermission, Switch swPermission, LinearLayout trCheck, TextView tvDes, TextView tvPermission) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.icClose = icClose;
        this.ivPermission = ivPermission;
    }
}
