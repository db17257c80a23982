/*
 * Gson type token for a list of string-keyed maps.
 */
package com.app.home.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class WallListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
