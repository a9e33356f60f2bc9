/*
 * States of one InterstitialInstance, with DESTROYED as the final one.
 */
package app.mediation;

enum InterstitialState {
    LOADING,
    LOADING_TIMEOUT,
    LOADED,
    OPENING,
    OPENED,
    DESTROYED
}
