package com.app.home.fragment;

import java.util.ArrayList;

/**
 * A concrete subclass keeps ArrayList<String> as a reflectable superclass type argument.
 */
public final class StringListType extends com.google.gson.reflect.TypeToken<ArrayList<String>> { }
