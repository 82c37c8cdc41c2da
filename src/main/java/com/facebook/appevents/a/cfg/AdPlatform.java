/*
 * Names the supported networks; getPlatform returns the constant's name, such as "Facebook".
 */
package com.facebook.appevents.a.cfg;

public enum AdPlatform {
    Facebook;

    public String getPlatform() {
        return this.name();
    }
}
