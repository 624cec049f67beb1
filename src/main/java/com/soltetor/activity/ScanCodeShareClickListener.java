/*
 * Shares ScanCodeActivity's shareUrl to one of four ShareSDK platforms, chosen by which dialog
 * button was clicked. Each branch first dismisses the share dialog and records the choice in
 * shareState: 0 for WeChat friends, 1 for Moments, 2 for Sina Weibo and 3 for QQ. It then builds
 * ShareParams carrying the app icon bitmap and calls share, with the activity itself registered as
 * the PlatformActionListener that receives the outcome.
 */
package com.soltetor.activity;

import android.graphics.BitmapFactory;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class ScanCodeShareClickListener implements View.OnClickListener {
	final ScanCodeActivity scanCodeActivity;

	ScanCodeShareClickListener(ScanCodeActivity scanCodeActivity2) {
		this.scanCodeActivity = scanCodeActivity2;
	}

	@Override
	public void onClick(View v) {
		if (!CommonUtils.isFastClick()) {
			Platform.ShareParams sp;
			Platform weibo;
			Platform wechat;
			switch (v.getId()) {
			case R.id.btn_wechat_share: // 微信好友
				scanCodeActivity.shareDialog.dismiss();
				scanCodeActivity.shareState = 0;
				sp = new Platform.ShareParams();
				// Both WeChat branches use the same share type, title and text and put the link in
				// setUrl.
				sp.setShareType(4);
				sp.setTitle("下载云帆APP");
				sp.setText("随存随取，年化收益18%；做土豪，一键分享有好礼；一切财刚刚开始！");
				// The icon bitmap is decoded from resources again on every share click.
				sp.setImageData(BitmapFactory.decodeResource(
						scanCodeActivity.getResources(), R.drawable.icon_72));
				sp.setUrl(scanCodeActivity.shareUrl);
				wechat = ShareSDK.getPlatform(Wechat.NAME);
				wechat.setPlatformActionListener(scanCodeActivity);
				wechat.share(sp);
				break;

			case R.id.btn_wechat_monent_share: // 朋友圈
				scanCodeActivity.shareDialog.dismiss();
				scanCodeActivity.shareState = 1;
				sp = new Platform.ShareParams();
				sp.setShareType(4);
				sp.setTitle("下载云帆APP");
				sp.setText("随存随取，年化收益18%；做土豪，一键分享有好礼；一切财刚刚开始！");
				sp.setUrl(scanCodeActivity.shareUrl);
				sp.setImageData(BitmapFactory.decodeResource(
						scanCodeActivity.getResources(), R.drawable.icon_72));
				Platform mPlatform = ShareSDK
						.getPlatform(WechatMoments.NAME);
				mPlatform.setPlatformActionListener(scanCodeActivity);
				mPlatform.share(sp);
				break;

			case R.id.btn_qzone_share: // 新浪微博
				scanCodeActivity.shareDialog.dismiss();
				scanCodeActivity.shareState = 2;
				Platform.ShareParams sp1 = new Platform.ShareParams();
				// The Weibo params carry no title or url field, so the link travels only appended
				// to the text.
				sp1.setText("随存随取，年化收益18%；做土豪，一键分享有好礼；一切财刚刚开始！"
								+ scanCodeActivity.shareUrl);
				sp1.setImageData(BitmapFactory.decodeResource(
						scanCodeActivity.getResources(), R.drawable.icon_72));
				weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
				// 设置分享事件回调
				weibo.setPlatformActionListener(scanCodeActivity);
				// 执行分享
				weibo.share(sp1);
				break;

			case R.id.btn_qq_share: // QQ
				scanCodeActivity.shareDialog.dismiss();
				scanCodeActivity.shareState = 3;
				Platform.ShareParams sp2 = new Platform.ShareParams();
				sp2.setTitle("下载云帆APP");
				// QQ takes its link through setTitleUrl and gets both the decoded image and a
				// remote image URL. It is also the one branch that passes a Context to
				// getPlatform.
				sp2.setTitleUrl(scanCodeActivity.shareUrl);
				sp2.setText("随存随取，年化收益18%；做土豪，一键分享有好礼；一切财刚刚开始！");
				sp2.setImageData(BitmapFactory.decodeResource(
						scanCodeActivity.getResources(), R.drawable.icon_72));
				sp2.setImageUrl("http://mobile.yunfan.example/site/pic/logo/logo.png");
				Platform qq = ShareSDK.getPlatform(scanCodeActivity.context,
						QQ.NAME);
				qq.setPlatformActionListener(scanCodeActivity);
				qq.share(sp2);
				break;
			}
		}
	}
}
