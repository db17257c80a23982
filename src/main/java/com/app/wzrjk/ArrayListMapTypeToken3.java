package com.app.wzrjk;

import java.util.ArrayList;
import java.util.HashMap;

import typeref.TypeHolder;

/**
 * A subclass captures the list-of-maps generic type for the JSON mapper.
 */
public final class ArrayListMapTypeToken3 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
