/*
 * Shows a list of image URLs in a grid, reusing item views through a tag-stored holder and loading
 * each cell with GlideImageLoader. Tapping a cell opens ImagePagerActivity with the whole list and
 * the tapped index.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class GridImgAdapter extends BaseAdapter {
    private LayoutInflater inflater;
private List<String> imgs;
private Context context;

    public GridImgAdapter(Context context, List<String> arr) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.imgs = arr;

    }

    @Override
    public int getCount() {
        if (imgs == null) {
            return 0;
        }
        return imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_img,
                    null);
            holder.ivImg = (ImageView) convertView
                    .findViewById(R.id.img_iv_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The image is loaded on every getView call, including for recycled views, so a reused
        // cell always shows the URL for its current position.
        GlideImageLoader.loadFitXYTransformedImage(context,imgs.get(position),holder.ivImg,10);
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the constructor's list to be an ArrayList; any other List type
                // throws ClassCastException on tap.
                imageBrower(position, (ArrayList<String>) imgs);
            }
        });

        return convertView;
    }

    class ViewHolder {

        ImageView ivImg;
    }

    /**
     * Passes the URL list under "image_urls" and the starting position under "image_index".
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        context.startActivity(intent);
    }

}
