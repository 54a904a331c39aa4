package com.RALLENOR.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.RALLENOR.Fragment.SubCategoryFragment;
import com.RALLENOR.Fragment.WhatsAppStatusFragment;
import com.RALLENOR.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * The start: four entries above R.id.frame_container and a banner area at the bottom.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerLoad(this);
    }

    /**
     * Videos, Images and Quotes carry their main category's id as tag, which is also their flag;
     * Status has none.
     */
    public void onEntryClick(View view) {
        Fragment fragment = new WhatsAppStatusFragment();
        if (view.getTag() != null) {
            fragment = new SubCategoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("mainId", (String) view.getTag());
            bundle.putString("flag", (String) view.getTag());
            fragment.setArguments(bundle);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    public static void bannerLoad(Activity activity) {
        ViewGroup bannerLayout = activity.findViewById(R.id.bannerLayout);
        bannerLayout.removeAllViews();
        bannerLayout.addView(new Banner(activity));
    }
}
