/*
 * Holds three independent int values behind plain getters and setters with no checks; each reads 0
 * until its setter is called.
 */
package com.privavel.qxehome.app.bean.tenant;

public class CollectionBean {

	private int flag;
	private int flag1;
	private int nowFlag;

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setFlag1(int flag1) {
		this.flag1 = flag1;
	}

	public void setNowFlag(int nowFlag) {
		this.nowFlag = nowFlag;
	}

	public int getFlag() {
		return flag;
	}

	public int getFlag1() {
		return flag1;
	}

	public int getNowFlag() {
		return nowFlag;
	}
}
