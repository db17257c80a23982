package com.app.home.fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A concrete subclass keeps ArrayList<HashMap<String, Object>> as a reflectable superclass type
 * argument.
 */
public final class ListMapTypeH extends u639u643ufeedufed9.ufeddu628u640u642_2<ArrayList<HashMap<String, Object>>> { }
