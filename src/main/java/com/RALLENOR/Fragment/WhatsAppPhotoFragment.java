/*
 * Lists the .jpg files in the WhatsApp status folder on external storage as thumbnails in a
 * one-column grid. After the view is built, it waits 100 ms and then scans the folder on the UI
 * thread. Each matching file becomes a model holding its path, a thumbnail, the format and an
 * unselected flag. The list is then handed to the adapter along with this fragment's child
 * fragment manager.
 */
package com.RALLENOR.Fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.RALLENOR.Adapter.WhatsAppAdapter;
import com.RALLENOR.Include.Utility;
import com.RALLENOR.ModelClass.WhatsAppModel;
import com.RALLENOR.R;

import java.io.File;
import java.util.ArrayList;

public class WhatsAppPhotoFragment extends Fragment {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager recyclerViewLayoutManager;
    FragmentManager fragmentManager;
    Activity activity;
    ArrayList<WhatsAppModel> statusPropertyArrayList = new ArrayList<>();
    TextView txtLoading;
    /**
     * Appended to the external storage root path, so files are only found when the folder sits at
     * exactly this location.
     */
    String STATUS_LOCATION = "/WhatsApp/Media/.Statuses";
    /**
     * The ending of the files this tab lists.
     */
    String format = ".jpg";
    WhatsAppAdapter whatsAppAdapter;

    public WhatsAppPhotoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_whats_app_video, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        activity = getActivity();
        fragmentManager = getChildFragmentManager();
        txtLoading = view.findViewById(R.id.txtLoading);
        recyclerView = view.findViewById(R.id.recycler_view1);
        // A span count of 1 turns the grid into a single column.
        recyclerViewLayoutManager = new GridLayoutManager(activity, 1);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        actionView();
    }

    public void actionView() {
        // The scan is put off by 100 ms and then run on the UI thread, so it happens after
        // onCreateView returns. The file listing and image decoding still take place on the main
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File RootDirectory = new File(Environment.getExternalStorageDirectory().toString() + STATUS_LOCATION);
                        getStatuses(RootDirectory);
                    }
                });
            }
        }, 100);
    }

    Bitmap getThumb(File singleRootFile) {
        // The whole image is decoded at full size. extractThumbnail is given the image's own width
        // and height, so each thumbnail is as large as its source.
        Bitmap bmp = BitmapFactory.decodeFile(singleRootFile.getAbsolutePath());
        return ThumbnailUtils.extractThumbnail(bmp, bmp.getWidth(), bmp.getHeight());
    }

    private void getStatuses(File RootDirectory) {
        // Clearing first means a rescan replaces the rows rather than adding to them.
        statusPropertyArrayList.clear();
        txtLoading.setVisibility(View.VISIBLE);
        Utility.showProgressDialog(activity, "Please Wait");
        ArrayList<File> fileArrayList = new ArrayList<>();
        // listFiles returns null when the path does not exist or cannot be read; the toast below
        // reports that case.
        File[] root_file_list = RootDirectory.listFiles();
        if (root_file_list != null) {
            for (File singleRootFile : root_file_list) {
                // The match is case-sensitive, so a name ending in ".JPG" is skipped.
                if (singleRootFile.getName().endsWith(format)) {
                    if (!fileArrayList.contains(singleRootFile)) {
                        WhatsAppModel statusProperty = new WhatsAppModel();
                        statusProperty.setBoolean_selected(false);
                        statusProperty.setStr_path(singleRootFile.getAbsolutePath());
                        statusProperty.setBitmap_thumb(getThumb(singleRootFile));
                        statusProperty.setFormat(format);
                        statusPropertyArrayList.add(statusProperty);
                    }
                }
            }
            // With no matching files the dialog closes, but txtLoading stays visible and no
            // adapter is set.
            if (statusPropertyArrayList.size() > 0) {
                whatsAppAdapter = new WhatsAppAdapter(activity, statusPropertyArrayList, activity, fragmentManager);
                recyclerView.setAdapter(whatsAppAdapter);
                txtLoading.setVisibility(View.GONE);
                Utility.dismissProgressDialog();
            } else {
                Utility.dismissProgressDialog();
            }

        } else {
            Toast.makeText(activity, "Oops! No statuses found", Toast.LENGTH_SHORT).show();
            Utility.dismissProgressDialog();
        }
    }
}
