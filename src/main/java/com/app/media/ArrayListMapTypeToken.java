package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * ArrayList<HashMap<String, Object>> 的类型标记。
 */
public final class ArrayListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
