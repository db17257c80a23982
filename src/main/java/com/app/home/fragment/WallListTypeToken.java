package com.app.home.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeHolder;

public final class WallListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
