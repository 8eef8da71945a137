/*
 * Shows a page with a title bar whose left icon closes the hosting activity. Its right action
 * copies the account name string to the clipboard and confirms with a centred toast.
 */
package com.teltalia.business.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.CustomTitleFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;

/**
 * 微信公众号页面, 可复制公众号名称
 *
 */
public class SettingsWechatLogoFragment extends CustomTitleFragment {

    private final static String TAG = "SettingsWechatLogoFragment";

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the title bar is configured before the
        // content view is returned.
        View view = inflater.inflate(R.layout.settings_wechat_logo, null);
        initTitleBar();
        initViews(view);
        return view;
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Finishes the whole hosting activity rather than popping just this fragment.
            getActivity().finish();
        }
    };

    private View.OnClickListener copyClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The copied text is the same string resource used as the page title.
            copyToClipboard(getString(R.string.wechat_media_short_title));
        }
    };

    private void initTitleBar() {
        setTitleOption(new TitleBarBuilder().setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId()).setTitle(getString(R.string.wechat_media_short_title))
                .setLeftClickListener(backClickListener).setSubTitle("复制公众号").setRightClickListener(copyClickListener).build());
    }

    private void initViews(View contentView) {
        setTitleBarVisible(true);
    }

    private void copyToClipboard(String msg) {
    	// Uses the older android.text ClipboardManager to set plain text. getActivity() must be
    	// non-null, so the fragment has to be attached.
    	android.text.ClipboardManager clipmgr = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            clipmgr.setText(msg);
            // The toast embeds the copied name and is shown for the long duration.
            Toast shortToast = Toast.makeText(getActivity(), "公众号<"
                    + msg + ">已复制,期待你的关注哦", Toast.LENGTH_LONG);
            shortToast.setGravity(Gravity.CENTER, 0, 0);
            shortToast.show();
    }

}
