/*
 * Gson type token for reading a JSON object into a String-keyed HashMap.
 */
package com.app.home.fragment;

import java.util.HashMap;

public final class StringMapTypeG extends com.google.gson.reflect.TypeToken<HashMap<String, Object>> { }
