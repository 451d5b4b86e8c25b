package com.telbefen.byzm;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {

    /**
     * Custom permission name; generated, so edits here are overwritten.
     */
    public static final class permission {
        public static final String TT_PANGOLIN = "com.telbefen.byzm.openadsdk.permission.TT_PANGOLIN";
    }
}
