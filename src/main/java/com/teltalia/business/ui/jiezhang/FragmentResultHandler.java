/*
 * Handles the order result on the handler's looper. Message code 1, sent by
 * CustomizedOrderCallback, carries a CustomizedOrderRsp that is passed to openBillActivity; other
 * codes are ignored, and normal dispatch continues afterwards.
 */
package com.teltalia.business.ui.jiezhang;

import android.os.Handler;
import android.os.Message;

import com.yx.ikantu.net.bean.data.CustomizedOrderRsp;

class FragmentResultHandler extends Handler {

    final FragmentJieZhang fragment;

    FragmentResultHandler(FragmentJieZhang fragmentJieZhang) {
        fragment = fragmentJieZhang;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                CustomizedOrderRsp rsp = (CustomizedOrderRsp) msg.obj;
                fragment.openBillActivity(rsp);
                break;
            default:
                break;

        }
        super.dispatchMessage(msg);
    }
}
