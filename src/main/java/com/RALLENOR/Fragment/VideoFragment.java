/*
 * Shows the videos of one subcategory in a list that loads more rows as the user reaches its end.
 * When the view is created, it reads mainId and subId, posts a first request with offset "0" and
 * builds the list from the reply. The offset the server returns is kept in a field. Each time the
 * scroll listener sees the last row come into view, it posts the same request with that offset,
 * appends the new rows to the shared list and rebuilds the adapter. Both requests go to the same
 * endpoint with type "3".
 */
package com.RALLENOR.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.RALLENOR.Adapter.VideoAdapter;
import com.RALLENOR.Include.Utility;
import com.RALLENOR.Include.Webservice;
import com.RALLENOR.ModelClass.VideoListModel;
import com.RALLENOR.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends Fragment {
    public static int hitPercent = 3;
    public static Random generator = new Random();
    Activity activity;
    ListView listView;
    /**
     * offset is null until the first successful reply. After that it holds whatever the server
     * last returned, and getScrollEnd sends it back unchanged.
     */
    String mainId, subId, offset;
    VideoListModel videoListModel;
    /**
     * This list grows across pages and is never cleared here, so each new adapter shows every row
     * loaded so far.
     */
    ArrayList<VideoListModel> videoListModelArrayList = new ArrayList<>();
    VideoAdapter videoAdapter;
    /**
     * Row count at which the last load-more fired. It starts at 0 so that an empty list, where
     * first + visible = total = 0, does not send a request.
     */
    Integer preLast = 0;

    public VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        activity = getActivity();
        Bundle bundle = getArguments();
        mainId = bundle.getString("mainId");
        subId = bundle.getString("subId");
        listView = view.findViewById(R.id.listview);
        getVideo();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstItem, int visibleItem, int totalItem) {
                int lastItem = firstItem + visibleItem;
                // Example: with 10 rows and rows 4 to 9 visible, 4 + 6 = 10 equals the total, so
                // the end has been reached.
                if (lastItem == totalItem) {//it is  last item in list
                    // preLast is an Integer but is unboxed here, so the values compare
                    // numerically. onScroll fires many times while the end is in view, and
                    // recording 10 lets only the first call request. When 10 more rows arrive the
                    // total becomes 20 and the next end fires again. If a page adds nothing, the
                    // total stays at 10 and no further request is sent.
                    if (preLast != lastItem) //to avoid multiple calls for last item
                    {
                        preLast = lastItem;
                        getScrollEnd();
                    }
                }
            }
        });
    }

    public void getScrollEnd() {
        Utility.showProgressDialog(activity, "Please Wait..");
        RequestQueue queue = Utility.getRequestQueue(activity);
        // Same endpoint and reply format as getVideo; only the offset sent and the scroll restore
        // differ.
        StringRequest request = new StringRequest(Request.Method.POST, Webservice.Quote, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utility.dismissProgressDialog();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String success = jsonObject.getString("success");
                    if (success.equals("1")) {
                        offset = jsonObject.getString("offset");
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // Each result needs quotesid, videofile and PreImageFile. A missing
                            // key throws and the catch ends parsing, leaving the rows added so far
                            // in the list but setting no new adapter.
                            videoListModel = new VideoListModel(object.getString("quotesid"),
                                    object.getString("videofile"), object.getString("PreImageFile"));
                            videoListModelArrayList.add(videoListModel);
                        }
                        // A fresh adapter over the whole list resets the scroll to the top, which
                        // is why setSelection follows.
                        videoAdapter = new VideoAdapter(activity, videoListModelArrayList);
                        listView.setAdapter(videoAdapter);
                        // preLast holds the old row count, which is also the index of the first
                        // appended row. With 10 old rows the list jumps to row 10, the first new
                        // one.
                        listView.setSelection(preLast);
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
                stringMap.put("type", "3");
                stringMap.put("mainid", mainId);
                stringMap.put("subid", subId);
                // Sent as last stored; this reply then replaces it for the following page.
                stringMap.put("offset", offset);
                return stringMap;
            }
        };
        queue.add(request);
    }

    /**
     * The first page always sends offset "0" and restores no scroll position.
     */
    public void getVideo() {
        Utility.showProgressDialog(activity, "Please Wait..");
        RequestQueue queue = Utility.getRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST, Webservice.Quote, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Utility.dismissProgressDialog();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    String success = jsonObject.getString("success");
                    if (success.equals("1")) {
                        offset = jsonObject.getString("offset");
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            videoListModel = new VideoListModel(object.getString("quotesid"),
                                    object.getString("videofile"), object.getString("PreImageFile"));
                            videoListModelArrayList.add(videoListModel);
                        }
                        videoAdapter = new VideoAdapter(activity, videoListModelArrayList);
                        listView.setAdapter(videoAdapter);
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
                stringMap.put("type", "3");
                stringMap.put("mainid", mainId);
                stringMap.put("subid", subId);
                // The reply's offset is stored above and becomes the starting point for
                // getScrollEnd.
                stringMap.put("offset", "0");
                return stringMap;
            }
        };
        queue.add(request);
    }
}
