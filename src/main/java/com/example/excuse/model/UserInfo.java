/*
 * Plain holder read by the SMS click listeners, which join bossName, myName and the excuse into
 * one message.
 */
package com.example.excuse.model;

/**
 * The values saved in the "phoneInfo" preferences.
 */
public class UserInfo {
	private String phone;
	private String bossName;
	private String myName;

	public String getPhone() {
		return phone;
	}

	/**
	 * Pairs with getPhone despite the different name.
	 */
	public void setPhoneNum(String phone) {
		this.phone = phone;
	}

	public String getBossName() {
		return bossName;
	}

	public void setBossName(String bossName) {
		this.bossName = bossName;
	}

	public String getMyName() {
		return myName;
	}

	public void setMyName(String myName) {
		this.myName = myName;
	}
}
