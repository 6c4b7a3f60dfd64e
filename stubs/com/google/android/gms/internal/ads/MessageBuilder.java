package com.google.android.gms.internal.ads;

/** Stand-in for the Play-services ads message builder base: it starts from a default message. */
public abstract class MessageBuilder {
    public final AdsMessage defaultInstance;

    protected MessageBuilder(AdsMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
