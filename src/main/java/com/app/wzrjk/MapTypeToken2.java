package com.app.wzrjk;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing keeps the map type argument readable at runtime despite erasure.
 */
public final class MapTypeToken2 extends TypeToken<HashMap<String, Object>> {
}
