// Stand-in for the maker's CrmEmployeeService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.velratro.common.page.Page;
import com.velratro.core.utils.Pinyin4jUtil;
import com.velratro.crm.entity.CrmContantEmp;
import com.velratro.crm.entity.CrmEmployee;
import com.velratro.crm.entity.CrmEmployeeCert;
import com.velratro.crm.model.EmployeeSimpleModel;
import com.velratro.crm.pojo.CrmEmployeeModel;
import com.velratro.stub.MemoryTable;

@Component
public class CrmEmployeeServiceStub implements CrmEmployeeService {

	private final MemoryTable<CrmEmployee> employees = MemoryTable.seeded("crm", "employees", CrmEmployee.class);
	private final MemoryTable<CrmContantEmp> contants = MemoryTable.seeded("crm", "contantEmps", CrmContantEmp.class);
	@Autowired
	private CrmEmployeeCertService certService;
	@Autowired
	private CrmDepartmentServiceStub deptService;

	@Override
	public CrmEmployee getById(Long companyid, Long empid) {
		return MemoryTable.copy(employees.first(e -> e.getId().equals(empid) && e.getCompanyid().equals(companyid)));
	}

	@Override
	public Long saveOrUpdate(CrmEmployee emp) {
		if (emp.getId() == null) {
			return employees.insert(MemoryTable.copy(emp)).getId();
		}
		employees.updateSelective(emp, "id");
		return emp.getId();
	}

	@Override
	public boolean exsistValue(Long companyid, String column, String value) {
		return employees.first(e -> e.getCompanyid().equals(companyid)
				&& Objects.equals(value, MemoryTable.read(e, column))) != null;
	}

	@Override
	public Integer checkExistMobile(String mobile, Long companyid) {
		return employees.filter(e -> e.getCompanyid().equals(companyid) && mobile.equals(e.getMobile())).size();
	}

	@Override
	public List<CrmEmployee> findByCredentials(String username, String certno, Long companyid) {
		Set<Long> holders = certService.exitCertno(certno, companyid).stream().map(CrmEmployeeCert::getEmpid)
				.collect(Collectors.toSet());
		return MemoryTable.copies(employees.filter(e -> e.getCompanyid().equals(companyid) && username.equals(e.getName())
				&& (certno.equalsIgnoreCase(e.getCertno()) || holders.contains(e.getId()))));
	}

	// A new employee of the company's temporary department, with its certificate.
	@Override
	public CrmEmployee saveSimpleEmp(EmployeeSimpleModel model) {
		CrmEmployee emp = new CrmEmployee();
		MemoryTable.copyNonNull(model, emp);
		emp.setCertno(model.getCertno().trim());
		emp.setUsername(emp.getAccno());
		emp.setDeptid(deptService.depts.first(d -> d.getCompanyid().equals(model.getCompanyid())
				&& d.getBianhao().endsWith("-LSBM")).getId());
		emp.setStatus(0);
		emp.setCreatetime(new Date());
		employees.insert(emp);
		CrmEmployeeCert cert = new CrmEmployeeCert();
		cert.setCompanyid(emp.getCompanyid());
		cert.setEmpid(emp.getId());
		cert.setCerttype(emp.getCerttype());
		cert.setCertificate(emp.getCertno());
		cert.setIsdefault(1);
		certService.saveOrUpdate(cert);
		return MemoryTable.copy(emp);
	}

	// Name, account, mobile, e-mail or the name's pinyin (full or initials); a blank keyword matches all.
	@Override
	public List<CrmEmployee> findByKeyword(String keyword, Long companyid, Long empid) {
		String kw = StringUtils.trimToEmpty(keyword).toLowerCase();
		return MemoryTable.copies(employees.filter(e -> e.getCompanyid().equals(companyid) && Arrays.asList(e.getName(),
				e.getAccno(), e.getMobile(), e.getEmail(), Pinyin4jUtil.converterToSpell(e.getName()),
				Pinyin4jUtil.converterToFirstSpell(e.getName())).stream()
				.anyMatch(v -> v != null && v.toLowerCase().contains(kw))));
	}

	@Override
	public List<CrmEmployee> getEmpListById(Long companyid, Object[] ids) {
		return Arrays.stream(ids).map(id -> String.valueOf(id).trim()).filter(StringUtils::isNumeric)
				.map(id -> getById(companyid, Long.valueOf(id))).filter(Objects::nonNull).collect(Collectors.toList());
	}

	// The user's contact employees that match the keyword.
	@Override
	public List<CrmEmployee> getContacts(Long empid, Long companyid, String keyword) {
		Set<Long> ids = getContantEmp(companyid, empid).stream().map(CrmContantEmp::getContactEmpid)
				.collect(Collectors.toSet());
		return findByKeyword(keyword, companyid, empid).stream().filter(e -> ids.contains(e.getId()))
				.collect(Collectors.toList());
	}

	@Override
	public Page<CrmEmployee> findPageByKeyword(Page<CrmEmployee> page, String keyword, Long companyid, Long empid) {
		return MemoryTable.page(page, findByKeyword(keyword, companyid, empid));
	}

	@Override
	public List<CrmContantEmp> getContantEmp(Long companyid, Long empid) {
		return contants.filter(c -> c.getCompanyid().equals(companyid) && c.getEmpid().equals(empid));
	}

	@Override
	public CrmEmployeeModel getCasLoginByUsername(Long companyid, String username) {
		CrmEmployee e = employees.first(r -> r.getCompanyid().equals(companyid)
				&& (username.equals(r.getUsername()) || username.equals(r.getAccno())));
		if (e == null) {
			return null;
		}
		CrmEmployeeModel model = new CrmEmployeeModel();
		MemoryTable.copyNonNull(e, model);
		return model;
	}
}
