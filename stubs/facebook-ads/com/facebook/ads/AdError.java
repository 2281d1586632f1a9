// Stand-in for the Facebook Audience Network SDK, which is not served here: it serves no real ads.
package com.facebook.ads;

public class AdError {
}
