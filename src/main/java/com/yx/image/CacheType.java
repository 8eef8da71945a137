package com.yx.image;

/**
 * Each constant picks one option set in ImageLoader.getOptions. There is no constant for the fade
 * options.
 */
public enum CacheType {
	Normal,/* 一般图片显示 */Header,/* 头像图片显示 */BigImage/* 大图显示 */
}
