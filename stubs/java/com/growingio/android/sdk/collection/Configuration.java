// Stand-in for GrowingIO's start configuration: it holds the channel the app reports under.
package com.growingio.android.sdk.collection;

public class Configuration {
    String channel;

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }
}
