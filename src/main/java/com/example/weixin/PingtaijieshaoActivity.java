/*
 * One layout serves three info pages, chosen by the "flag" extra: "ptjs" shows the platform title
 * and image, "shouye1" sets only a title, and "shouye2" sets a title and an image. Any other flag
 * leaves the title and images as the layout defines them.
 */
package com.example.weixin;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.minetia.activity.BaseActivity;
import com.obrivio.minetia.R;

import net.tsz.afinal.FinalBitmap;

public class PingtaijieshaoActivity extends BaseActivity{
	String 	flag="";
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activitypingtaijieshao);
        TextView title = (TextView) findViewById(R.id.titlebar);
        // getStringExtra returns null when the extra is absent, and the equals call below would
        // then throw.
        flag=getIntent().getStringExtra("flag");
        ImageView iv = (ImageView) findViewById(R.id.imageView1);
        ImageView iv1 = (ImageView) findViewById(R.id.imageView2);
        if(flag.equals("ptjs")){
        title.setText("平台介绍");
        iv.setImageResource(R.drawable.pingtai);
        }
        else if(flag.equals("shouye1")){
        title.setText("七天乐");
        }
        else if(flag.equals("shouye2")){
        title.setText("仲春标");
        FinalBitmap.create(activity);
        iv.setImageResource(R.drawable.zhongcunbiao); 
        }
	}

}
