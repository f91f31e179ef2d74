package com.obvitor.studio.back.nest.core;

/**
 * Receives an event id, the id of the view it came from, and optional arguments.
 */
public interface EventListener {
	public abstract void handleEvent(int eventId, int viewId, Object args);
}
