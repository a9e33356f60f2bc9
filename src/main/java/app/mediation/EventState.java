/*
 * Lifecycle of a cached event; ordinals are saved, so their order matters.
 */
package app.mediation;

enum EventState {
    LOADING,
    LOADED,
    SEND_SOON,
    SEND_NOW
}
