package com.fentenex.calcproject;

class Equipment {
	/**
	 * The database row id supplied by the caller.
	 */
	private int _id;
	private float price;
	private String name_equipment;
	private int per_years;
	/**
	 * The constructor does not set this, so it starts false until setUsed is called.
	 */
	private boolean used;

	/**
	 * constructor to take value.
	 *
	 * @param _id id equipment in database.
	 * @param price price single equipment.
	 * @param name_equipment name equipment.
	 * @param per_years max date to use.
	 */
	public Equipment(int _id, float price, String name_equipment, int per_years) {
		this._id = _id;
		this.price = price;
		this.name_equipment = name_equipment;
		this.per_years = per_years;
	}

	//<-- Start getter setter.-->

	public int get_id() {
		return _id;
	}

	public float getPrice() {
		return price;
	}

	public String getName_equipment() {
		return name_equipment;
	}

	public int getPer_years() {
		return per_years;
	}

	public boolean isUsed() {
		return used;
	}

	public void setUsed(boolean used) {
		this.used = used;
	}
}
