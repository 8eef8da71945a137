/*
 * Wraps the default greenrobot EventBus behind a lazily created singleton. With it, a second
 * register of the same subscriber, unregistering a subscriber that is not registered, and posting
 * null all do nothing.
 */
package com.teltalia.business.event;

import de.greenrobot.event.EventBus;

public class EventBusHelper {
    
    private static EventBusHelper instance = null;
    
    public synchronized static EventBusHelper getInstance() {
	if (instance == null) {
	    instance = new EventBusHelper();
	}
	return instance;
    }
    
    private EventBusHelper()
    {
	
    }

    public void register(Object subscriber) 
    {
	// The isRegistered check makes a repeated register call for the same subscriber a no-op.
	if (!EventBus.getDefault().isRegistered(subscriber)) {
	    EventBus.getDefault().register(subscriber);
	}
    }
    
    public void unregister(Object subscriber)
    {
	if (EventBus.getDefault().isRegistered(subscriber)) {
	    EventBus.getDefault().unregister(subscriber);
	}
    }
    
    public void post(Object e)
    {
	if (null != e) {
	    EventBus.getDefault().post(e);
	}
    }
}
