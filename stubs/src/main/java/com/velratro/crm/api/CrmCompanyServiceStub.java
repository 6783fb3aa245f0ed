// Stand-in for the maker's CrmCompanyService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import static com.velratro.stub.MemoryTable.copies;
import static com.velratro.stub.MemoryTable.copy;

import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

import com.velratro.common.page.Page;
import com.velratro.crm.entity.CrmCompany;
import com.velratro.crm.entity.CrmFuwufei;
import com.velratro.stub.MemoryTable;

@Component
public class CrmCompanyServiceStub implements CrmCompanyService {

	private final MemoryTable<CrmCompany> companies = MemoryTable.seeded("crm", "companies", CrmCompany.class);
	private final MemoryTable<CrmFuwufei> fees = MemoryTable.seeded("crm", "fuwufei", CrmFuwufei.class);

	@Override
	public CrmFuwufei getComanyFuwufei(Long companyid) {
		return copy(fees.byKey("companyid", companyid));
	}

	@Override
	public CrmCompany getById(Long companyid) {
		return copy(companies.byKey("id", companyid));
	}

	// Companies equal to the model's set properties whose name or code holds the keyword.
	@Override
	public Page<CrmCompany> findPageByParam(Page<CrmCompany> page, String keyword, CrmCompany model) {
		return MemoryTable.page(page, copies((model == null ? companies.all() : companies.findBy(model)).stream()
				.filter(c -> StringUtils.isBlank(keyword) || c.getName().contains(keyword)
						|| c.getBianhao().contains(keyword)).collect(Collectors.toList())));
	}

	@Override
	public CrmCompany findByKaHao(String cusCode) {
		return copy(companies.byKey("bianhao", cusCode));
	}
}
