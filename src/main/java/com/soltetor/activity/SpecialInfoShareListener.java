/*
 * Handles the four buttons of SpecialInfoActivity's share dialog. Each branch dismisses the dialog
 * and records the chosen platform as 0 to 3 in activity.shareState. It then fills a ShareSDK
 * ShareParams from the activity's title, description and url plus the app icon. It calls share
 * with the activity as PlatformActionListener, so results come back to the activity.
 */
package com.soltetor.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import com.soltetor.R;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享事件监听器
 *
 */
class SpecialInfoShareListener implements View.OnClickListener {
	final SpecialInfoActivity activity;

	SpecialInfoShareListener(final SpecialInfoActivity specialinfoactivity) {
		activity = specialinfoactivity;
	}

	@Override
	public void onClick(View v) {
		// Any id outside the four cases falls through the switch and does nothing, which leaves
		// the dialog open.
		switch (v.getId()) {
			case R.id.btn_wechat_share:// 微信
				activity.shareDialog.dismiss();
				// Written before share() runs, so shareState already holds this choice when the
				// activity is called back as listener.
				activity.shareState = 0;
				Platform.ShareParams sp = new Platform.ShareParams();
				sp.setShareType(Platform.SHARE_WEBPAGE);
				sp.setTitle(activity.title);
				sp.setText(activity.description);
				// The icon is decoded from resources on every click and passed as raw image data.
				sp.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon));
				sp.setUrl(activity.url);
				Platform platform = ShareSDK.getPlatform(Wechat.NAME); // 微信
				platform.setPlatformActionListener(activity);
				// 执行图文分享
				platform.share(sp);
				break;
			case R.id.btn_wechat_monent_share:// 微信朋友圈
				activity.shareDialog.dismiss();
				activity.shareState = 1;
				Platform.ShareParams sp1 = new Platform.ShareParams();
				sp1.setShareType(Platform.SHARE_WEBPAGE);
				sp1.setTitle(activity.title);
				sp1.setText(activity.description);
				sp1.setUrl(activity.url);
				sp1.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon));
				Platform platform1 = ShareSDK.getPlatform(WechatMoments.NAME); // 微信朋友圈
				platform1.setPlatformActionListener(activity);
				// 执行图文分享
				platform1.share(sp1);
				break;
			case R.id.btn_qzone_share:// 微博
				activity.shareDialog.dismiss();
				activity.shareState = 2;
				Platform.ShareParams sp2 = new Platform.ShareParams();
				// This branch sets no title or URL field; the link is appended straight onto the
				// description text with no separator.
				sp2.setText(activity.description + activity.url);
				sp2.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon));
				Platform platform2 = ShareSDK.getPlatform(SinaWeibo.NAME); // 新浪微博
				platform2.setPlatformActionListener(activity);
				// 执行图文分享
				platform2.share(sp2);
				break;
			case R.id.btn_qq_share:// QQ
				activity.shareDialog.dismiss();
				activity.shareState = 3;
				Platform.ShareParams sp3 = new Platform.ShareParams();
				sp3.setTitle(activity.title);
				sp3.setTitleUrl(activity.url);
				sp3.setText(activity.description);
				sp3.setImageData(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon));
				sp3.setImageUrl("http://mobile.example/site/pic/logo/logo.png");
				// Unlike the other branches, the platform is looked up with activity.context.
				// setTitleUrl and a fixed image URL are set alongside the image data.
				Platform platform3 = ShareSDK.getPlatform(activity.context, QQ.NAME);
				platform3.setPlatformActionListener(activity);
				// 执行图文分享
				platform3.share(sp3);
				break;
		}
	}
}
