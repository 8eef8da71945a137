/*
 * Empty base type extended by the response beans below; it only tags them with the Marker
 * interface.
 */
package com.yx.ikantu.net.bean;

import com.yx.util.annotation.Marker;

public class BaseRspDo implements Marker{

}
