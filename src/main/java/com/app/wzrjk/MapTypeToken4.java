package com.app.wzrjk;

import java.util.HashMap;

import typeref.TypeHolder;

/**
 * This subclass keeps the map generic type available at runtime.
 */
public final class MapTypeToken4 extends TypeHolder<HashMap<String, Object>> {
}
