// Stand-in for AppLovin MAX: why an ad did not load.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
