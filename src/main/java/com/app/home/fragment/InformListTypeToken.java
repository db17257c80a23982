package com.app.home.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import reflect.TypeToken;

public final class InformListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
