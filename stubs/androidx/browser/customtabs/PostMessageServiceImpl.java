package androidx.browser.customtabs;

import android.support.customtabs.IPostMessageService;

/**
 * Stand-in for androidx.browser's post-message service binder: IPostMessageService.Stub only
 * casts itself to it.
 */
public abstract class PostMessageServiceImpl extends IPostMessageService.Stub {
}
