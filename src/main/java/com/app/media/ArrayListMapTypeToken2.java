/*
 * Gson type token carrying ArrayList<HashMap<String,Object>> for fromJson.
 */
package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ArrayListMapTypeToken2 extends TypeToken<ArrayList<HashMap<String,Object>>> {}
