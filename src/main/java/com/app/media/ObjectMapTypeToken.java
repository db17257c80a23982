package com.app.media;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * HashMap<String, Object> 的类型标记，用于将 JSON 解析为 HashMap 结构。
 */
public final class ObjectMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
