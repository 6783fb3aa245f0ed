// Stand-in for the maker's pay server (com.velratro.pay.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.pay.api;

import java.util.List;

import org.springframework.stereotype.Component;

import com.velratro.pay.orm.order.entity.PrepayTradeRecord;
import com.velratro.stub.MemoryTable;

@Component
public class PrepayTradeRecordWSServiceStub implements IPrepayTradeRecordWSService {
	final MemoryTable<PrepayTradeRecord> records = MemoryTable.seeded("pay", "tradeRecords", PrepayTradeRecord.class);

	@Override
	public List<PrepayTradeRecord> findByTradeNo(String tradeNo) {
		return MemoryTable.copies(records.filter(r -> tradeNo.equals(r.getTradeNo()) || tradeNo.equals(r.getBusinessNo())));
	}

	@Override
	public void update(PrepayTradeRecord record) {
		records.updateSelective(record, "id");
	}
}
