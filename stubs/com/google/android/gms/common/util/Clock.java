package com.google.android.gms.common.util;

/** Stand-in for Play services' Clock type (not served here); callers read the time themselves. */
public interface Clock {
}
