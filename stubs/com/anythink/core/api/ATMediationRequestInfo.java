/* Stand-in for the ad SDK (com.anythink), which no registry here serves: written from its callers, no network. */
package com.anythink.core.api;

/** A fallback network's request for a splash ad; the stand-in takes none. */
public abstract class ATMediationRequestInfo {
}
