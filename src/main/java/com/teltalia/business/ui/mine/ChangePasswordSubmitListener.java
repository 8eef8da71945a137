/*
 * Checks the three password fields and, if they pass, sends MD5 hashes of the old and new
 * passwords to the change-password service; ChangePasswordResultCallback handles the reply. The
 * checks run in a fixed order: new and confirm must match, then the old field must be non-empty,
 * then the new field must be non-empty. Each failed check shows a timed dialog and stops there.
 */
package com.teltalia.business.ui.mine;

import android.view.View;

import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.BaseResultDataRsp;
import com.yx.ui.widget.TimedDialog;
import com.yx.util.Md5Utils;

class ChangePasswordSubmitListener implements View.OnClickListener {
    final ChangePasswordActivity activity;

    ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All three fields are hashed before any check, so the match test below compares hashes,
        // not raw text.
        String oldPassword = Md5Utils.md5(activity.oldPasswordInput.getText().toString());
        String newPassword = Md5Utils.md5(activity.newPasswordInput.getText().toString());
        String confirmPassword = Md5Utils.md5(activity.confirmPasswordInput.getText().toString());
        if (newPassword.equals(confirmPassword)) {
            // Emptiness is tested on the raw text. Example: old field empty, new and confirm both
            // "abc"; the hashes match, so this branch shows the prompt for the original password.
            if (activity.oldPasswordInput.getText().toString().isEmpty()) {
                new TimedDialog(activity.getHostActivity())
                        .build()
                        .setIconType(1)
                        .dismissAfter(2000)
                        .setTitle("请输入原密码")
                        .show();
            } else if (activity.newPasswordInput.getText().toString().isEmpty()) {
                // If new and confirm are both empty they still match, so that case is caught here
                // and not by the mismatch branch.
                new TimedDialog(activity.getHostActivity())
                        .build()
                        .setIconType(1)
                        .dismissAfter(2000)
                        .setTitle("请输入新密码")
                        .show();
            } else {
                // Only the two hashes are sent; the confirm value is used for the local check and
                // nothing else.
                ApiService.getInstance().changePassword(oldPassword, newPassword,
                        new ChangePasswordResultCallback(this, BaseResultDataRsp.class));
            }
        } else {
            // A mismatch is reported before any emptiness check, so an empty old field is only
            // flagged once new and confirm agree.
            new TimedDialog(activity.getHostActivity())
                    .build()
                    .setIconType(1)
                    .dismissAfter(2000)
                    .setTitle("两次新密码输入不一致, 请重新输入")
                    .show();
        }
    }
}
