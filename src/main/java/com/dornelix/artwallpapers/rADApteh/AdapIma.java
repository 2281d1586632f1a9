/*
 * ViewPager adapter that inflates one page per URL in the images list and loads that URL into the
 * page's ImageView with Glide. The shared Listener is notified each time an image is ready. Each
 * page is added to the container in instantiateItem and removed in destroyItem. The inflated page
 * view is itself the key object, which is why isViewFromObject compares by equality. The list is
 * kept by reference, so after changing it the pager only sees the new count once
 * notifyDataSetChanged is called.
 */
package com.dornelix.artwallpapers.rADApteh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dornelix.artwallpapers.R;
import com.dornelix.artwallpapers.actvt.Listener;

import java.util.ArrayList;

/**
 * Pager adapter showing one full-screen image per URL in images. It calls the listener's
 * imageLoaded() whenever an image finishes loading.
 */
public class AdapIma extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> images;
    private LayoutInflater inflater;

    private Listener myListener;

    /**
     * The context serves both the inflater and Glide, so Glide's loads follow that context's
     * lifecycle.
     */
    public AdapIma(Context context, ArrayList<String> images, Listener myListener) {
        this.myListener=myListener;
        this.mContext = context;
        this.images=images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        Log.e("ima234345", ":getcoint "+images);
        // images must not be null, or this call throws.
        return images.size();

    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container by hand below.
        final View myImageLayout = inflater.inflate(R.layout.full_screen_gridview__activity_layout, container, false);
        final ImageView myImage = myImageLayout
                .findViewById(R.id.image);

        Log.e("fsasff","dfsfdsf "+position +"dffs "+images);

        // thumbnail(0.1f) first shows a copy at one tenth of the full size while the full image
        // loads. DiskCacheStrategy.RESOURCE writes only the decoded, transformed result to the
        // disk cache, not the source data.
        Glide.with(mContext)
                .load(images.get(position))
                .listener(new RequestListener<Drawable>() {
                    // Returning false keeps Glide's default failure handling. The listener gets no
                    // call on failure, so imageLoaded is never reported for a page that fails.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    // Returning false still lets Glide put the drawable into myImage after the
                    // listener has been notified.
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                  myListener.imageLoaded();
                        return false;
                    }
                })
                .thumbnail(0.1f)

                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(myImage);


        container.addView(myImageLayout, 0);
        // Whatever is returned here is what the pager later passes to isViewFromObject and
        // destroyItem.
        return myImageLayout;
    }

    /**
     * Nothing is saved or restored; pages are rebuilt from images.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returning null means the pager saves no adapter state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Like setPrimaryItem, notifyDataSetChanged and getPageTitle below, this only delegates to the
     * base class.
     */
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Removes the same view that instantiateItem added and returned.
        collection.removeView((View) view);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return super.getPageTitle(position);
    }


}
