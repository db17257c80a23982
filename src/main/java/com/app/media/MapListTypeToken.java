/*
 * Carries the full generic type ArrayList<HashMap<String, Object>> so Gson can rebuild lists of
 * JSON objects.
 */
package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
