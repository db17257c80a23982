package com.app.wzrjk;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * This subclass keeps the map generic type available at runtime.
 */
public final class MapTypeToken4 extends TypeToken<HashMap<String, Object>> {
}
