/*
 * Holds one priced project for display, with every figure kept as a String so it can go straight
 * into a TextView. The constructor fills twelve figures, from salary to price_project. The id,
 * name, creation date and maintenance price are set afterwards through setters. Until those
 * setters run, the name, creation date and maintenance price are null and the id is 0.
 */
package com.fentenex.calcproject;

class PriceProject {
    private int _id;
    private String name_project;
    private String salary;
    private String work_hr_day;
    private String work_day_month;
    private String year_experience;
    private String reputation;
    private String equipment;
    private String project_work_hr;
    private String risk_rate;
    private String profit_margin_rate;
    private String maintain_rate;
    private String price_hr;
    private String price_project;
    private String created;
    private String price_maintain;


    /**
     * All twelve parameters are Strings in field order. Swapping two arguments still compiles and
     * silently puts a value in the wrong field.
     */
    public PriceProject(
            String salary,
            String work_hr_day,
            String work_day_month,
            String year_experience,
            String reputation,
            String equipment,
            String project_work_hr,
            String risk_rate,
            String profit_margin_rate,
            String maintain_rate,
            String price_hr,
            String price_project

    ) {
        this.salary = salary;
        this.work_hr_day = work_hr_day;
        this.work_day_month = work_day_month;
        this.year_experience = year_experience;
        this.reputation = reputation;
        this.equipment = equipment;
        this.project_work_hr = project_work_hr;
        this.risk_rate = risk_rate;
        this.profit_margin_rate = profit_margin_rate;
        this.maintain_rate = maintain_rate;
        this.price_hr = price_hr;
        this.price_project = price_project;
    }

    /**
     * The id is not a constructor argument, so it stays 0 until a caller sets it here.
     */
    public void set_id(int _id) {
        this._id = _id;
    }

    public void setName_project(String name_project) {
        this.name_project = name_project;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    //    ***************** Getter  **************

    public int get_id() {
        return _id;
    }

    public String getName_project() {
        return name_project;
    }

    public String getSalary() {
        return salary;
    }

    public String getWork_hr_day() {
        return work_hr_day;
    }

    public String getWork_day_month() {
        return work_day_month;
    }

    public String getYear_experience() {
        return year_experience;
    }

    public String getReputation() {
        return reputation;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getProject_work_hr() {
        return project_work_hr;
    }

    public String getRisk_rate() {
        return risk_rate;
    }

    public String getProfit_margin_rate() {
        return profit_margin_rate;
    }

    public String getMaintain_rate() {
        return maintain_rate;
    }

    public String getPrice_hr() {
        return price_hr;
    }

    public String getPrice_project() {
        return price_project;
    }

    public String getCreated() {
        return created;
    }

    public String getPrice_maintain() {
        return price_maintain;
    }

    /**
     * price_maintain has no constructor parameter, so it stays null unless this setter is called.
     */
    public void setPrice_maintain(String price_maintain) {
        this.price_maintain = price_maintain;
    }
}
