/* Stand-in for the ad SDK (com.anythink), which no registry here serves: written from its callers, no network. */
package com.anythink.core.api;

public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** Returns the error's text; prints nothing. */
    public String printStackTrace() {
        return "code[" + code + "] desc[" + desc + "]";
    }
}
