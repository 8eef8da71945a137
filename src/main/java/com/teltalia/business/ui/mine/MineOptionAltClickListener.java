/*
 * Menu item callback that ignores the index it is given. It builds an AvatarPicker from the stored
 * uid and login id and FragmentMine's description and nickname, then calls the static album pick.
 */
package com.teltalia.business.ui.mine;

import com.teltalia.business.session.AppPreferences;
import com.yx.ui.base.widgets.ItemCallback;
import com.yx.util.AvatarPicker;

class MineOptionAltClickListener implements ItemCallback {
    final AvatarClickListener owner;

    MineOptionAltClickListener(AvatarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(int i) {
        new AvatarPicker(owner.activity.activity, AppPreferences.getUid(), FragmentMine.getDescription(), FragmentMine.getNickname(), AppPreferences.getLoginId());
        AvatarPicker.pickFromAlbum();
    }
}
