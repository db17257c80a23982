/*
 * Gson type token for reading JSON arrays of objects as lists of maps.
 */
package com.app.home.fragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListMapTypeF extends com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>> { }
