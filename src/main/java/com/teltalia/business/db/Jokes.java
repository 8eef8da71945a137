/*
 * Plain data holder for one row of the JOKES table as read and written by JokesDao, with no logic
 * beyond field access. Fields whose columns are NOT NULL use primitives (long, boolean, int),
 * while the four counters are boxed Long so that null can stand for a missing value. The
 * no-argument and id-only constructors leave every other field at its default: 0, false or null.
 * The full constructor takes its arguments in table column order, the order in which
 * JokesDao.readEntity passes them.
 */
package com.teltalia.business.db;

public class Jokes {

	/**
	 * Primary key; JokesDao binds it without a null check, so it needs a value before the object
	 * is inserted.
	 */
	private String joke_id;
	
	private long catetory_id;
	
	/**
	 * Stored in a NOT NULL column and, like joke_id, bound without a null check.
	 */
	private String article_id;
	
	private String catetory_name;
	
	private String article_name;
	
	/**
	 * Stored as an INTEGER column; no unit or conversion is applied here.
	 */
	private long save_time;
	
	/**
	 * Written as 1 or 0 and read back as true for any nonzero value.
	 */
	private boolean use_as_cover;
	
	private String image_url;
	
	/**
	 * Boxed like click_num, ding_num and share_num: a null here is stored as SQL NULL, and a NULL
	 * column reads back as null, not 0.
	 */
	private Long collect_num;
	
	private Long click_num;
	
	private Long ding_num;
	
	private Long share_num;
	
	private String joke_name;
	
	private String joke_content;
	
	private String user_nickname;
	
	private String user_photo_url;
	
	/**
	 * Primitive int like article_joke_current_index, so a new object holds 0 until set; both
	 * columns are NOT NULL.
	 */
	private int article_joke_count;
	
	private int article_joke_current_index;
	
	public Jokes() {
	}
	
	/**
	 * Sets only the key; the remaining fields need setters before this object is inserted,
	 * article_id in particular, since it is bound without a null check.
	 */
	public Jokes(String joke_id) {
		this.joke_id = joke_id;
	}

	public Jokes(String joke_id, long catetory_id, String article_id, String catetory_name, String article_name,
			long save_time, boolean use_as_cover, String image_url, Long collect_num, Long click_num, Long ding_num, Long share_num,
			String joke_name, String joke_content, String user_nickname, String user_photo_url, int article_joke_count, int article_joke_current_index) {
		this.joke_id = joke_id;
		this.catetory_id = catetory_id;
		this.article_id = article_id;
		this.catetory_name = catetory_name;
		this.article_name = article_name;
		this.save_time = save_time;
		this.use_as_cover = use_as_cover;
		this.image_url = image_url;
		this.collect_num = collect_num;
		this.click_num = click_num;
		this.ding_num = ding_num;
		this.share_num = share_num;
		this.joke_name = joke_name;
		this.joke_content = joke_content;
		this.user_nickname = user_nickname;
		this.user_photo_url = user_photo_url;
		this.article_joke_count = article_joke_count;
		this.article_joke_current_index = article_joke_current_index;
	}

	public String getArticle_id() {
		return article_id;
	}

	public int getArticle_joke_count() {
		return article_joke_count;
	}

	public int getArticle_joke_current_index() {
		return article_joke_current_index;
	}

	public String getArticle_name() {
		return article_name;
	}

	public long getCatetory_id() {
		return catetory_id;
	}

	public String getCatetory_name() {
		return catetory_name;
	}

	public Long getClick_num() {
		return click_num;
	}

	public Long getCollect_num() {
		return collect_num;
	}

	public Long getDing_num() {
		return ding_num;
	}

	public String getImage_url() {
		return image_url;
	}

	public String getJoke_content() {
		return joke_content;
	}

	public String getJoke_id() {
		return joke_id;
	}

	public String getJoke_name() {
		return joke_name;
	}

	public long getSave_time() {
		return save_time;
	}

	public Long getShare_num() {
		return share_num;
	}

	public boolean getUse_as_cover() {
		return use_as_cover;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public String getUser_photo_url() {
		return user_photo_url;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public void setArticle_joke_count(int article_joke_count) {
		this.article_joke_count = article_joke_count;
	}

	public void setArticle_joke_current_index(int article_joke_current_index) {
		this.article_joke_current_index = article_joke_current_index;
	}

	public void setArticle_name(String article_name) {
		this.article_name = article_name;
	}

	public void setCatetory_id(long catetory_id) {
		this.catetory_id = catetory_id;
	}

	public void setCatetory_name(String catetory_name) {
		this.catetory_name = catetory_name;
	}

	public void setClick_num(Long click_num) {
		this.click_num = click_num;
	}

	public void setCollect_num(Long collect_num) {
		this.collect_num = collect_num;
	}

	public void setDing_num(Long ding_num) {
		this.ding_num = ding_num;
	}

	public void setImage_url(String image_url) {
		this.image_url = image_url;
	}

	public void setJoke_content(String joke_content) {
		this.joke_content = joke_content;
	}

	public void setJoke_id(String joke_id) {
		this.joke_id = joke_id;
	}

	public void setJoke_name(String joke_name) {
		this.joke_name = joke_name;
	}

	public void setSave_time(long save_time) {
		this.save_time = save_time;
	}

	public void setShare_num(Long share_num) {
		this.share_num = share_num;
	}

	public void setUse_as_cover(boolean use_as_cover) {
		this.use_as_cover = use_as_cover;
	}

	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}

	public void setUser_photo_url(String user_photo_url) {
		this.user_photo_url = user_photo_url;
	}
	
}
