// Stand-in for the maker's CrmApproveService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

import com.velratro.crm.entity.CrmApprove;
import com.velratro.crm.entity.CrmApproveShenpiren;
import com.velratro.stub.MemoryTable;

@Component
public class CrmApproveServiceStub implements CrmApproveService {

	/** A flow's chosen employee (employeeid) or chosen department (deptid). */
	public static class Choice {
		public Long approveid, employeeid, deptid;
	}

	private final MemoryTable<CrmApprove> approves = MemoryTable.seeded("approve", "approves", CrmApprove.class);
	private final MemoryTable<CrmApproveShenpiren> shenpirens = MemoryTable.seeded("approve", "shenpirens", CrmApproveShenpiren.class);
	private final MemoryTable<Choice> choices = MemoryTable.seeded("approve", "choices", Choice.class);

	// An employee is chosen in one flow: the new choice replaces the old.
	@Override
	public void saveApproveEmployee(Long companyid, Long approveId, Long empid) {
		choices.remove(c -> empid.equals(c.employeeid));
		Choice choice = new Choice();
		choice.approveid = approveId;
		choice.employeeid = empid;
		choices.insert(choice);
	}

	@Override
	public CrmApprove getApproveByEmployeeId(Long companyid, Long empid, Long deptid) {
		CrmApprove flow = first(companyid, c -> c.employeeid != null && c.employeeid.equals(empid));
		if (flow == null) {
			flow = first(companyid, c -> c.deptid != null && c.deptid.equals(deptid));
		}
		return MemoryTable.copy(flow);
	}

	@Override
	public CrmApprove getNewByCid(Long companyid, Long approveId) {
		CrmApprove flow = flow(companyid, approveId);
		return MemoryTable.copy(flow);
	}

	@Override
	public List<CrmApproveShenpiren> getShenpirenAndSpecialByApproveId(Long companyid, Long approveId, String flag,
			Double amount, List<String> deptIds) {
		return shenpirens.filter(s -> s.getApproveid().equals(approveId) && s.getCompanyid().equals(companyid)).stream()
				.sorted(Comparator.comparing(CrmApproveShenpiren::getLevel)).collect(Collectors.toList());
	}

	@Override
	public List<CrmApprove> matchApprove(Long companyid, Set<String> empIds, Set<String> deptIds, String module,
			String webeiflage) {
		Set<String> emps = strings(empIds), depts = strings(deptIds);
		return approves.filter(a -> a.getCompanyid().equals(companyid) && !choices.filter(c -> a.getId().equals(c.approveid)
				&& (c.employeeid != null && emps.contains(c.employeeid + "") || c.deptid != null && depts.contains(c.deptid + ""))).isEmpty())
				.stream().map(MemoryTable::copy).collect(Collectors.toList());
	}

	@Override
	public Set<Long> findChooseEmployees(Long companyid, Long approveId) {
		return chosen(companyid, approveId, c -> c.employeeid);
	}

	@Override
	public Set<Long> findChooseDepts(Long companyid, Long approveId) {
		return chosen(companyid, approveId, c -> c.deptid);
	}

	private Set<Long> chosen(Long companyid, Long approveId, Function<Choice, Long> id) {
		return choices.filter(c -> approveId.equals(c.approveid) && flow(companyid, approveId) != null).stream().map(id)
				.filter(Objects::nonNull).collect(Collectors.toSet());
	}

	private CrmApprove flow(Long companyid, Long approveId) {
		return approves.first(a -> a.getId().equals(approveId) && a.getCompanyid().equals(companyid));
	}

	private CrmApprove first(Long companyid, Predicate<Choice> test) {
		return choices.filter(test).stream().map(c -> flow(companyid, c.approveid)).filter(Objects::nonNull).findFirst()
				.orElse(null);
	}

	// The callers' sets may hold Long ids at runtime, so ids are compared by their String value.
	private static Set<String> strings(Set<?> ids) {
		return ids == null ? Set.of() : ids.stream().map(String::valueOf).collect(Collectors.toSet());
	}
}
