package com.google.android.gms.internal.ads;

/** Stand-in for the Play-services ads ad-object type. */
public interface AdObject {
}
