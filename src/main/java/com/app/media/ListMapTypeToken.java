package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * JSON 数组字典的类型标记（List Map TypeToken）。
 * 用于解析为 ArrayList<HashMap<String, Object>>。
 */
public final class ListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
