package com.velsavex.configs;

/**
 * The game SDK's own section of the config.
 */
public class SdkConfig {

    /**
     * The tag of every log line the ad providers write.
     */
    public String adName = null;
}
