// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.UriFragment: a kit screen set up from its rong:// uri
// (given by setUri, else the hosting activity's intent data) once its view exists.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class UriFragment extends Fragment {
    private Uri uri;

    public void setUri(Uri uri) {
        this.uri = uri;
        if (getView() != null) initFragment(uri);
    }

    public Uri getUri() {
        return uri;
    }

    protected abstract void initFragment(Uri uri);

    protected <T extends View> T findViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (uri == null && getActivity() != null) uri = getActivity().getIntent().getData();
        if (uri != null) initFragment(uri);
    }
}
