// A stand-in for the unserved library AgentWeb, written from this app's calls: how links into other apps are treated.
package com.just.agentweb;

public final class DefaultWebClient {

    private DefaultWebClient() {
    }

    /**
     * The library's enum also has ASK.
     */
    public enum OpenOtherPageWays {
        // open the link in the app that handles it
        DERECT,
        // never leave the page for another app
        DISALLOW
    }
}
