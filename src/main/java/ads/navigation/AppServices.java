package ads.navigation;

import dialog.WebLauncher;

/**
 * The services the ad navigation uses: the launcher that opens URLs.
 */
public final class AppServices {
    public static final AppServices instance = new AppServices();

    public final WebLauncher launcher = new WebLauncher();
}
