/*
 * RecyclerView adapter for a mixed list in which each item is either a GriidImaage, shown as a
 * Glide thumbnail, or an Audience Network NativeAd, rendered into an ad container. getItemViewType
 * picks the row type by testing whether an item is a NativeAd, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the item to the same type. Image rows report each
 * finished load to the shared Listener. The nested RecyclerTouchListener turns taps and long
 * presses on child views into ClickListener callbacks that carry the position.
 */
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
import com.dornelix.artwallpapers.pHelper.pConstantt;
import com.dornelix.artwallpapers.viee.ImageeeSquareImaa;

import java.util.ArrayList;
import java.util.List;

public class AdpGaler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final int ITEM_TYPE_DATA = 0;
    private final int ITEM_TYPE_AD = 1;

    public List<Integer> intList;


    private Context mContext;
    private Listener myListener;
    /**
     * Each element must be a NativeAd or a GriidImaage. Any item that is not a NativeAd is cast to
     * GriidImaage on bind, so other types throw ClassCastException.
     */
    private ArrayList<Object> items;
    private int width;

    private RelativeLayout imageContainer;

    /**
     * Recomputed on every setData call and stored on the adapter, so all holders share the same
     * values.
     */
    private int sizeOfImage;
    private int widthSpacing;

    private Bitmap result;

    /**
     * The list is kept by reference. width must be in pixels, because setData combines it with
     * a pixel dimension.
     */
    public AdpGaler(Context context, ArrayList<Object> items, int width, Listener listener) {
        this.width = width;
        this.myListener = listener;
        this.mContext = context;
        this.items = items;
    }


     /**
      * Row for an image item. thumb is the view that Glide fills.
      */
     class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        private ImageView newDrawableView;

        private ImageeeSquareImaa imageView;
        private RelativeLayout imageContainer;

        public MyViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumbnail);
            imageContainer = itemView.findViewById(R.id.image_container);
        }

        private void setData(GriidImaage image) {



            // Converts the spacing dimension to whole pixels, matching the pixel width given to
            // the constructor.
            widthSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.spacing_recycle_view444);

            // Four spacings are taken off for three columns, and integer division drops the
            // remainder. For example, width 1080 and spacing 8 give (1080 - 32) / 3 = 349.
            sizeOfImage = (width - (widthSpacing*4)) / pConstantt.NUM_OF_COLUMNS;

            // The placeholder is shown until the small image arrives. As in AdapIma, the disk
            // cache keeps only the transformed result.
            Glide.with(mContext)
                        .load(image.getSmall())
                        .placeholder(R.drawable.silv462er_bac3462k)
                        .listener(new RequestListener<Drawable>() {

                            // Returning false keeps Glide's default failure handling, and no
                            // imageLoaded call is made.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Fires once per thumbnail that finishes, so the listener can
                                // count loads across all rows.
                                myListener.imageLoaded();
                                return false;
                            }
                        })
                     .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(thumb);

        }
    }

    /**
     * Row for an ad item. Only nativeAdContainer is looked up, and the ad view is added to it on
     * bind.
     */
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

        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final int layoutRes;


        // The view type from getItemViewType selects the layout and the holder class, and
        // onBindViewHolder relies on that pairing for its casts.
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

        // The instanceof test is the only thing that tells ads from images. position must be
        // within items.
        if (items.get(position) instanceof NativeAd) {
            Log.e("TAGa", "content type AD: " + items.get(position));
            return ITEM_TYPE_AD;
        } else {
            Log.e("TAGa", "content type : " + items.get(position));
            return ITEM_TYPE_DATA;
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {

             Log.e("ahoj", "adapter " + intList);
             // The holder's class, fixed when it was created for this view type, decides which
             // cast applies to the item.
             if (holder instanceof MyViewHolder) {
                ((MyViewHolder) holder).setData((GriidImaage) items.get(i));
            } else {
                NativeViewHolder nativeHolder = (NativeViewHolder) holder;
                NativeAd nativeAd = (NativeAd) items.get(i);
                // Render the native ad view
                View adView = NativeAdView.render(mContext, nativeAd);

                // Holders are recycled, so the old ad view is cleared first. Without this, a
                // reused row would stack the previous ad with the new one.
                nativeHolder.nativeAdContainer.removeAllViews();
                // Width wraps the content, and the height is fixed at 800 pixels because
                // LayoutParams sizes are in pixels.
                nativeHolder.nativeAdContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 800));

            }




    }



    /**
     * Implemented by callers of RecyclerTouchListener to receive tap and long-press events along
     * with the row position.
     */
    public static interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);

    }

    /**
     * Touch listener that detects gestures on the RecyclerView without taking events away from it
     * or its children.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private AdpGaler.ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final AdpGaler.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the
                        // row no longer has an adapter position, so receivers should check for it.
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The detector sees every event, but only a completed single tap over a child returns
            // true here and calls onClick.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Always returns false, so the touch is never intercepted and scrolling and child
            // views still receive it.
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
        // Ads and images are counted together, so adapter positions index items directly.
        return items.size();
    }



}
