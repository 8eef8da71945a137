/*
 * Holds one image entry with a bitmap, a title, a subtitle and a selected flag. The constructor
 * sets all four, and afterwards only the image and the selected flag can change.
 */
package com.teltalia.business.event;

import android.graphics.Bitmap;

public class ImageItem {

    private Bitmap image = null;
    /**
     * The constructor always overwrites these initial values, so a null title or subtitle passed
     * in stays null.
     */
    private String title = "";
    private String subtitle = "";
    private boolean selected = false;
    
    // Constructor
    public ImageItem(String title, Bitmap image, 
	    String subtitle, boolean selected) {
	this.title = title;
	this.image = image;
	this.subtitle = subtitle;
	this.selected = selected;
    }
    
    public String getTitle() {
	return title;
    }
    
    public void setImage(Bitmap image) {
	this.image = image;
    }
    
    public void setSelected(boolean selected)
    {
    	this.selected = selected;
    }
    
    public String getSubtitle() {
	return subtitle;
    }
    
    public Bitmap getImage() {
	return image;
    }
    
    public boolean isSelected()
    {
    	return selected;
    }
 
}
