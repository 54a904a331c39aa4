/*
 * Reuses the whole QuotesFragment request, only asking for type "2" rows and reading each row's
 * imagefile address. Each address then becomes a row that loads its image with Volley instead of a
 * line of text.
 */
package com.RALLENOR.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import com.RALLENOR.Include.Utility;
import com.RALLENOR.R;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * Shows the images of a main and sub category from Webservice.Quote, using type "2": each row's
 * imagefile, loaded with Volley.
 */
public class ImageFragment extends QuotesFragment {

    /**
     * These fields must be set here, before onCreateView runs getRows, since both the POST form
     * and the row parsing read them.
     */
    public ImageFragment() {
        type = "2";
        field = "imagefile";
    }

    @Override
    ListAdapter getAdapter() {
        // Made once per adapter, not per row, so all rows share one loader.
        final ImageLoader imageLoader = Utility.getImageLoader(activity);
        // rowList holds addresses, so getItem(position) is the image URL handed to the view below.
        return new ArrayAdapter<String>(activity, R.layout.image_list, rowList) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                // A recycled row is reused; only its URL changes, and NetworkImageView drops the
                // old request when it gets a new URL.
                if (view == null) {
                    view = activity.getLayoutInflater().inflate(R.layout.image_list, parent, false);
                }
                ((NetworkImageView) view).setImageUrl(getItem(position), imageLoader);
                return view;
            }
        };
    }
}
