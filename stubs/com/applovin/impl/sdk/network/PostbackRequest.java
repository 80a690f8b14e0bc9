// Stand-in for the AppLovin SDK's postback request.
package com.applovin.impl.sdk.network;

public class PostbackRequest {
}
