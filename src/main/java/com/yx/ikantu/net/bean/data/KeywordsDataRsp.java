package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;

import java.util.List;

/**
 * Bean for the hot search words. keywords is null until set.
 */
public class KeywordsDataRsp extends BaseRspDo {

	private List<String> keywords;

	public List<String> getKeywords() {
		return keywords;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

}
