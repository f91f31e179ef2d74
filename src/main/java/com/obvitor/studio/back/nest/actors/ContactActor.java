/*
 * Base for actors told of Box2D contacts, each named by a tag that others match.
 */
package com.obvitor.studio.back.nest.actors;

import com.badlogic.gdx.scenes.scene2d.Actor;

public abstract class ContactActor extends Actor
{
	public String tag = "Element";

	//activity when b2d step
	public abstract void onContact(String otherTag, int categoryBit);
}
