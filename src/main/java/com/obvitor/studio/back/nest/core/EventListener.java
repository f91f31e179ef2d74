package com.obvitor.studio.back.nest.core;

/**
 * Receives an event id, an int value (the top score for event 1), and optional arguments.
 */
public interface EventListener {
	public abstract void handleEvent(int eventId, int value, Object args);
}
