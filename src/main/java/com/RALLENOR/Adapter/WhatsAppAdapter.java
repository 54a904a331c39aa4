/*
 * Shows each WhatsApp status file as a thumbnail in a RecyclerView, one row per WhatsAppModel. The
 * bitmap is made before the list reaches the adapter; binding only sets it on the row's ImageView.
 */
package com.RALLENOR.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.RALLENOR.ModelClass.WhatsAppModel;
import com.RALLENOR.R;

import java.util.ArrayList;

/**
 * Each row shows a status's thumbnail.
 */
public class WhatsAppAdapter extends RecyclerView.Adapter<WhatsAppAdapter.ViewHolder> {
    Context context;
    ArrayList<WhatsAppModel> whatsAppModelArrayList;

    public WhatsAppAdapter(Context context, ArrayList<WhatsAppModel> whatsAppModelArrayList, Activity activity,
                           FragmentManager fragmentManager) {
        // The list is kept by reference, so the caller must notify the adapter after changing it.
        this.context = context;
        this.whatsAppModelArrayList = whatsAppModelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for its layout params but not attached, as RecyclerView
        // attaches rows itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.whatsapp_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(whatsAppModelArrayList.get(position).getBitmap_thumb());
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; whatsapp_list's root must be an ImageView, since binding
        // casts itemView to one.
        return whatsAppModelArrayList.size();
    }

    /**
     * Holds nothing beyond itemView; the row view itself is the image.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
