/*
 * Banner adapter that shows each string as a large centred TextView page and reports taps with a
 * toast and a debug log. Its indicator bars match ImageBannerAdapter: 14 by 4 dp with a 10-pixel
 * right gap, with the current bar widened to 27 dp and given the focused drawable.
 */
package com.yx.widget.banner.adapter;

import static com.yx.widget.banner.ViewUtils.dpToPxInt;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.teltalia.business.R;
import com.yx.widget.banner.BannerAdapter;

import java.util.List;

public class TextBannerAdapter extends BannerAdapter implements OnClickListener {

	private List<String> texts = null; 
	public TextBannerAdapter(List<String> texts){
		super();
		this.texts=texts;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so the pager shows no pages and auto-play never posts.
		return  texts==null?0:texts.size();
	}

	@Override
	public View createView(int position, ViewGroup container) {
		TextView tv=new TextView(container.getContext());
		// The list is indexed directly by the pager position, so pages appear in list order.
		tv.setText(texts.get(position));
		tv.setGravity(Gravity.CENTER);
		// The single-argument setTextSize takes scaled pixels, so the size of 30 follows the
		// user's font-size setting.
		tv.setTextSize(30f);
		// The position tag lets onClick report which page was tapped; views without an Integer tag
		// are skipped there.
		tv.setTag(position);
		tv.setOnClickListener(this);
		return tv;
	} 

	@Override
	public View createIndicatorView(int position, boolean isCurrent, ViewGroup container) {  
		Context cxt = container.getContext();
		View view = new LinearLayout(container.getContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPxInt(cxt, 14), dpToPxInt(cxt, 4));
		params.setMargins(0, 0, 10, 0);
		view.setLayoutParams(params);
		if(isCurrent){
			view.setBackgroundResource(R.drawable.indicator_focused);
			LinearLayout.LayoutParams lp=	(LinearLayout.LayoutParams) view.getLayoutParams();
			// Only the width changes for the current bar; the 4 dp height and the 10-pixel gap
			// stay the same.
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
		if(obj instanceof Integer){
			int position =(Integer)obj;
			//在这里处理点击事件
			Toast.makeText(v.getContext(), "onClicked,"+position, Toast.LENGTH_SHORT).show();
			// The log tag is shared with the widget name, so taps show up under the BannerView
			// tag.
			Log.d("BannerView","onClicked,"+position);
		}
	}

}
