// Stand-in for the maker's CRM server API (com.velratro.crm), which can't be had.
package com.velratro.crm.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CrmEmployee implements Serializable {

	private Long id;
	private Long companyid;
	private Long deptid;
	private String deptname;
	private Integer depth;
	private String name;
	private String username;
	private String fullname;
	private String simplename;
	private String firstname;
	private String accno;
	private String mobile;
	private String email;
	private String sex;
	private String birthday;
	private String guoji;
	private String certtype;
	private String certno;
	private List<CrmEmployeeCert> certlist;
	private String level;
	private String zhiwei;
	private Integer status;
	private Integer bookrange;
	private Integer ifchaosong;
	private Integer ifallowlogin;
	private Integer addcustflage;
	private Integer addempflage;
	private Integer ifapprove;
	private Integer kaitong;
	private Integer ifallowbook;
	private Integer ifvip;
	private Date createtime;
	private String approvesms;
	private String approveemail;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getCompanyid() {
		return companyid;
	}

	public void setCompanyid(Long companyid) {
		this.companyid = companyid;
	}

	public Long getDeptid() {
		return deptid;
	}

	public void setDeptid(Long deptid) {
		this.deptid = deptid;
	}

	public String getDeptname() {
		return deptname;
	}

	public void setDeptname(String deptname) {
		this.deptname = deptname;
	}

	public Integer getDepth() {
		return depth;
	}

	public void setDepth(Integer depth) {
		this.depth = depth;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getSimplename() {
		return simplename;
	}

	public void setSimplename(String simplename) {
		this.simplename = simplename;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getAccno() {
		return accno;
	}

	public void setAccno(String accno) {
		this.accno = accno;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getGuoji() {
		return guoji;
	}

	public void setGuoji(String guoji) {
		this.guoji = guoji;
	}

	public String getCerttype() {
		return certtype;
	}

	public void setCerttype(String certtype) {
		this.certtype = certtype;
	}

	public String getCertno() {
		return certno;
	}

	public void setCertno(String certno) {
		this.certno = certno;
	}

	public List<CrmEmployeeCert> getCertlist() {
		return certlist;
	}

	public void setCertlist(List<CrmEmployeeCert> certlist) {
		this.certlist = certlist;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getZhiwei() {
		return zhiwei;
	}

	public void setZhiwei(String zhiwei) {
		this.zhiwei = zhiwei;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getBookrange() {
		return bookrange;
	}

	public void setBookrange(Integer bookrange) {
		this.bookrange = bookrange;
	}

	public Integer getIfchaosong() {
		return ifchaosong;
	}

	public void setIfchaosong(Integer ifchaosong) {
		this.ifchaosong = ifchaosong;
	}

	public Integer getIfallowlogin() {
		return ifallowlogin;
	}

	public void setIfallowlogin(Integer ifallowlogin) {
		this.ifallowlogin = ifallowlogin;
	}

	public Integer getAddcustflage() {
		return addcustflage;
	}

	public void setAddcustflage(Integer addcustflage) {
		this.addcustflage = addcustflage;
	}

	public Integer getAddempflage() {
		return addempflage;
	}

	public void setAddempflage(Integer addempflage) {
		this.addempflage = addempflage;
	}

	public Integer getIfapprove() {
		return ifapprove;
	}

	public void setIfapprove(Integer ifapprove) {
		this.ifapprove = ifapprove;
	}

	public Integer getKaitong() {
		return kaitong;
	}

	public void setKaitong(Integer kaitong) {
		this.kaitong = kaitong;
	}

	public Integer getIfallowbook() {
		return ifallowbook;
	}

	public void setIfallowbook(Integer ifallowbook) {
		this.ifallowbook = ifallowbook;
	}

	public Integer getIfvip() {
		return ifvip;
	}

	public void setIfvip(Integer ifvip) {
		this.ifvip = ifvip;
	}

	public Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}

	public String getApprovesms() {
		return approvesms;
	}

	public void setApprovesms(String approvesms) {
		this.approvesms = approvesms;
	}

	public String getApproveemail() {
		return approveemail;
	}

	public void setApproveemail(String approveemail) {
		this.approveemail = approveemail;
	}
}
