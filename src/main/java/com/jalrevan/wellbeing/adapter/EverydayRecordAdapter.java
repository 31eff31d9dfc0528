/*
 * Shows a feed of posts, each with its text and, when it has media, a preview of its first
 * attachment plus a count. Rows reuse views through a ViewHolder tag. For each row, the first
 * attachment's file suffix decides the preview. A video gets a first frame fetched asynchronously
 * through the application's context helper, and an image is loaded through the project's Glide
 * helper. The content text's layout height is chosen per branch and applied at the end of getView,
 * after the text is decoded.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.PublishBean;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.BitmapUtils;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.utils.InputUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class EverydayRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument. getCount calls size()
     * without a null check, so the list passed in must not be null.
     */
    List<PublishBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    public EverydayRecordAdapter(Context context, List<PublishBean> list) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.list =list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_everyday_record, null);
            holder.content = (TextView) convertView.findViewById(R.id.item_tv_content);
            holder.number = (TextView) convertView.findViewById(R.id.item_tv_zhang);
            holder.img = (ImageView) convertView.findViewById(R.id.item_iv_img);
            holder.play = (ImageView) convertView.findViewById(R.id.item_play);
            holder.fragment_container = (FrameLayout) convertView.findViewById(R.id.fragment_container);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A final copy of the holder lets the anonymous frame listener below reach the row's
        // views.
        final ViewHolder holder1 = holder;
        // These are the content view's own layout params. Each branch changes their height, and
        // they are set back on the view just before returning.
        FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams) holder.content.getLayoutParams();
        if (list.get(position).getItemImages() != null) {
            if (list.get(position).getItemImages().size() > 0) {
                // The suffix is taken only when the name has exactly one dot. For example,
                // "clip.mp4" splits into two parts and gives "mp4", while "a.b.jpg" splits into
                // three and keeps the default "jpeg".
                String []list2=list.get(position).getItemImages().get(0).split("\\.");
                String suffix="jpeg";
                if(list2.length==2){
                    suffix=list.get(position).getItemImages().get(0).split("\\.")[1];
                }
                String videoSu="3gpmp4flvmkvavi";
                // This is a substring search in one joined string. For example, "mp4" or "flv" is
                // found in it and picks the video branch, while "jpeg" or "png" is not found and
                // falls through to the image branch.
                if (videoSu.contains(suffix)) {
                    // The video branch shows the play overlay over the thumbnail view. The
                    // thumbnail itself arrives later through the listener, either as a bitmap or
                    // as a local file path.
                    holder.fragment_container.setVisibility(View.VISIBLE);
                    holder.play.setVisibility(View.VISIBLE);
                    holder.img.setVisibility(View.VISIBLE);
                    /*
						获取视频第一帧
					 */
                    MyApplication.getInstance().contextHelper.loadVideoFirstFrame(holder.img, ApiUrls.ossBucketBaseUrl + list.get(position).getItemImages().get(0), new VideoFirstFrameListener() {
                        @Override
                        public void getVideoFirstComplete(final Bitmap bitmap) {
                            // The bitmap result is scaled through BitmapUtils.resizeBitmap with 80
                            // and 80 before display. It is written into the views captured when
                            // the request was made.
                            holder1.img.setImageBitmap(BitmapUtils.resizeBitmap(bitmap, 80, 80));
                        }

                        @Override
                        public void getVideoFirstComplete(final String imagePath) {
                            // The path result names a local file, so it is wrapped with
                            // Uri.fromFile for setImageURI.
                            holder1.img.setImageURI(Uri.fromFile(new File(imagePath)));
                        }
                    });
                    holder.number.setVisibility(View.VISIBLE);
                    holder.number.setText("共" + list.get(position).getItemImages().size() + "个视频");
                    // Video rows let the text wrap to its content height, whereas image rows fix
                    // it through InputUtils.dip2px(context, 80).
                    ll.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    holder.fragment_container.setVisibility(View.VISIBLE);
                    holder.img.setVisibility(View.VISIBLE);
                    holder.play.setVisibility(View.GONE);
                    GlideImageLoader.loadOverriddenImage(context, list.get(position).getItemImages().get(0), holder.img);
                    ll.height = InputUtils.dip2px(context, 80);
                    holder.number.setVisibility(View.VISIBLE);
                    holder.number.setText("共" + list.get(position).getItemImages().size() + "张");
                }
            } else {
                // An empty attachment list and a null one are handled the same way. Both hide all
                // media views and the counter and let the text wrap.
                holder.fragment_container.setVisibility(View.GONE);
                holder.img.setVisibility(View.GONE);
                holder.play.setVisibility(View.GONE);
                ll.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                holder.number.setVisibility(View.GONE);
            }
        } else {
            holder.fragment_container.setVisibility(View.GONE);
            holder.img.setVisibility(View.GONE);
            holder.play.setVisibility(View.GONE);
            ll.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            holder.number.setVisibility(View.GONE);
        }
        // Content is stored URL-encoded. It is decoded as UTF-8, with the raw text as a fallback
        // if that charset is unavailable or the text is not valid encoding (a bare "%"). A post
        // without text shows none.
        try {
            holder1.content.setText(list.get(position).getContent() == null ? "" : URLDecoder.decode(list.get(position).getContent(), "UTF-8"));
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            holder1.content.setText(list.get(position).getContent());
        }
        // The height is reapplied for every branch so that a recycled row does not keep the height
        // from its previous post.
        holder.content.setLayoutParams(ll);
        return convertView;
    }

    /**
     * Being a static nested class, the holder keeps no reference to the adapter instance.
     */
    private static class ViewHolder {
        TextView content, number;
        ImageView img;
        ImageView play;
        FrameLayout fragment_container;
    }

}
