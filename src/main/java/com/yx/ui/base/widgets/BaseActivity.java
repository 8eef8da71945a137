/*
 * Base activity that supplies a shared container layout holding the page content, an error page
 * and a loading panel, plus helpers for toasts, error display, network checks and a
 * DelayedProgressFragment overlay. wrapWithContainer or attachToContainer inflate the container
 * once and cache contentContainer, errorPage and loadingView. The show and hide helpers act only
 * once those fields are set. UI work is posted through runOnUiThread, so the helpers may be called
 * from other threads. onPause and onResume report to StatsAgent, and onDestroy dismisses any
 * overlay still held.
 */
package com.yx.ui.base.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.teltalia.business.R;
import com.stats.agent.StatsAgent;
import com.yx.util.NetworkUtils;

public class BaseActivity extends FragmentActivity {
	Callback callback;
	protected DelayedProgressFragment loadingHelper;
	protected ErrorPageView errorPage;
	protected ViewGroup contentContainer;
	
	protected View loadingView;
	
	/**
	 * Inflates the container without a parent and puts view at index 0, ahead of the layout's own
	 * children; later calls return the cached container and ignore view, so a second view is never
	 * added.
	 */
	protected ViewGroup wrapWithContainer(View view){
		if(contentContainer==null){
			contentContainer=(ViewGroup) LayoutInflater.from( getHostActivity()).inflate(R.layout.container_layout, null,false);
			if(view!=null){
				contentContainer.addView(view,0);
			}
			errorPage=(ErrorPageView) contentContainer.findViewById(R.id.error_page);
			loadingView=contentContainer.findViewById(R.id.panel_loading);
		}
		return contentContainer;
	}
	
	protected void attachToContainer(ViewGroup container,View view){
		attachToContainer(container,view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * Inflates the container straight into container and finds content_container inside it; the
	 * null check makes this run once per activity, so a second call adds nothing. The two-argument
	 * form passes MATCH_PARENT params.
	 */
	protected void attachToContainer(ViewGroup container,View view,LayoutParams params){
		if(contentContainer==null){
			LayoutInflater.from( getHostActivity())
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
	}
	
	public void setCallback(Callback callback){
		this.callback=callback;
	}
	
	protected void showErrorPage(String title,String buttonText,View.OnClickListener listener){
		runOnUiThread(new ShowErrorActionTask(this,title,buttonText,listener));
	}
	
	/**
	 * Returns the network state as checked now; when offline it also posts a DefaultActionTask
	 * carrying callback, which may be null, as ensureNetwork passes.
	 */
	protected boolean checkNetworkAndNotify(final Callback callback){
		final boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
		if(!networkAvailable){
			runOnUiThread(new DefaultActionTask(this, callback));
		}
		return networkAvailable;
	}
	
	public View inflateView(int resId){
		LayoutInflater inflater =(LayoutInflater) getSystemService (Context.LAYOUT_INFLATER_SERVICE );
		View view =inflater.inflate(resId, null);
		return view;
	}
	
	protected void showErrorMessage(String message){
		runOnUiThread(new ShowErrorContentTask(this, message));
	}
	
	/**
	 * Each call replaces loadingHelper with a new overlay on the view from getRootContent;
	 * stopLoading dismisses only the one held at that moment.
	 */
	protected void startLoading() {
		loadingHelper = new DelayedProgressFragment();
		loadingHelper.attachView(getRootContent());
		loadingHelper.showCenter();
	}
	
	protected void stopLoading() {
		if (loadingHelper != null) {
			loadingHelper.dismiss();
			// Clearing the field makes a second stopLoading call do nothing.
			loadingHelper = null;
		}
	}

	protected void showToast(int resId){
		showToast(getResources().getString(resId));
	}
	
	protected void showToast(String message){
		// Empty or null messages are dropped; showToast(int) resolves the string first and reaches
		// the same check.
		if(!TextUtils.isEmpty(message)){
			runOnUiThread(new ShowToastTask(this, message));
		}
	}
	
	/**
	 * Returns the topmost view of the window hierarchy that contains the content frame, not the
	 * content frame itself.
	 */
	protected View getRootContent() {
		return findViewById(android.R.id.content)
				.getRootView();
	}
	/**
	 * Used as the inflation context by both container helpers.
	 */
	public Activity getHostActivity(){
		return this;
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses any loading overlay still showing when the activity goes away.
		stopLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
	}

	protected void showNetworkError(){
		showToast(getResources().getString(R.string.network_error));
	}
	protected boolean ensureNetwork(){
		return checkNetworkAndNotify(null);
	}
	
}
