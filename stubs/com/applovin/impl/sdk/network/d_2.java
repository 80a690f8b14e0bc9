// Stand-in for the AppLovin SDK's postback request (obfuscated com.applovin.impl.sdk.network.d).
package com.applovin.impl.sdk.network;

public class d_2 {
}
