/*
 * Holds the interstitial instances of one loader and which loaded one is current. selectReady,
 * called on each load, keeps the first LOADED instance and destroys all that follow it in the
 * list; takeReady hands the current one out once and destroys the rest, after which shown blocks
 * further adds and selections. hasPending and hasTimedOut let loadNext decide whether to start
 * another network, wait or give up, and clear destroys every instance.
 */
package app.mediation;

import app.async.Logger;

import java.util.ArrayList;
import java.util.List;

class InstanceQueue {
    private InterstitialInstance current;
    private boolean shown;
    private final List<InterstitialInstance> instances = new ArrayList<>();

    /**
     * Returns null before any selection and after the first take; a null result leaves shown
     * unset.
     */
    final InterstitialInstance takeReady() {
        if (this.shown) {
            return null;
        }
        InterstitialInstance interstitialInstance = this.current;
        if (interstitialInstance != null) {
            for (InterstitialInstance interstitialInstance2 : this.instances) {
                if (interstitialInstance2 != interstitialInstance) {
                    interstitialInstance2.destroy();
                }
            }
            this.shown = true;
            return interstitialInstance;
        }
        return null;
    }

    final void add(InterstitialInstance interstitialInstance) {
        if (this.shown) {
            Logger.debugIllegalState("Interstitial already shown");
        } else {
            this.instances.add(interstitialInstance);
        }
    }

    /**
     * Once shown, this always reports pending, so loadNext starts no network after a show; any
     * instance still LOADING or LOADED blocks as well.
     */
    final boolean hasPending() {
        if (this.shown) {
            return true;
        }
        for (InterstitialInstance interstitialInstance : this.instances) {
            InterstitialState state = interstitialInstance.getState();
            if (state == InterstitialState.LOADING || state == InterstitialState.LOADED) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while some instance has timed out but may still report a load.
     */
    final boolean hasTimedOut() {
        for (InterstitialInstance interstitialInstance : this.instances) {
            if (interstitialInstance.getState() == InterstitialState.LOADING_TIMEOUT) {
                return true;
            }
        }
        return false;
    }

    final boolean hasReady() {
        return this.current != null;
    }

    final void selectReady() {
        if (this.shown) {
            Logger.debugIllegalState("Interstitial already shown");
            return;
        }
        InterstitialInstance interstitialInstance = null;
        // Example: [A LOADING, B LOADED, C LOADING] makes B current and destroys C, while A stays
        // in the list.
        for (InterstitialInstance interstitialInstance2 : this.instances) {
            if (interstitialInstance != null) {
                interstitialInstance2.destroy();
            } else if (interstitialInstance2.getState() == InterstitialState.LOADED) {
                interstitialInstance = interstitialInstance2;
            }
        }
        this.current = interstitialInstance;
    }

    /**
     * Destroys every instance and forgets the current one; shown is left as it was.
     */
    final void clear() {
        for (InterstitialInstance interstitialInstance : this.instances) {
            interstitialInstance.destroy();
        }
        this.instances.clear();
        this.current = null;
    }
}
