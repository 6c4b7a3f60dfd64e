package com.google.android.gms.internal.ads;

/**
 * Builds AdsMessage instances and adds no fields or methods of its own.
 */
public final class AdsMessageBuilder extends MessageBuilder {

    public AdsMessageBuilder() {
        // Each instance starts from AdsMessage.getDefaultInstance(), passed to the superclass.
        super(AdsMessage.getDefaultInstance());
    }
}
