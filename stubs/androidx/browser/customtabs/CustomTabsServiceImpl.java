package androidx.browser.customtabs;

import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

/**
 * Stand-in for androidx.browser's Custom Tabs service binder: the calls ICustomTabsService.Stub
 * dispatches to, besides the three its interface declares.
 */
public abstract class CustomTabsServiceImpl extends ICustomTabsService.Stub {
    public abstract Bundle extraCommand(String commandName, Bundle args);

    public abstract boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle);

    public abstract boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri postMessageOrigin);

    public abstract int postMessage(ICustomTabsCallback callback, String message, Bundle extras);

    public abstract boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras);
}
