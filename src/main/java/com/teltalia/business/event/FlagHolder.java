/*
 * Holds one mutable boolean, which is false unless set through the constructor or setValue.
 */
package com.teltalia.business.event;

public class FlagHolder {

    private boolean value;

    // Constructor
    public FlagHolder() {
    }
    
    public FlagHolder(boolean value) {
    	this.value = value;
    }
    
    public void setValue(boolean value) {
	this.value = value;
    }
    
    public boolean isValue() {
	return value;
    }

}
