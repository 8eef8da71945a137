/*
 * Holds the title, location text, description, extra text and parsed coordinates of one map point,
 * plus a public f field. The four-argument constructor and setLocation both send a "lat,lng"
 * string to parseLocation, which changes the coordinates only when both halves parse; otherwise
 * the earlier values stay, starting at 0. getLatLonPoint builds a LatLonPoint from whatever
 * coordinates are current.
 */
package com.teltalia.business.ui.amap;

import com.amap.api.services.core.LatLonPoint;
import com.yx.util.LogUtil;

public class MarkerInfo {
	
	/*
	 * 用于表示一个Marker所包含的信息
	 */
	private static final String TAG = "AmapMarker";
	
	private String title;
	
	private String location;
	
	private String description;
	
	private String extra;

	
	/**
	 * Boxed coordinates start at 0. Only parsed doubles are ever assigned to them, so the getters
	 * never unbox a null.
	 */
	private Double latitude = Double.valueOf(0);
	private Double longitude = Double.valueOf(0);
	
	/**
	 * This class never assigns this field.
	 */
	public com.amap.api.maps2d.model.f marker;
	

	
	/**
	 * Leaves every string empty and both coordinates 0, without calling parseLocation.
	 */
	public MarkerInfo() {
		title = "";
		location="";
		latitude = Double.valueOf(0);
    longitude = Double.valueOf(0);
    description ="";
    extra = "";
    
   
	}
	
	
	public  MarkerInfo(String name, String loc, String des, String ext){
		LogUtil.debug(TAG, "AmapMarker name="+name);
		LogUtil.debug(TAG, "AmapMarker loc="+loc);
		LogUtil.debug(TAG, "AmapMarker des="+des);
		
		title=name;
		// A null location becomes "0,0", which parses to coordinates 0 and 0.
		if(loc==null){
		  location="0,0";
		}else {
		  location=loc;
		}
		
		// des and ext are stored as given and may be null, unlike in the no-argument constructor.
		description=des;
		extra = ext;
		parseLocation(location);
	}
	
	private void parseLocation(String location){	  
	 
	  LogUtil.debug(TAG, "parseLocation location = " + location);
	  // Null or one-character input returns early; for example, "5" or "" leaves the coordinates
	  // unchanged.
	  if (location == null || location.length() < 2)
	    return;
	  
    // A limit of 2 splits only at the first comma. "31.2,121.5" gives 31.2 and 121.5, while
    // "1,2,3" gives "1" and "2,3", and that second part fails to parse. Input with no comma gives
    // one part and returns.
    String[] lldoubles = location.split(",", 2);
    if (lldoubles.length != 2)
      return;
    try {
      double lat = Double.parseDouble(lldoubles[0]);
      LogUtil.debug(TAG, "parseLocation mLatitude="+lat);
      // If the latitude parses but this fails, neither coordinate changes.
      longitude = Double.parseDouble(lldoubles[1]);
      latitude = lat;
      LogUtil.debug(TAG, "parseLocation mLongitude="+longitude);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    } catch(ArrayIndexOutOfBoundsException e) {
      e.printStackTrace();
    }
    
	}
	
	public double getLatitude(){
		
	
		return  latitude;	
	}
	
	public void setExtra(String extra){
	  this.extra = extra;
	}
	
	public double getLongitude(){
		return longitude;
	}
	
	/**
	 * Only the coordinates change; the location string keeps the value set in the constructor.
	 */
	public void setLocation(String loc){
	  parseLocation(loc);
	}
	
	
	
	public String getTitle(){
		return title;
	}
	public void setTitle(String name){
		title = name;
	}
	
	public String getExtra() {
	  return extra;
	}
	
	public void setDescription(String des){
		description = des;
	}
	
	public String getDescription(){
		return description;
	}
	
	/**
	 * Each call returns a new LatLonPoint built from the current values.
	 */
	public LatLonPoint getLatLonPoint() {
	  return new LatLonPoint(latitude, longitude);
	}





}
