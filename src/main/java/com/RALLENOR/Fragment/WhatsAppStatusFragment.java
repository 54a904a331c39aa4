/*
 * Hosts a two-tab switch between status photos and status videos inside this fragment's
 * frameLayout. It opens on the photo tab. Each tab tap recolors both tabs, giving the chosen one a
 * purple background with white text and the other a white background with gray text. It then swaps
 * in a new child fragment through the child fragment manager.
 */
package com.RALLENOR.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.RALLENOR.R;

public class WhatsAppStatusFragment extends Fragment {
    /**
     * ll1 and txtPhoto form the photo tab; ll2 and txtVideo form the video tab.
     */
    LinearLayout ll1, ll2;
    TextView txtPhoto, txtVideo;
    FrameLayout frameLayout;

    public WhatsAppStatusFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.tabview, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        ll1 = view.findViewById(R.id.ll1);
        ll2 = view.findViewById(R.id.ll2);
        txtPhoto = view.findViewById(R.id.txtPhoto);
        txtVideo = view.findViewById(R.id.txtVideo);
        frameLayout = view.findViewById(R.id.frameLayout);
        // The starting colors and child match the photo tab's click handler, so the screen opens
        // as if ll1 had been tapped.
        ll1.setBackgroundColor(getResources().getColor(R.color.colorPurple));
        txtPhoto.setTextColor(getResources().getColor(R.color.colorWhite));
        ll2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        txtVideo.setTextColor(getResources().getColor(R.color.colorGray));
        WhatsAppPhotoFragment whatsAppPhotoFragment = new WhatsAppPhotoFragment();
        // The child fragment manager keeps the tab content owned by this fragment rather than by
        // the activity.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout,whatsAppPhotoFragment);
        // Not added to the back stack, so Back leaves this screen instead of stepping between
        // tabs.
        transaction.commit();
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll1.setBackgroundColor(getResources().getColor(R.color.colorPurple));
                txtPhoto.setTextColor(getResources().getColor(R.color.colorWhite));
                ll2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtVideo.setTextColor(getResources().getColor(R.color.colorGray));
                // A new instance is made on every tap, so tapping the photo tab again rescans the
                // status folder.
                WhatsAppPhotoFragment whatsAppPhotoFragment = new WhatsAppPhotoFragment();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout,whatsAppPhotoFragment);
                transaction.commit();
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll2.setBackgroundColor(getResources().getColor(R.color.colorPurple));
                txtVideo.setTextColor(getResources().getColor(R.color.colorWhite));
                ll1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                txtPhoto.setTextColor(getResources().getColor(R.color.colorGray));
                // The video tab gets the same treatment: a new WhatsAppVideoFragment replaces
                // whatever tab content was shown.
                WhatsAppVideoFragment whatsAppVideoFragment = new WhatsAppVideoFragment();
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.frameLayout,whatsAppVideoFragment);
                transaction.commit();
            }
        });
    }

}
