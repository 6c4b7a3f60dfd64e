package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for the Play-services ads remote component handed to a custom-click listener. */
public interface IAdComponent extends IInterface {
}
