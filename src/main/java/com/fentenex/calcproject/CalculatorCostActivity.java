/*
 * Collects salary, working time, experience, reputation and project rates, runs them through
 * Calculator to get an hourly price and a project cost, and lets the user save the inputs and
 * results under a project name through PriceProjectDbUtility. The calculate button builds a fresh
 * Calculator and calls pricePerHour before costProject, because the second reads the hourly price
 * the first sets; it then shows the results and keeps them in mProject. The save button opens a
 * name dialog that writes mProject. The equipment total feeding the hourly price comes from
 * EquipmentDbUtility, and two more buttons open the equipment add and list screens.
 */
package com.fentenex.calcproject;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalculatorCostActivity extends BaseActivity {
	EquipmentDbUtility mUtility;
	TextView tvResultPriceHr;
	TextView tvTotalCost;
	TextView tvEquipmentCost;
	EditText edCalcSalary;
	EditText edCalcWrHr;
	EditText edCalcDay;
	EditText edYearExp;
	EditText edReputation;
	EditText edProjectWrHrs;
	EditText edRiskRate;
	EditText edProfitMargin;
	EditText edMaintains;
	Button btnSaveCalc;
	/**
	 * Null until the first valid calculation, and each later calculation replaces it. The save
	 * dialog reads it, so saving relies on a calculation having run.
	 */
	PriceProject mProject;
	/**
	 * Total equipment cost passed to pricePerHour, which spreads it over workingDayMonth times 11
	 * days and then over the hours per day.
	 */
	float equipmentPrice;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculator_cost);
		activateToolbar(true, R.string.Calc_Price);

		// The equipment total is read only here, so items added or edited from the equipment
		// screens do not change results until the activity is created again.
		mUtility = new EquipmentDbUtility(CalculatorCostActivity.this);
		// get cost equipment for account Final price
		equipmentPrice = mUtility.equipmentCost();
		// textView to show cost result
		tvResultPriceHr = findViewById(R.id.tvResultPriceHr);
		tvTotalCost = findViewById(R.id.tvTotalCost);
		tvEquipmentCost = findViewById(R.id.tvEquipmentCost);
		// Placeholders shown until the first calculation fills in the numbers.
		tvResultPriceHr.setText(getString(R.string.final_price_per_hr, "_ _"));
		tvTotalCost.setText(getString(R.string.total_cost,"_ _"));
		tvEquipmentCost.setText(getString(R.string.equipment_cost,"_ _"));

		// Salary, hours per day and days per month are prefilled from the "setting" preferences
		// under MainActivity keys; an unset key gives null, which leaves the field empty.
		SharedPreferences sp = this.getSharedPreferences("setting",
				MODE_PRIVATE);
		edCalcSalary = findViewById(R.id.edCalcSalary);
		edCalcWrHr = findViewById(R.id.edCalcWrHr);
		edCalcDay = findViewById(R.id.edCalcDay);
		edYearExp = findViewById(R.id.edYearExp);
		edReputation = findViewById(R.id.edReputation);
		edProjectWrHrs = findViewById(R.id.edProjectWrHrs);
		edRiskRate = findViewById(R.id.edRiskRate);
		edProfitMargin = findViewById(R.id.edProfitMargin);
		edMaintains = findViewById(R.id.edMaintains);
		// autocomplete editText prefer
		edCalcSalary.setText(sp.getString(MainActivity.SALARY_IS, null));
		edCalcWrHr.setText(sp.getString(MainActivity.WORK_HOUR, null));
		edCalcDay.setText(sp.getString(MainActivity.WORK_DAYS, null));
		// button to calculate
		Button btnCalcAc = findViewById(R.id.btnCalcAc);
		btnCalcAc.setOnClickListener(new View.OnClickListener() {
			// Completed editText && initialized class "Calculator"
			@Override
			public void onClick(View view) {
				// Working hours and days are divisors in Calculator, so a blank or any zero, such
				// as "0", "00" or "0.0", is refused here. The other fields may be blank and then
				// count as 0.
				if (!edCalcWrHr.getText().toString().matches("0*\\.?0*") &&
						!edCalcDay.getText().toString().matches("0*\\.?0*") &&
						!edCalcWrHr.getText().toString().trim().isEmpty() &&
						!edCalcDay.getText().toString().trim().isEmpty()) {
					// Worked example: salary 2000, 8 hours and 25 days give 2000 / 200 = 10. Two
					// years of experience add 5% each, making 11, and reputation 0 leaves 11. An
					// equipment total of 2200 adds 2200 / (25 * 11) / 8 = 1.0, so the price is
					// 12.0 per hour. Salary, project hours and risk rate are parsed with
					// Integer.parseInt, so they must be whole numbers, while the other rates
					// accept decimals.
					Calculator calculator = new Calculator(
							edCalcWrHr.getText().toString(),
							edCalcDay.getText().toString());
					// Completed editText && initialized class "Calculator"
					calculator.pricePerHour(edCalcSalary.getText().toString(),
							edYearExp.getText().toString(),
							edReputation.getText().toString(),
							equipmentPrice);

					// Continuing the example: 100 project hours give 1200, risk 10 makes 1320,
					// profit margin 0 is skipped, and maintain 5 adds 66 for 1386. Each rate
					// applies to the total left by the earlier ones.
					calculator.costProject(
							edProjectWrHrs.getText().toString(),
							edRiskRate.getText().toString(),
							edProfitMargin.getText().toString(),
							edMaintains.getText().toString());
					// put calculation result in (textView) result
					tvResultPriceHr.setText(getString(R.string.final_price_per_hr,
							String.valueOf(calculator.getPricePerHour())));
					tvTotalCost.setText(getString(R.string.total_cost,
							String.valueOf(calculator.getCostProject())));
					tvEquipmentCost.setText(getString(R.string.equipment_cost,
							String.valueOf(calculator.getPriceHourEquipment())));
					// take the project data and put it in an object to save later.
					mProject = new PriceProject(edCalcSalary.getText().toString(),
							edCalcWrHr.getText().toString(),
							edCalcDay.getText().toString(),
							edYearExp.getText().toString(),
							edReputation.getText().toString(),
							String.valueOf(
									calculator.getPriceHourEquipment()),
							edProjectWrHrs.getText().toString(),
							edRiskRate.getText().toString(),
							edProfitMargin.getText().toString(),
							edMaintains.getText().toString(),
							String.valueOf(calculator.getPricePerHour()),
							String.valueOf(calculator.getCostProject()));
					// Stays 0 when the maintain rate is blank or not above zero, since each click
					// uses a new Calculator.
					mProject.setPrice_maintain(String.valueOf(calculator.getCostMaintains()));
					// Saving becomes possible only after a calculation has filled mProject.
					btnSaveCalc.setEnabled(true);
				} else {
					// Toast show warning if Divide by Zero (DBZ)
					Toast toast = Toast.makeText(CalculatorCostActivity.this,
							R.string.zero_notrequired, Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
					toast.show();
				}
			}
		});
		// Button insert Project in DB
		btnSaveCalc = findViewById(R.id.btnSaveCalc);
		btnSaveCalc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// alert dialog to add name of this project
				alertDialogInput();
			}
		});

		// Button add Equipment in DB
		Button btnClAddEq = findViewById(R.id.btnClAddEq);
		btnClAddEq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(CalculatorCostActivity.this,
						ActionEquipmentActivity.class);
				startActivity(intent);
			}
		});

		// Button view equipment from DB
		Button btnCalViewEq = findViewById(R.id.btnCalViewEq);
		btnCalViewEq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(CalculatorCostActivity.this,
						EquipmentActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Asks for a project name and stores mProject with it; the dialog holds a single text field
	 * capped at 50 characters.
	 */
	private void alertDialogInput() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Set the dialog title
		builder.setTitle(R.string.addProjectName);
		builder.setIcon(R.drawable.ic_add_new);
		// Set up the input
		final EditText input = new EditText(this);
		// Specify the type of input expected;
		input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		input.setFilters(new InputFilter[]{
				new InputFilter.LengthFilter(50) // Max length of input name.
		});
		builder.setView(input);
		// Set up the buttons
		builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A blank or whitespace-only name skips the insert and leaves result false, so the
				// error toast shows instead.
				final String projectName = input.getText().toString().trim();
				boolean result = false;
				if (!projectName.isEmpty()) {
                    // save project in DB.
					PriceProjectDbUtility utility = new PriceProjectDbUtility(
                            CalculatorCostActivity.this);
					ContentValues contentValues = new ContentValues();
					contentValues.put("name_project", projectName);
					contentValues.put("salary", mProject.getSalary());
					contentValues.put("work_hr_day", mProject.getWork_hr_day());
					contentValues.put("work_day_month", mProject.getWork_day_month());
					contentValues.put("year_experience", mProject.getYear_experience());
					contentValues.put("reputation", mProject.getReputation());
					contentValues.put("equipment", mProject.getEquipment());
					contentValues.put("project_work_hr", mProject.getProject_work_hr());
					contentValues.put("risk_rate", mProject.getRisk_rate());
					contentValues.put("profit_margin_rate", mProject.getProfit_margin_rate());
					contentValues.put("maintain_rate", mProject.getMaintain_rate());
					contentValues.put("price_hr", mProject.getPrice_hr());
					contentValues.put("price_project", mProject.getPrice_project());
					// use dateFormat to get the date on system per.
					DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
					Date date = new Date();
					String today = dateFormat.format(date);
					contentValues.put("created", today);
					contentValues.put("price_maintain", mProject.getPrice_maintain());
					// The boolean returned by newPriceProject decides which toast appears.
					result = utility.newPriceProject(contentValues);
				}
                // print toast if its saved or has an error.
				Toast toast = Toast.makeText(CalculatorCostActivity.this,
						(!result) ? R.string.error_save : R.string.done_save,
                        Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
				toast.show();
				// Disabling stops the same calculation being saved twice; the next calculation
				// turns the button back on.
				if (result) {
					// If it is done_save disable BTN
					btnSaveCalc.setEnabled(false);
				}
			}
		});
		builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The ad view is fetched at each start and is paused, resumed and destroyed with the
		// activity, each callback skipping it while the field is null.
		mAdView = setPublicity();
	}

	@Override
	public void onPause() {
		if (mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}
}
