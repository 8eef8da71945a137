/*
 * Holds three strings, each with its own getter and setter. The no-argument constructor leaves all
 * three null, so callers that need non-null values must set them before reading.
 */
package com.teltalia.business.event;

public class StringTriple {

    private String first;
    private String second;
    private String third;
    
    // Constructor
    public StringTriple() {
    }
    
    public StringTriple(String first, String second, String third) {
    	this.first = first;
    	this.second = second;
    	this.third = third;
    }
    
    public String getFirst() {
	return first;
    }
    
    public void setFirst(String first) {
	this.first = first;
    }
    
    public String getSecond() {
	return second;
    }
    
    public void setSecond(String second) {
	this.second = second;
    }
    
    public String getThird() {
	return third;
    }
    
    public void setThird(String third) {
	this.third = third;
    }
}
