// Stand-in for the maker's pay server (com.velratro.pay.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.pay.api;

import org.springframework.stereotype.Component;

import com.velratro.pay.orm.crm.entity.PayMerchant;
import com.velratro.stub.MemoryTable;

@Component
public class PayMerchantWSServiceStub implements IPayMerchantWSService {
	final MemoryTable<PayMerchant> merchants = MemoryTable.seeded("pay", "merchants", PayMerchant.class);

	@Override
	public PayMerchant findByChannel(String channel) {
		return merchants.byKey("channel", channel);
	}
}
