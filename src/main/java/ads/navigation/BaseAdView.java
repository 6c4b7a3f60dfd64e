/*
 * Abstract base for ad views, passing null and zero arguments to BaseComponent.
 */
package ads.navigation;

import core.BaseComponent;

public abstract class BaseAdView extends BaseComponent {
    protected BaseAdView() {
        super(null, null, 0, null, null);
    }
}
