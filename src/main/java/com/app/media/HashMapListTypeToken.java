/*
 * Gson type token that captures ArrayList<HashMap<String, Object>>, so JSON lists deserialize with
 * their generic types kept.
 */
package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

public final class HashMapListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> {
}
