package com.selterel.seefood;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Custom permission names for push services, each prefixed with the application id.
   */
  public static final class permission {
    /** Permission required to use JPush service. */
    public static final String JPUSH_MESSAGE = "com.selterel.seefood.permission.JPUSH_MESSAGE";
    public static final String C2D_MESSAGE = "com.selterel.seefood.permission.C2D_MESSAGE";
    /** Permission for MiPush */
    public static final String MIPUSH_RECEIVE = "com.selterel.seefood.permission.MIPUSH_RECEIVE";
  }
}
