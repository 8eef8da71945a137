package com.yx.widget.banner;

import android.view.View;
import android.view.ViewGroup;

/**
 * Source of page views and of one indicator view per position. getCount sizes both the pager and
 * the indicator row.
 */
public abstract class BannerAdapter {
	 
	/**
	 * 构造每个子视图
	 * @param position 位置
	 * @param container 容器
	 * @return 视图
	 */
	public abstract View createView(int position, ViewGroup container);
	
	/**
	 * 构造指示器子视图
	 * @param position 位置
	 * @param isCurrent 是否为当前选中
	 * @param container 容器
	 * @return 视图
	 */
	public abstract View createIndicatorView(int position, boolean isCurrent, ViewGroup container); 
	/**
	 * 总共有多少条数据
	 * @return 总条数
	 */
	public abstract int getCount();  
	
}
