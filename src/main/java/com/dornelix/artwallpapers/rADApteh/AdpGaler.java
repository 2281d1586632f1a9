package com.dornelix.artwallpapers.rADApteh;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.dornelix.artwallpapers.R;
import com.dornelix.artwallpapers.actvt.Listener;
import com.dornelix.artwallpapers.lemodell.GriidImaage;
import com.dornelix.artwallpapers.viee.ImageeeSquareImaa;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter over one mixed list of GriidImaage and NativeAd entries. The runtime type of each
 * entry decides its row layout and holder.
 */
public class AdpGaler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and mapped to layouts in onCreateViewHolder.
     */
    private final int ITEM_TYPE_DATA = 0;
    private final int ITEM_TYPE_AD = 1;

    public List<Integer> intList;


    private Context mContext4325;
    private Listener myListener42652;
    private ArrayList<Object> gimaagee;
    private int width3425;

    private RelativeLayout image_container452;

    private int sizeOFImage62436;
    private int widthSpacing4325;

    private Bitmap result43254;

    /**
     * The list is kept by reference. width342 must be in pixels, because setData combines it with
     * a pixel dimension.
     */
    public AdpGaler(Context mContext241, ArrayList<Object> gimaage, int width342, Listener myListener4325) {
        this.width3425 = width342;
        this.myListener42652 = myListener4325;
        this.mContext4325 = mContext241;
        this.gimaagee = gimaage;
    }


     class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb4523;
        private ImageView new_drawable_view4352;

        private ImageeeSquareImaa imageView4352;
        private RelativeLayout image_container452;

        public MyViewHolder(View vieeeww) {
            super(vieeeww);
            thumb4523 = vieeeww.findViewById(R.id.thumbnail);
            image_container452 = vieeeww.findViewById(R.id.image_container);
        }

        private void setData(GriidImaage imaage4333) {



            widthSpacing4325 = mContext4325.getResources().getDimensionPixelSize(R.dimen.spacing_recycle_view444);

            // Three columns with four gaps: both edges plus two between. With width 1080 and
            // spacing 12, (1080 - 48) / 3 = 344. Integer division drops any remainder.
            sizeOFImage62436 = (width3425 - (widthSpacing4325*4)) / 3;

            // Shows the small link, with the placeholder visible while it loads.
            Glide.with(mContext4325)
                        .load(imaage4333.getSmall())
                        .placeholder(R.drawable.silv462er_bac3462k)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Runs for each thumbnail that loads, again every time a recycled
                                // row is rebound. false lets Glide still set the image.
                                myListener42652.folderClicked();
                                return false;
                            }
                        })
                     .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(thumb4523);

        }
    }

    class NativeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container_height;
        LinearLayout nativeAdContainer;
        NativeViewHolder(View itemView) {
            super(itemView);
            nativeAdContainer = itemView.findViewById(R.id.adContainer);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(mContext4325);
        final int layoutRes;


        if (viewType == ITEM_TYPE_AD) {
            layoutRes = R.layout.native_ad_layout;
            View view = inflater.inflate(layoutRes, parent, false);
            return new NativeViewHolder(view);
        } else {
            layoutRes = R.layout.gallery_thumbnail;
            View view = inflater.inflate(layoutRes, parent, false);
            return new MyViewHolder(view);
        }

    }

    @Override
    public int getItemViewType(int position) {

        // Anything that is not a NativeAd counts as data and is later cast to GriidImaage, so the
        // list must hold only these two types.
        if (gimaagee.get(position) instanceof NativeAd) {
            Log.e("TAGa", "content type AD: " + gimaagee.get(position));
            return ITEM_TYPE_AD;
        } else {
            Log.e("TAGa", "content type : " + gimaagee.get(position));
            return ITEM_TYPE_DATA;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {

             Log.e("ahoj", "adapter " + intList);
             // The holder type follows getItemViewType for this position, so each cast matches the
             // entry at i.
             if (holder instanceof MyViewHolder) {
                ((MyViewHolder) holder).setData((GriidImaage) gimaagee.get(i));
            } else {
                NativeViewHolder nativeHolder = (NativeViewHolder) holder;
                NativeAd nativeAd = (NativeAd) gimaagee.get(i);
                // Render the native ad view
                View adView = NativeAdView.render(mContext4325, nativeAd);

                // Rows are recycled; clearing first stops an earlier ad view staying beside the
                // new one.
                nativeHolder.nativeAdContainer.removeAllViews();
                // Width wraps the ad; height is a fixed 800 pixels.
                nativeHolder.nativeAdContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 800));

            }




    }



    public static interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);

    }

    /**
     * Turns taps and long presses over RecyclerView children into ClickListener calls. It never
     * consumes events, so scrolling and child views still receive every touch.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private AdpGaler.ClickListener clickListener324;
        private GestureDetector gestureDetector43534;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final AdpGaler.ClickListener clickListener) {
            this.clickListener324 = clickListener;
            gestureDetector43534 = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // true reports a completed single tap, which onInterceptTouchEvent takes as
                    // the signal to call onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    // A long press on empty space finds no child and is ignored.
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every event goes through the detector; onClick fires only when the detector reports
            // a finished single tap over a child.
            if (child != null && clickListener324 != null && gestureDetector43534.onTouchEvent(e)) {
                clickListener324.onClick(child, rv.getChildPosition(child));
            }
            // false so the RecyclerView keeps handling the gesture itself.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

    }


    @Override
    public int getItemCount() {
        // Counts ads and images alike, so positions given to click listeners index into the mixed
        // list.
        return gimaagee.size();
    }



}
