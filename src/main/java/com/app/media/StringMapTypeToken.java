package com.app.media;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * HashMap<String, Object> 的类型标记（String Map TypeToken）。
 */
public final class StringMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
