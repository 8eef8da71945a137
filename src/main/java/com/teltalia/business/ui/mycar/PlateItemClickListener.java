package com.teltalia.business.ui.mycar;

import android.view.View;
import android.widget.AdapterView;

import com.teltalia.business.session.LicencePicker;
import com.yx.util.LogUtil;

//车牌窗口选项OnClick监听器
class PlateItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Kept to reach the activity's platePrefixView through the outer listener.
     */
    final PlatePopupClickListener parent;

    PlateItemClickListener(PlatePopupClickListener parent, LicencePicker chePaiPopupWin) {
        this.parent = parent;
        this.chePaiPopupWin = chePaiPopupWin;
    }

    private final LicencePicker chePaiPopupWin;

    @Override
    public void onItemClick(AdapterView<?> parent,
                            View view, int position, long id) {
        LogUtil.debug("MyCar", " chePaiItemClickListener position=" + position);
        // Puts the entry at the clicked position into platePrefixView, then closes the popup, so one
        // pick ends the selection.
        this.parent.activity.platePrefixView.setText(chePaiPopupWin.showItem(position));
        chePaiPopupWin.dismiss();

    }

}
