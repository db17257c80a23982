package com.app.media;

import java.util.HashMap;

/**
 * Concrete subclass so that HashMap<String, Object> stays recorded as the superclass type
 * argument.
 */
public final class HashMapTypeToken2 extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> {
}
