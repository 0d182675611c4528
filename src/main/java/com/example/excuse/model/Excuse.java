/*
 * Plain holder that ExcuseDb fills from one row: id, content and love state are copied as read,
 * with no check on the values.
 */
package com.example.excuse.model;

/**
 * One row of the context table: message is the content, collect the love state ("1" or "2").
 */
public class Excuse {
	private int id;
	private String content;
	private String loveState;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLoveState() {
		return loveState;
	}

	public void setLoveState(String loveState) {
		this.loveState = loveState;
	}
}
