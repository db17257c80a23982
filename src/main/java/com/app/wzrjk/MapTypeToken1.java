package com.app.wzrjk;

import java.util.HashMap;

import typeref.TypeHolder;

/**
 * A subclass captures the string-to-object map type for the JSON mapper.
 */
public final class MapTypeToken1 extends TypeHolder<HashMap<String, Object>> {
}
