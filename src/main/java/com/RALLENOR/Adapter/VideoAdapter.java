/*
 * Fills a ListView with one row per video: each row loads the video's preview image over the
 * network and, when tapped, asks Android for any app that plays video to open the video's address.
 * The list is shared with the caller rather than copied, so getCount follows whatever it holds
 * when the ListView asks.
 */
package com.RALLENOR.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.RALLENOR.Include.Utility;
import com.RALLENOR.ModelClass.VideoListModel;
import com.RALLENOR.R;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

/**
 * Each row shows the video's preview image. A tap hands the video's address to the phone's
 * video player.
 */
public class VideoAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and start the player, so it must be the activity showing the list.
     */
    Activity activity;
    ArrayList<VideoListModel> videoListModelArrayList;
    ImageLoader imageLoader;

    public VideoAdapter(Activity activity, ArrayList<VideoListModel> videoListModelArrayList) {
        this.activity = activity;
        this.videoListModelArrayList = videoListModelArrayList;
        // One loader per adapter, on the app-wide Volley queue; Utility gives it no memory cache,
        // so a scrolled-back row fetches its preview again.
        imageLoader = Utility.getImageLoader(activity);
    }

    @Override
    public int getCount() {
        return videoListModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoListModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids only stay stable while rows are not inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; image_list's root must be a NetworkImageView, because
        // the next lines cast the whole row to one.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.image_list, viewGroup, false);
        }
        final VideoListModel videoListModel = videoListModelArrayList.get(position);
        ((NetworkImageView) view).setImageUrl(videoListModel.getPreImageFile(), imageLoader);
        // The listener is set on every bind, replacing the one from the row's last use, so a
        // recycled row plays its current video and not an earlier one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(videoListModel.getVideofile()), "video/*");
                activity.startActivity(intent);
            }
        });
        return view;
    }
}
