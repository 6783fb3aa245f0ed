// Stand-in for the maker's CrmEmployeeCertService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import static com.velratro.stub.MemoryTable.copies;
import static com.velratro.stub.MemoryTable.copy;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

import com.velratro.crm.entity.CrmEmployeeCert;
import com.velratro.stub.MemoryTable;

// status 1 = valid, 0 = deleted; only valid certificates are found.
@Component
public class CrmEmployeeCertServiceStub implements CrmEmployeeCertService {

	private final MemoryTable<CrmEmployeeCert> certs = MemoryTable.seeded("crm", "certs", CrmEmployeeCert.class);

	@Override
	public List<CrmEmployeeCert> findByCidAndEmpid(Long companyid, Long empid) {
		return copies(certs.filter(c -> valid(c) && c.getCompanyid().equals(companyid) && c.getEmpid().equals(empid)));
	}

	@Override
	public CrmEmployeeCert getById(Long id) {
		return copy(certs.first(c -> valid(c) && c.getId().equals(id)));
	}

	// A certificate made the default one takes that mark from the holder's others.
	@Override
	public void saveOrUpdate(CrmEmployeeCert cert) {
		CrmEmployeeCert row;
		if (cert.getId() == null) {
			row = certs.insert(copy(cert));
			if (row.getStatus() == null) {
				row.setStatus(1);
			}
		} else {
			certs.updateSelective(cert, "id");
			row = certs.byKey("id", cert.getId());
		}
		if (Integer.valueOf(1).equals(cert.getIsdefault())) {
			certs.filter(c -> c != row && c.getEmpid().equals(row.getEmpid())
					&& c.getCompanyid().equals(row.getCompanyid())).forEach(c -> c.setIsdefault(0));
		}
	}

	@Override
	public List<CrmEmployeeCert> findBy(CrmEmployeeCert example) {
		return copies(certs.findBy(example).stream().filter(this::valid).collect(Collectors.toList()));
	}

	@Override
	public List<CrmEmployeeCert> exitCertno(String certno, Long companyid) {
		return copies(certs.filter(c -> valid(c) && c.getCompanyid().equals(companyid)
				&& certno.trim().equalsIgnoreCase(c.getCertificate())));
	}

	@Override
	public Integer deleteById(Long id) {
		CrmEmployeeCert row = certs.first(c -> valid(c) && c.getId().equals(id));
		if (row == null) {
			return 0;
		}
		row.setStatus(0);
		return 1;
	}

	private boolean valid(CrmEmployeeCert c) {
		return Integer.valueOf(1).equals(c.getStatus());
	}
}
