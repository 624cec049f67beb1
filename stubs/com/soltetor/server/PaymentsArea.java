/*
 * The server's payments part: recharge orders (recharge_order, recharge_info), the bank card a user
 * binds (bank_list, regions, add_bank_card, bank_card_info, auth_status) and withdrawals to it
 * (sign_in, bank_info, fee, withdraw). Banks, regions and the withdrawal fees are seeded in
 * stubs/server-data/payments.json. A user's card is kept on the user as "bank_card"; a withdrawal
 * moves its amount from "balance" into "frozen" and adds a "withdraw" record (with its fee, type and
 * status). Recharge orders are only numbered here: the pay service that would pay them and notify
 * notify_url is not part of this stand-in, so no recharge is ever credited.
 */
package com.soltetor.server;

import static com.soltetor.server.PlatformServer.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;

class PaymentsArea implements PlatformServer.Area {
	private final PlatformServer server;
	private final JsonObject data;
	private int nextOrder = 1;

	PaymentsArea(PlatformServer server) throws IOException {
		this.server = server;
		data = PlatformServer.load("stubs/server-data/payments.json");
		server.raw.add("bank_list");
		server.raw.add("regions");
	}

	@Override
	public JsonElement answer(String name, JsonObject p) throws PlatformServer.Refusal {
		JsonObject out = new JsonObject();
		JsonObject u, card;
		switch (name) {
		case "recharge_order":
			u = server.user(p);
			double money = amount(p, "money_order");
			if (money < 100 || money > 50000) {
				throw new PlatformServer.Refusal("002", "充值金额须在100元至5万元之间");
			}
			int order = nextOrder++;
			out.addProperty("no_order", "R" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())
					+ PlatformServer.get(u, "user_id") + String.format(Locale.US, "%04d", order));
			out.addProperty("merchant_code", String.valueOf(order));
			out.addProperty("call_back_url", PlatformServer.get(data, "notify_url"));
			return out;
		case "recharge_info":
			card = card(server.user(p));
			out.addProperty("card_no", PlatformServer.get(card, "card_no"));
			return out;
		case "bank_list":
			return data.getAsJsonArray("banks");
		case "regions":
			JsonArray regions = new JsonArray();
			for (JsonElement e : data.getAsJsonArray("regions")) {
				JsonObject province = e.getAsJsonObject();
				if (PlatformServer.get(p, "pid").isEmpty()) {
					regions.add(region(province));
				} else if (PlatformServer.get(province, "code").equals(PlatformServer.get(p, "pid"))) {
					for (JsonElement city : province.getAsJsonArray("cities")) {
						regions.add(region(city.getAsJsonObject()));
					}
				}
			}
			return regions;
		case "add_bank_card":
			u = server.user(p);
			if (PlatformServer.get(u, "real_name").isEmpty()) {
				throw new PlatformServer.Refusal("002", "请先实名认证");
			}
			if (u.has("bank_card")) {
				throw new PlatformServer.Refusal("002", "已绑定银行卡");
			}
			if (!PlatformServer.get(p, "account_name").equals(PlatformServer.get(u, "real_name"))) {
				throw new PlatformServer.Refusal("002", "开户名与实名信息不符");
			}
			if (!PlatformServer.get(p, "card_no").matches("\\d{12,19}")) {
				throw new PlatformServer.Refusal("002", "银行卡号格式错误");
			}
			if (bank(PlatformServer.get(p, "bank_no")) == null) {
				throw new PlatformServer.Refusal("002", "不支持该银行");
			}
			card = new JsonObject();
			for (String key : new String[] { "bank_name", "bank_no", "card_no", "bank_province", "bank_city", "bank_area", "card_type" }) {
				card.addProperty(key, PlatformServer.get(p, key));
			}
			u.add("bank_card", card);
			return null;
		case "bank_card_info":
			card = card(server.user(p));
			out.addProperty("bank_name", PlatformServer.get(card, "bank_name"));
			out.addProperty("card_no", PlatformServer.get(card, "card_no"));
			return out;
		case "auth_status":
			return PlatformServer.identity(server.user(p), out);
		case "sign_in":
			card = card(server.user(p));
			out.addProperty("bank", PlatformServer.get(card, "bank_name"));
			out.addProperty("card_no", PlatformServer.get(card, "card_no"));
			return out;
		case "bank_info":
			// 快速提现（当日到账）只对支持它的银行开放
			u = server.user(p);
			JsonObject bank = u.has("bank_card") ? bank(PlatformServer.get(u.getAsJsonObject("bank_card"), "bank_no")) : null;
			out.addProperty("sign", bank != null && PlatformServer.get(bank, "fast").equals("1") ? "1" : "0");
			return out;
		case "fee":
			server.user(p);
			out.addProperty("fee", money(fee(amount(p, "money"), PlatformServer.get(p, "type"))));
			return out;
		case "withdraw":
			u = server.user(p);
			card = card(u);
			if (PlatformServer.get(u, "cash_password").isEmpty()) {
				throw new PlatformServer.Refusal("002", "请先设置交易密码");
			}
			if (!PlatformServer.get(u, "cash_password").equals(PlatformServer.get(p, "cash_password"))) {
				throw new PlatformServer.Refusal("002", "交易密码错误");
			}
			money = amount(p, "money");
			double balance = Double.parseDouble(PlatformServer.get(u, "balance"));
			if (money > balance) {
				throw new PlatformServer.Refusal("002", "账户余额不足");
			}
			String frozen = PlatformServer.get(u, "frozen");
			u.addProperty("balance", money(balance - money));
			u.addProperty("frozen", money((frozen.isEmpty() ? 0 : Double.parseDouble(frozen)) + money));
			JsonObject record = server.record(u, "withdraw", money(money));
			record.addProperty("fee", money(fee(money, PlatformServer.get(p, "type"))));
			record.addProperty("type", PlatformServer.get(p, "type"));
			record.addProperty("card_no", PlatformServer.get(card, "card_no"));
			record.addProperty("status", "处理中");
			return null;
		default:
			return PlatformServer.NOT_MINE;
		}
	}

	/** The user's bound card, or the refusal "002" the screens read as "no card". */
	private static JsonObject card(JsonObject user) throws PlatformServer.Refusal {
		if (!user.has("bank_card")) {
			throw new PlatformServer.Refusal("002", "请先绑定银行卡");
		}
		return user.getAsJsonObject("bank_card");
	}

	private JsonObject bank(String code) {
		for (JsonElement e : data.getAsJsonArray("banks")) {
			if (PlatformServer.get(e.getAsJsonObject(), "code").equals(code)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static JsonObject region(JsonObject seeded) {
		JsonObject out = new JsonObject();
		out.addProperty("name", PlatformServer.get(seeded, "name"));
		out.addProperty("code", PlatformServer.get(seeded, "code"));
		return out;
	}

	/** A positive amount of at most two decimals from the request, or a refusal. */
	private static double amount(JsonObject p, String key) throws PlatformServer.Refusal {
		String text = PlatformServer.get(p, key);
		if (!text.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(text) <= 0) {
			throw new PlatformServer.Refusal("002", "金额有误");
		}
		return Double.parseDouble(text);
	}

	/** The seeded fee of the withdrawal type: a fixed part and a rate of the amount. */
	private double fee(double money, String type) throws PlatformServer.Refusal {
		JsonObject rule = data.getAsJsonObject("withdraw_fee").getAsJsonObject(type);
		if (rule == null) {
			throw new PlatformServer.Refusal("002", "提现类型有误");
		}
		return Math.round((rule.get("fixed").getAsDouble() + money * rule.get("rate").getAsDouble()) * 100) / 100.0;
	}

}
