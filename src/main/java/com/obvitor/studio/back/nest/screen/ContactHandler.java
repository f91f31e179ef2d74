/*
 * Box2D contact listener: when two fixtures begin touching and both hold a ContactActor as user
 * data, each actor is told the other's tag plus a category value. Contacts where either side has
 * no actor are ignored, and the end, pre-solve and post-solve phases do nothing.
 */
package com.obvitor.studio.back.nest.screen;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.obvitor.studio.back.nest.actors.ContactActor;

final class ContactHandler implements ContactListener {
    final GameScreen owner;

    ContactHandler(GameScreen screen) {
        owner = screen;
    }

    public final void beginContact(Contact contact) {
        Fixture fixtureA = contact.getFixtureA();
        Fixture fixtureB = contact.getFixtureB();

        // User data must be a ContactActor or null; any other type makes this cast throw.
        ContactActor actorA = (ContactActor) fixtureA.getUserData();
        ContactActor actorB = (ContactActor) fixtureB.getUserData();

        // The bird is told the other fixture's category; everything else gets its own
        if (actorA != null && actorB != null) {
            // Example: bird as A and a zone as B gives both calls fixtureB's category bits; if
            // both are birds, each receives the other's bits.
            if (actorA.tag.equals("BIRD")) {
                actorA.onContact(actorB.tag, fixtureB.getFilterData().categoryBits);
            } else {
                actorA.onContact(actorB.tag, fixtureA.getFilterData().categoryBits);
            }

            if (actorB.tag.equals("BIRD")) {
                actorB.onContact(actorA.tag, fixtureA.getFilterData().categoryBits);
            } else {
                actorB.onContact(actorA.tag, fixtureB.getFilterData().categoryBits);
            }
        }
    }

    public final void endContact(Contact contact) {
    }

    public final void postSolve(Contact contact, ContactImpulse impulse) {
    }

    public final void preSolve(Contact contact, Manifold oldManifold) {
    }
}
