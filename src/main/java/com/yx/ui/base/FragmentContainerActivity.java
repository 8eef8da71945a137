/*
 * Hosts one support Fragment whose class name travels in an Intent extra, so any fragment can be
 * shown as a full screen with a slide-in entry and a slide-out exit. The static starters put the
 * class name and the caller's arguments into the Intent. onCreate then either builds the fragment
 * with all extras as its arguments or takes the one the fragment manager restored. The fragment
 * held in currentFragment receives forwarded activity results, and gets key events before the
 * activity handles them.
 */
package com.yx.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.teltalia.business.R;
import com.yx.ui.base.widgets.BaseActivity;

public class FragmentContainerActivity extends BaseActivity {
	public final static String ANIMATION_EXTRA="animation";
	/**
	 * Extra key for the fragment's class name; because all extras become the fragment's arguments,
	 * this key also appears in the fragment's arguments bundle.
	 */
	private final static String FRAGMENT_EXTRA="fragment";
	private Fragment currentFragment;
	
	public static void startFragment(Activity activity,Class<?> fragmentClass,Bundle args){
		Intent intent=new Intent(activity,FragmentContainerActivity.class);
		intent.putExtra(FRAGMENT_EXTRA, fragmentClass.getName());
		// A null args becomes an empty Bundle; a caller key equal to "fragment" would overwrite
		// the class name put in just above.
		intent.putExtras(args==null? new Bundle():args);
		activity.startActivity(intent);
		// Runs right after startActivity so the slide-in applies to this transition.
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.yx_hold);
	}
	
	/**
	 * Same Intent as startFragment, but the result comes back to the calling activity's
	 * onActivityResult with requestCode.
	 */
	public static void startFragmentForResult(Activity activity,Class<?> fragmentClass,Bundle args,int requestCode){
		Intent intent=new Intent(activity,FragmentContainerActivity.class);
		intent.putExtra(FRAGMENT_EXTRA, fragmentClass.getName());
		intent.putExtras(args==null? new Bundle():args);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.yx_hold);
	}
	
	/**
	 * Builds the same Intent and animation as startFragment.
	 */
	public static void startFragmentCompat(Activity activity,Class<?> fragmentClass,Bundle args){
		Intent intent=new Intent(activity,FragmentContainerActivity.class);
		intent.putExtra(FRAGMENT_EXTRA, fragmentClass.getName());
		intent.putExtras(args==null? new Bundle():args);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_right, R.anim.yx_hold);
	}
	
	@Override
	public void finish() {
		super.finish();
		// Set after super.finish so the page slides out to the right; onBackPressed sets the same
		// exit for the back-key path.
		overridePendingTransition(0, R.anim.yx_fragment_right_out);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(currentFragment!=null){
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.yx_fragment_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		// After recreation the fragment manager has already re-added the fragment in R.id.content,
		// so it is looked up here; creating a new one would stack a second copy.
		if(savedInstanceState!=null){
			currentFragment=getSupportFragmentManager().findFragmentById(R.id.content);
		}
		if(currentFragment==null){
		// Fragment.instantiate loads the class by name, and all intent extras, including the
		// class-name key, become its arguments.
		currentFragment=Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT_EXTRA), getIntent().getExtras());
		// 绑定Fragment
		getSupportFragmentManager().beginTransaction()
				.add(R.id.content,currentFragment )
				.commit();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The fragment sees the key first; the activity's default handling runs only when
		// handleKeyDown returns false or no BaseFragment is hosted.
		if(currentFragment!=null&&currentFragment instanceof com.yx.ui.base.widgets.BaseFragment){
			if(((com.yx.ui.base.widgets.BaseFragment) currentFragment).handleKeyDown(keyCode, event)){
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if(currentFragment!=null&&currentFragment instanceof com.yx.ui.base.widgets.BaseFragment){
			if(((com.yx.ui.base.widgets.BaseFragment) currentFragment).handleKeyUp(keyCode, event)){
				return true;
			}
		}
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

}
