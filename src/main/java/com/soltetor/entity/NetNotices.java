/*
 * Bean for one notice, holding title, body and creation time as strings.
 */
package com.soltetor.entity;

public class NetNotices {
	public String title;
	public String body;
	public String create_time;
	
	public String getBody() {
		return body;
	}
	public String getCreate_time() {
		return create_time;
	}
	public String getTitle() {
		return title;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * String concatenation prints unset fields as "null".
	 */
	@Override
	public String toString() {
		return "NetNotices [title=" + title + ", body=" + body
				+ ", create_time=" + create_time + "]";
	}
	
	
}
