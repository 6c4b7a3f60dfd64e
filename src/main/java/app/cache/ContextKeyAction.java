package app.cache;

import android.content.Context;

import dialog.Channel;
import dialog.Notifications;

import navigation.AdsNavigator;

import predicate.StringPredicate;

/**
 * Predicate that always accepts its input, showing a notification with the stored context and name
 * as a side effect.
 */
public final class ContextKeyAction implements StringPredicate {

    public final Context context;
    public final String name;

    public ContextKeyAction(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public final boolean accept(String value) {
        // The channel and navigator notifications values are read but not used; only the static
        // show call acts on the value.
        Channel channel = Notifications.channel;
        Notifications notifications = AdsNavigator.INSTANCE.notifications;
        Notifications.show(context, name, value);
        return true;
    }
}
