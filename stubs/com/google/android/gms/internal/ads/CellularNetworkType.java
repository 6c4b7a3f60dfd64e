// Stand-in for the ads SDK's cellular network type enum.
package com.google.android.gms.internal.ads;

public enum CellularNetworkType {
    ENUM_UNKNOWN
}
