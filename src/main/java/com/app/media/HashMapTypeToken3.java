package com.app.media;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * The subclass records the full generic map type, which erasure would drop.
 */
public final class HashMapTypeToken3 extends TypeToken<HashMap<String, Object>> {}
