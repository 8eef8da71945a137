/*
 * Holds the version and the home, promotion and account badge flags from a badge poll response, as
 * a plain object that can be posted on the event bus. fromResponse copies each value from the
 * response, and the accessors read them back.
 */
package com.teltalia.business.event;

import com.yx.ikantu.net.bean.data.BadgePollDataRsp;

public class BadgeStatus {

    private String version;
    private boolean home;
    private boolean promotion;
    private boolean account;

    public static BadgeStatus fromResponse(BadgePollDataRsp res) 
    {
	// Stays null when the response is null, so callers must check the result before posting it, as
	// BadgePollCallback does.
	BadgeStatus status = null;
	if(null != res) {
	    status = new BadgeStatus();
	    status.setVersion(res.getVersion());
	    status.setHome(res.isHome());
	    status.setPromotion(res.isPromotion());
	    status.setAccount(res.isAccount());
	}
	return status;
    }
    
    public String getVersion() {
	return version;
    }

    public void setVersion(String version) {
	this.version = version;
    }

    public void setHome(boolean home)
    {
    	this.home = home;
    }
    
    public void setPromotion(boolean promotion)
    {
    	this.promotion = promotion;
    }

    public boolean isHome() 
    {
    	return home;
    }
    
    public void setAccount(boolean account)
    {
    	this.account = account;
    }
    
    public boolean isPromotion() 
    {
    	return promotion;
    }
    
    public boolean isAccount() 
    {
    	return account;
    }
}
