package com.app.media;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

/**
 * 映射通用 TypeToken（Map Type Token）。
 */
public final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
