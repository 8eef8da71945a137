/*
 * Plain data holder for a message: its id, text, link, read flag, date string and four fields
 * about the sender, reached only through getters and setters with no validation. The no-argument
 * and id-only constructors leave the other fields null or false, while the nine-argument
 * constructor sets all of them.
 */
package com.teltalia.business.db;

public class Messages {

	private String id;
	
	private String text;
	
	private String link;
	
	/**
	 * Primitive boolean, so it starts false unless the full constructor or setRead sets it.
	 */
	private boolean read;
	
	/**
	 * Kept as a String; no date parsing or format check happens here.
	 */
	private String date;
	
	private String from;
	
	private String from_loginid;
	
	private String from_image;
	
	private String from_name;
	
	public Messages() {
		
	}
	
	public Messages(String id) {
		this.id = id;
	}
	
	public Messages(String id, String text, String link, boolean read, String date, String from, String from_loginid, String from_image, String from_name) {
		this.id = id;
		this.text = text;
		this.link = link;
		this.read = read;
		this.date = date;
		this.from = from;
		this.from_loginid = from_loginid;
		this.from_image = from_image;
		this.from_name = from_name;
	}

	public String getDate() {
		return date;
	}

	public String getFrom() {
		return from;
	}

	public String getFrom_image() {
		return from_image;
	}

	public String getFrom_loginid() {
		return from_loginid;
	}

	public String getFrom_name() {
		return from_name;
	}

	public String getId() {
		return id;
	}

	public String getLink() {
		return link;
	}

	public boolean getRead() {
		return read;
	}

	public String getText() {
		return text;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setFrom_image(String from_image) {
		this.from_image = from_image;
	}

	public void setFrom_loginid(String from_loginid) {
		this.from_loginid = from_loginid;
	}

	public void setFrom_name(String from_name) {
		this.from_name = from_name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setRead(boolean read) {
		this.read = read;
	}

	public void setText(String text) {
		this.text = text;
	}
	
}
