package com.app.wzrjk;

import java.util.ArrayList;
import java.util.HashMap;

import typeref.TypeHolder;

/**
 * This subclass keeps the list-of-maps generic type available at runtime.
 */
public final class ArrayListMapTypeToken4 extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
