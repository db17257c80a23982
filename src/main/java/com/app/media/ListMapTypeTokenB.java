/*
 * Gson type token for ArrayList<HashMap<String, Object>>, keeping the type past erasure.
 */
package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ListMapTypeTokenB extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
