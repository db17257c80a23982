/*
 * Holds one shared, empty array of styleable attribute ids.
 */
package com.app.media;

public final class RStyleable {
  public static final int[] emptyAttrs = {};
}
