package com.app.media;

public final class R$styleable {
  public static final int[] emptyAttrs = {};
}
