package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;

/**
 * Bean for the answer to a new comment: result is "success" or "fail", text says why.
 */
public class CommentResultDataRsp extends BaseRspDo {

	private String result;
	private String text;

	public String getResult() {
		return result;
	}

	public String getText() {
		return text;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setText(String text) {
		this.text = text;
	}

}
