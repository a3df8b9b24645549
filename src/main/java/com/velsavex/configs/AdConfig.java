package com.velsavex.configs;

/**
 * One ad provider's section of the config: its app id and key, and its splash placement.
 */
public class AdConfig {

    public String app_id = null;
    public String app_key = null;
    public String splash_pos_id = null;
}
