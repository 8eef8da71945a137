/*
 * Shows a nickname editor prefilled with FragmentMine's current nickname. Its title bar's cancel
 * and save clicks go to two separate listener objects that receive this activity. The input field
 * is package-private, so other classes in this package can reach it, and the remaining lifecycle
 * overrides only call the parent.
 */
package com.teltalia.business.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.widget.ClearableEditTxt;

public class ChangeNickNameActivity extends CustomTitleActivity implements OnClickListener{
    private static final String TAG = "ChangeNickNameActivity";

    private View rootView;
    ClearableEditTxt nickNameInput;
    
	/**
	 * Cancel goes to the left title-bar click and save to the right click, even though "取消" is
	 * passed as the right text and "保存" as the sub-title.
	 */
	private View.OnClickListener cancelListener = new ChangeNickNameFinishListener(this);
    private View.OnClickListener saveListener = new ChangeNickNameSaveListener(this);
    
	private void setupTitleBar() {
		this.setTitleOption(new TitleBarBuilder().setTitle("更改昵称").setRightText("取消").setLeftClickListener(cancelListener)
				.setSubTitle("保存").setRightClickListener(saveListener).build());
    }
    
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflateView(R.layout.activity_change_nick_name);
        
        // nickname editor setup
        nickNameInput = (ClearableEditTxt)rootView.findViewById(R.id.nick_name_input);
        nickNameInput.setText(FragmentMine.getNickname());
        nickNameInput.setOnClickListener(new ChangeNickNameNoopClickListener(this));
        // The title bar is set before setContentView, the same order the other screens in this
        // package use.
        setupTitleBar() ;

        this.setContentView(rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
