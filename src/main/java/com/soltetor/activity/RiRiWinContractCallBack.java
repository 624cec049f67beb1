/*
 * Receives a page of contracts for RiRiWinContractActivity and merges it into the activity's
 * contracts list, which feeds its adapter. Page 0 replaces the list and re-attaches the main
 * adapter, while later pages append. A page 0 with no items swaps in an EmptyHintAdapter instead.
 * The showLoading flag lets pull-to-refresh loads skip the loading indicator, and both outcomes
 * end the list's refresh state.
 */
package com.soltetor.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.soltetor.adapter.EmptyHintAdapter;
import com.soltetor.entity.BaseResult;
import com.soltetor.entity.ContractBean;
import com.soltetor.http.RequestCallBackSub;

class RiRiWinContractCallBack extends RequestCallBackSub<BaseResult> {
	final RiRiWinContractActivity riRiWinContractActivity;
	private final boolean showLoading;

	RiRiWinContractCallBack(RiRiWinContractActivity activity,
			boolean show) {
		showLoading = show;
		riRiWinContractActivity = activity;

	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		// Ending the refresh on failure as well releases the pull header whatever the outcome.
		riRiWinContractActivity.listView.onRefreshComplete();
		riRiWinContractActivity.hideLoading();
	}

	@Override
	public void onStart() {
		if (showLoading) {
			riRiWinContractActivity.showLoading();
		}
		super.onStart();
	}

	@Override
	public void onSuccess(ResponseInfo<BaseResult> responseInfo) {
		super.onSuccess(responseInfo);
		riRiWinContractActivity.listView.onRefreshComplete();
		riRiWinContractActivity.hideLoading();
		String encrypts = responseInfo.result.getEncrypt();
		// An empty payload skips parsing entirely and only toasts ret_msg.
		if (!encrypts.equals("")) {
			if (responseInfo.result.ret_code.equals("001")) {

				if (riRiWinContractActivity.page == 0) {
					riRiWinContractActivity.contracts.clear();
					// Re-attaching the main adapter replaces any EmptyHintAdapter set by an
					// earlier empty load.
					riRiWinContractActivity.listView.setAdapter(riRiWinContractActivity.adapter);
				}
				// If page 2 returns 10 items, the list grows by 10 and the adapter receives the
				// whole accumulated list, not just the new page.
				if (ContractBean.parserJson(encrypts).size() > 0) {
					riRiWinContractActivity.contracts
							.addAll(ContractBean.parserJson(encrypts));
					riRiWinContractActivity.adapter
							.setData(riRiWinContractActivity.contracts);
				}
				// An empty later page leaves existing rows in place; only an empty page 0 shows
				// the hint.
				if (riRiWinContractActivity.page == 0
						&& ContractBean.parserJson(encrypts).size() == 0) {
					riRiWinContractActivity.listView
							.setAdapter(new EmptyHintAdapter(
									riRiWinContractActivity.context, "暂无记录"));
				}

			} else {
				riRiWinContractActivity.showToast(responseInfo.result.ret_msg);
			}
		} else {
			riRiWinContractActivity.showToast(responseInfo.result.ret_msg);
		}
	}
}
