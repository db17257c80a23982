package com.app.media;

import java.util.HashMap;

/**
 * Same type argument as HashMapTypeToken2. MusicKgCallback uses its field when parsing JSON into a
 * HashMap.
 */
public final class MapTypeToken2 extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {
}
