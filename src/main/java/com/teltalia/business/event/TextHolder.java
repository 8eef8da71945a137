/*
 * Holds one mutable string, which stays null after the no-argument constructor until setValue is
 * called.
 */
package com.teltalia.business.event;

public class TextHolder {

    private String value;
    // Constructor
    public TextHolder() {	
    }
    
    public TextHolder(String value) {
    	this.value = value;
    }
    
    public String getValue() {
	return value;
    }
    
    public void setValue(String value) {
	this.value = value;
    }
}
