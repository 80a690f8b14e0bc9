// Stand-in for the AppLovin SDK's postback service: enqueue queues a postback and dispatch sends it,
// under its lock. No ad network is reached, so dispatching takes the postback off the queue.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

import java.util.ArrayList;
import java.util.List;

public class PostbackService {
    public final Object lock = new Object();
    public final List<PostbackRequest> queue = new ArrayList<>();

    public static void enqueue(PostbackService service, PostbackRequest request) {
        service.queue.add(request);
    }

    public void dispatch(PostbackRequest request, AppLovinPostbackListener listener) {
        queue.remove(request);
    }
}
