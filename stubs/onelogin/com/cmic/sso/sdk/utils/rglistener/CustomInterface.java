// Stand-in for China Mobile SSO SDK com.cmic.sso.sdk.utils.rglistener.CustomInterface: click on a custom view of the auth page.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
