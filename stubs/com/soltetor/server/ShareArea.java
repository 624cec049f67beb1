/*
 * The server's invite part: the invited friends and their rewards (recommend_friends), the page the
 * invite link opens (share/invite?uid=) and the files under download/ (stubs/server-data/download/
 * holds a stand-in for the update package that the version data names, not an installable build).
 * Invitations are seeded in stubs/server-data/share.json.
 */
package com.soltetor.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

class ShareArea implements PlatformServer.Area {
	private final PlatformServer server;
	private final JsonArray invitations;

	ShareArea(PlatformServer server) throws IOException {
		this.server = server;
		invitations = PlatformServer.load("stubs/server-data/share.json").getAsJsonArray("invitations");
	}

	@Override
	public JsonElement answer(String name, JsonObject p) throws PlatformServer.Refusal {
		if (!name.equals("recommend_friends")) {
			return PlatformServer.NOT_MINE;
		}
		String uid = PlatformServer.get(server.user(p), "user_id");
		List<JsonObject> mine = new ArrayList<>();
		double total = 0;
		for (JsonElement e : invitations) {
			if (PlatformServer.get(e.getAsJsonObject(), "inviter").equals(uid)) {
				mine.add(e.getAsJsonObject());
				total += Double.parseDouble(PlatformServer.get(e.getAsJsonObject(), "reward"));
			}
		}
		JsonArray list = new JsonArray();
		for (JsonElement e : PlatformServer.page(mine, p)) {
			JsonObject friend = new JsonObject();
			friend.addProperty("username", masked(PlatformServer.get(e.getAsJsonObject(), "mobile")));
			friend.addProperty("time", PlatformServer.get(e.getAsJsonObject(), "time"));
			list.add(friend);
		}
		JsonObject out = new JsonObject();
		out.addProperty("total_amount", PlatformServer.money(total));
		out.add("list", list);
		return out;
	}

	@Override
	public byte[] page(String path, String query) throws IOException {
		if (path.equals("share/invite") && query != null && query.startsWith("uid=")) {
			for (JsonObject u : server.users.values()) {
				if (PlatformServer.get(u, "user_id").equals(query.substring(4))) {
					return ("<html><head><meta charset=\"UTF-8\"><title>邀好友</title></head><body><p>您的好友 "
							+ masked(PlatformServer.get(u, "mobile")) + " 邀请您加入：我邀你，你邀TA，层层好友赚起来</p>"
							+ "<p><a href=\"/download/soltetor.apk\">下载APP</a></p></body></html>").getBytes(StandardCharsets.UTF_8);
				}
			}
		}
		Path file = Paths.get("stubs/server-data").resolve(path).normalize();
		if (path.startsWith("download/") && file.startsWith(Paths.get("stubs/server-data/download")) && Files.isRegularFile(file)) {
			return Files.readAllBytes(file);
		}
		return null;
	}

	private static String masked(String mobile) {
		return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
	}
}
