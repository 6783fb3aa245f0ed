// Stand-in for the maker's pay server API (com.velratro.pay), which can't be had.
package com.velratro.pay.api;

import com.velratro.pay.orm.order.entity.PrepayTradeRecord;

import java.util.List;

public interface IPrepayTradeRecordWSService {

	List<PrepayTradeRecord> findByTradeNo(String tradeNo);

	void update(PrepayTradeRecord record);

}
