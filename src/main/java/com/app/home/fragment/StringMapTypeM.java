package com.app.home.fragment;

import java.util.HashMap;

/**
 * A concrete subclass keeps HashMap<String, Object> as a reflectable superclass type argument.
 */
public final class StringMapTypeM extends u639u643ufeedufed9.ufeddu628u640u642_2<HashMap<String, Object>> { }
