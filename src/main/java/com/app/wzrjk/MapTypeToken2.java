package com.app.wzrjk;

import java.util.HashMap;

import typeref.TypeHolder;

/**
 * Subclassing keeps the map type argument readable at runtime despite erasure.
 */
public final class MapTypeToken2 extends TypeHolder<HashMap<String, Object>> {
}
