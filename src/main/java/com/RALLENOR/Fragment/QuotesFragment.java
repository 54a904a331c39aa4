/*
 * Loads one list of text rows: onCreateView reads mainId and subId from the arguments, then
 * getRows shows a progress dialog and POSTs type, mainid, subid and offset "0" to
 * Webservice.Quote. Once the answer is parsed, the answer's rows are added to rowList and the
 * adapter is set. Subclasses change what is asked and shown by setting type and field in their
 * constructor and overriding getAdapter; the list only appears once the whole answer has been
 * read.
 */
package com.RALLENOR.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.RALLENOR.Include.Utility;
import com.RALLENOR.Include.Webservice;
import com.RALLENOR.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the quotes of a main and sub category from Webservice.Quote, using type "1". Only the
 * first page is loaded.
 */
public class QuotesFragment extends Fragment {
    /**
     * Set in onCreateView before getRows, which needs it for the dialog, the queue and the
     * adapter.
     */
    Activity activity;
    ListView listView;
    String mainId, subId;
    /**
     * The row type posted to Webservice.Quote, and the field of each row that is shown.
     */
    String type = "1", field = "quotes";
    /**
     * Filled by the response handler; getAdapter is only called after the rows are in, so adapters
     * are built on the full list.
     */
    ArrayList<String> rowList = new ArrayList<>();

    /**
     * Android recreates fragments through this constructor, passing the ids back through the
     * arguments.
     */
    public QuotesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes, container, false);
        // Kept in a field because the Volley callbacks run later and need a context for the
        // adapter.
        activity = getActivity();
        Bundle bundle = getArguments();
        mainId = bundle.getString("mainId");
        subId = bundle.getString("subId");
        listView = view.findViewById(R.id.listview);
        // Called on each view creation, so returning to this fragment asks the server again.
        getRows();
        return view;
    }

    /**
     * Each string is shown in R.id.txtCategory of language_list; ImageFragment replaces this.
     */
    ListAdapter getAdapter() {
        return new ArrayAdapter<>(activity, R.layout.language_list, R.id.txtCategory, rowList);
    }

    public void getRows() {
        // Shown before queuing, and closed in both the success and error listener, so it never
        // waits for a second answer.
        Utility.showProgressDialog(activity, "Please Wait..");
        RequestQueue queue = Utility.getRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.POST, Webservice.Quote, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so a malformed answer still closes the dialog.
                Utility.dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any success other than the string "1" leaves the list without an adapter, so
                    // it stays empty.
                    if (jsonObject.getString("success").equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // A row without field throws a JSONException here; the catch then
                            // skips setAdapter, so nothing is shown.
                            rowList.add(jsonArray.getJSONObject(i).getString(field));
                        }
                        // Set only after the loop, so the list appears once with every row of the
                        // page.
                        listView.setAdapter(getAdapter());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server failure only closes the dialog; no message is shown and the
                // list stays empty.
                Utility.dismissProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                // Sent as a POST form body; Volley calls this when it builds the request, after
                // mainId and subId are set.
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("type", type);
                stringMap.put("mainid", mainId);
                stringMap.put("subid", subId);
                // Always the first page; no later page is asked for here.
                stringMap.put("offset", "0");
                return stringMap;
            }
        };
        queue.add(request);
    }
}
