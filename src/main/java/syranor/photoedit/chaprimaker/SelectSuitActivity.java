/*
 * Shows the suit images stored under the app's files directory in a two-column grid for the user
 * to choose from. onCreate binds the layout views, loads an adaptive banner when connected, and
 * lists the files in chapri_data/suit. It then sorts their paths and hands them to
 * ImageListAdapter2. The on-screen back arrow and the system back press each get their own
 * handler.
 */
package syranor.photoedit.chaprimaker;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import backpress.TypedBackCallback;

import androidx.core.content.ContextCompat;

import syranor.photoedit.chaprimaker.util_class.MediumTextView;

import com.bumptech.glide.NetworkCheck;

import app.core.EditorHost;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import ads.AdRequestBundle;
import ads.AdRequestBundleWrapper;
import ads.AdSize;
import ads.AdView;

import app.photoedit.ui.ImageListAdapter2;
import app.photoedit.ui.ClickDispatcher;

import databinding.SuitLayoutBindings;

import util.ViewBinder;

public class SelectSuitActivity extends EditorHost {
    
    public SuitLayoutBindings binding;
    public AdView adView;
    public FrameLayout adContainer;
    public static final int initialValue = 0;
    /**
     * Absolute paths of the suit files, in the sorted order the adapter displays.
     */
    public ArrayList<String> suitPaths;
    public int selectedPosition;
    /**
     * Registered with the back dispatcher in onCreate, after the ad setup.
     */
    public final TypedBackCallback backCallback = new TypedBackCallback(this, true, 12);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Drawable bg = ContextCompat.getDrawable(getApplicationContext(), R.drawable.header_bg);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        window.setBackgroundDrawable(bg);

        View view = getLayoutInflater().inflate(R.layout.activity_select_suit, null, false);
        int missingId;
        SuitLayoutBindings views = null;
        // Look up every required child view; stop at the first one that is missing
        bindViews:
        {
            missingId = R.id.ad_view_container;
            FrameLayout adViewContainer = (FrameLayout) ViewBinder.findChildViewById(view, R.id.ad_view_container);
            if (adViewContainer == null) break bindViews;
            missingId = R.id.adlayout;
            RelativeLayout adLayout = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.adlayout);
            if (adLayout == null) break bindViews;
            missingId = R.id.btnBackSelectSuit;
            ImageView btnBackSelectSuit = (ImageView) ViewBinder.findChildViewById(view, R.id.btnBackSelectSuit);
            if (btnBackSelectSuit == null) break bindViews;
            missingId = R.id.constraintRecy;
            ConstraintLayout constraintRecy = (ConstraintLayout) ViewBinder.findChildViewById(view, R.id.constraintRecy);
            if (constraintRecy == null) break bindViews;
            missingId = R.id.recySuit;
            RecyclerView recySuit = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recySuit);
            if (recySuit == null) break bindViews;
            missingId = R.id.toolBarSuit;
            Toolbar toolBarSuit = (Toolbar) ViewBinder.findChildViewById(view, R.id.toolBarSuit);
            if (toolBarSuit == null) break bindViews;
            missingId = R.id.txtTitle;
            MediumTextView txtTitle = (MediumTextView) ViewBinder.findChildViewById(view, R.id.txtTitle);
            if (txtTitle == null) break bindViews;
            views = new SuitLayoutBindings((ConstraintLayout) view, adViewContainer, adLayout, btnBackSelectSuit,
                    constraintRecy, recySuit, toolBarSuit, txtTitle);
        }
        // Reports the first view that failed to bind. Later code therefore uses every binding
        // field without null checks.
        if (views == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = views;

        setContentView((ConstraintLayout) binding.root);

        // The banner is created and loaded only when NetworkCheck.isConnected returns true. Otherwise the ad layout
        // is hidden.
        if (NetworkCheck.isConnected(this)) {

            RelativeLayout adLayout = binding.adLayout;
            adLayout.setVisibility(View.VISIBLE);
            // Retrieve the FrameLayout holder for the ad
            adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner));
            adContainer.addView(adView);
            AdRequestBundle builder = new AdRequestBundle();
            AdRequestBundleWrapper adRequest = new AdRequestBundleWrapper(builder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The banner width in dp is the screen width divided by the density, with the cast
            // truncating. For example, 1080 px at density 2.625 gives 411 dp.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.fromWidth(this, adWidth);
            //Set the adSize
            adView.setAdSize(adSize);
            // Start preloading the ad.
            adView.loadAd(adRequest);

        } else {
            RelativeLayout adLayout = binding.adLayout;
            adLayout.setVisibility(View.GONE);

        }
        getBackDispatcher().addCallback(backCallback);

        suitPaths = new ArrayList<>();

        boolean isSuit = getIntent().getBooleanExtra("isSuit", false);

        binding.recySuit.setHasFixedSize(false);
        // Lays the suit images out two per row.
        binding.recySuit.setLayoutManager(new GridLayoutManager(this, 2));

        try {
            // listFiles returns null when the path is not a readable directory. In that case
            // suitPaths stays empty and the adapter shows nothing.
            File[] setSuit = new File(this.getFilesDir() + "/chapri_data" + "/suit").listFiles();
            if (setSuit != null) {
                for (int i=0; i<setSuit.length; i++) {
                    suitPaths.add(setSuit[i].getAbsolutePath());
                }
            }
            // Sort the suit paths
            Collections.sort(suitPaths,(first,second)->first.substring(first.indexOf("/Sticker") + 8).compareTo(second.substring(second.indexOf("/Sticker") + 8)));
            ImageListAdapter2 adapter = new ImageListAdapter2(this, suitPaths, 1);
            RecyclerView recySuit = binding.recySuit;
            recySuit.setAdapter(adapter);

        }  catch (Exception ex){

            // A failure while listing or sorting is only logged, and the grid is then left without
            // an adapter.
            ex.printStackTrace();
        }
        binding.btnBackSelectSuit.setOnClickListener(new ClickDispatcher(4, this));
    }

}
