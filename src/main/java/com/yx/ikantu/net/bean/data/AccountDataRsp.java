/*
 * Account bean whose fields, including balance and messages, are all strings. A caller must parse
 * balance or messages before comparing or adding them, since the accessors do no conversion and
 * every field is null until set.
 */
package com.yx.ikantu.net.bean.data;

import com.yx.ikantu.net.bean.BaseRspDo;

public class AccountDataRsp extends BaseRspDo {

	private String balance;
	/**
	 * The spelling desciption is shared by the field and both accessors, so all three must change
	 * together to keep the property consistent.
	 */
	private String desciption;
	private String image;
	private String messages;
	private String nickname;
	private String phone;

	public String getBalance() {
		return balance;
	}

	public String getDesciption() {
		return desciption;
	}

	public String getImage() {
		return image;
	}

	public String getMessages() {
		return messages;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhone() {
		return phone;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setDesciption(String desciption) {
		this.desciption = desciption;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMessages(String messages) {
		this.messages = messages;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
