/*
 * Banner adapter that shows one full-bleed image per HomePage item and opens the item's link on
 * tap. Each page is an ImageView filled either from a local resource id or through ImageLoader.
 * Each page is tagged with its position so the one shared click listener can find its item.
 * Indicator bars use the default or focused drawable, and the current bar is drawn wider.
 */
package com.yx.widget.banner.adapter;

import static com.yx.widget.banner.ViewUtils.dpToPxInt;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.teltalia.business.R;
import com.teltalia.business.db.HomePage;
import com.teltalia.business.uri.UriManager;
import com.yx.image.ImageLoader;
import com.yx.util.NetworkUtils;
import com.yx.widget.banner.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageBannerAdapter extends BannerAdapter implements android.view.View.OnClickListener  {

	private final static String TAG = "SimleImgBannerAdapter";

	private List<HomePage> images = new ArrayList<HomePage>();

	public ImageBannerAdapter(List<HomePage> images) {
		super();
		this.images = images;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the pager then never calls createView.
		return images == null ? 0 : images.size();
	}

	@Override
	public View createView(int position, ViewGroup container) {
		ImageView iv = new ImageView(container.getContext());
		// A non-null resource id takes precedence over the image URL.
		if(images.get(position).getResID()!=null){
			iv.setImageResource(images.get(position).getResID());
		}else{
			ImageLoader.getInstance().displayHeaderImage(images.get(position).getImg(),iv);
		}
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// The position tag is the only link from a clicked view back to its HomePage in onClick.
		iv.setTag(position);
		iv.setOnClickListener(this);
		return iv;
	}
	
 
	 
	@Override
	public View createIndicatorView(int position, boolean isCurrent, ViewGroup container) { 
		Context cxt = container.getContext();
		View view = new LinearLayout(container.getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPxInt(cxt, 14), dpToPxInt(cxt, 4));
		// The 10 right margin is in raw pixels, unlike the dp-converted width and height.
		params.setMargins(0, 0, 10, 0);
		view.setLayoutParams(params);
		if(isCurrent){
			view.setBackgroundResource(R.drawable.indicator_focused);
			LinearLayout.LayoutParams lp=	(LinearLayout.LayoutParams) view.getLayoutParams();
			// The current bar is widened from 14 dp to 27 dp, so the selected page shows as a
			// longer strip.
			lp.width = dpToPxInt(cxt, 27);
			view.setLayoutParams(lp);
		}else{
			view.setBackgroundResource(R.drawable.indicator_default);
		}
		return view;
	}

	
	@Override
	public void onClick(View v) {
		Object obj=v.getTag();
		// Views without an Integer tag are ignored.
		if(obj instanceof Integer){
			int position =(Integer)obj;
			if(NetworkUtils.isNetworkAvailable(v.getContext())){
				// The view's context is cast to Activity, so the banner must be built with an
				// Activity context. The analytics event is recorded only when the network check
				// passes.
				UriManager.getInstance().openUri((Activity) v.getContext(), images.get(position).getLink());
				AnalyticsAgent.onEvent(v.getContext(),"fragment_home_top_item");
			}else{
				Toast.makeText(v.getContext(), "网络错误,请检查网络连接！", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
