package com.velsavex.sdk;

/**
 * Handed to IAd.init beside the ad listeners; an ad provider calls none of its members.
 */
public interface ILoginListeners {
}
