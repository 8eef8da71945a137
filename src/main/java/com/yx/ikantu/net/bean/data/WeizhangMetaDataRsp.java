/*
 * Extends BaseRspDo with one list of WeizhangProvince entries, stored and returned as given by its
 * accessor pair.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;
import com.yx.ikantu.net.bean.base.WeizhangProvince;

import java.util.List;

public class WeizhangMetaDataRsp extends BaseRspDo {
	private List<WeizhangProvince> meta;

	public List<WeizhangProvince> getMeta() {
		return meta;
	}

	public void setMeta(List<WeizhangProvince> meta) {
		this.meta = meta;
	}
}
