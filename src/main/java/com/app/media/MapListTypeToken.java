package com.app.media;

import java.util.ArrayList;
import java.util.HashMap;

import typeinfo.TypeHolder;

public final class MapListTypeToken extends TypeHolder<ArrayList<HashMap<String, Object>>> {
}
