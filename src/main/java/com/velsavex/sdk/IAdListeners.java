package com.velsavex.sdk;

/**
 * Receives what an ad provider reports back to the game.
 */
public interface IAdListeners {

    void sendEvent(String event);

    void doFail(String type, String message);

    void doComplete(String type);
}
