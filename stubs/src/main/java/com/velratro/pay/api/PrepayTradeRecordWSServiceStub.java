// Stand-in for the maker's pay server (com.velratro.pay.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.pay.api;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

import com.velratro.pay.orm.order.entity.PrepayTradeRecord;
import com.velratro.stub.MemoryTable;

@Component
public class PrepayTradeRecordWSServiceStub implements IPrepayTradeRecordWSService {
	final MemoryTable<PrepayTradeRecord> records = MemoryTable.seeded("pay", "tradeRecords", PrepayTradeRecord.class);

	@Override
	public List<PrepayTradeRecord> findByTradeNo(String tradeNo) {
		return records.filter(r -> tradeNo.equals(r.getTradeNo()) || tradeNo.equals(r.getBusinessNo())).stream().map(r -> {
			PrepayTradeRecord copy = new PrepayTradeRecord();
			MemoryTable.copyNonNull(r, copy);
			return copy;
		}).collect(Collectors.toList());
	}

	@Override
	public void update(PrepayTradeRecord record) {
		records.updateSelective(record, "id");
	}
}
