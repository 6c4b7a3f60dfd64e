package app.core;

import app.dialog.DialogHelper;

/**
 * The helpers the app's dialogs use.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public final DialogHelper dialogHelper = new DialogHelper();
}
