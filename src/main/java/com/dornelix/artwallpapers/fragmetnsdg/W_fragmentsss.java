/*
 * Shows wallpapers fetched as a JSON array in a one-column RecyclerView, mixes up to four native
 * ads into the rows, and opens the viewer activity when an image is tapped. onAttach stores the
 * context, and every later network check and Snackbar uses it. onCreateView starts the fetch,
 * builds the adapter over the shared images list, wires two refresh layouts and a connect button
 * that switch between an online and an offline layout, then requests ads. The ad callbacks attach
 * the adapter and insert ads into images. A tap turns the list position into an index into
 * bigUrls, which holds no ads.
 */
package com.dornelix.artwallpapers.fragmetnsdg;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.material.snackbar.Snackbar;
import com.dornelix.artwallpapers.R;
import com.dornelix.artwallpapers.actvt.ActiStart;
import com.dornelix.artwallpapers.actvt.CuteWallpap;
import com.dornelix.artwallpapers.actvt.Listener;
import com.dornelix.artwallpapers.lemodell.GriidImaage;
import com.dornelix.artwallpapers.pApp.oCintro;
import com.dornelix.artwallpapers.pHelper.DuraSpac;
import com.dornelix.artwallpapers.rADApteh.AdpGaler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W_fragmentsss extends Fragment implements Listener
{

    private int viewerRequestCode = 0;
    private RecyclerView recyclerView;
    private RelativeLayout loadingPanel;
    private Context mContext;
    private AdpGaler mAdapter;
    private RelativeLayout relativeLayout;
    private int screenWidth;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout offlineSwipeRefreshLayout;
    private Button connectButton;
    private NativeAdsManager fbNativeAdsManager;
    /**
     * Ad slot i is kept at index i here, so addNativeAd can find and replace the ad already in a
     * slot.
     */
    private ArrayList<NativeAd> nativeAds = new ArrayList<NativeAd>();
    /**
     * Chooses how a tap position becomes an image index: the fixed switch when true, counting ad
     * rows when false.
     */
    private boolean allAdsPlaced = false;

    private int positionAdapter;

    private String startTag = ActiStart.class.getSimpleName();
    /**
     * Holds GriidImaage rows and NativeAd rows in display order; the same list object is given to
     * the adapter and changed in place, followed by notify calls.
     */
    private ArrayList<Object> images = new ArrayList<Object>();
    /**
     * Holds one big URL per parsed image in fetch order, so index k here matches the k-th image in
     * images once the ads are skipped.
     */
    private ArrayList<String> bigUrls = new ArrayList<String>();
    private String TAG = "try";
    /**
     * Ad slot i goes to index i * 5 + 1, so four ads land at indices 1, 6, 11 and 16.
     */
    private final int AD_POSITION = 1;
    private final int AD_POSITION_EVERY_COUNT = 5;
    /**
     * Written on each image tap and sent to the viewer as the "id" extra.
     */
    private int currentposition = 0;

    public List<Integer> intList;
    private String imagesUrl = "http://wallpapers.example/urls_images/pokered/url";


        @Override
        public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // The view is inflated first because every findViewById below needs it.
            View view = inflater.inflate(R.layout.wallpapers_fragment, container, false);
            Log.e("ahoj3334444", "dflksjsdf "+intList);

            Log.e("ahoj4444", "dflksjsdf "+intList);
            // This runs before the adapter is built; the response refills the list that the
            // adapter holds.
            fetchImages(imagesUrl);

            Log.e("ima234345",":ima3333 " + images);
            // Logs images after three seconds, when a response may have filled the list; it
            // changes no state.
            Handler handler =  new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("ima234345",":ima " + String.valueOf(images));
                }
            },3000);
            loadingPanel = view.findViewById(R.id.loadingPanel);
            // Needs the fragment's activity, so it runs here, after attachment.
            getScreenWidth();
            // screenWidth must already be set here, because the adapter receives the screen width in
            // pixels.
            mAdapter = new AdpGaler(mContext, images, screenWidth,this);

            relativeLayout = view.findViewById(R.id.relative);

            swipeRefreshLayout = view.findViewById(R.id.simpleSwipeRefreshLayoutGone);
            swipeRefreshLayout.setColorSchemeResources(R.color.pink345, R.color.pink345, R.color.pink345);
            // Online, it shows the list layout and fetches again after 500 ms. Offline, it shows
            // the offline layout and still fetches; if that request fails, its error listener
            // keeps the offline layout shown.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (isNetworkAvailable()) {
                        offlineSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                fetchImages(imagesUrl);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 500);
                    } else {
                        recyclerView.setVisibility(View.INVISIBLE);
                        offlineSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.INVISIBLE);
                        fetchImages(imagesUrl);
                        swipeRefreshLayout.setRefreshing(false);


                    }
                }
            });
            // This layout holds the retry view shown when there is no connection or a fetch fails;
            // its listener runs the same online and offline branches.
            offlineSwipeRefreshLayout = view.findViewById(R.id.simpleSwipeRefreshLayoutGone2);
            offlineSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    if (isNetworkAvailable()) {
                        offlineSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The list may have been hidden by an offline refresh or a failed
                                // fetch, so it is shown again before the new data arrives.
                                recyclerView.setVisibility(View.VISIBLE);
                                fetchImages(imagesUrl);
                                offlineSwipeRefreshLayout.setRefreshing(false);
                            }
                        }, 500);
                    } else {
                        recyclerView.setVisibility(View.INVISIBLE);
                        offlineSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.INVISIBLE);
                        fetchImages(imagesUrl);
                        offlineSwipeRefreshLayout.setRefreshing(false);


                    }
                }
            });
            // Works like a pull on the offline layout, and adds a Snackbar when the device is
            // still offline.
            connectButton = view.findViewById(R.id.connect_button);
            connectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (isNetworkAvailable()) {
                        offlineSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                recyclerView.setVisibility(View.VISIBLE);
                                fetchImages(imagesUrl);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 500);

                    } else {
                        recyclerView.setVisibility(View.INVISIBLE);
                        offlineSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.INVISIBLE);
                        fetchImages(imagesUrl);
                        offlineSwipeRefreshLayout.setRefreshing(false);

                        Snackbar snackbar = Snackbar.make(offlineSwipeRefreshLayout, "No Internet Connection", Snackbar.LENGTH_LONG);
                        View sbView = snackbar.getView();
                        // The colour lookup uses mContext, which onAttach sets before this view is
                        // created.
                        sbView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
                        snackbar.show();
                    }
                }
            });
            offlineSwipeRefreshLayout.setColorSchemeResources(R.color.pink345, R.color.pink345, R.color.pink345);
            recyclerView = view.findViewById(R.id.rv_images);
            // A GridLayoutManager with span count 1 lays rows out as a single column.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mContext, 1);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());


            // DuraSpac receives the spacing in pixels, read from a dimension resource.
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.spacing_recycle_view444);
            recyclerView.addItemDecoration(new DuraSpac(spacingInPixels));


            // Sets the first layout from the connection state; the fetch already started above
            // runs either way.
            if (isNetworkAvailable()) {
                recyclerView.setVisibility(View.VISIBLE);
                offlineSwipeRefreshLayout.setVisibility(View.INVISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);

            } else {

                // Offline there is nothing to wait for, so the loading panel is removed at once.
                loadingPanel.setVisibility(View.GONE);

                recyclerView.setVisibility(View.INVISIBLE);
                offlineSwipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.INVISIBLE);

            }

            // Clicks come from a touch listener on the RecyclerView, so the tapped position
            // indexes images, which may include ad rows.
            recyclerView.addOnItemTouchListener(new AdpGaler.RecyclerTouchListener(mContext, recyclerView, new AdpGaler.ClickListener() {
                @Override
                public void onClick(View view, final int position) {


                    // Offline taps open nothing and show a short Snackbar instead.
                    if (isNetworkAvailable()) {

                        positionAdapter = position;

                        Object clickObject = images.get(position);
                        // Taps on ad rows are only logged; only GriidImaage rows open the viewer.
                        if (clickObject instanceof NativeAd) {

                            Log.e("dfklsj", "ads" + String.valueOf(images.get(position)));

                        } else if (clickObject instanceof GriidImaage) {

                            final Intent intent = new Intent(mContext, CuteWallpap.class);
                            // with all four ads loaded, map the list position back to the image
                            // index
                            if (allAdsPlaced) {
                                Log.e("ldsfjljksfd", "dklfsj " + currentposition);
                                // The table assumes ads at 1, 6, 11 and 16. Position 7 has two ads
                                // before it, so 7 - 2 = 5; position 12 has three, so 12 - 3 = 9.
                                switch (position) {
                                    // Position 0 is the first image; with an ad at index 1, the
                                    // next image is at 2 and maps to 1.
                                    case 0:
                                    case 1:
                                        currentposition = 0;

                                        break;
                                    case 2:
                                        currentposition = 1;
                                        break;
                                    case 3:
                                        currentposition = 2;
                                        break;
                                    case 4:
                                        currentposition = 3;
                                        break;
                                    case 5:


                                        currentposition = 4;

                                        break;
                                    case 7:


                                        currentposition = 5;

                                        break;

                                    case 8:


                                        currentposition = 6;

                                        break;
                                    case 9:

                                        currentposition = 7;

                                        break;
                                    case 10:


                                        currentposition = 8;

                                        break;
                                    case 12:


                                        currentposition = 9;

                                        break;
                                    case 13:


                                        currentposition = 10;

                                        break;

                                    case 14:


                                        currentposition = 11;

                                        break;


                                    case 15:

                                        currentposition = 12;

                                        break;
                                    // From position 17 on, all four ads come earlier in the list,
                                    // so 20 maps to 20 - 4 = 16.
                                    default:
                                        currentposition = position - 4;
                                        break;
                                }
                            } else {
                                // Each ad row ahead of the position is subtracted.
                                currentposition = position;
                                // This works for any ad layout. If ads sit at 1 and 6, a tap at
                                // position 8 meets two NativeAd rows and gives image index 6.
                                for (int i = 0; i < position; i++) {
                                    if (images.get(i) instanceof NativeAd) {
                                        currentposition--;
                                    }
                                }
                            }


                            // currentposition indexes bigUrls, which holds big URLs for
                            // images only, with no ads. That is why ad slots have to be subtracted
                            // above.
                            intent.putExtra("id", currentposition);

                            // The viewer gets every big URL and the start index, so it can page
                            // through the images from the one that was tapped.
                            intent.putStringArrayListExtra("key", bigUrls);

                            // viewerRequestCode is never changed here, so it stays 0.
                            startActivityForResult(intent, viewerRequestCode);
                        }

                    } else {
                        Snackbar snackbar = Snackbar.make(relativeLayout, "No Internet Connection", Snackbar.LENGTH_SHORT);
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
                        snackbar.show();
                    }

                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));


            // The adapter is set only in the ad callbacks below, so the RecyclerView shows no rows
            // until the ad request succeeds or fails.
            initNativeAds();

            return view;
        }


    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        mContext = c;

    }



    private void initNativeAds() {
        // The placement id comes from a string resource.
        final String placementId =getString(R.string.native_id);
        // Four requested ads match the four slots at indices 1, 6, 11 and 16 that the tap switch
        // assumes.
        final int NUM_ADS_TO_REQUEST = 4;
        fbNativeAdsManager = new NativeAdsManager(mContext, placementId, NUM_ADS_TO_REQUEST);
        fbNativeAdsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The number of unique ads returned may be lower than four; each one goes into its
                // own slot in order.
                int count = fbNativeAdsManager.getUniqueNativeAdCount();

                // The adapter is set before ads are inserted, so each notifyItemInserted in
                // addNativeAd reaches a RecyclerView that has the adapter.
                recyclerView.setAdapter(mAdapter);
                for (int i = 0; i < count; i++) {
                    NativeAd nativeAd = fbNativeAdsManager.nextNativeAd();
                    addNativeAd(i, nativeAd);

                }
                // This is set only after every ad has been placed, and only when all four came, as
                // the switch's table expects. Otherwise taps count the ad rows ahead of them.
                allAdsPlaced = count == NUM_ADS_TO_REQUEST;
            }

            @Override
            public void onAdError(AdError adError) {
                // If loading fails, the list shows images only, and taps work out positions by
                // counting ad rows, of which there are none.
                recyclerView.setAdapter(mAdapter);
                allAdsPlaced = false;
            }
        });

        // Initiate download of the ads
        fbNativeAdsManager.loadAds();


    }

    /**
     * Puts the ad at the given slot in nativeAds and at its mapped index in images. A null ad
     * is ignored.
     */
    private void addNativeAd(int position, NativeAd nativeAd) {


        // Only a non-null ad takes its slot.
        if (nativeAd == null) {
            return;
        }
        // If the slot already holds an ad, that ad's view is unregistered and its row removed, so
        // that a slot never holds two ads.
        if (nativeAds.size() > position && nativeAds.get(position) != null) {
            nativeAds.get(position).unregisterView();
            // The row at the mapped index is removed on the assumption that the old ad is there.
            images.remove((position * AD_POSITION_EVERY_COUNT) + AD_POSITION);

            nativeAds.remove(position);
            mAdapter.notifyDataSetChanged();
        }
        // The slot list is always updated, even when images is too short to take the ad row.
        nativeAds.add(position, nativeAd);

        // The ad row goes in only if images is longer than the target index. With 10 items, slot 1
        // at index 6 is inserted and slot 2 at index 11 is not, so the ad is kept in nativeAds but
        // not shown.
        if (images.size() > (position * AD_POSITION_EVERY_COUNT) + AD_POSITION) {
            images.add((position * AD_POSITION_EVERY_COUNT) + AD_POSITION, nativeAd);
            mAdapter.notifyItemInserted((position * AD_POSITION_EVERY_COUNT) + AD_POSITION);
        }

    }




    /**
     * Uses the stored context, so it needs the fragment to have been attached.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as offline, the same as a network that is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void imageLoaded() {
        loadingPanel.setVisibility(View.INVISIBLE);
    }



    /**
     * Loads the JSON array of wallpapers into images, for display, and bigUrls, for the
     * big URLs passed to the viewer.
     */
    private void fetchImages(String url) {
        JsonArrayRequest req = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // Both lists are emptied together so that they start a new response in
                        // step.
                        images.clear();
                        bigUrls.clear();
                        // The ads placed earlier are gone with the old rows, so positions are image
                        // indices again until ads are placed.
                        allAdsPlaced = false;

                        for (int i = 0; i < response.length(); i++) {
                            try {

                                // Each element needs "name" and a "url" object with "small" and
                                // "big". If any is missing, the element is skipped before either
                                // add, so images and bigUrls stay aligned.
                                JSONObject object = response.getJSONObject(i);
                                GriidImaage image = new GriidImaage();
                                image.setName(object.getString("name"));

                                JSONObject url = object.getJSONObject("url");
                                image.setSmall(url.getString("small"));
                                image.setBig(url.getString("big"));

                                // The image row and its big URL are added next to each other,
                                // which keeps the k-th image matched to bigUrls index k.
                                images.add(image);
                                bigUrls.add(image.getBig());

                            } catch (JSONException e) {
                            }
                        }

                        // notifying list adapter about data changes
                        // so that it renders the list view with updated data
                        mAdapter.notifyDataSetChanged();


                    }
                }, new Response.ErrorListener() {
            // A failed request keeps what the lists held and shows the retry layout.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the loading panel and the list, and shows the retry layout.
                loadingPanel.setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
                offlineSwipeRefreshLayout.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Adding request to request queue
        oCintro.getInstance().addToRequestQueue(req);

    }



    private void getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the default display's metrics through the activity's window manager, so
        // getActivity must not be null here.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }



    /**
     * These lifecycle overrides only call super; no state is saved or restored across them.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
