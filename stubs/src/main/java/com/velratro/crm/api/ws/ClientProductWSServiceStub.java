// Stand-in for the maker's IClientProductWSService server (com.velratro.crm.api.ws), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api.ws;

import org.springframework.stereotype.Component;

import com.velratro.crm.orm.entity.ClientProduct;
import com.velratro.stub.MemoryTable;

@Component
public class ClientProductWSServiceStub implements IClientProductWSService {

	/** A customer's product row; a null platform or paymentType matches any. */
	public static class Row extends ClientProduct {
		public String customerNo, platform, paymentType;
	}

	private final MemoryTable<Row> rows = MemoryTable.seeded("policy", "clientProducts", Row.class);

	@Override
	public ClientProduct findByCustomerCondition(String platform, String customerNo, String paymentType) {
		return rows.first(r -> r.customerNo.equals(customerNo) && (r.platform == null || r.platform.equals(platform))
				&& (r.paymentType == null || r.paymentType.equals(paymentType)));
	}
}
