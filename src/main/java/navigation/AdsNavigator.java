package navigation;

import dialog.Notifications;

/**
 * The ads code's shared helpers: the notifications it shows.
 */
public final class AdsNavigator {
    public static final AdsNavigator INSTANCE = new AdsNavigator();

    public final Notifications notifications = new Notifications();
}
