/*
 * Fragment counterpart of BaseActivity, with the same container, error page, loading panel and
 * toast helpers. Every UI post goes through getActivity() and is skipped while the fragment is
 * detached. Subclasses name themselves through getPageName, which tags each lifecycle log line and
 * the StatsAgent page start and end sent from onResume and onPause. handleKeyDown and handleKeyUp
 * return false here; FragmentContainerActivity calls them first and consumes a key only when a
 * subclass returns true.
 */
package com.yx.ui.base.widgets;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.teltalia.business.R;
import com.stats.agent.StatsAgent;
import com.yx.util.LogUtil;
import com.yx.util.NetworkUtils;

public abstract class BaseFragment extends Fragment {
	private static final String TAG = "BaseFragment";
	RetryListener callback;
	protected DelayedProgressFragment loadingHelper;
	protected ErrorPageView errorPage;
	protected ViewGroup contentContainer;
	
	protected View loadingView;
	
	/**
	 * Meant to be called from onCreateView with the page view, returning its result; the container
	 * is built once, and later calls return it and ignore view.
	 */
	protected ViewGroup wrapWithContainer(View view){
		if(contentContainer==null){
			contentContainer=(ViewGroup) LayoutInflater.from( getActivity()).inflate(R.layout.container_layout, null,false);
			if(view!=null){
				contentContainer.addView(view,0);
			}
			errorPage=(ErrorPageView) contentContainer.findViewById(R.id.error_page);
			loadingView=contentContainer.findViewById(R.id.panel_loading);
		}
		return contentContainer;
	}
	
	/**
	 * Called from onCreate and onDestroy as well as the stats calls, so it must not rely on views,
	 * which do not exist yet during onCreate.
	 */
	public abstract String getPageName();
	
	protected void attachToContainer(ViewGroup container,View view){
		attachToContainer(container,view,null);
	}
	
	/**
	 * Unlike the BaseActivity version there is no once-only guard: each call inflates another copy
	 * of the container layout into container. The two-argument form passes null params, so view is
	 * added with addView(view, 0).
	 */
	protected void attachToContainer(ViewGroup container,View view,LayoutParams params){
		LayoutInflater.from( getActivity())
		.inflate(R.layout.container_layout,container,true);
		contentContainer=(ViewGroup) container.findViewById(R.id.content_container);
		if(view!=null){
			if(params==null){
				contentContainer.addView(view,0);
			}else{
				contentContainer.addView(view,0,params);
			}
		}
		errorPage=(ErrorPageView) container.findViewById(R.id.error_page);
		loadingView=contentContainer.findViewById(R.id.panel_loading);
	}

	public void setCallback(RetryListener callback){
		this.callback=callback;
	}
	protected void showErrorMessage(String message){
		if(getActivity()!=null){
			// Skipped when detached, since getActivity() is then null.
			getActivity().runOnUiThread(new ShowErrorPageRunnable(this,message));
		}
	}

	protected void showErrorPage(String title,String buttonText,View.OnClickListener listener){
		if(getActivity()!=null){
			getActivity().runOnUiThread(new ShowErrorFragmentTask(this,title,buttonText,listener));
		}
	}
	
	public boolean handleKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
	protected void showToast(int resId){
		showToast(getResources().getString(resId));
	}
	
	protected void showToast(String message){
		if(!TextUtils.isEmpty(message)&&getActivity()!=null){
			getActivity().runOnUiThread(new ToastRunnable(this, message));
		}
	}
	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	/**
	 * Returns the current network state; the RetryRunnable carrying callback is posted only when
	 * offline and an activity is attached. callback may be null, as ensureNetwork passes.
	 */
	protected boolean checkNetworkAndNotify(RetryListener callback){
		final boolean networkAvailable = NetworkUtils.isNetworkAvailable(getActivity());
		if(!networkAvailable&&getActivity()!=null){
			getActivity().runOnUiThread(new RetryRunnable(this,callback));
		}
		return networkAvailable;
	}

	/**
	 * Attaches the overlay to getView(), so it must run after onCreateView has returned a view;
	 * each call replaces loadingHelper.
	 */
	protected void startLoading() {
		loadingHelper = new DelayedProgressFragment();
		loadingHelper.attachView(getView());
		loadingHelper.showCenter();
	}
	
	protected void stopLoading() {
		if (loadingHelper != null) {
			loadingHelper.dismiss();
			loadingHelper = null;
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getPageName is called here, before any view exists.
		LogUtil.debug(TAG+getPageName()+" onCreate:+"+savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,	@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		LogUtil.debug(TAG+getPageName()+" onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		LogUtil.debug(TAG+getPageName()+" onDestroy");
		super.onDestroy();
		// Hides the inline loading panel and dismisses the DelayedProgressFragment overlay.
		hideLoadingView();
		stopLoading();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		LogUtil.debug(TAG+getPageName()+" onDestroyView");
	}

	@Override
	public void onPause() {
		LogUtil.debug(TAG+getPageName()+" onPause");
		super.onPause();
		// Ends the StatsAgent page opened in onResume under the same name, so getPageName must
		// return the same value in both.
		StatsAgent.onPageEnd(getPageName());
	}

	@Override
	public void onResume() {
		LogUtil.debug(TAG+getPageName()+" onResume");
		super.onResume();
		StatsAgent.onPageStart(getPageName());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		LogUtil.debug(TAG+getPageName()+" onSaveInstanceState outState:"+outState);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		LogUtil.debug(TAG+getPageName()+" onViewStateRestored outState:"+savedInstanceState);
	}

	protected void showLoadingView(){
		if(loadingView!=null){
			loadingView.setVisibility(View.VISIBLE);
		}
	}
	
	protected void hideLoadingView(){
		if(loadingView!=null){
			loadingView.setVisibility(View.GONE);
		}
	}
	
	protected void hideErrorPage(){
		if(null!=errorPage){
			errorPage.setVisibility(View.GONE);
		}
	}
	protected void showNetworkError(){
		showToast(getResources().getString(R.string.network_error));
	}
	protected boolean ensureNetwork(){
		return checkNetworkAndNotify(null);
	}
	
}
