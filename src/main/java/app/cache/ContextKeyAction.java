/*
 * A StringPredicate that, for each value it is given, shows a notification through
 * Notifications.show with the stored context and name, then always accepts.
 */
package app.cache;

import android.content.Context;

import dialog.Notifications;

import predicate.StringPredicate;

public final class ContextKeyAction implements StringPredicate {

    public final Context context;
    public final String name;

    public ContextKeyAction(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    @Override
    public final boolean accept(String value) {
        Notifications.show(context, name, value);
        return true;
    }
}
