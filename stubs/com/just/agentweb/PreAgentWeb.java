// A stand-in for the unserved library AgentWeb, written from this app's calls: the built web view before it is shown.
package com.just.agentweb;

import android.text.TextUtils;
import android.view.ViewGroup;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;

    PreAgentWeb(AgentWeb agentWeb, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.agentWeb = agentWeb;
        this.parent = parent;
        this.layoutParams = layoutParams;
    }

    // Puts the web view (with its indicator) into the parent given to the builder
    public PreAgentWeb ready() {
        parent.addView(agentWeb.getWebCreator().getWebParentLayout(), layoutParams);
        return this;
    }

    /**
     * Unlike AgentWeb's go, which first runs ready() if needed, this only loads.
     */
    public AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }
        return agentWeb;
    }
}
