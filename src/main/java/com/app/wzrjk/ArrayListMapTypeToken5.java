/*
 * Gson type token keeping ArrayList<HashMap<String, Object>> generics for fromJson calls.
 */
package com.app.wzrjk;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ArrayListMapTypeToken5 extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
