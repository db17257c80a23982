/*
 * Gson type token for HashMap<String, Object>, the same type as HashMapTypeToken2.
 */
package com.app.media;

import java.util.HashMap;

public final class MapTypeToken2 extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
