/*
 * Serializable aggregate for one booking as sent from OA. It holds the route, the passengers, the
 * customer and booking contact, the operator, the approvers, and loose Strings for the travel
 * order number, the cost and project names, the approval rule name and a booking flag. The nested
 * parts are CasRoute, TravelPassenger, CustomInfo and ApproveShenpiRen from this package, plus
 * BookOperator. The lists are stored and returned as given, so a caller that changes a returned
 * list also changes this model's list.
 */
package com.velratro.business.hotel.custom.model;

import java.io.Serializable;
import java.util.List;

/**
 * OA预订信息
 *
 */
public class CasBookModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private CasRoute route;
    /**
     * Null until set; nothing here creates an empty list, so readers must handle null as well as
     * an empty list.
     */
    private List<TravelPassenger> passengers;
    private CustomInfo custinfo;
    private BookOperator bookOperator;
    private List<ApproveShenpiRen> shenpi;
    private String traverorderno;
    private String costname;
    private String proname;
    private String approveRuleName;
    /**
     * A free-form String flag; this class gives it no default and checks none of its values.
     */
    private String bookFlag;

    public CasRoute getRoute() {
        return route;
    }

    public void setRoute(CasRoute route) {
        this.route = route;
    }

    public List<TravelPassenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<TravelPassenger> passengers) {
        this.passengers = passengers;
    }

    public CustomInfo getCustinfo() {
        return custinfo;
    }

    public void setCustinfo(CustomInfo custinfo) {
        this.custinfo = custinfo;
    }

    public BookOperator getBookOperator() {
        return bookOperator;
    }

    public void setBookOperator(BookOperator bookOperator) {
        this.bookOperator = bookOperator;
    }

    public List<ApproveShenpiRen> getShenpi() {
        return shenpi;
    }

    public void setShenpi(List<ApproveShenpiRen> shenpi) {
        this.shenpi = shenpi;
    }

    public String getTraverorderno() {
        return traverorderno;
    }

    public void setTraverorderno(String traverorderno) {
        this.traverorderno = traverorderno;
    }

    public String getCostname() {
        return costname;
    }

    public void setCostname(String costname) {
        this.costname = costname;
    }

    public String getProname() {
        return proname;
    }

    public void setProname(String proname) {
        this.proname = proname;
    }

    public String getApproveRuleName() {
        return approveRuleName;
    }

    public void setApproveRuleName(String approveRuleName) {
        this.approveRuleName = approveRuleName;
    }

    public String getBookFlag() {
        return bookFlag;
    }

    public void setBookFlag(String bookFlag) {
        this.bookFlag = bookFlag;
    }

}
