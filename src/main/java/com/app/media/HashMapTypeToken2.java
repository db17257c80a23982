/*
 * Captures HashMap<String, Object> as a type Gson can deserialize JSON into.
 */
package com.app.media;

import java.util.HashMap;

public final class HashMapTypeToken2 extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> {
}
