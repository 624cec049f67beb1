/*
 * Lists DayCanTurnOut entries. Each row has a turn-out text that opens showTurnOutDialog through
 * TurnOutClickListener, and a detail button handled by DetailClickListener. In the dialog,
 * TurnOutConfirmListener checks the typed amount and passes in_id and money to the Handler given
 * to the constructor. The context must be an Activity, because the dialog code casts it. Rows and
 * listeners all look items up by position in dayTurnOutList; setDayTurnOutList replaces that list
 * and redraws.
 */
package com.soltetor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltetor.R;
import com.soltetor.entity.DayCanTurnOut;

import java.util.List;

/**
 * 日日盈转出项目列表适配器
 *
 */
public class DayTurnOutAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	public List<DayCanTurnOut> dayTurnOutList;
	Context context;
	/**
	 * Receives a confirmed turn-out from TurnOutConfirmListener as a Message with what 0.
	 */
	Handler handler;
	
	public DayTurnOutAdapter(Context context, List<DayCanTurnOut> dtoList, Handler handler){
		inflater = LayoutInflater.from(context);
		dayTurnOutList = dtoList;
		this.context = context;
		this.handler = handler;
	}

	/**
	 * 显示转出本金界面
	 */
	public void showTurnOutDialog(int pos, String name) {

		// Each call builds a new dialog, and the cancel and confirm listeners get this instance
		// and its input field, so they act only on this dialog.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_turn_out, null);
		final Dialog dialog = new Dialog((Activity) context, R.style.dialogtheme);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		window.setContentView(view);
		Display display = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
		// The size comes from the default display: on a screen 1920 pixels high the dialog is 480
		// pixels high, at full screen width, anchored to the bottom.
		WindowManager.LayoutParams attr = window.getAttributes();
		/** 高度设置为屏幕的0.25 */
		attr.height = (int) (display.getHeight() * 0.25);
		/** 宽度设置为屏幕的宽 */
		attr.width = display.getWidth();
		window.setAttributes(attr);
		Button explainButton = (Button) view.findViewById(R.id.btn_explain);
		explainButton.setOnClickListener(new ExplainClickListener(this));
		/* 本金输入框 */
		EditText inputText = (EditText) view.findViewById(R.id.et_input_money);

		/* 取消按钮 */
		Button cancelButton = (Button) view.findViewById(R.id.btn_dialog_cancel);
		cancelButton.setOnClickListener(new DialogDismissListener(this,dialog));

		/* 确定按钮 */
		Button confirmButton = (Button) view.findViewById(R.id.btn_dialog_confirm);
		// The confirm listener keeps pos, so it checks the input against this row's in_money and
		// sends this row's in_id.
		confirmButton.setOnClickListener(new TurnOutConfirmListener(this,inputText,pos,dialog));

		/* 日日赢本金余额文本 */
		TextView balanceText = (TextView) view.findViewById(R.id.tv_money_balance);
		/* 转出标题文本 */
		TextView titleText = (TextView) view.findViewById(R.id.tv_turnout_title);
		// The balance shown is the same in_money that the confirm check compares against.
		balanceText.setText(dayTurnOutList.get(pos).in_money);
		titleText.setText(name);

	}
	
	/**
	 * 更新列表
	 * @param data 更新数据
	 */
	public void setDayTurnOutList(List<DayCanTurnOut> data){
		dayTurnOutList = data;
		// Listeners look their item up in the current list when clicked, using the position they
		// were built with.
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return dayTurnOutList.size();
	}

	@Override
	public Object getItem(int pos) {
		return dayTurnOutList.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View v, ViewGroup group) {
		DayTurnOutViewHolder holder;
		// Child views are looked up only when a new row is inflated; a reused row brings its
		// holder in the tag.
		if(v == null){
			v = inflater.inflate(R.layout.item_day_canturnout, null);
			holder = new DayTurnOutViewHolder(this);
			holder.backgroundView = v.findViewById(R.id.bond_bgview);
			/** 名称 */
			holder.nameText = (TextView) v.findViewById(R.id.tv_turnout_name);
			/** 详情按钮 */
			holder.detailButton = (Button) v.findViewById(R.id.btn_canturnout_detail);
			/** 加入时间 */
			holder.dateText = (TextView) v.findViewById(R.id.day_add_time);
			/** 年化利率 */
			holder.rateText = (TextView) v.findViewById(R.id.tv_year_rate);
			/** 日日盈本金 */
			holder.amountText = (TextView) v.findViewById(R.id.tv_add_money);
			/** 计划收益 */
			holder.interestText = (TextView) v.findViewById(R.id.tv_plan_income);
			/** 转出 */
			holder.turnOutText = (TextView) v.findViewById(R.id.btn_turn_out);
			/** 持有天数 */
			holder.holdDaysText = (TextView) v.findViewById(R.id.tv_hold_days);
			/** 布局 */
			holder.buttonsLayout = (LinearLayout)v.findViewById(R.id.dt_linearlayout);
			v.setTag(holder);
		}else{
			holder = (DayTurnOutViewHolder) v.getTag();
		}
		
		/** 设置名称 */
		holder.nameText.setText(dayTurnOutList.get(pos).name);
		/** 设置加入时间 */
		holder.dateText.setText(dayTurnOutList.get(pos).in_date+"计息");
		/** 设置年化利率 */
		holder.rateText.setText(dayTurnOutList.get(pos).rate);		
		/** 设置日日盈本金 */		
		holder.amountText.setText(dayTurnOutList.get(pos).in_money);
		/** 设置计划收益 */
		holder.interestText.setText(dayTurnOutList.get(pos).interest);
		
		/** 持有天数 */
		holder.holdDaysText.setText(dayTurnOutList.get(pos).total_hold_day+"天");
		
		// Even positions are white and odd ones list_bg; both cases are set so a reused row drops
		// its old colour.
		if (pos % 2 == 0) {
			holder.backgroundView.setBackgroundResource(R.color.white);
		} else {
			holder.backgroundView.setBackgroundResource(R.color.list_bg);
		}
		// New listeners are set on every bind and replace those of the row's earlier position, so
		// clicks act on this pos.
		holder.turnOutText.setOnClickListener(new TurnOutClickListener(this,pos));
		holder.detailButton.setOnClickListener(new DetailClickListener(this,pos));
		return v;
	}
	
	

}
