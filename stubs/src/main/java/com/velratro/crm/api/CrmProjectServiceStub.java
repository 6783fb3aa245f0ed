// Stand-in for the maker's CrmProjectService server (com.velratro.crm.api), which can't be had: in-memory, seeded from stub-data.json.
package com.velratro.crm.api;

import static com.velratro.stub.MemoryTable.copy;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.github.pagehelper.PageInfo;
import com.velratro.crm.entity.CrmProject;
import com.velratro.stub.MemoryTable;

@Component
public class CrmProjectServiceStub implements CrmProjectService {

	private final MemoryTable<CrmProject> projects = MemoryTable.seeded("crm", "projects", CrmProject.class);
	// Default project ids by "e<employee id>" or "d<department id>".
	private final Map<?, ?> defaults = MemoryTable.seedValue("crm", "defaultProjects", Map.class);

	// The where-fragment runs as given, in a private in-memory H2 database holding the projects.
	@Override
	public PageInfo<CrmProject> findPageBy(int pageNum, int pageSize, Long companyid, String sqlWhere) {
		List<CrmProject> found = new ArrayList<>();
		try (Connection db = DriverManager.getConnection("jdbc:h2:mem:")) {
			db.createStatement().execute("create table crm_project (id bigint primary key, companyid bigint,"
					+ " name varchar(200), code varchar(100), startdate varchar(20), enddate varchar(20))");
			PreparedStatement insert = db.prepareStatement("insert into crm_project values (?, ?, ?, ?, ?, ?)");
			for (CrmProject p : projects.all()) {
				insert.setLong(1, p.getId());
				insert.setLong(2, p.getCompanyid());
				insert.setString(3, p.getName());
				insert.setString(4, p.getCode());
				insert.setString(5, p.getStartdate());
				insert.setString(6, p.getEnddate());
				insert.executeUpdate();
			}
			PreparedStatement query = db.prepareStatement(
					"select id from crm_project where companyid = ? and (" + sqlWhere + ") order by id");
			query.setLong(1, companyid);
			ResultSet rs = query.executeQuery();
			while (rs.next()) {
				found.add(copy(projects.byKey("id", rs.getLong(1))));
			}
		} catch (SQLException e) {
			throw new IllegalArgumentException("bad project query: " + sqlWhere, e);
		}
		return MemoryTable.pageInfo(pageNum, pageSize, found);
	}

	// The employee's default project, else the department's; null when neither has one.
	@Override
	public CrmProject getProjectByEmployeIdAndDeptid(Long companyid, Long empid, Long deptid) {
		Object id = defaults.containsKey("e" + empid) ? defaults.get("e" + empid) : defaults.get("d" + deptid);
		return copy(projects.first(p -> p.getCompanyid().equals(companyid) && String.valueOf(p.getId()).equals(String.valueOf(id))));
	}
}
