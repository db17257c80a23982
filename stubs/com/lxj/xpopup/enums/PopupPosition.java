// A stand-in for the unserved library XPopup, written from this app's calls: the side a drawer comes from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left,
    Right
}
