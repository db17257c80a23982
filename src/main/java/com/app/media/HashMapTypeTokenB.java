/*
 * Gson type token for HashMap<String, Object>, keeping the generic type past erasure.
 */
package com.app.media;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapTypeTokenB extends TypeToken<HashMap<String, Object>> {
}
