// Stand-in for the AppLovin SDK's AppLovinPostbackListener (no member of it is called).
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
