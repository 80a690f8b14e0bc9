// Stand-in for the AppLovin SDK's postback service (obfuscated com.applovin.impl.sdk.network.c): d is its lock,
// b queues a postback and c dispatches it. No ad network is reached, so dispatching takes the postback off the queue.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final Object d = new Object();
    public final List<d_2> queue = new ArrayList<>();

    public static void b(c_2 service, d_2 request) {
        service.queue.add(request);
    }

    public void c(d_2 request, AppLovinPostbackListener listener) {
        queue.remove(request);
    }
}
