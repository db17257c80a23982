// A stand-in for the unserved library XPopup, written from this app's calls: how a popup is shown.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public PopupPosition popupPosition;
    // drop the content on dismiss, so another show builds it anew
    public boolean isDestroyOnDismiss;
    // dim the screen behind the popup
    public boolean hasShadowBg;
}
