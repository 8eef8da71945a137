package com.teltalia.business.models;

import com.yx.util.annotation.Marker;

/**
 * 
 * To define the base structure for all model used in the application.
 */
public class BaseModel implements Marker {

}
