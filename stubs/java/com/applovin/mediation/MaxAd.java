// Stand-in for AppLovin MAX: an ad that was loaded. The stand-in never fills, so none is made.
package com.applovin.mediation;

public interface MaxAd {
}
