package com.fentenex.calcproject;

/**
 * Computes the hourly rate and the project cost. Working hours and days are divisors, so callers
 * must keep both nonzero.
 */
class Calculator {
	private float pricePerHour;
	private float costProject;
	private float priceHourEquipment;
	private float costMaintains;
	private float workingHourDay;
    private float workingDayMonth;

	Calculator(String workingHourDay, String workingDayMonth) {
		this.workingHourDay = Float.parseFloat(workingHourDay);
		this.workingDayMonth = Float.parseFloat(workingDayMonth);
	}

	float getPricePerHour() {
		return this.pricePerHour;
	}

	float getCostProject() {
		return this.costProject;
	}

	float getPriceHourEquipment() {
		return this.priceHourEquipment;
	}

	public float getCostMaintains() {
		return costMaintains;
	}

    /**
     * method take salary and calculate the product 'pricePerHour' ...
     * ( salary / days month / hour day ).
     *
     * @param salary salary employee.
     * @param experienceNum employee's experience years.
     * @param reputationRate percentage of employee's reputation on price.
     * @param equipmentPrice all prices equipment.
     */
	void pricePerHour(String salary, String experienceNum, String reputationRate,
					 float equipmentPrice) {
		// Empty inputs count as 0. The salary must be whole-number text, since it goes through
		// Integer.parseInt.
		String salary_customer = (salary.isEmpty()) ? "0" : salary;
		String experienceNumCustomer = (experienceNum.isEmpty()) ? "0" : experienceNum;
		String reputationRateCustomer = (reputationRate.isEmpty()) ? "0" : reputationRate;
		// Example: 1600 / (20 days * 8 h) = 10. Two years of experience add 10%, giving 11. A
		// reputation of 10 adds 1.1, giving 12.1. Equipment of 1760 / (20 * 11) / 8 = 1.0, giving
		// 13.1.
		pricePerHour = (Integer.parseInt(salary_customer) /
				(workingDayMonth * workingHourDay));
		// increase price percent by experience years.
		pricePerHour += pricePerHour * (5 * Float.parseFloat(experienceNumCustomer) / 100);
		// increase price percent by Reputation Rate.
		pricePerHour += pricePerHour * Float.parseFloat(reputationRateCustomer) / 100;
		// after find the price hour/equipment we add it on price of Employees.
		priceHourEquipment = MathOperation.round((equipmentPrice / (workingDayMonth * 11.0F)) /
				workingHourDay, 1);
		pricePerHour += priceHourEquipment;
		pricePerHour = MathOperation.round(pricePerHour, 1);
	}

	/**
	 * this method calculate project price.
	 *
	 * @param projectTotalHr total project Hr.
	 * @param riskRate Risk Rate if the customer filled it.
	 * @param profitMarginRate Profit Margin Rate if the customer filled it.
	 * @param maintainRate Maintain Rate of price if the customer filled it.
	 */
	void costProject(String projectTotalHr, String riskRate, String profitMarginRate,
					 String maintainRate) {

		if (projectTotalHr.isEmpty()) { projectTotalHr = "0"; }
		if (riskRate.isEmpty()) { riskRate = "0"; }
		if (profitMarginRate.isEmpty()) { profitMarginRate = "0"; }
		if (maintainRate.isEmpty()) { maintainRate = "0"; }
		// calculate cost project
		costProject = pricePerHour * Integer.parseInt(projectTotalHr);
		// calculate cost risk form total calc
		if (Integer.parseInt(riskRate) > 0)
			costProject = costProject + ((Integer.parseInt(riskRate)
					* costProject) / 100);
		// calculate project cost after add profit margin rate
		if (Float.parseFloat(profitMarginRate) > 0)
			costProject = costProject + ((Float.parseFloat(profitMarginRate)
					* costProject) / 100);
		// calculate project cost after add maintain rate
		if (Float.parseFloat(maintainRate) > 0) {
			// Set only when the rate is positive; otherwise it keeps its previous value, which is
			// 0 on a new instance.
			costMaintains = (Float.parseFloat(maintainRate) * costProject) / 100;
			costProject += costMaintains;
		}
	}
}
