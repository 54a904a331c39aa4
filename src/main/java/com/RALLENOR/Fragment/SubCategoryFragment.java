/*
 * Shows the subcategories of one main category as a tappable list, then opens the matching content
 * screen for the chosen row. When the view is created, it reads mainId and flag from its arguments
 * and posts mainId to the subcategory service. From the reply it fills two parallel lists: names
 * for display and ids for navigation. Each tap first advances a click counter stored through
 * Utility, which now and then brings up a rewarded video ad. It then replaces frame_container with
 * a Quotes, Image or Video fragment chosen by flag, passing mainId and the tapped row's id.
 */
package com.RALLENOR.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.RALLENOR.Activity.MainActivity;
import com.RALLENOR.Include.Utility;
import com.RALLENOR.Include.Webservice;
import com.RALLENOR.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryFragment extends Fragment {
    Activity activity;
    Fragment fragment;
    FragmentTransaction transaction;
    ListView listView;
    ArrayAdapter<String> adapter;
    /**
     * Display names in the order the server returned them; the adapter shows this list itself.
     */
    List<String> SubCategoryItem = new ArrayList<>();
    /**
     * Ids that run parallel to SubCategoryItem: index i here belongs to the name at index i there,
     * because both are appended in the same loop step. That is why a tapped position can be looked
     * up directly.
     */
    List<String> SubCategoryId = new ArrayList<>();
    /**
     * mainId keys the subcategory request and is passed on to the next screen. flag picks that
     * screen: "3" quotes, "2" images, "1" videos; any other value leaves a tap with no navigation.
     */
    String mainId, flag;
    /**
     * Local copy of the stored tap count. It is read once in initView, then incremented and saved
     * on each tap that does not trigger an ad.
     */
    int btnClick;

    public SubCategoryFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        listView = view.findViewById(R.id.listview);
        activity = getActivity();
        // Both mainId and flag must be set in the arguments by whatever opens this fragment.
        Bundle bundle = getArguments();
        mainId = bundle.getString("mainId");
        flag = bundle.getString("flag");
        // The request is sent before the click listener is attached. Taps can only happen once
        // rows exist, and the adapter is only set inside the response.
        getCategory();
        btnClick = Utility.getSubBtnClick(activity, "subBtnClick");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A new ad object is made on every tap; its completion listener only shows a
                // toast.
                final StartAppAd rewardedVideo = new StartAppAd(activity);
                //Use the below listener to check if the user has finished watching the Video, then give him his reward.
                rewardedVideo.setVideoListener(new VideoListener() {
                    public void onVideoCompleted() {
                        //user has watched the video, give him his reward !
                        Toast.makeText(activity, "Rewarded video has completed - grant the user his reward", Toast.LENGTH_LONG).show();
                    }
                });

                MainActivity.bannerLoad(activity);
                // The decision reads the stored value, not btnClick. Starting from 0, taps one to
                // six save 1 through 6; the seventh tap reads 6 and loads the ad instead of
                // counting. Only a received ad resets the count to 0. If loading fails the count
                // stays at 6, so the next tap tries again.
                if (Utility.getSubBtnClick(activity, "subBtnClick") == 6) {
                    //Show a rewarded video once the stored click count reaches 6, then reset the count.
                    rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                        @Override
                        public void onReceiveAd(Ad ad) {
                            rewardedVideo.showAd();
                            btnClick = 0;
                            Utility.saveSubBtnClick(activity, "subBtnClick", 0);
                        }

                        @Override
                        public void onFailedToReceiveAd(Ad ad) {

                        }
                    });
                } else {
                    btnClick = btnClick + 1;
                    Utility.saveSubBtnClick(activity, "subBtnClick", btnClick);
                }
                // Navigation runs on every tap whether or not an ad was requested, since the ad
                // loads asynchronously. The three branches differ only in the fragment class, and
                // each adds its transaction to the back stack so Back returns to this list.
                if (flag.equals("3")) {
                    fragment = new QuotesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mainId", mainId);
                    bundle.putString("subId", SubCategoryId.get(position));
                    fragment.setArguments(bundle);
                    transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, fragment);
                    transaction.addToBackStack(fragment.toString());
                    transaction.commit();
                } else if (flag.equals("2")) {
                    fragment = new ImageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mainId", mainId);
                    bundle.putString("subId", SubCategoryId.get(position));
                    fragment.setArguments(bundle);
                    transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, fragment);
                    transaction.addToBackStack(fragment.toString());
                    transaction.commit();
                } else if (flag.equals("1")) {
                    fragment = new VideoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("mainId", mainId);
                    bundle.putString("subId", SubCategoryId.get(position));
                    fragment.setArguments(bundle);
                    transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_container, fragment);
                    transaction.addToBackStack(fragment.toString());
                    transaction.commit();
                }
            }
        });
    }

    public void getCategory() {
        // Clearing both lists first keeps them parallel and stops rows from doubling if this runs
        // again.
        SubCategoryItem.clear();
        SubCategoryId.clear();
        // The dialog is closed on every outcome: success, a non-"1" flag, a parse error and a
        // network error.
        Utility.showProgressDialog(activity, "Please Wait..");
        // The app's one request queue, shared by every call.
        RequestQueue queue = Utility.getRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST, Webservice.SubCategory, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utility.dismissProgressDialog();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String success = jsonObject.getString("success");
                    // success is compared as a string, so the server must send "1". Any other
                    // value just closes the dialog and leaves the list empty.
                    if (success.equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SubCategoryItem.add(object.getString("sub_categoryname"));
                            SubCategoryId.add(object.getString("subid"));
                        }
                        // The adapter wraps SubCategoryItem directly and puts each name in
                        // txtCategory of a language_list row.
                        adapter = new ArrayAdapter<>(activity, R.layout.language_list,
                                R.id.txtCategory, SubCategoryItem);
                        listView.setAdapter(adapter);
                    } else {
                        Utility.dismissProgressDialog();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Utility.dismissProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utility.dismissProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("mainid", mainId);
                return stringMap;
            }
        };
        queue.add(request);
    }

}
