/*
 * Serializable callback that receives events keyed by string for delivery, or a Throwable on
 * failure.
 */
package com.dream.sports.events;

import java.io.Serializable;
import java.util.HashMap;

import o.Event;

public interface IEventCallback extends Serializable {
	
	public void sendEventToDestinations(final HashMap<String, Event> events);
	
	public void error(final Throwable throwable);
}
