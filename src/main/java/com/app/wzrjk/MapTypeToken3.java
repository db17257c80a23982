package com.app.wzrjk;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * A subclass captures the string-to-object map type for the JSON mapper.
 */
public final class MapTypeToken3 extends TypeToken<HashMap<String, Object>> {
}
