package com.facebook.appevents.a.adapter;

/**
 * One ad network's settings: its platform name and its id list (for Facebook, the app id).
 */
public class AdPlatformAdapter {
    private final String platform;
    /**
     * May be null. For Facebook, a null app id makes bidQueryPrice report a price error.
     */
    private final String idList;

    public AdPlatformAdapter(String platform, String idList) {
        this.platform = platform;
        this.idList = idList;
    }

    public String getPlatform() {
        return this.platform;
    }

    public String getIdList() {
        return this.idList;
    }
}
