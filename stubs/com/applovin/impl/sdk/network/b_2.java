// Stand-in for the AppLovin SDK's network request (obfuscated com.applovin.impl.sdk.network.b): a is its URL; T is the type of its answer.
package com.applovin.impl.sdk.network;

public class b_2<T> {
    public final String a;

    public b_2(String a) {
        this.a = a;
    }
}
