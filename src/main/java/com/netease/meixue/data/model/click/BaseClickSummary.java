package com.netease.meixue.data.model.click;

/**
 * Base click summary for user action
 */
public abstract class BaseClickSummary {

    /**
     * Key used when no specific subClass key is given
     */
    private static final String DEFAULT_KEY = "defaultKey";

    /**
     * subClass key
     */
    private String key = DEFAULT_KEY;

    /**
     * Whether the status of the item is positive
     */
    private boolean isPositive;

    /**
     * Returns DEFAULT_KEY until setKey is called; after that it returns whatever was stored,
     * including null.
     */
    public String getKey() {
        return key;
    }

    /**
     * The value is stored as given; a null here replaces the default key.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public boolean isPositive() {
        return isPositive;
    }

    public void setPositive(boolean positive) {
        isPositive = positive;
    }
}
