// A stand-in for the unserved library AgentWeb, written from this app's calls: the web view the builder is handed.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

/**
 * Lacks the library's attribute constructor, so layouts cannot inflate it.
 */
public class AgentWebView extends WebView {

    public AgentWebView(Context context) {
        super(context);
    }
}
