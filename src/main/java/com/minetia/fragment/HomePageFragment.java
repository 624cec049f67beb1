/*
 * Builds the home page: a two-image banner pager that advances on its own, three navigation tiles,
 * and a product list. onCreateView creates the image loader, registers a broadcast receiver and
 * runs initViews. initViews sets up the banner, ends by calling loadProducts, and loadProducts
 * renders rows from the JSON cached under "homepagefragment_json" before starting a HomeLoadTask
 * when online. Each row is built by addProductView from the map stored at the same position in
 * productList. Between onStart and onStop, a scheduler runs AutoScrollTask. A
 * "com.obrivio.broadcast.HOMEPAGE" broadcast sets refreshRequested and starts another
 * HomeLoadTask. Every helper receives this fragment and works on its shared fields.
 */
package com.minetia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetor.prefs.PreferenceUtils;
import com.soltetor.utils.CommonUtils;
import com.minetia.utils.ExitManager;
import com.minetia.utils.RoundProgressBar;
import com.minetia.widget.AlphaButton;
import com.obrivio.minetia.R;
import com.vcyber.pulltorefresh.library.PullToRefreshScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 首页碎片层
 *
 */
public class HomePageFragment extends BaseFragment {

	// 大导航支持
	RelativeLayout navLayout1,navLayout2,navLayout3;
	
	//产品列表
	LinearLayout productContainer;
	/**
	 * Set to the array length before any rows are added; addProductView compares against it to
	 * style the separators.
	 */
	int productCount;
	//数据集
	List<HashMap<String, Object>> productList;

	// 下拉刷新控件
	PullToRefreshScrollView refreshScroll;

	// Bannner支持的变量
	ViewPager bannerPager;
	/**
	 * One ImageView per entry in bannerUrls, in the same order.
	 */
	List<ImageView> bannerViews;
	/**
	 * Parallel arrays; bannerTitles and dotViews each hold two entries here, one per URL.
	 */
	String[] bannerUrls, bannerTitles;
	TextView bannerTitleView;
	List<View> dotViews;

	// 判断系统是否是刷新行为还是第一次初始化
	boolean refreshRequested = false;

	// 首页广告当前索引
	int bannerIndex = 0;
	// 首页广告切换需要
	Handler handler = new HomeSwitchHandler(this);

	// 图片加载
	FinalBitmap imageLoader;

	private void initViews(View view) {
		// A new list is made for each created view, so rows never refer to maps from an earlier
		// view.
		productList= new ArrayList<HashMap<String, Object>>();
		// 产品列表容器
		productContainer = (LinearLayout) view.findViewById(R.id.llay_addview);
		
		// 声明手动刷新控件
		refreshScroll = (PullToRefreshScrollView) view
				.findViewById(R.id.prscroll_homepage);
		refreshScroll.isRefreshing();
		// The refresh listener receives this fragment.
		refreshScroll.setOnRefreshListener(new HomeRefreshListener(this));

		//初始化
		navLayout1 = (RelativeLayout) view.findViewById(R.id.relativeLayout2);
		navLayout2 = (RelativeLayout) view.findViewById(R.id.relativeLayout3);
		navLayout3 = (RelativeLayout) view.findViewById(R.id.relativeLayout4);
		// Each tile gets its own listener class, so no listener has to tell the tiles apart.
		navLayout1.setOnClickListener(new HomeLicaiyingTab0Listener(this));
		navLayout2.setOnClickListener(new HomeLicaiyingTab1Listener(this));
		navLayout3.setOnClickListener(new HomeLicaiyingTab2Listener(this));
		
		TextView txtTitleBar = (TextView) view.findViewById(R.id.titlebar);
		txtTitleBar.setText("示例理财");

		bannerUrls = new String[] {
				"http://www.finance-app.example/style/Android/images/banner2.png",
				"http://www.finance-app.example/style/Android/images/banner.png"
		};
		
		bannerTitles = new String[] { "", "" };

		bannerViews = new ArrayList<ImageView>();

		// imageLoader must already exist here; onCreateView creates it before calling initViews.
		for (int i = 0; i < bannerUrls.length; i++) {
			ImageView image = new ImageView(getActivity());
			imageLoader.display(image, bannerUrls[i]);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			bannerViews.add(image);
		}

		dotViews = new ArrayList<View>();

		dotViews.add(view.findViewById(R.id.v_dot0));
		dotViews.add(view.findViewById(R.id.v_dot1));

		bannerTitleView = (TextView) view.findViewById(R.id.tv_title);
		// The first title is shown before any page change has fired.
		bannerTitleView.setText(bannerTitles[0]);

		bannerPager = (ViewPager) view.findViewById(R.id.vp);
		bannerPager.setAdapter(new HomeBannerAdapter(this));

		bannerPager.setOnPageChangeListener(new HomePageChangeListener(this));
		
		// 添加公共容器
		ExitManager.getInstance().addActivity(getActivity());
		// Runs last, because it fills productContainer and productList, which are set up above.
		loadProducts();
	}

	//广播消息
	private MessageReceiver messageReceiver; 
	
	//动态广播的创建
	private void registerMessageReceiver() {
		// Registered with each view and unregistered in onDestroyView. Every registration needs
		// that matching unregister.
		messageReceiver= new MessageReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		// For ordered broadcasts, a higher priority is delivered earlier.
		intentFilter.setPriority(1000);
		intentFilter.addAction("com.obrivio.broadcast.HOMEPAGE");
		// Registered on the activity, so onDestroyView unregisters through the activity with the
		// same instance.
		getActivity().registerReceiver(messageReceiver, intentFilter);
	}

	
	private void loadProducts() {
		// An empty default makes new JSONObject throw. The exception is caught below, no rows are
		// built, and the network load still runs.
		String result = PreferenceUtils.getStringWithDefault("homepagefragment_json", getActivity(), "");
		// Cleared so that position i passed to addProductView matches array index i.
		productList.clear();
		try {
			JSONObject obj = new JSONObject(result);
			JSONArray array = obj.getJSONArray("data");
			// Set before the loop, so addProductView can tell when it is drawing the last product.
			productCount = array.length();
			for(int i=0;i< array.length();i++)
			{
				HashMap<String,Object> map = new HashMap<String, Object>();
				JSONObject curObject = array.getJSONObject(i);
				//判断产品类型
				//0=散标,其他=债权转让
				if(curObject.get("type").toString().equals("0"))
				{
					map.put("type", curObject.get("type").toString());//产品类型（0散标1债权标）
					map.put("id", curObject.get("id").toString());//产品id
					map.put("product_name", curObject.get("product_name").toString());//产品名称
					map.put("life_cycle", curObject.get("life_cycle").toString());//产品期限
					map.put("ev_rate", curObject.get("ev_rate").toString());//产品年利率
					map.put("amount", curObject.get("amount").toString());//产品总额度
					map.put("invest_amount", curObject.get("invest_amount").toString());//该产品已投金额
					map.put("borrow_type", curObject.get("borrow_type").toString());//产品标签(  1信用标     2担保标)
					map.put("borrow_min", curObject.get("borrow_min").toString());//产品最小投资限额
					map.put("borrow_max", curObject.get("borrow_max").toString());//产品最大投资限额
					map.put("borrow_status", curObject.get("borrow_status").toString());//产品状态
					map.put("xydj", curObject.get("xydj").toString());//用户信用等级
					
				
				}else{
					map.put("type", curObject.get("type").toString());//产品类型（0散标1债权标）
					map.put("id", curObject.get("id").toString());//产品id
					map.put("product_name", curObject.get("product_name").toString());//产品名称
					map.put("name", curObject.get("name").toString());//产品期号
					map.put("life_cycle", curObject.get("life_cycle").toString());//产品期限
					map.put("ev_rate", curObject.get("ev_rate").toString());//产品年利率（两位小数）
					map.put("per_transfer", curObject.get("per_transfer").toString());//转让价格
					map.put("borrow_min", curObject.get("borrow_min").toString());//产品最小投资限额
					map.put("borrow_max", curObject.get("borrow_max").toString());//产品最大投资限额
					map.put("borrow_status", curObject.get("borrow_status").toString());//产品状态
					map.put("transfer_num", curObject.get("transfer_num").toString());//债权投资总额度
				    map.put("people_num", curObject.get("people_num").toString());//债权当前购买总人数
				}
				
				// The map is added before addProductView(i), because that method reads
				// productList.get(position).
				productList.add(map);
				addProductView(i);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (CommonUtils.isNetworkAvailable(getActivity())) {
			new HomeLoadTask(this).execute();
		} else {
			showToast(R.string.network_err);
		}

	}
	
	public void addProductView(int position){
		 LayoutInflater inflater = LayoutInflater.from(getActivity());
		// Uses the same "0" test as loadProducts, so each row reads only the keys its branch
		// stored.
		if(productList.get(position).get("type").toString().equals("0")){//如果是散标
			View productView = inflater.inflate(R.layout.shabiaolist1, null);
			TextView tv_content = (TextView) productView.findViewById(R.id.tv_content); 
			TextView tv_xydj = (TextView) productView.findViewById(R.id.tv_xydj); 
			TextView product_name = (TextView) productView.findViewById(R.id.product_name); 
			TextView amount = (TextView) productView.findViewById(R.id.amount); 
			TextView ev_rate = (TextView) productView.findViewById(R.id.ev_rate); 
			TextView life_cycle = (TextView) productView.findViewById(R.id.life_cycle);
			TextView borrow_type = (TextView) productView.findViewById(R.id.borrow_type);
			TextView tv_status = (TextView) productView.findViewById(R.id.tv_status);
			// The buy listener is given the row's position, which indexes productList.
			tv_status.setOnClickListener(new ZhaiQuanBuyListener(this,position));
			
			RoundProgressBar roundProgressBar2=(RoundProgressBar)productView.findViewById(R.id.roundProgressBar2);
			
			TextView tv_progress_num = (TextView) productView.findViewById(R.id.tv_progress_num);
			tv_xydj.setText(productList.get(position).get("xydj").toString());
			product_name.setText(productList.get(position).get("product_name").toString());
			// The amount is divided by 10000 before formatting; for example, "250000" becomes 25.0
			// and is shown with the suffix 万.
			String amountstr = CommonUtils.formatMoney(Double.parseDouble(productList.get(position).get("amount").toString())/10000.0, "0.00");
			amount.setText(amountstr+"万");
			ev_rate.setText(CommonUtils.formatMoney(Double.parseDouble(productList.get(position).get("ev_rate").toString()),"0.00")+"%");
			life_cycle.setText(productList.get(position).get("life_cycle").toString()+"月");
			// 1 shows 信, 2 shows 担, and any other value leaves the layout's text. A non-integer
			// throws NumberFormatException, which the JSONException catch in loadProducts does not
			// handle.
			if(Integer.parseInt(productList.get(position).get("borrow_type").toString())==1)
			{
				borrow_type.setText("信");
			}else if(Integer.parseInt(productList.get(position).get("borrow_type").toString())==2)
			{
				borrow_type.setText("担");
			}
			// The pattern "#" rounds to a whole number using DecimalFormat's default HALF_EVEN
			// mode; for example, 12345 / 50000 * 100 = 24.69, which formats as "25".
			DecimalFormat df=new DecimalFormat("#");

			// 已投金额占总额度的百分比
			String tempProgress = df.format(Double.parseDouble(productList.get(position).get("invest_amount").toString())/Double.parseDouble(productList.get(position).get("amount").toString())*100);

			// Status 2 shows the invested percentage in blue with its text. Statuses 4, 6 and 7
			// show a full green ring and reveal tv_content. Any other status leaves the layout
			// defaults. An amount of 0 gives a non-finite result whose text Integer.parseInt
			// cannot read under status 2.
			switch(Integer.parseInt(productList.get(position).get("borrow_status").toString())){
			case 2:
				roundProgressBar2.showText = true;
				tv_content.setVisibility(View.GONE);
				roundProgressBar2.setProgressColor(getActivity().getResources().getColor(R.color.blue));
				roundProgressBar2.setProgress(Integer.parseInt(tempProgress));
				break;
		
			case 4:
				roundProgressBar2.showText = false;
				tv_content.setVisibility(View.VISIBLE);
				roundProgressBar2.setProgressColor(getActivity().getResources().getColor(R.color.app_theme_green));
				roundProgressBar2.setProgress(100);
				break;
		
			case 6:
				roundProgressBar2.showText = false;
				tv_content.setVisibility(View.VISIBLE);
				roundProgressBar2.setProgressColor(getActivity().getResources().getColor(R.color.app_theme_green));
				roundProgressBar2.setProgress(100);
				break;
		
			case 7:
				roundProgressBar2.showText = false;
				tv_content.setVisibility(View.VISIBLE);
				roundProgressBar2.setProgressColor(getActivity().getResources().getColor(R.color.app_theme_green));
				roundProgressBar2.setProgress(100);
				break;
			}
			RelativeLayout rl_sanbiao = (RelativeLayout) productView.findViewById(R.id.rl_sanbiao); 
			rl_sanbiao.setOnClickListener(new TabSabListener(this, position));
			productContainer.addView(productView);
			// Only the last product gets a 20 top margin; every other product gets 10.
			if(productCount-1==position)
			{
				View outerView = new View(getActivity());
				LinearLayout.LayoutParams outerViewParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,0);
				outerViewParams.topMargin = 20;
				outerView.setLayoutParams(outerViewParams);
				outerView.setBackgroundColor(R.color.gray_line);
				productContainer.addView(outerView);
			}else{
				View outerView = new View(getActivity());
				LinearLayout.LayoutParams outerViewParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,0);
				outerViewParams.topMargin = 10;
				outerView.setLayoutParams(outerViewParams);
				outerView.setBackgroundColor(R.color.gray_line);
				productContainer.addView(outerView);
			}
		}else{//如果是债权标
			
			View productView = inflater.inflate(R.layout.listview_homepage_item, null);
			TextView tv_namenum = (TextView) productView.findViewById(R.id.tv_namenum); 
			TextView tv_fbq = (TextView) productView.findViewById(R.id.tv_fbq); 
			TextView tv_syl = (TextView) productView.findViewById(R.id.tv_syl); 
			TextView tv_qtje = (TextView) productView.findViewById(R.id.tv_qtje); 
			tv_namenum.setText(productList.get(position).get("product_name").toString()+" "+productList.get(position).get("name").toString());
			// Transfer rows add 天 to life_cycle, while the rows above add 月.
			tv_fbq.setText(productList.get(position).get("life_cycle").toString()+"天");
			tv_syl.setText(CommonUtils.formatMoney(Double.parseDouble(productList.get(position).get("ev_rate").toString()),"0.00")+"%");
			// per_transfer is shown as stored, without money formatting.
			tv_qtje.setText(productList.get(position).get("per_transfer").toString());
			LinearLayout llay_yxlc =	(LinearLayout) productView.findViewById(R.id.llay_yxlc); 
			llay_yxlc.setOnClickListener(new TransferDetailListener(this, position));
			AlphaButton  bt_ljsg = (AlphaButton)productView.findViewById(R.id.bt_ljsg); 
			bt_ljsg.setOnClickListener(new ShenGouListener(this, position));
			
			productContainer.addView(productView);
			// This test ignores position. When there are two or more products, every transfer row
			// gets a 10 margin; with a single product, it gets 20.
			if(productCount-1>0)
			{
				View outerView = new View(getActivity());
				LinearLayout.LayoutParams outerViewParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,0);
				outerViewParams.topMargin = 10;
				outerView.setLayoutParams(outerViewParams);
				outerView.setBackgroundColor(R.color.gray_line);
				productContainer.addView(outerView);
			}else{
				View outerView = new View(getActivity());
				LinearLayout.LayoutParams outerViewParams= new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,0);
				outerViewParams.topMargin = 20;
				outerView.setLayoutParams(outerViewParams);
				outerView.setBackgroundColor(R.color.gray_line);
				productContainer.addView(outerView);
			}
		}	
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.fragment_homepage, container, false);
		// Created before initViews, which loads the banner images through it.
		imageLoader = FinalBitmap.create(getActivity());
		//初始化动态广播
		registerMessageReceiver();
		initViews(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// 页面销毁时候同时注销广播
		getActivity().unregisterReceiver(messageReceiver);
	}
	
	
	@Override
	public void onStart() {
		// 用于首页广告的自动切换
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// First run after 1 second, then every 8 seconds. A new executor is made on each start.
		scheduler.scheduleAtFixedRate(new AutoScrollTask(this), 1, 8,
				TimeUnit.SECONDS);
		super.onStart();
	}

	@Override
	public void onStop() {
		// A shut-down executor cannot be restarted, which is why onStart builds a new one.
		scheduler.shutdown();
		super.onStop();
	}

	private ScheduledExecutorService scheduler;

	/**
	 * 首页刷新广播接收器
	 */
	public static class MessageReceiver extends BroadcastReceiver {
		/**
		 * Holds the fragment so onReceive can set its flag and hand it to the load task.
		 */
		final HomePageFragment fragment;
		
		public MessageReceiver(HomePageFragment fragment)
		{
			super();
			this.fragment = fragment;
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if("com.obrivio.broadcast.HOMEPAGE".equals(action)){
				//刷新标记
				fragment.refreshRequested = true;
				// Unlike loadProducts, this path starts the load without checking the network.
				new HomeLoadTask(fragment).execute();
			}
		}

	}
}
