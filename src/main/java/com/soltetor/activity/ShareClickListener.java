/*
 * Shares the activity's invite link and QR image through ShareSDK, choosing the platform from the
 * id of the clicked view. Each handled case records the button in lastPage and fills a
 * Platform.ShareParams from the fixed text, shareUrl and the image at qrPath. It then registers
 * the activity as the platform's action listener before calling share, so the share results reach
 * the activity. Ids outside the four cases do nothing.
 */
package com.soltetor.activity;

import android.view.View;
import android.view.View.OnClickListener;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.soltetor.R;
import com.soltetor.utils.CommonUtils;

class ShareClickListener implements OnClickListener
{
    final RecommendActivity activity;
    
    ShareClickListener(RecommendActivity recommendactivity)
    {
        activity = recommendactivity;
    }

    public void onClick(View view)
    {
        if (CommonUtils.isFastDoubleClick())
            return;
        Platform.ShareParams shareparams;
        switch (view.getId())
        {
        case R.id.wechat:
            // lastPage is set before share is called: wechat sets 0, copy 1, weibo 2 and qq 3.
            activity.lastPage = 0;
            shareparams = new Platform.ShareParams();
            // Share type 4 is set only in the two WeChat cases. The Weibo and QQ params leave the
            // type unset.
            shareparams.setShareType(4);
            shareparams.setTitle("\u9080\u597D\u53CB\uFF0C\u4E00\u952E\u5206\u4EAB\u6709\u597D\u793C\uFF0CHIGH\u7FFB\u5929");
            shareparams.setText("\u6211\u9080\u4F60\uFF0C\u4F60\u9080TA\uFF0C\u5C42\u5C42\u597D\u53CB\u8D5A\u8D77\u6765");
            shareparams.setImagePath(activity.qrPath);
            shareparams.setUrl(activity.shareUrl);
            Platform platform2 = ShareSDK.getPlatform(Wechat.NAME);
            platform2.setPlatformActionListener(activity);
            platform2.share(shareparams);
            return;

        // The copy button shares to WechatMoments with the same title, text, link and image as the
        // wechat case.
        case R.id.copy:
            activity.lastPage = 1;
            shareparams = new Platform.ShareParams();
            shareparams.setShareType(4);
            shareparams.setTitle("\u9080\u597D\u53CB\uFF0C\u4E00\u952E\u5206\u4EAB\u6709\u597D\u793C\uFF0CHIGH\u7FFB\u5929");
            shareparams.setText("\u6211\u9080\u4F60\uFF0C\u4F60\u9080TA\uFF0C\u5C42\u5C42\u597D\u53CB\u8D5A\u8D77\u6765");
            shareparams.setUrl(activity.shareUrl);
            shareparams.setImagePath(activity.qrPath);
            Platform platform1 = ShareSDK.getPlatform(WechatMoments.NAME);
            platform1.setPlatformActionListener(activity);
            platform1.share(shareparams);
            return;

        case R.id.weibo:
            activity.lastPage = 2;
            Platform.ShareParams shareparams3 = new Platform.ShareParams();
            // The Weibo params set no title or URL field, so the link is appended straight to the
            // end of the text.
            shareparams3.setText((new StringBuilder("\u6211\u9080\u4F60\uFF0C\u4F60\u9080TA\uFF0C\u5C42\u5C42\u597D\u53CB\u8D5A\u8D77\u6765")).append(activity.shareUrl).toString());
            shareparams3.setImagePath(activity.qrPath);
            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            platform.setPlatformActionListener(activity);
            platform.share(shareparams3);
            return;

        case R.id.qq:
            activity.lastPage = 3;
            Platform.ShareParams shareparams1 = new Platform.ShareParams();
            shareparams1.setTitle("\u9080\u597D\u53CB\uFF0C\u4E00\u952E\u5206\u4EAB\u6709\u597D\u793C\uFF0CHIGH\u7FFB\u5929");
            shareparams1.setTitleUrl(activity.shareUrl);
            shareparams1.setText("\u6211\u9080\u4F60\uFF0C\u4F60\u9080TA\uFF0C\u5C42\u5C42\u597D\u53CB\u8D5A\u8D77\u6765");
            shareparams1.setImagePath(activity.qrPath);
            // Only the QQ case passes the context to getPlatform, and it carries the link as the
            // title URL rather than through setUrl.
            Platform platform3 = ShareSDK.getPlatform(activity.context, QQ.NAME);
            platform3.setPlatformActionListener(activity);
            platform3.share(shareparams1);
            return;
        }
    }
}
