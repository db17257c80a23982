package com.app.wzrjk;

import java.util.ArrayList;
import java.util.HashMap;

import typeref.TypeHolder;

/**
 * Subclassing keeps the list-of-maps type argument readable at runtime despite erasure.
 */
public final class ArrayListMapTypeToken5 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
