// Stand-in for the AppLovin SDK's network request: its URL; T is the type of its answer.
package com.applovin.impl.sdk.network;

public class NetworkRequest<T> {
    public final String url;

    public NetworkRequest(String url) {
        this.url = url;
    }
}
