/*
 * Full-screen popup that shows a swipeable banner gallery with a row of indicator dots, built from
 * a JSON array passed in the datajson extra. onCreate registers with ProjectApp, empties the image
 * loader caches, sets up the window and calls initView. initView wires the close button and the
 * gallery's item click and selection listeners, then loadBanners fills bannerList and the dots and
 * attaches the adapter. The listener and adapter classes are given this activity, and bannerList
 * and indicatorLayout are package-private.
 */
package com.soltetor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltetor.ProjectApp;
import com.soltetor.R;
import com.soltetor.widget.AlphaImageView;
import com.soltetor.widget.GalleryFlow;
import com.soltetor.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialDialogActivity extends Activity {

	private AlphaImageView closeView;
	private GalleryFlow gallery;
	List<HashMap<String, Object>> bannerList = new ArrayList<HashMap<String, Object>>();
	LinearLayout indicatorLayout;
	private LoadingDialog loadingDialog = null;
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This class extends Activity directly rather than BaseActivity, so it adds itself to
		// ProjectApp's list here.
		ProjectApp.getInstance().addActivity(this);
		// Clears the shared ImageLoader's disk and memory caches each time this screen is created,
		// which drops cached images for the whole app, not only banners.
		ImageLoader.getInstance().clearDiskCache();
		ImageLoader.getInstance().clearMemoryCache();
		// Touches outside don't finish the activity; closing goes through the close image's
		// listener.
		setFinishOnTouchOutside(false);
		setContentView(R.layout.activity_special_dialog);
		// Set after setContentView to stretch the window to the full screen in both directions.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		initView();
	}
	
	private void initView() {
		closeView = (AlphaImageView) findViewById(R.id.image_close);
		closeView.setOnClickListener(new SpecialDialogCloseListener(this));
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_dots_grid);
		gallery = (GalleryFlow) findViewById(R.id.gallery_flow);
		gallery.setOnItemClickListener(new SpecialDialogItemClickListener(this));
		gallery.setOnItemSelectedListener(new SpecialDialogPageSelectedListener(this));
		loadBanners();
	}
	
	private void loadBanners() {
        String datajson = getIntent().getStringExtra("datajson");

        try {
            // Each element must be an object with all seven keys below. getString throws on a
            // missing key, and the catch then skips everything after it, leaving no dots and no
            // adapter even if earlier items were already added to bannerList.
            JSONArray data_ary = new JSONArray(datajson);
            for (int i = 0; i < data_ary.length(); i++) {
                JSONObject dataJsonObject = data_ary.getJSONObject(i);
                
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("banner_id", dataJsonObject.getString("banner_id"));
                map.put("description", dataJsonObject.getString("description"));
                map.put("is_out_site", dataJsonObject.getString("is_out_site"));
                map.put("picture", dataJsonObject.getString("picture"));
                map.put("title", dataJsonObject.getString("title"));
                map.put("type", dataJsonObject.getString("type"));
                map.put("url", dataJsonObject.getString("url"));
                bannerList.add(map);
            }
            
            // One dot per banner, and the first starts pressed: three banners give pressed,
            // normal, normal. Margins are 5 px on each side.
            for (int i = 0; i < bannerList.size(); i++) {
            	ImageView imageView = new ImageView(this);
            	if (i == 0) {
            		imageView.setBackgroundResource(R.drawable.banner_dot_press);
            	}else {
            		imageView.setBackgroundResource(R.drawable.banner_dot_normal);
				}
            	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            	params.setMargins(5, 0, 5, 0);
            	indicatorLayout.addView(imageView, params);
            }
            // Attached only after bannerList is complete, so the adapter sees every parsed banner;
            // an empty array still gets an adapter with no items.
            gallery.setAdapter(new SpecialBannerAdapter(this, this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}
	
	
}
