/*
 * Pairs a string label with a boolean flag, both set by the constructor and both changeable
 * through setters.
 */
package com.teltalia.business.event;

public class LabeledFlag {

    private boolean flag;
    private String label;
    
    // Constructor
    public LabeledFlag(String label, boolean flag) {
	this.label = label;
	this.flag = flag;
    }
    
    public String getLabel() {
	return label;
    }
    
    public void setLabel(String label)
    {
	this.label = label;
    }
    
    public void setFlag(boolean flag) {
	this.flag = flag;
    }
    
    public boolean isFlag() {
	return flag;
    }

}
