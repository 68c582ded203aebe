/*
 * Declares the callback through which a host receives a loaded SearchHouseBean together with the
 * start and end date strings.
 */
package com.privavel.qxehome.app.interf;

import com.privavel.qxehome.app.bean.tenant.SearchHouseBean;

/**
 * 搜索结果 Fragment 向宿主 Activity 报告一次加载的结果和入住/离开日期
 */
public interface FragmentCallBack {

    void callBack(SearchHouseBean searchHouse, String startDate, String endDate);
}
